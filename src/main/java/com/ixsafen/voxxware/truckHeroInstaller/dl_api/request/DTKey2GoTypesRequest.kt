/*
 * A request body with no filters, whose JSON carries only the stored procedure name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTKey2GoTypesRequest(
    @field:SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_GetKey2GoKeyTypes_AK"
)
