package com.ixsafen.voxxware.ble.ngmm

import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty
import timber.log.Timber
import java.util.Comparator

/**
 * Parcelable POJO representing a device that was scanned.  This POJO can be used to create an
 * `org.parceler.Parcels` Parcelable to pass as intent extras between activities.
 */
@Parcel(Parcel.Serialization.BEAN)
class NgmmDeviceDescriptor @ParcelConstructor constructor(
    @ParcelProperty("macAddress") var macAddress: String,
    @ParcelProperty("broadcastName") var broadcastName: String,
    @ParcelProperty("signalStrength") var signalStrength: Int
) {

    /**
     * Fixed for every descriptor, whatever was scanned.
     */
    val product: Product
        get() = Product.DS4P

    val platform: Platform
        get() = Platform.NGMM

    val kitId: Int
        get() {
            // Names without the prefix fall through to 0, the same value as a failed parse.
            if (broadcastName != null && broadcastName.startsWith(NgmmDeviceDescriptor.DEVICE_ID_PREFIX)) {
                try {
                    // Every occurrence of the prefix is removed before parsing. For example,
                    // "DEI-42" gives 42, while "DEI-4A" throws, is logged and gives 0.
                    return broadcastName.replace(NgmmDeviceDescriptor.DEVICE_ID_PREFIX, "").toInt()
                } catch (e: Exception) {
                    Timber.e(
                        e,
                        "Unable to extract kit id from broad casted name [%s].",
                        broadcastName
                    )
                }

                return 0
            } else {

                Timber.e(
                    "The broad casted named [%s] does not start with device prefix, cannot extract kit id from it.",
                    broadcastName
                )

                return 0
            }
        }


    /**
     * Comparator for ordering bases detected by signal strength.
     */
    class SignalStrengthComparator : Comparator<NgmmDeviceDescriptor> {
        /**
         * Descending by signal strength. For example, -40 sorts before -70, so the strongest
         * signal comes first.
         */
        override fun compare(
            first: NgmmDeviceDescriptor,
            second: NgmmDeviceDescriptor
        ): Int {
            // order is reverse to put highest (closest) bases first
            return java.lang.Integer.valueOf(second.signalStrength)
                .compareTo(first.signalStrength)
        }
    }

    override fun toString(): String {
        return String.format("%s (%s)", broadcastName, macAddress)
    }

    companion object {
        private const val DEVICE_ID_PREFIX = "DEI-"
    }
}
