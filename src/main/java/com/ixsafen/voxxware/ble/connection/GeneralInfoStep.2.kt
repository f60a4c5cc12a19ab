package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import timber.log.Timber

class GeneralInfoStep(
    private val deviceInfo: DeviceSearchResult,
    private val search: BluetoothDeviceSearch
) :
    (BluetoothConnectionManager) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(manager: BluetoothConnectionManager): ObservableSource<out DeviceSearchResult> {
        Timber.d("DEVICE ${deviceInfo.deviceType} ${deviceInfo.generalInfo}")
        // A non-blank type means general info was already read, so the command is skipped; a null
        // or blank type sends it again.
        if (deviceInfo.generalInfo != null) {
            //already has generalInfo, skipping command
            if (deviceInfo.generalInfo?.type.isNullOrBlank().not())
                return Observable.just(deviceInfo)
        }

        Timber.d("DEVICE SENDING CMD")

        // The command is retried twice, for three attempts in total; if all fail, an empty model
        // is used so the chain still emits.
        return GeneralInfoCommand(
            BluetoothConnectionManager.getInstance(
                search.bleClient,
                deviceInfo.macAddress,
                search.context
            )
        ).getSendCommandObservable(null)
            .retry(2)
            .onErrorResumeNext { Single.just(GeneralInfoResModel()) }
            .map { generalInfo ->
                deviceInfo.generalInfo = generalInfo
                Timber.d("DEVICE RECEUVED ${generalInfo.type} or ${generalInfo.data.size}")
                // generalInfo is stored even when type is blank, but deviceType changes only when
                // a type was returned.
                if (generalInfo.type.isNullOrBlank().not()) {
                    deviceInfo.deviceType = DeviceType.from(generalInfo.type)
                    deviceInfo.generalInfo = generalInfo
                }
                deviceInfo
            }.toObservable()
    }
}
