/*
 * Holds a Gson-parsed reply whose "data" key carries a list of DTFirmware entries.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTFirmwareResponse {
  @Expose
  @SerializedName("data")
  var firmwares: List<DTFirmware>? = null
    private set
}
