/*
 * Gson-serialized request body whose only field names the server procedure to run.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTAboutInfoRequest {
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName = "COMMON_APPS_GetAbout_AL"
}
