/*
 * Copies the string value of an NVFS read response into the search result's masterName and returns
 * that same result.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.NvfsReadResModel
import java.nio.charset.Charset
import timber.log.Timber

internal class NvfsReadMapper(
    private val result: DeviceSearchResult
) : (NvfsReadResModel) -> DeviceSearchResult {
    override fun invoke(it: NvfsReadResModel): DeviceSearchResult {
        result.masterName = it.valueAsString
        // The UTF-8 encode and decode round trip is only used in the log line below.
        val str = String(it.valueAsString!!.toByteArray(Charset.forName("UTF-8")), Charset.forName("UTF-8"))
        Timber.d("TAG GET INFO FROM NVFS master: " + it.valueAsString + " and STR " + str)
        return result
    }

}
