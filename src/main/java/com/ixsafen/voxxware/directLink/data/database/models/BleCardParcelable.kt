/*
 * Wraps a BleCard as an Android Parcelable. write emits an identity id and then firmwareVersion,
 * and read consumes the same ints in the same order. Both methods share an IdentityCollection, so
 * an instance that appears twice in one pass is stored once and restored as one object.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BleCard$$Parcelable`(private val bleCard: BleCard) : Parcelable, ParcelWrapper<BleCard> {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		write(bleCard, dest, flags, IdentityCollection())
	}

	override fun getParcel(): BleCard = bleCard

	override fun describeContents() = 0

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<`BleCard$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `BleCard$$Parcelable` {
				return `BleCard$$Parcelable`(read(parcel, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`BleCard$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun write(card: BleCard, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
			val key = identityCollection.getKey(card)
			// A card already in the collection is written as its key alone, with no fields after
			// it.
			if (key != -1) {
				dest.writeInt(key)
			} else {
				val id = identityCollection.put(card)
				dest.writeInt(id)
				dest.writeInt(card.firmwareVersion)
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, identityCollection: IdentityCollection): BleCard {
			val id = parcel.readInt()
			val wrappedReference: Any?
			when {
				identityCollection.containsKey(id) -> {
					// A reserved id belongs to an object that is still being built, so reaching it
					// again counts as a loop and reading fails.
					wrappedReference = if (identityCollection.isReserved(id)) {
						throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
					} else {
						identityCollection.get(id)
					}
				}
				else -> {
					// Reserving before the fields are read marks the card as in progress. The
					// later put under the parcel's own id lets later references resolve to it.
					val reservedId = identityCollection.reserve()
					val bleCard = BleCard()
					identityCollection.put(reservedId, bleCard)
					bleCard.firmwareVersion = parcel.readInt()

					identityCollection.put(id, bleCard)
					wrappedReference = bleCard
				}
			}
			return wrappedReference as BleCard
		}
	}

}
