/*
 * Checks that a raw frame starts with 0xAA and ends with 0xBB, then strips those two marker bytes
 * and unescapes every 0xCC-prefixed byte into an okio Buffer when the decoder is built. All read
 * methods take bytes from the front of that buffer, so callers must read fields in the same order
 * they were written. The peek methods and cloneBytes inspect the buffer without consuming it. The
 * only state shared across calls is the remaining content of mBuffer, which shrinks with every
 * read.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.enumerators.XklResponseStatus
import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.Endianness

import java.io.EOFException

import kotlin.experimental.and

import okio.Buffer

import timber.log.Timber

class XklPacketDecoder(payload: ByteArray?) {

    /**
     * Holds the unescaped payload without the frame markers, and is consumed from the front by the
     * read methods.
     */
    private val mBuffer: Buffer

    val isEmpty: Boolean
        get() = mBuffer.size <= 0

    init {
        if (payload == null) {
            throw PacketException("Cannot decode a null payload.")
        }

        // Both marker checks run before unescaping, so a badly framed payload throws before any
        // buffer is built.
        checkStartOfPacket(payload)
        checkEndOfPacket(payload)
        mBuffer = writeBuffer(payload)
    }

    fun readByte(): Byte {
        if (mBuffer.size < 1) {
            throw PacketException("Not enough bytes to read a single byte")
        }

        return mBuffer.readByte()
    }

    fun readBytes(bytes: Int): ByteArray {
        var byteCount = bytes

        if (byteCount <= 0) {
            // A zero or negative count reads nothing and leaves the buffer untouched.
            return Bytes.EMPTY
        }

        // A short read does not throw: it logs a warning and returns whatever is left. For
        // example, asking for 10 bytes with 4 remaining returns those 4 and leaves the buffer
        // empty.
        if (mBuffer.size < byteCount) {
            Timber.w("Process XKL Trying to read [%d] bytes but only [%d] left, reading until there instead.", byteCount, mBuffer.size)

            byteCount = mBuffer.size.toShort().toInt()
        }

        try {
            return mBuffer.readByteArray(byteCount.toLong())
        } catch (e: EOFException) {
            throw PacketException("Process Should never happen as we already checked there was enough bytes.$e")
        }

    }

    fun readBytesAsString(byteCount: Int): String {
        return String(readBytes(byteCount), Charsets.US_ASCII)
    }

    fun readData(): ByteArray {
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read data length")
        }

        // The length is a two-byte big-endian prefix and counts unescaped bytes. For example, 0x00
        // 0x03 'a' 'b' 'c' yields "abc".
        val length = readShort()
        return readBytes(length)
    }

    fun readDataAsString(): String {
        return String(readData(), Charsets.US_ASCII)
    }

    /**
     * Reads a zero terminated string from a buffer. Optionally trims control characters
     * at the beginning and at the end of the string.
     *
     * @param throwsIfNoEof throw an exception if the zero terminated Byte is not found
     * @return the string read from the buffer; throws a PacketException if no terminator was found and throwsIfNoEof is set
     */
    @JvmOverloads
    fun readString(throwsIfNoEof: Boolean = true, removeInvalidAtBegin: Boolean = false, removeInvalidAtEnd: Boolean = false): String {
        if (mBuffer.size < 1) {
            throw PacketException("Not enough bytes to read string")
        }

        val buffer = Buffer()

        // The zero terminator is consumed but not included in the result.
        while (mBuffer.size > 0) {
            val readByte = mBuffer.readByte()

            if (readByte == 0.toByte()) {
                return processString(buffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
            }

            buffer.writeByte(readByte.toInt())
        }

        // When no terminator is found and throwsIfNoEof is false, the result is every remaining
        // byte, so the buffer ends up empty.
        if (throwsIfNoEof) {
            throw PacketException("Never reached string termination character")
        } else {
            return processString(buffer.readByteArray(), removeInvalidAtEnd, removeInvalidAtBegin)
        }
    }

    private fun processString(byteArray: ByteArray, removeInvalidAtEnd: Boolean, removeInvalidAtBegin: Boolean): String {
        if (byteArray.size == 0) {
            return ""
        }

        if (!removeInvalidAtEnd && !removeInvalidAtBegin) {
            return String(byteArray, Charsets.US_ASCII)
        }

        val betterByteArray = arrayListOf<Byte>()

        byteArray.forEach {
            betterByteArray.add(it)
        }

        if (removeInvalidAtBegin) {
            // Byte is signed, so values 0x80 to 0xFF are negative and are trimmed along with the
            // control bytes. For example, [0x0A,'A','B',0x7F] with both flags set gives "AB".
            while (!betterByteArray.isEmpty() && (betterByteArray[0] < 0x20 || betterByteArray[0] == 0x7F.toByte())) {
                betterByteArray.removeAt(0)
            }
        }

        if (removeInvalidAtEnd) {
            while (!betterByteArray.isEmpty() && (betterByteArray[betterByteArray.size - 1] < 0x20 || betterByteArray[betterByteArray.size - 1] == 0x7F.toByte())) {
                betterByteArray.removeAt(betterByteArray.size - 1)
            }
        }

        val toByteArray = ByteArray(betterByteArray.size)
        betterByteArray.forEachIndexed { index, byte ->  toByteArray[index] = byte }

        Timber.d("Process XKL decoder processString value ${String(toByteArray, Charsets.US_ASCII)}")

        return String(toByteArray, Charsets.US_ASCII)
    }

    fun readLegacyString(): String {
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to read legacy string")
        }

        // The length is one unsigned byte, so 0xFF means 255 rather than -1.
        val length = readByte().toInt() and 0xFF
        val bytes = readBytes(length.toInt())
        // One byte fewer than the stated length is kept, clamped to what was actually read. For
        // example, length 5 over "ABCD\0" gives "ABCD", and length 0 gives "".
        return String(bytes, 0, (length - 1).coerceIn(0, bytes.size), Charsets.US_ASCII)
    }

    fun readRequestType(): XklPacketType {
        return readType(Endianness.BIG)
    }

    fun readResponseType(): XklPacketType {
        return readType(Endianness.LITTLE)
    }

    private fun readType(endianness: Endianness): XklPacketType {
        // Unlike peekType, a short buffer yields UNKNOWN here instead of an exception, and nothing
        // is consumed.
        if (mBuffer.size < 2) {
            return XklPacketType.UNKNOWN
        }

        val typeValue: Short

        // Request types are read big-endian and response types little-endian, so the same two
        // bytes 0x01 0x02 give 0x0102 as a request and 0x0201 as a response.
        typeValue = if (endianness == Endianness.LITTLE) {
            mBuffer.readShortLe()
        } else {
            mBuffer.readShort()
        }

        Timber.d("Process XKL decoder is value %s", typeValue.toInt())

        return XklPacketType.forValue(typeValue)
    }

    fun readResponseStatus(): XklResponseStatus {
        if (mBuffer.size < 1) {
            throw PacketException("Not enough bytes to read response status")
        }

        // toInt keeps the sign, so the byte 0x80 reaches fromId as -128.
        return XklResponseStatus.fromId(readByte().toInt())
    }

    fun readShort(): Int {
        // Builds a big-endian unsigned 16-bit value. The mask on the low byte stops sign
        // extension: 0x01 0xF4 gives 500, where an unmasked 0xF4 would turn negative. The size is
        // not checked here.
        val value = this.mBuffer.readByte().toInt() shl 8 and 0x0000ff00 or (this.mBuffer.readByte().toInt() and 0x000000ff)

        Timber.d("Process XKL read Short $value")

        return value
    }

    fun peekRequestType(): XklPacketType {
        return peekType(Endianness.BIG)
    }

    fun peekResponseType(): XklPacketType {
        return peekType(Endianness.LITTLE)
    }

    private fun peekType(endianness: Endianness): XklPacketType {
        if (mBuffer.size < 2) {
            throw PacketException("Not enough bytes to peek packet type")
        }

        // Indexing the buffer reads without consuming. Byte [1] is passed first and byte [0]
        // second to the Bytes helpers.
        val value = mBuffer[1]
        val value2 = mBuffer[0]

        Timber.d("Process XKL Peek Type ")

        return XklPacketType.forValue(if (endianness == Endianness.LITTLE) Bytes.asShortLe(value, value2) else Bytes.asShort(value, value2))
    }

    fun size(): Int {
        Timber.d("Process XKl size ${mBuffer.size.toInt()}")

        return mBuffer.size.toInt()
    }

    /*
     * Generates a buffer that contains only the payload's content.
     * In practice, it converts any escaped byte combination to a single byte.
     */
    private fun writeBuffer(payload: ByteArray): Buffer {
        val buffer = Buffer()

        // Skip first byte (starting byte)
        var byteCursor = 1

        // The cursor starts after the start marker and stops before the last byte, so neither
        // marker is copied. For example, [AA,01,CC,x,02,BB] becomes [01,x,02] when x is escapable.
        while (byteCursor < payload.size - 1) {
            if (payload[byteCursor] == 0xCC.toByte()) {
                writeEscapedByte(buffer, payload, byteCursor)
                /*
                 * Increment an additional one (besides the loop increment) to skip escaped byte
                 * so it doesn't get written twice
                 */
                byteCursor++
            } else {
                buffer.writeByte(payload[byteCursor].toInt())
            }

            byteCursor++
        }

        return buffer
    }

    private fun writeEscapedByte(buffer: Buffer, payload: ByteArray, escapePosition: Int) {
        checkEscapeSequence(payload, escapePosition)

        buffer.writeByte(payload[escapePosition + 1].toInt())
    }

    private fun checkStartOfPacket(payload: ByteArray) {
        if (payload[0] != 0xAA.toByte()) {
            throw PacketException("Expecting start of packet byte ")
        }
    }

    private fun checkEndOfPacket(payload: ByteArray) {
        val endOfPacketValue = payload[payload.size - 1]

        if (endOfPacketValue != 0xBB.toByte()) {
            throw PacketException("Expecting end of packet byte -69, got " + endOfPacketValue)
        }
    }

    private fun checkEscapeSequence(payload: ByteArray, escapePosition: Int) {
        if (!hasEnoughBytesForEscapedByte(payload, escapePosition)) {
            throw PacketException("Not enough bytes left to unescape byte")
        }

        val escapedValue = payload[escapePosition + 1]

        if (!XklPacket.isEscapableValue(escapedValue)) {
            throw PacketException("Expecting an escapable value following escape byte -52, got " + escapedValue)
        }
    }

    private fun hasEnoughBytesForEscapedByte(payload: ByteArray, escapePosition: Int): Boolean {
        // Requires the escaped byte to sit before the end marker. With a size of 6 and the escape
        // at index 4, 6 > 6 is false, because index 5 is the end marker.
        return payload.size > escapePosition + 2
    }

    fun cloneBytes(): ByteArray {
        // Reads from a copy of the buffer, so the decoder's remaining bytes are left in place.
        return this.mBuffer.clone().readByteArray()
    }

    fun readHexString(byteCount: Int): String {
        val foo = StringBuilder()
        for (b in readBytes(byteCount)) {
            // For a Byte argument, %02X formats the unsigned value, so -12 becomes "F4", and every
            // byte gives exactly two uppercase digits.
            foo.append(String.format("%02X", b))
        }

        Timber.d("Process XKl readHexString $foo")

        return foo.toString()
    }

    @JvmOverloads
    fun readHexLong(byteCount: Int = mBuffer.size.toInt()): Long {
        val readHexString = readHexString(byteCount)
        if (readHexString.isEmpty()) {
            return 0
        }
        if (readHexString == padLeftSpaces("0", byteCount)) {
            return 0
        }
        // Parsing as unsigned and then converting lets 8 bytes with the top bit set wrap into a
        // negative Long. More than 8 bytes overflows and throws NumberFormatException. For
        // example, [0x01,0x02] gives "0102", which is 258.
        return readHexString.toULong(16).toLong()
    }

    fun readBytesAsString(byteCount: Int, removeZerosAtEnd: Boolean): String {
        val strArray = readBytes(byteCount)

        return if (removeZerosAtEnd) {
            val stringArray = arrayListOf<Byte>()

            // This drops every zero byte wherever it appears, not only trailing ones. For example,
            // "A\0B\0" gives "AB".
            strArray.map {
                if (it != 0.toByte()) {
                    stringArray.add(it)
                }
            }

            String(com.google.common.primitives.Bytes.toArray(stringArray), Charsets.US_ASCII)
        } else {
            String(strArray, Charsets.US_ASCII)
        }
    }

    private fun padLeftSpaces(str: String, n: Int): String {
        // Left-pads with spaces to width n. For example, ("0", 3) gives "  0".
        return String.format("%1$" + n + "s", str)
    }
}
