/*
 * Last step of a device search: releases the connection manager held for the searched device's MAC
 * address, then marks the result finished or failed depending on whether its device type was
 * identified.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType

class DeviceInfoFinisher(private val deviceInfo: DeviceSearchResult) :
    (DeviceSearchResult) -> Unit {

    override fun invoke(result: DeviceSearchResult) {
        BluetoothConnectionManager.disposeInstance(deviceInfo.macAddress)
        if (result.deviceType != DeviceType.UNKNOWN) {
            result.error = null
            result.searchStatus = DeviceSearchStatus.FINISHED
        } else {
            result.searchStatus = DeviceSearchStatus.ERROR
            // An error set earlier is kept; the generic message is only a fallback.
            if (result.error == null) result.error = Exception("Unable to identify the device")
        }
    }


}
