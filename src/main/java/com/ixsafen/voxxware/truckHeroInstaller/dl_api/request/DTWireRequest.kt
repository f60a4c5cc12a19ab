/*
 * Request body for the direct-wire wires call; here vehicleId is serialized as a string, not an
 * int as in other requests.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTWireRequest(
    @SerializedName("countryId") val countryId: Int = -1,
    @SerializedName("vehicleId") val vehicleId: String = "",
    @SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_GetDirectWireWires2_AL"
)
