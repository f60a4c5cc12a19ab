/*
 * Assembles a framed packet: the buffer starts with the 0xAA marker, each write appends bytes, and
 * any value that XklPacket.isEscapableValue accepts is preceded by 0xCC. encode() then appends
 * 0xBB and wraps the bytes in an XklPacket. The write methods return the encoder so calls can be
 * chained. encode() must be the last call, because it nulls the buffer and any later call fails on
 * the !! assertion. Two-byte values are written big-endian, matching the decoder's readShort and
 * readRequestType.
 */
package com.ixsafen.voxxware.ble.packets

import com.google.common.base.Charsets
import com.google.common.base.Preconditions

import okio.Buffer

class XklPacketEncoder {

    private var mBuffer: Buffer? = Buffer().writeByte(0xAA)

    fun encode(): XklPacket {
        val payload = mBuffer!!
            .writeByte(0xBB)
            .readByteArray()

        // Buffer must not be reused after it is encoded
        mBuffer = null

        return XklPacket(payload)
    }

    @JvmOverloads
    fun writeData(bytes: ByteArray?, dataLengthSize: DataLengthSize = DataLengthSize.TWO_BYTES): XklPacketEncoder {
        // A null or empty array writes nothing at all, not even a zero length.
        if (bytes != null && bytes.isNotEmpty()) {
            val dataLength = bytes.size

            // The length counts bytes before escaping, which matches the decoder because it
            // unescapes before reading. For example, 300 bytes with ONE_BYTE throw
            // IllegalArgumentException.
            checkMaximumLength(dataLength, dataLengthSize)

            if (dataLengthSize == DataLengthSize.ONE_BYTE) {
                writeByte(dataLength.toByte())
            } else {
                writeShort(dataLength)
            }

            writeBytes(bytes)
        }

        return this
    }

    private fun checkMaximumLength(byteCount: Int, dataLengthSize: DataLengthSize) {
        checkMaximumLength(byteCount, if (dataLengthSize == DataLengthSize.ONE_BYTE) MAXIMUM_ONE_BYTE_DATA_LENGTH else MAXIMUM_TWO_BYTE_DATA_LENGTH)
    }

    private fun checkMaximumLength(byteCount: Int, maximumDataLength: Int) {
        Preconditions.checkArgument(byteCount <= maximumDataLength, "Cannot write more than [%s] bytes, got [%s].", maximumDataLength, byteCount)
    }

    fun writeString(value: String): XklPacketEncoder {
        val stringBytes = value.toByteArray(Charsets.US_ASCII)

        writeBytes(stringBytes)

        // The terminator is written straight to the buffer, bypassing the escaping in writeByte.
        mBuffer!!.writeByte(0x00)

        return this
    }

    fun writeRaw(value: Byte): XklPacketEncoder {
        // Despite the name, this still goes through escaping.
        writeByte(value)

        return this
    }

    fun writeRaw(bytes: ByteArray): XklPacketEncoder {
        writeBytes(bytes)

        return this
    }

    fun writeShort(data: Int): XklPacketEncoder {
        // Only the low 16 bits are kept, most significant first. For example, 500 gives 0x01 0xF4,
        // and 0x12345 gives 0x23 0x45.
        return writeByte(((data shr 8) and 0xFF).toByte()).writeByte((data and 0xFF).toByte())
    }

    fun writeType(xklPacketType: XklPacketType): XklPacketEncoder {
        return writeShort(xklPacketType.value)
    }

    private fun writeBytes(bytes: ByteArray): XklPacketEncoder {
        for (b in bytes) {
            writeByte(b)
        }

        return this
    }

    private fun writeByte(data: Byte): XklPacketEncoder {
        // Escaping here means a marker value inside the data cannot be mistaken for frame
        // boundaries.
        if (XklPacket.isEscapableValue(data)) {
            writeEscapedByte(data)
        } else {
            mBuffer!!.writeByte(data.toInt())
        }

        return this
    }

    private fun writeEscapedByte(data: Byte) {
        mBuffer!!
            .writeByte(0xCC)
            .writeByte(data.toInt())
    }

    enum class DataLengthSize {
        ONE_BYTE,
        TWO_BYTES
    }

    companion object {
        private const val MAXIMUM_ONE_BYTE_DATA_LENGTH = 255
        private const val MAXIMUM_TWO_BYTE_DATA_LENGTH = 65535
    }
}
