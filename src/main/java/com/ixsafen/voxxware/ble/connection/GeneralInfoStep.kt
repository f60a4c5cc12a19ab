/*
 * Makes sure the search result has general info. If a non-blank type is already known, the result
 * is emitted as is. Otherwise a general info command is sent for the device's MAC address and
 * GeneralInfoMapper merges the answer in.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single

internal class GeneralInfoStep(
    private val search: BluetoothDeviceSearch,
    private val deviceInfo: DeviceSearchResult,
) : (BluetoothConnectionManager) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(bluetoothConnectionManager: BluetoothConnectionManager): ObservableSource<DeviceSearchResult> {
        if (deviceInfo.generalInfo != null && deviceInfo.generalInfo?.type?.isNotBlank() == true) {
            return Observable.just(deviceInfo)
        }

        // Deferred, so each retry builds the request again instead of resending a spent one.
        return GeneralInfoCommand(
            BluetoothConnectionManager.getInstance(
                search.bleClient,
                deviceInfo.macAddress,
                search.context
            )
        ).let { command -> Single.defer { command.getSendCommandObservable(null) } }
            .retry(2)
            .onErrorResumeNext(GeneralInfoErrorFallback)
            .map(GeneralInfoMapper(deviceInfo)).toObservable()
    }
}
