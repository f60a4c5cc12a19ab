/*
 * Unframes one received packet and then hands out its fields. The constructor checks that the
 * first byte is the start marker and the last byte is the end marker. It then copies the bytes
 * between them into an Okio buffer, replacing each escape pair with the byte it protects. Every
 * read consumes from the front of that single buffer, so fields must be read in the order they
 * were written, and only cloneBytes looks without consuming. When too few bytes are left, some
 * reads log and return 0 or "", some return fewer bytes, and others throw PacketException.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.enumerators.XklResponseStatus
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.CommandType
import okio.Buffer
import timber.log.Timber
import java.io.EOFException
import kotlin.math.min

class PacketDecoder(payload: ByteArray) {

    // <editor-fold desc="Properties">
    val size: Long
        get() = mBuffer.size

    /**
     * Holds only the unescaped body, with both markers removed. It is public, so reading from it
     * directly moves the same cursor the decoder methods use.
     */
    val mBuffer: Buffer

    enum class Endianness {
        LITTLE,
        BIG
    }
    // </editor-fold>

    // <editor-fold desc="Construction & Initialisation">
    init {
        // Both markers are checked before unescaping, because writeBuffer skips the first and last
        // byte without looking at them.
        checkStartOfPacket(payload)
        checkEndOfPacket(payload)
        mBuffer = writeBuffer(payload)
    }

    /**
     * Payload AA 01 CC BB BB yields the body 01 BB: the escape byte is dropped and the BB after it
     * is kept as data.
     */
    private fun writeBuffer(payload: ByteArray): Buffer {
        val buffer = Buffer()

        // Skip the start and end of packet bytes
        var index = 1

        // Stopping one byte short keeps the end marker out, so AA BB produces an empty buffer.
        while (index < payload.size - 1) {
            if (payload[index] == XklPacket.DATA_ESCAPE_SEQUENCE) {
                writeEscapedByte(buffer, payload, index)
                // The extra step skips the escaped byte, so CC CC yields one CC that is not read
                // again as an escape.
                index++
            } else {
                buffer.writeByte(payload[index].toInt())
            }
            index++
        }
        return buffer
    }

    private fun writeEscapedByte(buffer: Buffer, payload: ByteArray, escapePosition: Int) {
        checkEscapeSequence(payload, escapePosition)
        buffer.writeByte(payload[escapePosition + 1].toInt())
    }
    // </editor-fold>

    // <editor-fold desc="Public Functions">
    fun cloneBytes(): ByteArray = mBuffer.clone().readByteArray()

    /**
     * True once every byte has been read, not only when the packet had no body.
     */
    fun isEmpty(): Boolean = size == 0L

    /**
     * An empty buffer returns 0, which callers cannot tell apart from a real 0x00 byte.
     */
    fun readByte(): Byte {
        if (mBuffer.size > 0) {
            return mBuffer.readByte()
        } else
            Timber.d("ERROR:: Not enough bytes to read a single byte")
        return 0
    }

    fun readBytes(): ByteArray {
        if (isEmpty()) return ByteArray(0)
        return mBuffer.readByteArray()
    }

    fun readBytes(byteCount: Int): ByteArray {
        if (byteCount <= 0) return ByteArray(0)
        try {
            // Asks are cut down to what is left, so asking for 10 bytes with 4 remaining returns 4
            // bytes.
            return mBuffer.readByteArray(min(byteCount, mBuffer.size.toInt()).toLong())
        } catch (exception: EOFException) {
            throw PacketException(exception.localizedMessage)
        }
    }

    /**
     * Consumes the whole rest of the buffer as one hex number.
     */
    fun readHexLong(): Long = readHexLong(mBuffer.size.toInt())

    /**
     * Bytes 01 02 become "0102", which parses in base 16 to 258.
     */
    fun readHexLong(byteCount: Int): Long {
        val hexString = readHexString(byteCount)
        return if (hexString == "0".padEnd(byteCount, '0')) 0 else hexString.toLong(16)
    }

    /**
     * Reads a 2-byte big-endian length and then that many bytes. For example, 00 03 41 42 43 gives
     * three bytes, and a length larger than what remains gives only what remains.
     */
    fun readData(): ByteArray {
        if (mBuffer.size < 2) throw PacketException("Not enough bytes to read data length")

        return readBytes(readShort())
    }

    fun readBytesAsString(byteCount: Int, removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        return processString(readBytes(byteCount), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readDataAsString(removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        return processString(readData(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    /**
     * Takes every remaining byte with no length prefix, so it has to be the last field read.
     */
    fun readDataAsStringWithNoLength(removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        return processString(readBytes(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    /**
     * Reads up to a 0x00 byte, which is consumed but not returned. If no terminator turns up, the
     * whole rest of the buffer has already been consumed when the exception is thrown or the
     * partial text is returned.
     */
    fun readString(throwsIfNoEof: Boolean = true, removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        val buffer = Buffer()

        while (mBuffer.size > 0) {
            val byte = mBuffer.readByte()
            if (byte == XklPacket.END_OF_STRING) {
                return processString(buffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
            } else {
                buffer.writeByte(byte.toInt())
            }
        }

        if (throwsIfNoEof) {
            throw PacketException("Never reached string termination character")
        }

        return if (buffer.size == 0L) "" else processString(buffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
    }

    /**
     * Decodes as US-ASCII and can optionally trim control bytes, 0x7F and 0xFF from either end,
     * trimming the end first.
     */
    private fun processString(byteArray: ByteArray, removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        if (byteArray.isEmpty()) return ""

        if (!removeInvalidAtBegin && !removeInvalidAtEnd) {
            return String(byteArray, Charsets.US_ASCII)
        }

        val mutableByteArray = byteArray.toMutableList()

        if (removeInvalidAtEnd) {
            // Byte is signed, so every byte from 0x80 to 0xFF compares below 0x20 and is trimmed
            // as well.
            while (mutableByteArray.isNotEmpty() && (mutableByteArray[mutableByteArray.size - 1] < 0x20 || mutableByteArray[mutableByteArray.size - 1] == 0x7f.toByte() || mutableByteArray[mutableByteArray.size - 1] == 0xff.toByte())) {
                mutableByteArray.removeAt(mutableByteArray.size - 1)
            }
        }

        if (removeInvalidAtBegin) {
            while (mutableByteArray.isNotEmpty() && (mutableByteArray[0] < 0x20 || mutableByteArray[0] == 0x7f.toByte() || mutableByteArray[0] == 0xff.toByte())) {
                mutableByteArray.removeAt(0)
            }
        }
        return String(mutableByteArray.toByteArray(), Charsets.US_ASCII)
    }

    /** skipEmpty leaves zero bytes out, so 00 00 80 20 22 reads "802022". */
    fun readHexString(byteCount: Int, skipEmpty: Boolean = false): String {
        val bytes = readBytes(byteCount)
        var result = ""
        for (byte in bytes) {
            if (skipEmpty && byte == 0.toByte()) continue
            // Prints the byte as two unsigned hex digits, so -1 becomes "FF" and bytes 0A FF give
            // "0AFF".
            result += "%02X".format(byte)
        }
        return result
    }

    /**
     * Requests carry the type big-endian and responses little-endian, so bytes 01 02 are 0x0102 in
     * a request and 0x0201 in a response.
     */
    fun readRequestType(): CommandType = readType(Endianness.BIG)

    fun readResponseType(): CommandType = readType(Endianness.LITTLE)

    /**
     * The size check here means readByte's silent 0 fallback is never reached.
     */
    fun readResponseStatus(): XklResponseStatus {
        if (mBuffer.size < 1)
            throw PacketException("Not enough bytes to read response status")
        return XklResponseStatus.fromId(readByte().toInt())
    }

    private fun readType(endianness: Endianness): CommandType {
        if (mBuffer.size < 2)
            throw PacketException("Not enough bytes to read packet type")

        val internalLong = if (endianness == Endianness.LITTLE)
            mBuffer.readShortLe()
        else
            mBuffer.readShort()

        return CommandType.from(internalLong)
    }

    /**
     * Big-endian and unsigned, 0 to 65535. The masks undo sign extension, so FF 80 gives 0xFF80 =
     * 65408.
     */
    fun readShort(): Int = ((mBuffer.readByte().toInt() shl 8) and 0xFF00) or (mBuffer.readByte().toInt() and 0xFF)

    /**
     * A one-byte unsigned length is followed by that many bytes, and the last one is dropped: 04
     * 41 42 43 00 gives "ABC". A length of 0 gives "" because of coerceAtLeast. With fewer than 2
     * bytes left, it logs and returns "" without consuming anything.
     */
    fun readLegacyString(): String {

        if (mBuffer.size < 2) {
            Timber.d("ERROR:: Not enough bytes to read a single byte")
            return ""
        }

        val length = readByte().toInt() and 0xFF
        val bytes = readBytes(length)
        return String(bytes, 0, min(length - 1, bytes.size).coerceAtLeast(0), Charsets.US_ASCII)
    }

    /**
     * Behaves the same as readByte.
     */
    fun readByte2(): Byte {
        if (mBuffer.size >= 1) {
            return mBuffer.readByte()
        } else
            Timber.d("ERROR:: Not enough bytes to read a single byte")
        return 0
    }

    /**
     * Discards up to total bytes, and a total past the end empties the buffer.
     */
    fun remove(total: Long) {
        if (mBuffer.size > total) {
            mBuffer.readByteArray(total)
        } else {
            mBuffer.readByteArray(mBuffer.size)
        }
    }
    // </editor-fold>

    // <editor-fold desc="Private Functions">
    private fun checkStartOfPacket(payload: ByteArray) {
        if (payload[0] != XklPacket.START_OF_PACKET) {
            throw PacketException(String.format("Expecting start of packet byte [0x%02X], got [0x%02X] - (%s)",
                    XklPacket.START_OF_PACKET, payload[0], Bytes.printableBytes(payload)))
        }
    }

    private fun checkEndOfPacket(payload: ByteArray) {
        if (payload[payload.size - 1] != XklPacket.END_OF_PACKET) {
            throw PacketException(String.format("Expecting end of packet byte [0x%02X], got [0x%02X] - (%s",
                    XklPacket.END_OF_PACKET, payload[payload.size - 1], Bytes.printableBytes(payload)))
        }
    }

    private fun checkEscapeSequence(payload: ByteArray, escapePosition: Int) {
        if (!hasEnoughBytesForEscapedByte(payload, escapePosition)) {
            throw PacketException("Not enough bytes left to unescape byte")
        }

        val nextDataByte = payload[escapePosition + 1]
        if (!Packet.isEscapableValue(nextDataByte)) {
            throw PacketException(String.format("Expecting an escapable valueAsString following escape byte [0x%02X], got [0x%02X] at position: $escapePosition  - (%s",
                    XklPacket.DATA_ESCAPE_SEQUENCE, nextDataByte, Bytes.printableBytes(payload)))
        }
    }

    /**
     * In AA CC 41 BB, the escape is at 1 and the size is 4 > 3, so there is room for the escaped
     * byte and the end marker.
     */
    private fun hasEnoughBytesForEscapedByte(payload: ByteArray, escapePosition: Int): Boolean {
        // Position of a byte is 0 indexed, but the payload here is used as a length.
        // therefore, the position of an escaped byte "0xCC" *will be* length - 1.
        // We need to have at least one byte after it.
        return payload.size > escapePosition + 2
    }
    // </editor-fold>
}
