/*
 * Converts a Protocol for Parceler by writing its one-byte id and restoring it through
 * Protocol.fromId.
 */
package com.ixsafen.voxxware.directLink.parceler.protocol

import android.os.Parcel
import com.ixsafen.voxxware.ble.protocol.Protocol
import org.parceler.ParcelConverter

class ProtocolParceler : ParcelConverter<Protocol> {
    override fun toParcel(input: Protocol, parcel: Parcel) {
        parcel.writeByte(input.id)
    }

    override fun fromParcel(parcel: Parcel): Protocol {
        return Protocol.fromId(parcel.readByte())
    }
}
