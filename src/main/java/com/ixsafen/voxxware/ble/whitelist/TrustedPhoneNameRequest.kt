/*
 * Builds a WHITELIST_NAME1 packet that sets the name of one whitelist slot. The packet holds the
 * type, one index byte, four zero attribute bytes and then the name as ASCII bytes.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.google.common.base.Charsets
import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import timber.log.Timber

class TrustedPhoneNameRequest(index: Int, name: String) {

    companion object {
        private val DEFAULT_ATTRIBUTES = byteArrayOf(0x00, 0x00, 0x00, 0x00)

        private const val MAX_NAME_LENGTH = 11
    }

    val packet: XklPacket

    init {
        // An index outside 0..16 throws IllegalArgumentException before the packet is built.
        TrustedDevice.checkIndex(index)
        Preconditions.checkNotNull(name, "Name must be set.")
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_NAME1)
            .writeRaw((index and 0xFF).toByte())
            .writeRaw(DEFAULT_ATTRIBUTES)
            .writeRaw(maybeRestrictName(name).toByteArray(Charsets.US_ASCII))
            .encode()
    }

    private fun maybeRestrictName(name: String): String {
        if (name.length > MAX_NAME_LENGTH) {
            Timber.w("The received name [%s] is bigger than maximum length of [%d], truncating it to fit maximum length.", name, MAX_NAME_LENGTH)
            // Truncation runs before trim, so "  abcdefghijkl" (14 characters) keeps "  abcdefghi"
            // and is sent as the 9 characters abcdefghi.
            return name.substring(0, MAX_NAME_LENGTH).trim()
        }

        return name.trim();
    }
}
