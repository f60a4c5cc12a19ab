/*
 * Gson request body holding a product id, default -1, and the procedure name to invoke.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTFirmwarePackageRequest(
    @SerializedName("productId")
    val productId: Int = -1,

    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetFirmwarePackage_AL"
)
