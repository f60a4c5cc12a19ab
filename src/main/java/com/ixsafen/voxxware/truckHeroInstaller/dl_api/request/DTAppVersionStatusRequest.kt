/*
 * Gson request body for an app-version status lookup: application id, version name and procedure
 * name under fixed JSON keys.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTAppVersionStatusRequest(
    @SerializedName("applicationId")
    val applicationId: Int = -1,
    @SerializedName("versionName")
    val versionName: String = "",
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetAppVersionStatus_AN"
)
