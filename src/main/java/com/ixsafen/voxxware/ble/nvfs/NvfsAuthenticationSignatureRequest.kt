/*
 * Wraps an authentication signature in an XklPacket of type FLASH_NVFS_AUTHSIG. The length is
 * checked once, at construction, and callers then read the finished packet through getPacket.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketEncoder
import com.ixsafen.voxxware.ble.packets.XklPacketType

class NvfsAuthenticationSignatureRequest(authenticationSignature: ByteArray) {
    private val packet: XklPacket
    fun getPacket(): XklPacket {
        return packet
    }

    companion object {
        private const val AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT = 40
    }

    /**
     * Creates a new authentication signature request.
     *
     * @param authenticationSignature The raw authentication signature, expected to be 40 bytes long.
     */
    init {
        // A wrong length throws IllegalArgumentException here, before any packet is built, so an
        // instance only ever exists for a 40-byte signature.
        Preconditions.checkArgument(
            authenticationSignature.size == AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT,
            "Authentication signature must be 40 bytes long, got [%s].",
            authenticationSignature.size
        )
        // The signature is written with DataLengthSize.ONE_BYTE, and its fixed size of 40 fits
        // easily within one byte's range.
        packet = XklPacket.encoder()
            .writeType(XklPacketType.FLASH_NVFS_AUTHSIG)
            .writeData(authenticationSignature, XklPacketEncoder.DataLengthSize.ONE_BYTE)
            .encode()
    }
}
