/*
 * Moves a GeneralInfoResModel into and out of an Android Parcel. An IdentityCollection tracks
 * instances, so an object already written is emitted once and later references carry only its
 * identity number. write and read must handle the fields in exactly the same order and encoding.
 * writeToParcel starts write with a fresh identity map, and CREATOR runs read when the platform
 * rebuilds the wrapper.
 */
package com.ixsafen.voxxware.ble.models.res

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.voxxware.ble.models.BatteryLevel
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GeneralInfoResModel$$Parcelable`(private val generalInfoResModel: GeneralInfoResModel) :
        Parcelable, ParcelWrapper<GeneralInfoResModel> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(generalInfoResModel, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun getParcel(): GeneralInfoResModel {
        return generalInfoResModel
    }

    companion object {

        @JvmStatic
        fun write(dto: GeneralInfoResModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key other than -1 means this instance was already written, so only its identity
            // number goes out.
            val mapping = identityMap.getKey(dto)

            if (mapping != -1) {
                parcel.writeInt(mapping)
            } else {
                // Registers dto and writes its new identity before the fields, which is what read
                // keys on. dto must not be null on this path.
                parcel.writeInt(identityMap.put(dto))
                parcel.writeString(dto!!.aliasName)
                // The nullable Int is written as a flag, -1 for null or 1 followed by the value.
                // The default -127 writes 1 and then -127.
                if (dto.masterStrengthSignal == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(dto.masterStrengthSignal!!)
                }
                parcel.writeInt(dto.releaseVersionMinor)
                parcel.writeByteArray(dto.data)
                parcel.writeInt(dto.hardwareVersionMajor)
                parcel.writeInt(dto.hardwareVersionMinor)
                parcel.writeInt(dto.releaseVersionMajor)
                parcel.writeString(dto.type)
                parcel.writeString(dto.softwareVersion)
                // The enum travels by its name; a null level writes a null string.
                parcel.writeString(dto.batteryLevel?.name)
                parcel.writeString(dto.masterName)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GeneralInfoResModel? {
            val identity = parcel.readInt()

            // An identity seen before returns the stored instance. A reserved identity means that
            // instance is still being built, so reading it again would loop, and the method
            // throws.
            if (identityMap.containsKey(identity)) {
                return if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityMap.get(identity) as GeneralInfoResModel
            } else {
                // Reserves a slot before filling the fields, so a reference back to this object
                // during construction is caught as reserved.
                val reservation = identityMap.reserve()
                val generalInfoResModel = GeneralInfoResModel()
                identityMap.put(reservation, generalInfoResModel)
                generalInfoResModel.aliasName = parcel.readString()
                // A negative flag gives null without reading a value; otherwise the next int is
                // the value, which mirrors write.
                generalInfoResModel.masterStrengthSignal = if (parcel.readInt() < 0) null else parcel.readInt()
                generalInfoResModel.releaseVersionMinor = parcel.readInt()
                generalInfoResModel.data = parcel.createByteArray()
                generalInfoResModel.hardwareVersionMajor = parcel.readInt()
                generalInfoResModel.hardwareVersionMinor = parcel.readInt()
                generalInfoResModel.releaseVersionMajor = parcel.readInt()
                generalInfoResModel.type = parcel.readString()
                generalInfoResModel.softwareVersion = parcel.readString()
                // Turns the stored name back into the enum; a null string leaves the level null.
                generalInfoResModel.batteryLevel = parcel.readString()?.let { BatteryLevel.valueOf(it) }
                generalInfoResModel.masterName = parcel.readString()
                // Stores the finished instance under the identity read from the parcel, so later
                // references to it resolve to the same object.
                identityMap.put(identity, generalInfoResModel)
                return generalInfoResModel
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`GeneralInfoResModel$$Parcelable`> = object : Parcelable.Creator<`GeneralInfoResModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `GeneralInfoResModel$$Parcelable` {
                // Each top-level read gets its own identity map, and its result is asserted
                // non-null.
                return `GeneralInfoResModel$$Parcelable`(read(parcel, IdentityCollection())!!)
            }

            override fun newArray(size: Int): Array<`GeneralInfoResModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
