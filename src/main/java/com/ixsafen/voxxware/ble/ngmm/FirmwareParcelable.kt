/*
 * Copies a Firmware into and out of an Android Parcel field by field as a Parceler ParcelWrapper.
 * write and read share one fixed layout: an identity int first, then every field in one exact
 * order, with booleans as 1 or 0, strings through writeString, and nullable ints as a -1 marker or
 * a 1 marker followed by the value. An IdentityCollection passed to both lets a Firmware seen
 * again in the same parcel be written as its identity alone and read back as the same object. A
 * field added to Firmware must be written and read at the same position in both methods, or every
 * later value lands in the wrong property.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one Firmware; writeToParcel and createFromParcel each begin with a fresh
 * IdentityCollection, so instance sharing reaches only across a single top-level write or read.
 */
class `Firmware$$Parcelable`(
    private val firmware: Firmware
) : Parcelable, ParcelWrapper<Firmware>
{
    override fun writeToParcel(dest: android.os.Parcel, flags: Int)
    {
        write(firmware, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Firmware = firmware

    /**
     * No file descriptors are written into the parcel, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android, which looks for a static CREATOR field on a Parcelable class,
     * finds this companion when rebuilding the wrapper.
     */
    companion object CREATOR : Parcelable.Creator<`Firmware$$Parcelable`>
    {
        override fun createFromParcel(parcel: Parcel): `Firmware$$Parcelable` =
            `Firmware$$Parcelable`(read(parcel, IdentityCollection()))

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<`Firmware$$Parcelable`?> = arrayOfNulls(size)

        @JvmStatic
        fun write(firmware: Firmware, parcel: Parcel, flags: Int, identityMap: IdentityCollection)
        {
            // The code treats -1 as meaning this instance has not been written yet in this parcel;
            // any other key means the reader already holds it, so only that key is written.
            val id = identityMap.getKey(firmware)
            if (id != -1)
            {
                parcel.writeInt(id)
            }
            else
            {
                // Registers the instance before writing its fields, so its identity is known from
                // this point on.
                val identity = identityMap.put(firmware)
                parcel.writeInt(identity)
                // From here on the order of writes is the wire format and must match read one for
                // one.
                parcel.writeString(firmware.rsrInstallGuideUrl)
                parcel.writeInt(if (firmware.mSupportsTemperatureSensor)
                {
                    1
                }
                else
                {
                    0
                })
                // Included although no constructor sets it, so a value that Gson filled still
                // survives the parcel round trip.
                parcel.writeInt(firmware.computedMajorVersion)
                parcel.writeString(firmware.prefix)
                parcel.writeInt(firmware.functionCount)
                parcel.writeString(firmware.productName)
                parcel.writeInt(if (firmware.isEipsCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(if (firmware.isCodeEntryCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(if (firmware.isRsrCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                // A nullable version is written as -1, or as 1 followed by the value
                val digitFeaturesVersion = firmware.mDigitFeaturesVersion
                if (digitFeaturesVersion == null)
                {
                    parcel.writeInt(-1)
                }
                else
                {
                    parcel.writeInt(1)
                    parcel.writeInt(digitFeaturesVersion)
                }
                parcel.writeInt(if (firmware.isKey2GoCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeString(firmware.originalInstallGuideUrl)
                parcel.writeInt(firmware.compatibilityId)
                parcel.writeInt(firmware.id)
                parcel.writeInt(firmware.state)
                parcel.writeInt(firmware.order)
                parcel.writeInt(firmware.productId)
                parcel.writeInt(if (firmware.mIs3xLockStopCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                // Same encoding as the digit features version, so read consumes one int for null
                // and two for a value.
                val analogFeaturesVersion = firmware.mAnalogFeaturesVersion
                if (analogFeaturesVersion == null)
                {
                    parcel.writeInt(-1)
                }
                else
                {
                    parcel.writeInt(1)
                    parcel.writeInt(analogFeaturesVersion)
                }
                parcel.writeString(firmware.tharness)
                parcel.writeString(firmware.version)
                parcel.writeInt(if (firmware.isSmartStartCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(if (firmware.isAnalog)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(if (firmware.mHasOEMRemoteFunctionality)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(if (firmware.isPopup)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(if (firmware.isTakeOverCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeString(firmware.filename)
                parcel.writeString(firmware.rxtInstallGuideUrl)
                parcel.writeInt(firmware.sortOrder)
                parcel.writeString(firmware.name)
                parcel.writeInt(if (firmware.isRxtCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(firmware.keyAfterProgrammingCount)
                parcel.writeInt(if (firmware.mIs3xLockStartCompatible)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(firmware.categoryId)
                parcel.writeInt(if (firmware.mSupportSecurityOnly)
                {
                    1
                }
                else
                {
                    0
                })
                parcel.writeInt(firmware.keyToProgramCount)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Firmware
        {
            val readInt = parcel.readInt()
            if (identityMap.containsKey(readInt))
            {
                return if (identityMap.isReserved(readInt))
                {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                                "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                else
                {
                    identityMap.get(readInt) as Firmware
                }
            }
            // Reserves a slot and stores the empty Firmware in it before any field is read, so the
            // instance is registered while its fields are being filled.
            val identity = identityMap.reserve()
            val firmware = Firmware()
            identityMap.put(identity, firmware)
            firmware.rsrInstallGuideUrl = parcel.readString()
            val supportsTemperatureSensor = parcel.readInt()
            // Any int other than 1 reads as false, which matches the 1 or 0 that write produces.
            firmware.mSupportsTemperatureSensor = supportsTemperatureSensor == 1
            firmware.computedMajorVersion = parcel.readInt()
            firmware.prefix = parcel.readString()
            firmware.functionCount = parcel.readInt()
            firmware.productName = parcel.readString()
            firmware.isEipsCompatible = parcel.readInt() == 1
            firmware.isCodeEntryCompatible = parcel.readInt() == 1
            firmware.isRsrCompatible = parcel.readInt() == 1
            // Consumes the marker and, only when it is not negative, one more int; a written -1
            // becomes null without reading further, and a written 1 followed by 7 becomes 7.
            firmware.mDigitFeaturesVersion = if (parcel.readInt() < 0) null else parcel.readInt()
            firmware.isKey2GoCompatible = parcel.readInt() == 1
            firmware.originalInstallGuideUrl = parcel.readString()
            firmware.compatibilityId = parcel.readInt()
            firmware.id = parcel.readInt()
            firmware.state = parcel.readInt()
            firmware.order = parcel.readInt()
            firmware.productId = parcel.readInt()
            val is3xLockStopCompatible = parcel.readInt()
            firmware.mIs3xLockStopCompatible = is3xLockStopCompatible == 1
            // Mirror of the digit check with the test reversed: a marker of 0 or more means a
            // value follows, so the written 1 reads the next int and the written -1 yields null.
            firmware.mAnalogFeaturesVersion = if (parcel.readInt() >= 0) parcel.readInt() else null
            firmware.tharness = parcel.readString()
            firmware.version = parcel.readString()
            firmware.isSmartStartCompatible = parcel.readInt() == 1
            firmware.isAnalog = parcel.readInt() == 1
            firmware.mHasOEMRemoteFunctionality = parcel.readInt() == 1
            firmware.isPopup = parcel.readInt() == 1
            firmware.isTakeOverCompatible = parcel.readInt() == 1
            firmware.filename = parcel.readString()
            firmware.rxtInstallGuideUrl = parcel.readString()
            firmware.sortOrder = parcel.readInt()
            firmware.name = parcel.readString()
            firmware.isRxtCompatible = parcel.readInt() == 1
            firmware.keyAfterProgrammingCount = parcel.readInt()
            firmware.mIs3xLockStartCompatible = parcel.readInt() == 1
            firmware.categoryId = parcel.readInt()
            val supportSecurityOnly = parcel.readInt()
            firmware.mSupportSecurityOnly = supportSecurityOnly == 1
            firmware.keyToProgramCount = parcel.readInt()
            // Also stores the finished object under the identity read from the parcel, so a later
            // back-reference carrying that identity resolves through get to this same instance.
            identityMap.put(readInt, firmware)

            return firmware
        }
    }
}
