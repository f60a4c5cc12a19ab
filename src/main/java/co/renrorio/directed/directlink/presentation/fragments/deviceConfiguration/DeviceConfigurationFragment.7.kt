package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.optionSelector.OptionSelectorActivity
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.GfsDirCommand
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class DeviceConfigurationFragment : Fragment() {
    private var isLoaded = false
    private var allFeatures = mutableListOf<FeatureResModel>()
    var queuedToSave = mutableListOf<FeatureResModel>()

    // TEST MODE
    private fun sendStopTestModeCommand() {

        Timber.d("TAG Sending test Mode stop command ")

        parent.connection?.connectionObservable
            ?.concatMap { _ ->
                EmptyResModel()
                sendWssTestModeDisableCommandObservable().toObservable()
            }!!
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    parent.showMessage(
                        R.string.please_wait,
                        R.string.retrieving_information_device
                    )
                }, { error ->
                    parent.showMessage(
                        R.string.error,
                        R.string.error_connecting_message
                    ) {
                        // Retrying from the error dialog runs the whole stop sequence again.
                        sendStopTestModeCommand()
                    }

                    Timber.d("Error %s", error)
                })
    }

    private fun navigateToWssSensorConfig(

        channel: ChannelLevelEnum,
        selectedValue: String,
        featureId: String,
        propertyName: String,
        indexSelected: Int
    ) {
        isLoaded = false
        parent.mShouldCloseConnectionOnPause = false

        parent.deviceDataModel.channelSlected = channel.toChannelLevelName()
        parent.deviceDataModel.selectedValue = selectedValue
        parent.deviceDataModel.featureID = featureId
        parent.deviceDataModel.selectedIndex = indexSelected
        parent.deviceDataModel.proteryName = propertyName

        parent.hideLoading()
        parent.swapFragments()
    }

    private fun showOptionSelector(viewModel: DeviceConfigurationViewModel) {

        val context = context
        val intent = Intent(context, OptionSelectorActivity::class.java)
        val items = ArrayList<String>()
        val deviceImageUrl = ArrayList<String>()
        items.addAll(viewModel.listOptions?.items!!.map { it.description })
        deviceImageUrl.addAll(viewModel.listOptions?.items!!.map { it.imageUrl })

        // Gives -1 when the current value matches none of the options.
        val indexSelected =
            viewModel.listOptions?.items!!.indexOfFirst { it.value == viewModel.selectedValue }
        intent.putStringArrayListExtra("extra_items", items)
        intent.putStringArrayListExtra("extra_device_image_url", deviceImageUrl)
        intent.putExtra("extra_selected_index", indexSelected)
        intent.putExtra("extra_feature_id", viewModel.model.featureId)
        parent.mShouldCloseConnectionOnPause = false

        // Decorate the selector 
        if (viewModel.model.propertyName == "MSGMAP") {

            // set index 
            intent.putExtra("extra_index_position_file_selector", 2)

            // set file type
            intent.putExtra("extra_file_filter", "audio/*")

            // custom audio duration 
            val maxDuration = parent.deviceDataModel
                .productInfoResModel
                ?.customProperties?.firstOrNull { it.propertyName == "CUSTOM_AUDIO_MAX_DURATION" }

            // Falls back to 10 when the property is absent or empty. A non-numeric value makes
            // toInt throw.
            intent.putExtra(
                "extra_custom_audio_max_duration",
                if (maxDuration != null && maxDuration.value.isNotEmpty()) maxDuration.value.toInt() else 10
            )

            // detect if custom audio exists
            val connection = parent.connection!!
            // The selector opens only after the directory listing returns. On failure, the error
            // is shown only while the device is still connected.
            GfsDirCommand(connection).sendCommandAsync(
                GfsDirReqModel(viewModel.model.fileUploadDirectory ?: ""), {
                    parent.hideLoading()

                    intent.putExtra(
                        "extra_internal_file_exists",
                        (it.dirItems.firstOrNull { item ->
                            item.name.endsWith(viewModel.model.filename!!)
                        } != null)
                    )

                    // Both paths use request code 33657, so the result is handled the same way
                    // whichever path opened the selector.
                    startActivityForResult(intent, 33657)
                }, {
                    Timber.e(it, "GfsDir")
                    val connectionState = parent.connection?.device?.connectionState
                    if (connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                        parent.showMessage(
                            R.string.error,
                            R.string.error_retrieving_information_device
                        ) {
                            parent.finish()
                        }
                        parent.hideLoading()
                    }
                }
            )

            // Cancelling the wait readies the connection for a new command and closes the dialog
            // without opening the selector.
            parent.showLoading(
                R.string.please_wait,
                R.string.retrieving_information_device,
                false
            ) {
                parent.connection?.prepareForNewCommand()
                parent.hideLoading()
            }
        } else {
            startActivityForResult(intent, 33657)
        }
    }

    fun saveToDevice(featureId: String) {
        Timber.d("TAG Saving to device %s", featureId)

        // An unknown featureId is ignored and nothing is saved.
        val feature = allFeatures.firstOrNull { it.featureId == featureId }
        if (feature != null) {

            // DS4WS devices are written right away. Others are batched until the save button is
            // used, and the same feature can be queued more than once.
            if (parent.deviceDataModel.deviceIsDS4WS) {
                saveToDevice(feature)
            } else {
                queuedToSave.add(feature)

                Timber.d("TAG Saving to device Queued %s", featureId)

                parent.findViewById<NavigationBar>(R.id.navigation_bar)
                    .findViewById<Button>(R.id.navigation_bar_save_button).visibility = View.VISIBLE
            }
        }
    }

    fun saveToWSSObservable(): Single<EmptyResModel> {
        Timber.d("TAG Executing save to wss command")

        // Writes the queued features one at a time, in queue order. retry(3) resubscribes from the
        // first feature, so features already written are written again. lastOrError emits only the
        // final write's result, and fails when the queue is empty.
        return Observable.fromIterable(queuedToSave)
            .concatMap { feature ->
                val model = getNvfsWriteModel(feature)
                NvfsWriteCommand(parent.connection!!)
                    .getSendCommandObservable(model)
                    .toObservable()
            }
            .retry(3L)
            .lastOrError()
            .doOnSuccess {
                // The queue is cleared and the save button hidden only after every write succeeds.
                // On failure both stay, so the save can be run again.
                this.queuedToSave.clear()
                parent.findViewById<NavigationBar>(R.id.navigation_bar)
                    .findViewById<Button>(R.id.navigation_bar_save_button).visibility =
                    View.INVISIBLE
            }
    }
}
