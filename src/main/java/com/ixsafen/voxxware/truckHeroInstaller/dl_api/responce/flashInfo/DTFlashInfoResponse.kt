/*
 * Reply wrapper whose "data" key holds a list of flash info records; the list stays null until
 * something assigns it.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.flashInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTFlashInfoResponse {
  @Expose
  @SerializedName("data")
  var flashInfo: List<DTFlashInfo>? = null
    private set
}
