/*
 * Reply wrapper whose "data" key holds a list of firmware package entries.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwarePackage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTFirmwarePackageResponse {
  @Expose
  @SerializedName("data")
  var firmwarePackage: List<DTFirmwarePackage>? = null
    /**
     * The private setter means that only this class, or a reflective parser such as Gson, can
     * assign the list.
     */
    private set
}
