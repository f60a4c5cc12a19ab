/*
 * Gson session reply in which d is a list of string rows; each getter reads a fixed column of the
 * first row.
 */
package com.ixsafen.voxxware.directLink.api.model.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetUserSessionByUserPassIpResModel {
    @SerializedName("d")
    @Expose
    var data: ArrayList<Array<String>> = ArrayList()

    fun getUserId(): Int {
        // Throws if the list is empty or if column 1 is not an integer.
        return data[0][1].toInt()
    }

    fun getName(): String {
        return data[0][0]
    }

    fun getSessionKey(): String {
        return data[0][6]
    }
}
