package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.UnknownRuntimeStatus

/**
 * Maps any error while requesting the run time to [UnknownRuntimeStatus].
 * */
internal object NgmmCommandManagerGetRunTimeErrorHandler : (Throwable) -> DeviceStatus {
    /**
     * Any error is swallowed into the unknown run time status; the throwable is not logged.
     */
    override fun invoke(e: Throwable) = UnknownRuntimeStatus
}
