/*
 * Wraps the firmware note list found under the JSON key data; it stays null when that key is
 * absent.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.notes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTFirmwareNotesResponse {

    @SerializedName("data")
    @Expose
    var notes: List<DTFirmwareNotes>? = null
        private set
}
