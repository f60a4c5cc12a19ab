package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.FileTransferStatusFragment
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.BluetoothCommandInterface
import com.ixsafen.voxxware.ble.commands.HardResetCommand
import com.ixsafen.voxxware.ble.commands.PlaySoundCommand
import com.ixsafen.voxxware.ble.commands.TestModeSensorCommand
import com.ixsafen.voxxware.ble.commands.sensors.ChannelInfoCommand
import com.ixsafen.voxxware.ble.commands.sensors.SetReportModeCommand
import com.ixsafen.voxxware.ble.commands.sensors.WriteAdjustmentLevelCommand
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.PlaySoundReqModel
import com.ixsafen.voxxware.ble.models.req.TestModeSensorReqModel
import com.ixsafen.voxxware.ble.models.req.sensors.ChannelInfoReqModel
import com.ixsafen.voxxware.ble.models.req.sensors.SetReportModeReqModel
import com.ixsafen.voxxware.ble.models.req.sensors.WriteAdjustmentLevelReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.sensors.ChannelInfoResModel
import com.ixsafen.voxxware.ble.models.res.sensors.SetReportModeResModel
import com.ixsafen.voxxware.ble.models.res.sensors.WriteAdjustmentLevelResModel
import com.ixsafen.voxxware.directLink.api.res.CategoryResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureAuxItemResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum
import io.reactivex.Single
import timber.log.Timber

class DeviceConfigurationFragment : Fragment() {

    companion object {
        val TAG: String = DeviceConfigurationFragment::class.java.simpleName
    }

    private lateinit var allFeatures: MutableList<FeatureResModel>

    private val viewModelList = mutableListOf<DeviceConfigurationViewModel>()
    private val viewHolderList = mutableListOf<ExpandableLinearLayout.ViewHolderBase>()
    /**
     * This is true from sending a play-sound or test-mode command until it succeeds or its error
     * dialog is dismissed.
     */
    private var allowDisposeCommand = false

    private var isLoaded = false

    private fun sendWssTestChannelCommandObservable(propertyName: String): Single<ChannelInfoResModel> {
        val connection = parent.connection
        // Every sender force-unwraps the connection, so calling it while there is no connection
        // throws a NullPointerException instead of returning a failed Single.
        val sut = connection!!

        val command = ChannelInfoCommand(sut)
        val ce = ChannelEnum.from(propertyName)
        val model = ChannelInfoReqModel(ce)
        return command.getSendCommandObservable(model)
    }

    internal fun sendWssTestSetReportModeCommandObservable(
        propertyName: String,
        channelLevel: ChannelLevelEnum
    ): Single<SetReportModeResModel> {
        Timber.d("TAG sending report mode %s for channel %s", propertyName, channelLevel)
        val connection = parent.connection
        val sut = connection!!

        val command = SetReportModeCommand(sut)
        val ce = ChannelEnum.from(propertyName)
        val model = SetReportModeReqModel(ce, channelLevel)
        return command.getSendCommandObservable(model)
    }

    internal fun sendWssTestWriteAdjustmentLevelCommandObservable(
        propertyName: String,
        sensitivityLevel: Int
    ): Single<WriteAdjustmentLevelResModel> {
        Timber.d("TAG sending Adjustment Level %s", sensitivityLevel)
        val connection = parent.connection
        val sut = connection!!

        val command = WriteAdjustmentLevelCommand(sut)
        val ce = ChannelEnum.from(propertyName)
        val model = WriteAdjustmentLevelReqModel(ce, sensitivityLevel)
        return command.getSendCommandObservable(model)
    }

    private fun sendWssDisconnectAllowUserPairingCommandObservable(): Single<EmptyResModel> {
        val connection = parent.connection
        val sut = connection!!

        val command = AllowUserPairingCommand(sut)
        return command.getSendCommandObservable(null)
    }

    internal fun sendWssFactoryResetCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending Factory reset")
        val connection = parent.connection
        val sut = connection!!

