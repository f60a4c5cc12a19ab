/*
 * Maps the empty response of an allow-pairing command back to the search result given at
 * construction, ignoring the response.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

internal class AllowPairingMapper(
    private val result: DeviceSearchResult
) : (EmptyResModel) -> DeviceSearchResult {
    override fun invoke(it: EmptyResModel): DeviceSearchResult {
        return result
    }

}
