/*
 * Parceler-style wrapper that writes a VehicleId as an identity id followed by its mId twice, once
 * from the property and once by reflection. read takes the same three ints back in order. An
 * IdentityCollection shared across one pass writes a repeated instance as its key only and returns
 * the same object on read.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VehicleId$$Parcelable`(private val vehicleId: VehicleId) : Parcelable, ParcelWrapper<VehicleId> {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		val identityCollection = IdentityCollection()
		`VehicleId$$Parcelable`.write(vehicleId, dest, flags, identityCollection)
	}

	override fun getParcel() = vehicleId

	override fun describeContents() = 0

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<`VehicleId$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `VehicleId$$Parcelable` {
				return `VehicleId$$Parcelable`(`VehicleId$$Parcelable`.read(parcel, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`VehicleId$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun write(vehicleId: VehicleId, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
			val key = identityCollection.getKey(vehicleId)
			// A repeated instance emits only its key.
			if (key != -1) {
				dest.writeInt(key)
			} else {
				val id = identityCollection.put(vehicleId)
				dest.writeInt(id)
				dest.writeInt(vehicleId.mId)
				dest.writeInt(InjectionUtil.getField(Int::class.java, VehicleId::class.java, vehicleId, "mId"))
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, identityCollection: IdentityCollection): VehicleId {
			val id = parcel.readInt()
			val wrappedReference: Any?
			when {
				identityCollection.containsKey(id) -> {
					// A reserved id is an object still being built, so reaching it again fails as
					// a loop.
					wrappedReference = if (identityCollection.isReserved(id)) {
						throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
					} else {
						identityCollection.get(id)
					}
				}
				else -> {
					val reservedId = identityCollection.reserve()
					// The first mId int builds the object. The second is read after the
					// reservation is filled, set on mId by reflection, and is the value kept. For
					// example, the ints 5, 42, 42 give an object with id 42, registered under 5.
					val vehicleId = VehicleId(parcel.readInt())

					identityCollection.put(reservedId, vehicleId)
					InjectionUtil.setField(VehicleId::class.java, vehicleId, "mId", parcel.readInt())

					identityCollection.put(id, vehicleId)
					wrappedReference = vehicleId
				}
			}
			return wrappedReference as VehicleId
		}
	}
}
