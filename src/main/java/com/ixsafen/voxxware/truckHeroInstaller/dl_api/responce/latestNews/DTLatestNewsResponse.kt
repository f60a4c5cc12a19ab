/*
 * Wraps the news list stored under the Gson name "data"; getNews only reads it and returns null
 * when nothing was set.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.latestNews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTLatestNewsResponse {

    @SerializedName("data")
    @Expose
    private var latestNews: List<DTLatestNews>? = null

    fun getNews(): List<DTLatestNews>? {
        return latestNews
    }
}
