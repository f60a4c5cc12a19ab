/*
 * Pairs a model year, read from the JSON field "VehicleYear", with a supported flag. It prints as
 * the bare year, so 2019 becomes "2019".
 */
package com.ixsafen.voxxware.directLink.data.database.models

import com.google.gson.annotations.SerializedName

class VehicleYear(@SerializedName("VehicleYear")
                  val value: Int, val supported: Boolean) {
    override fun toString(): String {
        return Integer.toString(value)
    }
}
