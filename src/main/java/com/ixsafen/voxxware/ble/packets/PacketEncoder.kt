/*
 * Builds one framed packet. The buffer starts with the start marker, each write escapes any byte
 * that equals a marker or the escape byte, and encode appends the end marker and passes the bytes
 * to Packet. Write methods return this so they can be chained. After encode the buffer is null, so
 * later writes are silently dropped through the safe calls and a second encode throws
 * NullPointerException. Use one encoder per packet.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.enumerators.CommandType
import okio.Buffer

class PacketEncoder {

    // <editor-fold desc="Properties">
    private var mBuffer: Buffer? = Buffer().writeByte(XklPacket.START_OF_PACKET.toInt())

    /**
     * Sets how wide the length prefix written by writeData is.
     */
    enum class DataLengthSize {
        ONE_BYTE,
        TWO_BYTES
    }

    companion object {
        private const val MAXIMUM_ONE_BYTE_DATA_LENGTH = 255
        private const val MAXIMUM_TWO_BYTE_DATA_LENGTH = 65535
    }
    // </editor-fold>

    // <editor-fold desc="Public Functions">
    fun encode(): Packet {
        // Reading the byte array drains the buffer, and nulling it closes the encoder.
        val bytes = mBuffer!!.writeByte(XklPacket.END_OF_PACKET.toInt()).readByteArray()
        mBuffer = null
        return Packet(bytes)
    }

    /**
     * Still escapes marker values, exactly like writeByte.
     */
    fun writeRaw(b: Byte): PacketEncoder = writeByte(b)

    fun writeBytes(bytes: ByteArray): PacketEncoder {
        bytes.forEach { writeByte(it) }
        return this
    }

    fun writeByte(b: Byte): PacketEncoder {
        if (Packet.isEscapableValue(b))
            writeEscapedByte(b)
        else
            mBuffer?.writeByte(b.toInt())
        return this
    }

    fun writeShort(data: Int): PacketEncoder {
        // Big-endian, with each half escaped separately, so 0x01AA is written as 01 CC AA.
        return writeByte((data shr 8 and 0xff).toByte())
                .writeByte((data and 0xff).toByte())
    }

    fun writeData(bytes: ByteArray): PacketEncoder {
        return writeData(bytes, DataLengthSize.TWO_BYTES)
    }

    fun writeData(bytes: ByteArray?, dataLengthSize: DataLengthSize): PacketEncoder {
        // Null or empty data writes nothing at all, not even a zero length.
        if (bytes == null || bytes.isEmpty())
            return this

        val byteCount = bytes.size // never larger than `Int.MAX_VALUE`

        checkMaximumLength(byteCount, dataLengthSize)

        if (dataLengthSize == DataLengthSize.ONE_BYTE)
            // The length also goes through escaping, so a one-byte length of 170 is written as CC
            // AA.
            writeByte(byteCount.toByte())
        else
            writeShort(byteCount)

        return writeBytes(bytes)
    }

    fun writeType(type: CommandType): PacketEncoder {
        return writeShort(type.value)
    }

    /**
     * The 0x00 terminator is written directly, since that value never needs escaping.
     */
    fun writeString(value: String): PacketEncoder {
        // Characters outside ASCII are replaced with '?'.
        val byteArray = value.toByteArray(Charsets.US_ASCII)
        writeBytes(byteArray)
        mBuffer?.writeByte(0)
        return this
    }

    /**
     * No terminator and no length are written, so the reader needs the size from somewhere else.
     */
    fun writeStringForData(value: String): PacketEncoder {
        val byteArray = value.toByteArray(Charsets.US_ASCII)
        writeBytes(byteArray)
        return this
    }
    // </editor-fold>

    // <editor-fold desc="Private Functions">
    private fun writeEscapedByte(data: Byte) {
        mBuffer?.writeByte(XklPacket.DATA_ESCAPE_SEQUENCE.toInt())
        mBuffer?.writeByte(data.toInt())
    }

    /**
     * The limits are 255 for a one-byte prefix and 65535 for a two-byte prefix. Larger data throws
     * IllegalArgumentException before anything is written.
     */
    private fun checkMaximumLength(byteCount: Int, dataLengthSize: DataLengthSize) {
        checkMaximumLength(byteCount, if (dataLengthSize == DataLengthSize.ONE_BYTE) MAXIMUM_ONE_BYTE_DATA_LENGTH else MAXIMUM_TWO_BYTE_DATA_LENGTH)
    }

    private fun checkMaximumLength(byteCount: Int, maximumDataLength: Int) {
        checkArgument(byteCount <= maximumDataLength,
                String.format("Cannot write more than [%s] bytes, got [%s].", maximumDataLength, byteCount))
    }

    private fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }
    // </editor-fold>
}
