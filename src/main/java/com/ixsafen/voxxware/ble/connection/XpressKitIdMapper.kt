/*
 * Merges an XpressKit id response into the search result. When an id is present, it copies
 * vehicleId and marks the device as DS4; otherwise the result is returned unchanged.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.XpressKitIdResModel
import com.ixsafen.voxxware.enumerators.DeviceType

internal class XpressKitIdMapper(
    private val result: DeviceSearchResult,
) : (XpressKitIdResModel) -> DeviceSearchResult {
    override fun invoke(it: XpressKitIdResModel): DeviceSearchResult {
        if (it.xpressKitId != null) {
            result.vehicleId = it.vehicleId
            result.deviceType = DeviceType.DS4
        }
        return result
    }

}
