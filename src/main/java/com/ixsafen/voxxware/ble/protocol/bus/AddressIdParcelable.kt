/*
 * Writes an AddressId to an Android Parcel and reads it back, tracking instances in an
 * IdentityCollection. An object already written in the same pass is sent as its key alone and read
 * back as the same instance. write emits an int key and then the value byte, but the byte only on
 * first sight, and read must consume that exact sequence. The wrapper starts a fresh collection
 * for each top-level call, while the Peripheral writer passes its own collection in here.
 */
package com.ixsafen.voxxware.ble.protocol.bus

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AddressId$$Parcelable` : Parcelable, ParcelWrapper<AddressId> {

	private var addressId: AddressId

	constructor(addressId: AddressId) {
		this.addressId = addressId
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		`AddressId$$Parcelable`.write(addressId, parcel, flags, IdentityCollection())
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun getParcel(): AddressId = addressId

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<`AddressId$$Parcelable`> = object : Parcelable.Creator<`AddressId$$Parcelable`> {

			override fun createFromParcel(parcel: Parcel): `AddressId$$Parcelable` {
				return `AddressId$$Parcelable`(read(parcel, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`AddressId$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun write(addressId: AddressId, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
			val key = identityMap.getKey(addressId)

			// Key -1 means the instance has not been seen yet. Any other key is a back-reference,
			// so no byte follows it.
			if (key != -1) {
				parcel.writeInt(key)
			} else {
				parcel.writeInt(identityMap.put(addressId))
				parcel.writeByte(addressId.value)
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, identityMap: IdentityCollection): AddressId {
			val key = parcel.readInt()

			if (identityMap.containsKey(key)) {
				if (identityMap.isReserved(key)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				} else {
					return identityMap.get(key) as AddressId
				}
			} else {
				// The new instance is registered under a reserved key before its byte is read, so
				// a read that meets that key while it is still being built hits the loop check
				// above.
				val reservedKey = identityMap.reserve()
				val instance = AddressId()
				identityMap.put(reservedKey, instance)
				instance.value = parcel.readByte()
				identityMap.put(key, instance)
				return instance
			}
		}
	}
}
