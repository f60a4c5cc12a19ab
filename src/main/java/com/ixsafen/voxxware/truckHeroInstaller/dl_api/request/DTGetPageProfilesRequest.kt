/*
 * Gson request body for a paged lookup by user and product ids; without arguments it asks for page
 * 1 with 250 rows per page.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTGetPageProfilesRequest(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("productId")
    val productId: String = "",
    @SerializedName("pageNum")
    val pageNum: Int = 1,
    @SerializedName("rowsPerPage")
    val rowsPerPage: Int = 250,
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetFlashByUserProduct_AL"
)
