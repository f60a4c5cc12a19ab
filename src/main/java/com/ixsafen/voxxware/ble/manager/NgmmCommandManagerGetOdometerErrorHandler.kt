package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.UnknownOdometerStatus

/**
 * Maps any error while requesting the odometer to [UnknownOdometerStatus].
 * */
internal object NgmmCommandManagerGetOdometerErrorHandler : (Throwable) -> DeviceStatus {
    /**
     * Every throwable, timeouts included, becomes the same unknown status, and the error itself is
     * dropped, so callers cannot tell failure kinds apart.
     */
    override fun invoke(e: Throwable) = UnknownOdometerStatus
}
