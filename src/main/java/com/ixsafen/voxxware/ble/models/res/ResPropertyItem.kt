/*
 * A named response property whose value is carried as optional text and optional raw bytes, and
 * which can travel through a Parcel.
 */
package com.ixsafen.voxxware.ble.models.res

import android.os.Parcel
import android.os.Parcelable

open class ResPropertyItem(var name: String = "", var valueAsString: String? = null, var value: ByteArray? = null) :
    Parcelable, ResInterface {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, then text, then bytes; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(valueAsString)
        parcel.writeByteArray(value)
    }

    class Creator : Parcelable.Creator<ResPropertyItem> {
        override fun createFromParcel(parcel: Parcel): ResPropertyItem {
            // name is asserted non-null because writeToParcel writes a non-null property. The
            // result is always the base ResPropertyItem, so a subclass instance such as
            // NvfsTrustResItem comes back as the base type.
            return ResPropertyItem(parcel.readString()!!, parcel.readString(), parcel.createByteArray())
        }

        override fun newArray(size: Int): Array<ResPropertyItem?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResPropertyItem> = Creator()
    }
}
