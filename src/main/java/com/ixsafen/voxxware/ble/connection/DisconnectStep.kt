/*
 * For DEI- named or DS4-family devices, builds an allow-user-pairing command when the device info
 * is in pairing mode and a BLE done command otherwise, each mapped back to the same result.
 * Whichever branch is taken, the step emits the given result unchanged through Observable.just.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

internal class DisconnectStep(
    private val search: BluetoothDeviceSearch,
    private val deviceInfo: DeviceSearchResult,
) : (DeviceSearchResult) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(results: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        // The name check uses the constructor's deviceInfo, while the family check uses the
        // deviceType on the incoming results.
        if (deviceInfo.deviceName.contains("DEI-", ignoreCase = true) || results.deviceType.isDs4Family()
        ) {
            // The command observables built here are not subscribed; the result is passed on as is
            if (deviceInfo.isPairingMode) {
                Timber.d("Disconnect using AllowUserPairing")
                AllowUserPairingCommand(
                    BluetoothConnectionManager.getInstance(
                        search.bleClient,
                        deviceInfo.macAddress,
                        search.context
                    )
                ).getSendCommandObservable(null)
                    .map(AllowPairingMapper(results))
                    .toObservable()
            } else {
                Timber.d("Disconnect using BLE Done")
                BleDoneCommand(
                    BluetoothConnectionManager.getInstance(
                        search.bleClient,
                        deviceInfo.macAddress,
                        search.context
                    )
                ).getSendCommandObservable(null)
                    .map(BleDoneMapper(results))
                    .toObservable()
            }
        }
        // Example: a DS4-family device in pairing mode still ends here, so the next step sees
        // results as it arrived.
        return Observable.just(results)
    }
}
