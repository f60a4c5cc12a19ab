package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.CabinTemperatureStatus
import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.UnknownCabinTemperatureStatus

/**
 * Filter out all results which are not a [CabinTemperatureStatus] or [UnknownCabinTemperatureStatus].
 * */
internal object NgmmCommandManagerIsCabinTemperature : (DeviceStatus) -> Boolean {
    /**
     * Unknown readings pass too, so a failed read still reaches the subscriber.
     */
    override fun invoke(status: DeviceStatus) = status is CabinTemperatureStatus || status is UnknownCabinTemperatureStatus
}
