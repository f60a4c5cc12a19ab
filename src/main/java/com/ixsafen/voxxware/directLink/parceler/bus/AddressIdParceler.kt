/*
 * Converts an AddressId for Parceler by writing its single byte value and rebuilding it through
 * AddressId.of.
 */
package com.ixsafen.voxxware.directLink.parceler.bus

import android.os.Parcel
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import org.parceler.ParcelConverter

class AddressIdParceler : ParcelConverter<AddressId> {
    override fun toParcel(input: AddressId, parcel: Parcel) {
        parcel.writeByte(input.value)
    }

    override fun fromParcel(parcel: Parcel): AddressId {
        // Reads exactly the one byte that toParcel wrote.
        return AddressId.of(parcel.readByte())
    }
}
