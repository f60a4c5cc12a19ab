/*
 * Writes NgmmDeviceDescriptor to an Android Parcel and reads it back by hand. A record is an
 * identity id, then the MAC address, broadcast name, NVFS dump and four flag ints. read must
 * consume these in exactly the order write produces them. A shared IdentityCollection lets an
 * instance seen twice in one pass be written once and restored as the same object.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.directLink.parceler.nvfs.NvfsDumpResultParceler
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NgmmDeviceDescriptor$$Parcelable`(private val ngmmDeviceDescriptor: NgmmDeviceDescriptor) : Parcelable, ParcelWrapper<NgmmDeviceDescriptor> {

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<`NgmmDeviceDescriptor$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `NgmmDeviceDescriptor$$Parcelable` {
				return `NgmmDeviceDescriptor$$Parcelable`(`NgmmDeviceDescriptor$$Parcelable`.read(parcel, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`NgmmDeviceDescriptor$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun write(ngmmDeviceDescriptor: NgmmDeviceDescriptor, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
			val key = identityCollection.getKey(ngmmDeviceDescriptor)
			// For an instance seen before, only its key goes out, and read returns the stored
			// instance for that key.
			if (key != -1) {
				dest.writeInt(key)
			} else {
				val id = identityCollection.put(ngmmDeviceDescriptor)
				dest.writeInt(id)
				// Fields are looked up by name, so these strings must match the property names.
				dest.writeString(InjectionUtil.getField(String::class.java, NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "macAddress"))
				dest.writeString(InjectionUtil.getField(String::class.java, NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "broadcastName"))
				NvfsDumpResultParceler().toParcel(InjectionUtil.getField(NvfsDumpResult::class.java, NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "nvfsDumpResult"), dest)
				// The flags go out twice, first by reflection and then through the properties, in
				// the order pairing, installer, pairing, installer.
				dest.writeInt((if (InjectionUtil.getField(Boolean::class.java, NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "isPairingMode")) 1 else 0))
				dest.writeInt((if (InjectionUtil.getField(Boolean::class.java, NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "isInstallerAllowed")) 1 else 0))
				dest.writeInt((if (ngmmDeviceDescriptor.isPairingMode) 1 else 0))
				dest.writeInt((if (ngmmDeviceDescriptor.isInstallerAllowed) 1 else 0))
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, identityCollection: IdentityCollection): NgmmDeviceDescriptor {
			val id = parcel.readInt()
			val wrappedReference: Any?
			when {
				identityCollection.containsKey(id) -> {
					// A reserved id belongs to an object still under construction, so meeting it
					// again aborts as an instance loop.
					wrappedReference = if (identityCollection.isReserved(id)) {
						throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
					} else {
						identityCollection.get(id)
					}
				}
				else -> {
					// Reserving first marks this descriptor as in progress while its fields are
					// read.
					val reservedId = identityCollection.reserve()
					val macAddress = parcel.readString()
					val broadcastName = parcel.readString()
					val nvfsDumpResult = NvfsDumpResultParceler().fromParcel(parcel)
					// The constructor receives the three values read so far. The flags are not
					// constructor arguments, so they are read after it.
					val ngmmDeviceDescriptor = NgmmDeviceDescriptor(macAddress, broadcastName, nvfsDumpResult)

					identityCollection.put(reservedId, ngmmDeviceDescriptor)
					InjectionUtil.setField(NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "isPairingMode", parcel.readInt() == 1)
					InjectionUtil.setField(NgmmDeviceDescriptor::class.java, ngmmDeviceDescriptor, "isInstallerAllowed", parcel.readInt() == 1)
					// The second pair of ints is assigned last, so those are the flag values the
					// descriptor ends up with.
					ngmmDeviceDescriptor.isPairingMode = parcel.readInt() == 1
					ngmmDeviceDescriptor.isInstallerAllowed = parcel.readInt() == 1

					// Registering under the parcel's own id lets later references in this pass
					// resolve to this instance.
					identityCollection.put(id, ngmmDeviceDescriptor)
					wrappedReference = ngmmDeviceDescriptor
				}
			}
			return wrappedReference as NgmmDeviceDescriptor
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		val identityCollection = IdentityCollection()
		`NgmmDeviceDescriptor$$Parcelable`.write(ngmmDeviceDescriptor, dest, flags, identityCollection)
	}

	override fun getParcel() = ngmmDeviceDescriptor

	override fun describeContents() = 0

}
