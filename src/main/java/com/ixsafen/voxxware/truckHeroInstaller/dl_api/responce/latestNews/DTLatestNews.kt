/*
 * Holds one news item decoded by Moshi; any key missing from the JSON leaves its zero or
 * empty-string default.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.latestNews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTLatestNews(
    @Json(name = "newsID") var newsID: Int = 0,
    @Json(name = "startDate") var startDate: String = "",
    @Json(name = "headline") var headline: String = "",
    @Json(name = "contents") var contents: String = ""
)
