/*
 * Gson request body sending one autonum, default -1, with the procedure name to call.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTFlashInfoByAutonumRequest(
    @SerializedName("autonum")
    val autonum: Int = -1,
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetFlashByAutonum_AL"
)
