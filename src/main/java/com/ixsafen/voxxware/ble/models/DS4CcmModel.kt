/*
 * Holds seven nullable text fields about a device so Android can pass them between components in a
 * Parcel, and writing and reading must keep the same field order.
 */
package com.ixsafen.voxxware.ble.models

import android.os.Parcel
import android.os.Parcelable

data class DS4CcmModel(
        var firmwareVersion: String? = null,
        var hardwareVersion: String? = null,
        var updateReq: String? = null,
        var productUrl: String? = null,
        var masterName: String? = null,
        var aliasName: String? = null,
        var deviceName: String? = null
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order. Adding or moving a field here needs the same change
     * in createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(firmwareVersion)
        writeString(hardwareVersion)
        writeString(updateReq)
        writeString(productUrl)
        writeString(masterName)
        writeString(aliasName)
        writeString(deviceName)
    }

    companion object CREATOR : Parcelable.Creator<DS4CcmModel> {
        override fun createFromParcel(parcel: Parcel): DS4CcmModel = with(parcel) {
            // Positional arguments follow the write order above, so the first string read becomes
            // firmwareVersion and the last becomes deviceName.
            DS4CcmModel(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString())
        }

        override fun newArray(size: Int): Array<DS4CcmModel?> {
            return arrayOfNulls(size)
        }

    }
}
