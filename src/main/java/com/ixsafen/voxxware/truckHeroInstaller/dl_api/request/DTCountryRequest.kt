/*
 * Gson request body carrying only the name of the procedure to call for countries.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTCountryRequest(
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetCountries_AL"
)
