/*
 * Wraps an integer vehicle id with equality based on its value. It implements Parcelable directly
 * as a single int, and its Parceler annotations let the generated wrapper rebuild it through the
 * id constructor.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcelable
import com.google.common.base.Objects
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty

@Parcel(Parcel.Serialization.BEAN)
class VehicleId @ParcelConstructor constructor(@field:ParcelProperty("id") var mId: Int) : Parcelable {

	/**
	 * Reads exactly the one int that writeToParcel writes.
	 */
	constructor(parcel: android.os.Parcel) : this(parcel.readInt())

	fun value(): Int = mId

	/**
	 * Hash and equality both depend only on mId, so equal ids produce equal hashes.
	 */
	override fun hashCode(): Int {
		return Objects.hashCode(mId)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		val vehicleId = other as VehicleId
		return mId == vehicleId.mId
	}

	override fun toString(): String = mId.toString()


	override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
		dest.writeInt(mId)
	}

	override fun describeContents(): Int = 0

	/**
	 * Naming the companion CREATOR exposes it as the static field Android looks up when
	 * unparceling.
	 */
	companion object CREATOR : Parcelable.Creator<VehicleId> {
		override fun createFromParcel(parcel: android.os.Parcel) = VehicleId(parcel)
		override fun newArray(size: Int): Array<VehicleId?> = arrayOfNulls(size)
	}
}
