/*
 * Wraps the flash-stats insert response and exposes just the autonum of its first record.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.insertFlashStats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTInsertFlashStatsResponse {

    /**
     * Private, so callers reach the data only through insFlashStats.
     */
    @SerializedName("data")
    @Expose
    private var flashStats: List<DTInsertFlashStats> ? = null

    /**
     * Null when the list is null or empty; for data [{autonum:"A1"},{autonum:"B2"}] it returns
     * "A1", and later entries are ignored.
     */
    val insFlashStats: String?
        get() {
            return flashStats?.firstOrNull()?.autonum
        }

}
