/*
 * Parses an extended-status notification into named boolean flags. The constructor drops the first
 * 8 bytes and the last byte. When exactly three bytes remain, each becomes an 8-character bit
 * string, and extractFlags records every bit under its ExtStatusByteFormat entry in
 * extStatusFlagMap. Any other frame leaves the map empty and binaryString as an empty string.
 */
package com.ixsafen.voxxware.ble.protocol.extendedStatus

import java.util.EnumMap

import timber.log.Timber

class ExtStatus(data: ByteArray) {

    private val extEventBytes = byteArrayOf('E'.code.toByte(), 'X'.code.toByte(), 'T'.code.toByte(), '_'.code.toByte(), 'E'.code.toByte(), 'V'.code.toByte(), 'T'.code.toByte(), ':'.code.toByte())
    private val extCommandBytes = byteArrayOf('E'.code.toByte(), 'X'.code.toByte(), 'T'.code.toByte(), '_'.code.toByte(), 'C'.code.toByte(), 'M'.code.toByte(), 'D'.code.toByte(), ':'.code.toByte())

    var originalData = data

    var extStatusFlagMap: MutableMap<ExtStatusByteFormat, Boolean> = EnumMap(ExtStatusByteFormat::class.java)

    var binaryString: String? = ""

    private lateinit var eventData: ByteArray

    init {
        if (data.size >= 11) {
            // For a 12-byte frame this keeps indices 8 to 10. An 11-byte frame passes the size
            // check but keeps only indices 8 and 9, so convertToBits logs an error for it.
            eventData = data.copyOfRange(8, data.size).dropLast(1).toByteArray()
            convertToBits()
        }
    }

    private fun convertToBits() {
        // Only exactly three event bytes are decoded. Any other count is logged, and no flags are
        // set.
        if (eventData.size == 3) {
            val byte1 = eventData[0]
            val byte2 = eventData[1]
            val byte3 = eventData[2]
            Timber.wtf("RX Notifications EXT Received with Byte1: ${byteToString(byte1)} and Byte2: ${byteToString(byte2)} and Byte3: ${byteToString(byte3)}")
            extractFlags(byteToString(byte1), byteToString(byte2), byteToString(byte3))
        } else {
            Timber.e("RX Notifications EXT Received with wrong number of bytes")
        }
    }

    private fun extractFlags(byte1: String, byte2: String, byte3: String) {
        binaryString = byte1+byte2+byte3
        if (binaryString!!.isNotEmpty()) {
            // Each string is written most significant bit first, so reversing it makes index i
            // equal bit i. For example, "00000101" reversed sets bits 0 and 2, giving LOCK and
            // IGNITION true.
            for (i in 0 until byte1.reversed().length) {
                val bit = byte1.reversed()[i] == '1'
                val format = ExtStatusByteFormat.from(1, i)
                extStatusFlagMap[format] = bit
            }
            for (i in 0 until byte2.reversed().length) {
                val bit = byte2.reversed()[i] == '1'
                val format = ExtStatusByteFormat.from(2, i)
                extStatusFlagMap[format] = bit
            }
            for (i in 0 until byte3.reversed().length) {
                val bit = byte3.reversed()[i] == '1'
                val format = ExtStatusByteFormat.from(3, i)
                extStatusFlagMap[format] = bit
            }
        } else {
            Timber.e("RX Notifications EXT Received binary string is empty")
        }
    }

    private fun byteToString(byte: Byte): String {
        val masks = byteArrayOf(
            0x80.toByte(),
            0x40.toByte(),
            0x20.toByte(),
            0x10.toByte(),
            0x08.toByte(),
            0x04.toByte(),
            0x02.toByte(),
            0x01.toByte()
        )

        val result = StringBuilder()
        for (mask in masks) {
            // The masks run from 0x80 down to 0x01, so 0xA0 becomes "10100000". The check also
            // holds for 0x80, because both operands are sign-extended in the same way.
            val bit = if ((byte.toInt() and mask.toInt()) == mask.toInt()) '1' else '0'
            result.append(bit)
        }
        return result.toString()
    }

    private fun ByteArray.toHex(): String =
        joinToString(separator = "") { eachByte -> "%02x".format(eachByte.toInt() and 0xFF) }

}