        val command = HardResetCommand(sut)
        val model = EmptyReqModel()
        return command.getSendCommandObservable(model)
    }

    private var currentCommand: BluetoothCommandInterface? = null
    private fun executePlaySoundCommand(
        feature: FeatureResModel,
        auxItemModel: FeatureAuxItemResModel
    ) {
        val connection = parent.connection
        val sut = connection!!

        val command = PlaySoundCommand(sut)
        // The command is kept in currentCommand from the moment it is sent. It is cleared only by
        // the error path.
        currentCommand = command
        val model = PlaySoundReqModel()
        // The aux value is read as a decimal number after trimming, so " 2 " gives 2. Text that is
        // not a number throws before the command is sent and before allowDisposeCommand is set.
        model.position = getAuxValue(feature, auxItemModel).trim().toInt()
        // This stays true until the command succeeds. On error it only returns to false once the
        // user presses OK on the error dialog.
        allowDisposeCommand = true
        command.sendCommandAsync(
            model,
            { successSendingCommand() },
            { errorSendingCommand(it) },
            3L
        )
    }

    private fun executeTestModeCommand(
        feature: FeatureResModel,
        auxItemModel: FeatureAuxItemResModel
    ) {
        val connection = parent.connection
        val sut = connection!!

        val command = TestModeSensorCommand(sut)
        currentCommand = command
        val model = TestModeSensorReqModel()
        // Here the aux value is parsed as hexadecimal with no trimming, so "1A" gives 26.
        // Surrounding spaces or non-hex text throw before anything is sent.
        model.value = getAuxValue(feature, auxItemModel).toInt(16)
        allowDisposeCommand = true
        command.sendCommandAsync(
            model,
            { successSendingCommand() },
            { errorSendingCommand(it) },
            3L
        )
    }

    private fun successSendingCommand() {
        allowDisposeCommand = false
        parent.hideLoading()
    }

    private fun errorSendingCommand(t: Throwable) {
        Timber.e(t)
        parent.hideLoading()
        // The previous dialog is dismissed before being replaced, so parent.currentAlertDialog
        // only ever holds the one on screen.
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(this.context)
            .setTitle(R.string.error)
            .setMessage(R.string.sending_command_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
                parent.hideLoading()
                // Dropping the command reference and the dispose flag only after the user
                // acknowledges keeps both set while the error is shown.
                currentCommand = null
                allowDisposeCommand = false
            }
            .show()
    }

    private fun revertValueToDefault(featureId: String) {
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(parent)
            .setTitle(R.string.reset_to_default_value_question)
            .setMessage(R.string.reset_to_default_value_message)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { di, _ ->
                val feature = allFeatures.first { it1 -> it1.featureId == featureId }
                // selection must be set to the default before saveToDevice, so the default is what
                // gets written. Either first call throws if the id is absent from its list.
                viewModelList.first { it2 -> it2.model.featureId == featureId }.apply {
                    selection = feature.defaultValue
                }
                di.dismiss()
                saveToDevice(featureId)
            }
            .setNegativeButton(R.string.no) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    private fun createCategoryLayout(category: CategoryResModel): ExpandableLinearLayout {
        return ExpandableLinearLayout(requireContext(), null).apply {
            title = category.category
            // Collapsing with no animation at creation means the layout starts collapsed without
            // showing a transition.
            if (category.showItemsCollapsedByDefault) this.collapseWithNoAnimation()
        }
    }

    private fun clearViews() {
        viewHolderList.clear()
        viewModelList.clear()
        // allFeatures is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        allFeatures.clear()
        // requireView throws if the fragment's view no longer exists.
        requireView().findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).clearAll()
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).clearAll()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While the connection is marked lost, the result is dropped and only a reconnect is
        // started. Nothing from the intent is applied.
        if (!parent.mLostConnection) {
            // Result for a feature that may carry a file to transfer to the device
            if (requestCode == 33657 && resultCode == RESULT_OK && data != null) {
                val featureId = data.getStringExtra("extra_feature_id")
                // first throws NoSuchElementException if no holder has this feature id.
                val holder = viewHolderList.first { it.viewModel.model.featureId == featureId }
                if (data.hasExtra("extra_file_uri")) {
                    val fileUri = data.getParcelableExtra<Uri>("extra_file_uri")
                    val fileTransferStatusFragment = FileTransferStatusFragment()
                    fileTransferStatusFragment.arguments = Bundle().apply {
                        putParcelable("extra_file_uri", fileUri)
                        putBoolean("extra_decode_path_from_file", false)
                        putString("extra_filename", holder.viewModel.model.filename!!)
                        putString("extra_directory", holder.viewModel.model.fileUploadDirectory)
                    }

                    // The old value and text are captured before updateDataFromIntent overwrites
                    // them, so onSaveError can restore them if the save after the transfer fails.
                    val previusValue = holder.viewModel.selectedValue
                    val previusText = holder.viewModel.selectedText
                    holder.updateDataFromIntent(data)
                    // The save is only built once the transfer reports it finished. The NVFS model
                    // therefore comes from the holder's model as updated by the intent, and the
                    // connection used is the one handed back by the transfer.
                    fileTransferStatusFragment.setGetTransferFinishedObservable { connection, p ->
                        val nvfsModel = getNvfsWriteModel(holder.viewModel.model)
                        getSaveObservable(nvfsModel, connection)
                            .map { r -> r.mapToBoolean() }
                            .doOnNext { onSaveNext(p, nvfsModel, it) }
                            .doOnError { onSaveError(holder, previusValue, previusText, it) }
                    }
                    isLoaded = false
                    parent.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    parent.supportFragmentManager.beginTransaction()
                        .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, fileTransferStatusFragment)
                        .commit()
                } else {
                    holder.updateDataFromIntent(data)
                    // Without a feature id extra the holder is still updated, but nothing is saved
                    // to the device.
                    if (featureId != null) {
                        saveToDevice(featureId)
                    }
                }
            // Result that needs the connection restored before saving
            } else if (requestCode == 6589 && resultCode == RESULT_OK && data != null) {
                parent.connect()
                parent.runKeepAlive(true)
                val featureId = data.getStringExtra("extra_feature_id")
                val holder = viewHolderList.first { it.viewModel.model.featureId == featureId }
                holder.updateDataFromIntent(data)
                // Unlike the branch above, a missing feature id extra throws here instead of
                // skipping the save.
                saveToDevice(featureId!!)
            }
        } else {
            Timber.d("TAG device needs to reconnect")
            parent.connect()
        }
    }

    /**
     * Ranges built with downTo include both ends, so 0 and -77 are both "EXCELLENT". A null value,
     * anything above 0, and anything below -127 fall through to "UNKNOWN". For example, -80 gives
     * "STRONG" and -127 gives "UNKNOWN".
     */
    internal fun checkWSSSignalStrength(value: Int?) : String {
        return when (value) {
            in 0 downTo -77 -> {
                "EXCELLENT"
            }
            in -78 downTo -86 -> {
                "STRONG"
            }

            in -87 downTo -92 -> {
                "MEDIUM"
            }

            in -93 downTo -101 -> {
                "WEEK"
            }

            in -102 downTo -126 -> {
                "VERY WEEK"
            }

            -127 -> {
                "UNKNOWN"
            }

            else -> {
                "UNKNOWN"
            }
        }
    }
}
