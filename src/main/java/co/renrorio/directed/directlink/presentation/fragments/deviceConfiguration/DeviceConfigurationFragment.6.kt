package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureAuxItemResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class DeviceConfigurationFragment : Fragment() {

    private var safetyToggleState : Boolean = false
    private var fenceToggleState: Boolean = false

    private val viewHolderList = mutableListOf<ExpandableLinearLayout.ViewHolderBase>()
    private val viewModelList = mutableListOf<DeviceConfigurationViewModel>()
    private var allFeatures: List<FeatureResModel> = arrayListOf()


    private fun revertToggleValueToDefault(featureId: String) {
        // Throws NoSuchElementException when featureId is absent from allFeatures; the two lookups
        // below throw the same way.
        val featureResModel = allFeatures.first { featureId == it.featureId }
        val viewModel = viewModelList.first { it.model.featureId == featureId }
        viewModel.setSelection(featureResModel.defaultValue)
        viewModel.bluetoothModel?.valueAsString = featureResModel.defaultValue
        // Runs after the selection and bluetoothModel are set, so the refreshed view holder reads
        // the default value.
        viewHolderList.first { it.viewModel.model.featureId == featureId }.updateDataFromFeatureID(featureId)
    }

    private fun setToggleStateHolder(viewModel: DeviceConfigurationViewModel, isChecked: Boolean) {
            // Only these two exact description strings update the paired toggle state; any other
            // feature is ignored.
            when(viewModel.model.description) {
                "BLE Safety Switch" -> safetyToggleState = isChecked
                "BLE Monitoring Trigger" -> fenceToggleState = isChecked
                else -> {}
            }
    }

    // Returns the state of the paired toggle (safety switch <-> monitoring trigger)
    private fun relatedFeatureCheck(viewModel: DeviceConfigurationViewModel) =
            when(viewModel.model.description) {
                "BLE Monitoring Trigger" -> safetyToggleState
                "BLE Safety Switch" -> fenceToggleState
                 else -> false
            }

    private fun calibrationSettingsCommand(featureId: String, auxItemModel: FeatureAuxItemResModel, selectedValue: String, propertyName: String, viewModel: DeviceConfigurationViewModel) {
        parent.showLoading(
                titleId = R.string.please_wait,
                messageId = R.string.wss_calibration_please_wait_sending,
                infinite = true) { parent.currentAlertDialog?.dismiss() }
        val connectionState = parent.connection?.device?.connectionState
        if (connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            // Connection is available
            when (auxItemModel.value) {
                "alarm" -> {
                    // Any aux value other than "alarm" or "warning" sends nothing.
                    sendTestModeCommand(ChannelLevelEnum.ALARM, selectedValue, propertyName, featureId, 8)
                }
                "warning" -> {
                    sendTestModeCommand(ChannelLevelEnum.WARNING, selectedValue, propertyName, featureId, 8)
                }
            }
        } else {
            // Try to connect first
            parent.connect()
            parent.showLoading(
                    titleId = R.string.please_wait,
                    messageId = R.string.connecting,
                    infinite = true) { parent.currentAlertDialog?.dismiss() }
            // Sends after a fixed 3000 ms on the main looper; the connection state is not checked
            // again before sending.
            Handler(Looper.getMainLooper()).postDelayed({
                parent.showLoading(
                        titleId = R.string.please_wait,
                        messageId = R.string.wss_calibration_please_wait_sending,
                        infinite = true) { parent.currentAlertDialog?.dismiss() }
                when (auxItemModel.value) {
                    "alarm" -> {
                        sendTestModeCommand(ChannelLevelEnum.ALARM, selectedValue, propertyName, featureId, 8)
                    }
                    "warning" -> {
                        sendTestModeCommand(ChannelLevelEnum.WARNING, selectedValue, propertyName, featureId, 8)
                    }
                }
            }, 3000)
        }
    }

    private fun sendTestModeCommand(channelLevel: ChannelLevelEnum, selectedValue: String, propertyName: String, featureId: String, selectedIndex: Int) {
        // Keep-alive is switched off before the test-mode command sequence starts.
        parent.runKeepAlive(false)
        parent.connection?.connectionObservable?.concatMap { _ ->
            EmptyResModel()
            // Commands go out strictly in order: test-mode enable, channel level, then selected
            // value. Each retry(3) resubscribes to everything above it, so a failure repeats the
            // sequence from test-mode enable, up to 3 more times per retry.
            sendWssTestModeEnableCommandObservable().toObservable()
                .concatMap { sendWssChannelLevelCommandObservable(propertyName, channelLevel).toObservable() }.retry(3)
                .concatMap { sendWssSelectedValueCommandObservable(propertyName, selectedValue).toObservable() }.retry(3)
                .concatMap { Observable.just(true) }
        }!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            navigateToWssSensorConfig(channelLevel, selectedValue, featureId, propertyName, selectedIndex)
        }, { error ->
            run {
                // Shown only after the retries are used up.
                parent.showMessage(
                        titleId = R.string.error,
                        messageId = R.string.error_connecting_message,
                        dialogOnDismissListener = { parent.currentAlertDialog?.dismiss() })
                Timber.d("Error %s", error)
            }
        })
    }

    private fun showWssResetDialog() {
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        // The previous dialog is dismissed first, so currentAlertDialog holds only this one.
        parent.currentAlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.warning)
            .setCancelable(false)
            .setMessage(R.string.factory_reset_question_message)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                dialogInterface.dismiss()
                sendResetCommand()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun sendResetCommand() {
        parent.showLoading(
                titleId = R.string.please_wait,
                messageId = R.string.sending_command_message,
                infinite = true) { parent.currentAlertDialog?.dismiss() }
        // Test mode is enabled before the reset command is sent.
        parent.connection?.connectionObservable?.concatMap { _ ->
            EmptyResModel()
            sendWssTestModeEnableCommandObservable().toObservable()
                .concatMap { sendWssResetCommandObservable().toObservable() }
                .retry(3)
                .concatMap { Observable.just(true) }
        }!!.retry(3).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            parent.disconnectWithNoCallback()
            // The device is disconnected before the success dialog appears.
            parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.success)
                .setCancelable(false)
                .setMessage(R.string.factory_reset_success_message)
                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    parent.runKeepAlive(false)
                    dialogInterface.dismiss()
                    // The activity closes only after the user confirms with OK.
                    parent.finish()
                }.show()
            // The loading indicator is hidden after the success dialog is shown.
            parent.hideLoading()
        }
        ) { error ->
            run {
                parent.showMessage(
                        titleId = R.string.warning,
                        messageId = R.string.factory_reset_failed_message,
                        dialogOnDismissListener = {})
                Timber.d("Error %s", error)
            }
        }
    }
}
