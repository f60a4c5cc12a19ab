/*
 * Gson-parsed reply where the "data" key is one string rather than a list.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwareENC

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTFirmwareENCResponse {
  @Expose
  @SerializedName("data")
  val data: String = ""
}
