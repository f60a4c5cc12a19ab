/*
 * Wraps the list of DTUpdateKitDump entries read from the JSON key "data". The list stays null
 * when the key is missing, and outside code can only read it.
 */
package co.renrorio.directed.directlink.presentation.data.directechsApi.responce.updateKitDump

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.updateKitDump.DTUpdateKitDump

@JsonClass(generateAdapter = true)
class DTUpdateKitDumpResponse {

    @Expose
    @SerializedName("data")
    var updateKitDump: List<DTUpdateKitDump>? = null
        private set
}
