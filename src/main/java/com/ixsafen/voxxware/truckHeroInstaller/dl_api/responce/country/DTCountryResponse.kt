/*
 * Holds a Gson-parsed reply whose "data" key carries the list of country entries.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTCountryResponse {
  @Expose
  @SerializedName("data")
  var countries: List<DTCountry>? = null
    private set
}
