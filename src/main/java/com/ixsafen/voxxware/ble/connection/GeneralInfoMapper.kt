/*
 * Stores a general info response on the shared search result and returns that same object. It sets
 * deviceType from the response only when the type is non-blank.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.enumerators.DeviceType
import timber.log.Timber

internal class GeneralInfoMapper(
    private val deviceInfo: DeviceSearchResult,
) : (GeneralInfoResModel) -> DeviceSearchResult {
    override fun invoke(it: GeneralInfoResModel): DeviceSearchResult {
        Timber.d("TAG BLE response Gen Info " + it.masterName)
        // This is set even for the empty fallback model, so generalInfo is non-null after this
        // step.
        deviceInfo.generalInfo = it
        if (it.type != null && it.type?.isNotBlank() == true) {
            deviceInfo.deviceType = DeviceType.from(it.type)
            deviceInfo.generalInfo = it
        }
        return deviceInfo
    }

}
