/*
 * Error callback for a tapped device: it stores the throwable on the device, marks its search
 * status ERROR, then passes the changed device to the screen's adapter through addOrUpdate.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus

import timber.log.Timber

internal class HandleItemClickError(
        private val device: DeviceSearchResult,
        private val devices: SearchDs4ThDevices
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        device.error = throwable
        device.searchStatus = DeviceSearchStatus.ERROR
        devices.adapter.addOrUpdate(device)
        Timber.e(throwable, "Device error, should not happen")
    }
}
