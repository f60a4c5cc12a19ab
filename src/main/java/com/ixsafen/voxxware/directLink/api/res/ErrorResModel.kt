/*
 * Gson target for an error payload with a code, a message and an originalMessage; each is an empty
 * string when its key is absent.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResModel {
    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("message")
    @Expose
    var message: String = ""

    @SerializedName("originalMessage")
    @Expose
    var originalMessage: String = ""
}
