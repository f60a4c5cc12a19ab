/*
 * Gson request body for the session lookup: each property goes out under the JSON key named in
 * @SerializedName, and any property the caller leaves unset is sent with its initializer value.
 */
package com.ixsafen.voxxware.directLink.api.model.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetUserSessionByUserPassIpReqModel {
    @SerializedName("user_name")
    @Expose
    var username: String = ""
    @SerializedName("user_password")
    @Expose
    var password: String = ""
    @SerializedName("dev_ser_num")
    @Expose
    var devSerNum: String = "098253FLC15G0007040"
    @SerializedName("ip")
    @Expose
    var ip: String = "YOUR_APP_KEY"
    @SerializedName("appKey")
    @Expose
    var appKey: String = "YOUR_APP_KEY"
}
