package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.commands.PlaySoundCommand
import com.ixsafen.voxxware.ble.commands.TestModeSensorCommand
import com.ixsafen.voxxware.ble.commands.UnPairWithDS4Command
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.models.req.PlaySoundReqModel
import com.ixsafen.voxxware.ble.models.req.TestModeSensorReqModel
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.ResPropertyItem
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum
import com.ixsafen.voxxware.directLink.api.res.FeatureAuxItemResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.enumerators.CommandType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class DeviceConfigurationFragment : Fragment() {

    val viewModelList: MutableList<DeviceConfigurationViewModel> = mutableListOf()
    private var allFeatures: List<FeatureResModel> = emptyList()

    private fun getNvfsWriteModel(feature: FeatureResModel): NvfsWriteReqModel {
        val model = NvfsWriteReqModel()

        val sameFeatureList = allFeatures
                .filter { it.propertyName == feature.propertyName }
                .toList()
        // More than one feature sharing a property name, typed STRING with INT subtype, is treated
        // as one space-separated value built from every feature of that property.
        val isTimeZoneOption = sameFeatureList.size > 1 &&
                feature.valueType == ValueTypeEnum.STRING &&
                feature.valueSubType == ValueTypeEnum.INT

        when {
            isTimeZoneOption -> {
                // Ordering by byteOffset fixes the token order, e.g. offsets 2 and 1 holding "5"
                // and "-3" give "-3 5". Throws NoSuchElementException if any feature has no
                // matching view model.
                val value = sameFeatureList
                    .sortedBy { it.byteOffset }
                    .fold("") { acc, item ->
                        val viewModel = viewModelList.first { it.model.featureId == item.featureId }
                        acc + " " + viewModel.selectedValue
                    }
                    .trimStart().trimEnd()
                model.addItem(feature.propertyName,value)
            }
            // Other shared properties start as a buffer of dataSize '0' characters. Each feature
            // overwrites the character at its 1-based byteOffset, e.g. dataSize 4 with offsets 1
            // and 3 holding "1" and "5" gives "1050".
            sameFeatureList.size > 1 -> {

                // Each feature sharing the property writes its value at its own byte offset
                var sensorsValue = "0".padEnd(feature.dataSize!!.toInt(),'0')

                sameFeatureList.forEach {
                    val viewModel = viewModelList.first { viewModel -> viewModel.model.featureId == it.featureId }
                    val index = it.byteOffset!! - 1
                    // An offset of 0 or less writes nothing, so that position keeps its '0'.
                    if(index >= 0) {
                        var newFeatureValue = viewModel.selectedValue

                        // INT values with HEX subtype are sent as lowercase hex without a prefix,
                        // e.g. "255" becomes "ff". A non-integer selection throws
                        // NumberFormatException.
                        if(it.valueType == ValueTypeEnum.INT && it.valueSubType == ValueTypeEnum.HEX) {
                            newFeatureValue = Integer.toHexString(newFeatureValue.toInt())
                        }
                        sensorsValue = sensorsValue.replaceRange(index,index + 1,newFeatureValue)
                    }
                }

                model.addItem(feature.propertyName, sensorsValue)
            }
            else -> {
                val viewModel = viewModelList.first { it.model.featureId == feature.featureId }

                var newFeatureValue = viewModel.selectedValue

                if(feature.valueType == ValueTypeEnum.INT && feature.valueSubType == ValueTypeEnum.HEX) {
                    newFeatureValue = Integer.toHexString(newFeatureValue.toInt())
                }

                model.addItem(feature.propertyName, newFeatureValue)
            }
        }

        return model
    }

    fun sendUnpairCommand() {
        parent.showLoading(R.string.please_wait, R.string.wss_loading_please_wait)
        // The unpair command is sent for each connection the observable emits. retry(3)
        // resubscribes up to three more times after an error, which rebuilds the whole chain.
        val obs = parent.connection?.connectionObservable?.concatMap { _ ->
            EmptyResModel()
            sendWssUnPairingCommandObservable(parent.deviceDataModel.generalInfoModel?.masterName.toString())
                .toObservable()
        }!!.retry(3)
            .observeOn(AndroidSchedulers.mainThread())


        obs.subscribe({
            parent.hideLoading()
            parent.finish()


        }, { throwable ->
            parent.hideLoading()

            parent.currentAlertDialog?.dismiss()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.error_saving)
                .setCancelable(false)
                .setMessage(R.string.sending_command_error_message)
                .setPositiveButton(R.string.retry) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()

            Timber.d("Error %s", throwable)

        })
    }

    private fun sendWssUnPairingCommandObservable(deviceName:String): Single<EmptyResModel> {
        return UnPairWithDS4Command(parent.connection!!).getSendCommandObservable(UnPairDS4Model(deviceName))

    }

    private fun getSaveObservable(nvfsModel: NvfsWriteReqModel, connectionManager: BluetoothConnectionManager): Observable<EmptyResModel> {

            return NvfsWriteCommand(connectionManager)
                    .getSendCommandObservable(nvfsModel)
                    .toObservable()
    }

    /**
     * Mirrors written values into the cached NVFS dump so later reads match the device. Names not
     * yet in the dump are appended, and only the first entry with a matching name is updated.
     */
    fun updateNvfsModel(dataModel: DeviceConfigurationActivity.DataModel, writeModel: NvfsWriteReqModel) {
        writeModel.data.forEach {
            val propertyItem = dataModel.nvfsDumpModel!!.data.firstOrNull { resModel -> resModel.name == it.name }
            if (propertyItem == null) {
                dataModel.nvfsDumpModel!!.data.add(ResPropertyItem(it.name, it.value, null))
            } else {
                propertyItem.setValueAsString(it.value)
            }
        }
    }

    private fun saveToDevice(feature: FeatureResModel) {

        val model = getNvfsWriteModel(feature)


        val command = NvfsWriteCommand(parent.connection!!)

        command.sendCommandAsync(model, {
            updateNvfsModel(parent.deviceDataModel, model)
            parent.hideLoading()
        }, {
            // The error dialog appears only while the device is still connected. Otherwise the
            // loading screen is left as is.
            if (parent.connection!!.device.connectionState === RxBleConnection.RxBleConnectionState.CONNECTED) {
                parent.hideLoading()
                parent.currentAlertDialog?.dismiss()
                parent.currentAlertDialog = AlertDialog.Builder(context)
                        .setTitle(R.string.error_saving)
                        .setCancelable(false)
                        .setMessage(R.string.error_saving_message)
                        .setPositiveButton(R.string.ok) { dialog, which ->
                            viewModelList.first { it.model.featureId == feature.featureId }.revertToLastValue()
                            dialog.dismiss()
                        }
                        .show()
            }


        },3)

        // Cancelling the loading screen calls prepareForNewCommand on the connection before hiding
        // the loader.
        parent.showLoading(R.string.please_wait, R.string.saving_information, false, {
            parent.connection?.prepareForNewCommand()
            parent.hideLoading()
        })
    }

    private fun executeAuxCommand(featureId:String, auxItemModel: FeatureAuxItemResModel) {
        if (auxItemModel.command == null) {
            parent.showMessage(R.string.error, R.string.empty_command, {})
        } else if (auxItemModel.command!!.startsWith("0x", true)) {
            executeAuxBluetoothCommand(CommandType.from(auxItemModel.command!!), featureId, auxItemModel)
        } else if (auxItemModel.command == "{REVERT}") {
            revertValueToDefault(featureId)
        }
    }

    private fun executeAuxBluetoothCommand(cmdType: CommandType,featureId:String, auxItemModel: FeatureAuxItemResModel) {
        // Throws NoSuchElementException if featureId is not in allFeatures. Only PLAY_SOUND and
        // TEST_MODE_SENSOR send anything.
        allFeatures.first { it.featureId == featureId }.let {
            parent.showLoading(R.string.please_wait, R.string.sending_command_message)
            when (cmdType) {
                CommandType.PLAY_SOUND -> executePlaySoundCommand(it, auxItemModel)
                CommandType.TEST_MODE_SENSOR -> executeTestModeCommand(it, auxItemModel)
                else -> {}
            }
        }
    }

    private fun getAuxValue(feature: FeatureResModel, auxItemModel: FeatureAuxItemResModel):String? {
        return when {
            // "{BYTE_OFFSET}" is replaced by the feature's offset, or "0" when it has none.
            // "{DEFAULT_VALUE}" may yield null, and any other value is passed through literally,
            // with null becoming "".
            auxItemModel.value == "{BYTE_OFFSET}" -> feature.byteOffset?.toString() ?: "0"
            auxItemModel.value == "{DEFAULT_VALUE}" -> feature.defaultValue
            else -> auxItemModel.value ?: ""
        }


    }

    fun sendWssPlaySoundCommandObservable(): Single<EmptyResModel> {
        val command = PlaySoundCommand(parent.connection!!)
        val model = PlaySoundReqModel()
        model.position = 0
        return command.getSendCommandObservable(model)
    }

    private fun sendWssTestModeEnableCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending test mode ")
        val command = TestModeSensorCommand(parent.connection!!)
        val model = TestModeSensorReqModel()
        // A value of 1 enables test mode, and the disable command sends 0.
        model.value = 1
        return command.getSendCommandObservable(model)
    }

    private fun sendWssTestModeDisableCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending Disable test mode ")

        val command = TestModeSensorCommand(parent.connection!!)
        val model = TestModeSensorReqModel()
        model.value = 0
        return command.getSendCommandObservable(model)
    }
}
