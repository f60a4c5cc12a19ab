/*
 * Holds a Gson-parsed reply whose "data" key carries a list of chat URL entries.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTChatGetUrlResponse {
  @Expose
  @SerializedName("data")
  var chatUrl: List<DTChatUrl>? = null
    private set
}
