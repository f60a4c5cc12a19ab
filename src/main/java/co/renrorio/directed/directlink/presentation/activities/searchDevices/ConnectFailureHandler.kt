/*
 * Error callback for one device's connection attempt: it logs that device's MAC address and
 * reports the same device to the search screen through deviceError.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.ble.models.DeviceSearchResult

import timber.log.Timber

internal class ConnectFailureHandler(
        private val device: DeviceSearchResult,
        private val devices: SearchDs4ThDevices
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d("APP Process Failed to connect to: ${device.macAddress}")
        devices.deviceError(device)
    }
}
