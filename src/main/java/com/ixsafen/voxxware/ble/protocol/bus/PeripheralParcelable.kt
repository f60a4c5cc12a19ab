/*
 * Serializes a Peripheral to an Android Parcel and back with the same identity scheme as the
 * AddressId writer. Both share one IdentityCollection, so a nested address that was already sent
 * in that call is written as a back-reference. A peripheral seen before is written as its key
 * alone. The protocol travels as its enum name string, null when absent, and is rebuilt with
 * valueOf. CREATOR and writeToParcel each start a fresh collection, so references are shared only
 * within one top-level call.
 */
package com.ixsafen.voxxware.ble.protocol.bus

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.voxxware.ble.protocol.Protocol
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Peripheral$$Parcelable` : Parcelable, ParcelWrapper<Peripheral> {

	private var peripheral: Peripheral

	constructor(peripheral: Peripheral) {
		this.peripheral = peripheral
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		`Peripheral$$Parcelable`.write(peripheral, parcel, flags, IdentityCollection())
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun getParcel(): Peripheral = peripheral

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<`Peripheral$$Parcelable`> = object : Parcelable.Creator<`Peripheral$$Parcelable`> {

			override fun createFromParcel(parcel: Parcel): `Peripheral$$Parcelable` {
				return `Peripheral$$Parcelable`(read(parcel, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`Peripheral$$Parcelable`?> = arrayOfNulls(size)
		}

		@JvmStatic
		fun write(peripheral: Peripheral, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
			val key = identityMap.getKey(peripheral)

			if (key != -1) {
				parcel.writeInt(key)
			} else {
				// Field order here is key, mUuid, addressId, protocol name, uuid. read must
				// consume them in exactly this order. The mUuid slot carries uuid, as the
				// constructors never set mUuid.
				parcel.writeInt(identityMap.put(peripheral))
				parcel.writeByteArray(peripheral.uuid)
				// The !! makes a null address throw NullPointerException after the key and the
				// first uuid array are already in the parcel.
				`AddressId$$Parcelable`.write(peripheral.mAddressId!!, parcel, flags, identityMap)
				parcel.writeString(peripheral.mProtocol    ?. name)
				parcel.writeByteArray(peripheral.uuid)
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, identityMap: IdentityCollection): Peripheral {
			val key = parcel.readInt()

			if (identityMap.containsKey(key)) {
				if (identityMap.isReserved(key)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				} else {
					return identityMap.get(key) as Peripheral
				}
			} else {
				val reservedKey = identityMap.reserve()
				val instance = Peripheral()
				identityMap.put(reservedKey, instance)
				instance.mUuid = parcel.createByteArray()
				instance.mAddressId = `AddressId$$Parcelable`.read(parcel, identityMap)
				val protocolName = parcel.readString()
				// A name with no matching constant makes valueOf throw IllegalArgumentException.
				instance.mProtocol = if (protocolName == null)
					null
				else
					Protocol.valueOf(protocolName)
				instance.uuid = parcel.createByteArray()
				// Registering the instance under the written key lets later references to it in
				// the same read resolve to this same object.
				identityMap.put(key, instance)
				return instance
			}
		}
	}
}
