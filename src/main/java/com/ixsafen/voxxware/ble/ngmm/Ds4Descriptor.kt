/*
 * Describes one scanned device by MAC address, advertised name and signal strength, and derives
 * from them a fixed product and platform, a numeric kit id and a strongest-first ordering. The
 * constructor and fields carry Parceler property names, so the object can be packed into and
 * rebuilt from an Android Parcel by `Ds4Descriptor$$Parcelable`.
 */
package com.ixsafen.voxxware.ble.ngmm

import java.util.Comparator

import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty

import timber.log.Timber

@Parcel(Parcel.Serialization.BEAN)
class Ds4Descriptor @ParcelConstructor constructor(
        @field:ParcelProperty("macAddress") @param:ParcelProperty("macAddress") var macAddress: String,
        @field:ParcelProperty("broadcastName") @param:ParcelProperty("broadcastName") var broadcastName: String,
        @field:ParcelProperty("signalStrength") @param:ParcelProperty("signalStrength") var signalStrength: Int) {

    val product: Product
        get() = Product.DS4P

    val platform: Platform
        get() = Platform.NGMM

    /**
     * Kit id parsed from a broadcast name of the form `DEI-<number>`, or 0 when it cannot be extracted.
     */
    val kitId: Int
        get() {
            // Stays 0 unless the name starts with the prefix and the rest parses: "DEI-42" gives
            // 42, while "DEI-x1" only logs the exception and gives 0.
            var kitIdNumber = 0
            if (broadcastName != null && broadcastName.startsWith(DEVICE_ID_PREFIX)) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one.
                    kitIdNumber = Integer.parseInt(broadcastName.replace(DEVICE_ID_PREFIX, ""))
                } catch (e: Exception) {
                    Timber.e(e, "Unable to extract kit id from broad casted name [%s].", broadcastName)
                }

            } else {
                Timber.e("The broad casted named [%s] does not start with device prefix, cannot extract kit id from it.", broadcastName)
            }
            return kitIdNumber
        }


    override fun toString(): String {
        return "%s (%s)".format(broadcastName, macAddress)
    }

    class SignalStrengthComparator : Comparator<Ds4Descriptor> {

        override fun compare(lhs: Ds4Descriptor, rhs: Ds4Descriptor): Int {
            // The arguments are swapped so that stronger signals sort first: with -40 and -70, -40
            // comes before -70.
            return java.lang.Integer.compare(rhs.signalStrength, lhs.signalStrength)
        }
    }

    companion object {

        private const val DEVICE_ID_PREFIX = "DEI-"
    }
}
