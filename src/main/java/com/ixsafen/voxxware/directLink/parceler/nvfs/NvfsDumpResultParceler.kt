/*
 * Writes an NvfsDumpResult into a Parcel and reads it back in this order: a boolean null flag, a
 * Bundle holding the byte-array values map, then four strings. Parcel fields are positional, so
 * fromParcel must read them in the same order that toParcel writes them. The two private helpers
 * turn the values map into a Bundle and back.
 */
package com.ixsafen.voxxware.directLink.parceler.nvfs

import android.os.Bundle
import android.os.Parcel
import com.google.common.collect.Maps
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import org.parceler.ParcelConverter

class NvfsDumpResultParceler : ParcelConverter<NvfsDumpResult> {
    override fun toParcel(input: NvfsDumpResult, parcel: Parcel) {
        // null flag, read back first by fromParcel
        parcel.writeValue(false)
        parcel.writeBundle(valuesToBundle(input.values))
        parcel.writeString(input.getFirmwareName())
        parcel.writeString(input.getFirmwareVersion())
        parcel.writeString(input.getBootVersion())
        parcel.writeString(input.getPlatform())
    }

    override fun fromParcel(parcel: Parcel): NvfsDumpResult? {
        // toParcel always writes false here, so a parcel written by this class is always rebuilt
        // as a non-null result.
        val isNull = parcel.readValue(null) as Boolean
        return if (isNull) null else {
            // The four strings are read in the order they were written.
            NvfsDumpResult(bundleToValues(parcel.readBundle(javaClass.classLoader)),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }
    }

    private fun valuesToBundle(values: Map<String, ByteArray>?): Bundle {
        val bundle = Bundle()
        // values!! throws if the map is null.
        for (key in values!!.keys) {
            bundle.putByteArray(key, values[key])
        }
        return bundle
    }

    private fun bundleToValues(bundle: Bundle?): Map<String, ByteArray> {
        // The map is pre-sized to the bundle's entry count. Every entry must hold a non-null byte
        // array, or the !! below throws.
        val values: Map<String, ByteArray> = Maps.newHashMapWithExpectedSize(
            bundle!!.size()
        )
        for (key in bundle.keySet()) {
            (values as HashMap<String, ByteArray>)[key] = bundle.getByteArray(key)!!
        }
        return values
    }
}
