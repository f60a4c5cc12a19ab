/*
 * Request body for one error report: the reporting user, the screen and method where the error
 * happened, the exception type and message, a free-form log, and the device's OS and hardware.
 * Every field has a non-null default, so any field left unset is sent as 0 or an empty string.
 */
package com.ixsafen.voxxware.directLink.api.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportErrorReqModel {
    @SerializedName("userId")
    @Expose
    var userId: Int = 0

    @SerializedName("username")
    @Expose
    var username: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("screen")
    @Expose
    var screen: String = ""

    @SerializedName("method")
    @Expose
    var method: String = ""

    @SerializedName("exceptionType")
    @Expose
    var exceptionType: String = ""

    @SerializedName("exceptionMessage")
    @Expose
    var exceptionMessage: String = ""

    @SerializedName("log")
    @Expose
    var log: String = ""

    @SerializedName("osName")
    @Expose
    var osName: String = ""

    @SerializedName("osVersion")
    @Expose
    var osVersion: String = ""

    @SerializedName("deviceBrand")
    @Expose
    var deviceBrand: String = ""

    @SerializedName("deviceModel")
    @Expose
    var deviceModel: String = ""
}
