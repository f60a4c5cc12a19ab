/*
 * Gson request body sending a firmware prefix string, empty by default, and the procedure name to
 * call.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTGetFirmwareNotesRequest(
    @SerializedName("firmwarePrefix")
    val firmwarePrefix: String = "",

    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetFirmwareNotesByFirmwarePrefix_AL"
)
