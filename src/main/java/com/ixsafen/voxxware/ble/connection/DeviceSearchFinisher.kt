/*
 * Final step of a device search: it releases the connection manager entry for the searched device,
 * then marks the result FINISHED if its type was identified, or ERROR if not.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType

class DeviceSearchFinisher(val deviceInfo: DeviceSearchResult) :
    Function1<DeviceSearchResult, Unit> {
    override fun invoke(result: DeviceSearchResult) {
        // The entry released is keyed by the constructor's deviceInfo MAC, not by the result
        // passed in.
        BluetoothConnectionManager.disposeInstance(deviceInfo.macAddress)
        if (result.deviceType != DeviceType.UNKNOWN) {
            result.error = null
            result.searchStatus = DeviceSearchStatus.FINISHED
        } else {
            result.searchStatus = DeviceSearchStatus.ERROR
            // An error recorded earlier is kept, and the generic message is added only when none
            // exists.
            if (result.error == null)
                result.error = Exception("Unable to identify the device")
        }
    }
}
