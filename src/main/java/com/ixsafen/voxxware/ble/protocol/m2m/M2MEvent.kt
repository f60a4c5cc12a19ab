/*
 * Parses one received M2M event packet into typed tag values. The constructor does all the work:
 * it reads a short header after a nine-byte preamble, then extractM2MTags splits the rest into a
 * tag list of format/tag pairs and an event-data block, and extractM2MValues walks that block once
 * in tag-list order. The format map, the tag buffer and the shrinking byte window are state shared
 * by these two steps, so values are decoded only after the whole tag list is read. isM2MEvent
 * checks the preamble separately and does not affect parsing.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumMap
import timber.log.Timber

/**
 * Represents an M2M event which is parsed from [originalData].
 */
class M2MEvent(data: ByteArray) {

    /**
     * Preamble that isM2MEvent compares with the first eight bytes of originalData; the
     * constructor skips these and the next byte without checking them.
     */
    private val m2mEventBytes = byteArrayOf(0x4D, 0x32, 0x4D, 0x5F, 0x45, 0x56, 0x54, 0x3A)
    /**
     * Expected at index 8, right after the preamble.
     */
    private val m2mEventByte: Byte = 0x7B

    /**
     * Parsing runs once in init, so assigning a new array later leaves every parsed field
     * unchanged.
     */
    var originalData = data
    val zerolist: ByteArray = byteArrayOf(0x00)
    /**
     * False only when the first header byte is 0xFF; stays true when the packet is too short to
     * parse.
     */
    var shouldReportToVCP = true
    var eventID = M2MEventID.UNKNOWN
    /**
     * Little-endian length from the header; it is logged and used for valuesLength but never
     * limits how many bytes are parsed. Read as a signed short, so 0x8000 or more becomes
     * negative.
     */
    var numberOfBytes = 0
    var taglist: ByteArray? = null
    var tagListLength = 0
    var eventData: ByteArray? = null
    var tagListPayloadType: M2MPayloadType = M2MPayloadType.UNKNOWN
    var evtDataPayloadType: M2MPayloadType = M2MPayloadType.UNKNOWN
    /**
     * Decoded values by tag: Boolean for bit formats, Int or hex String for prefixed strings, Int
     * for fixed-width formats.
     */
    var m2mTag_values: MutableMap<M2MTagID, Any> = EnumMap(M2MTagID::class.java)
    /**
     * A tag listed twice keeps only its last format.
     */
    var m2mTag_fmts: MutableMap<M2MTagID, M2MFormat> = EnumMap(M2MTagID::class.java)
    /**
     * Tags in tag-list order with duplicates kept; values are decoded in this order, which must
     * match the order of the value bytes.
     */
    var m2m_tag_buffer: List<M2MTagID> = ArrayList()
    var remainingData: ByteArray? = null


    init {
        // Thirteen bytes cover the nine preamble bytes plus flag, event id and the two-byte
        // length; shorter packets keep every default.
        if (originalData.size >= 13) {
            val bytes = originalData.copyOfRange(9, originalData.size)

            shouldReportToVCP = bytes[0] != (-1).toByte()
            eventID = M2MEventID.fromId(bytes[1])
            numberOfBytes = ByteBuffer.wrap(bytes.drop(2).take(2).toByteArray()).order(
                ByteOrder.LITTLE_ENDIAN).short.toInt()
            remainingData = bytes.drop(4).toByteArray()

            extractM2MTags(remainingData) }
    }

    /**
     * Checks only the preamble and the byte at index 8; the constructor parses from index 9
     * whether or not this is true.
     */
    fun isM2MEvent(): Boolean {
        return when {
            originalData.size < 9 -> false
            else ->
                originalData.copyOfRange(0,8).contentEquals(m2mEventBytes) &&
                originalData[8] == m2mEventByte
        }
    }

    private fun extractM2MTags(bytes: ByteArray?) {
        bytes?.let {
            Timber.d( "RX Notifications M2M Received testing parse M2M..." +
                    " real data = ${originalData.toHex()}")
            Timber.d( "RX Notifications M2M Received testing parse M2M..." +
                    " event data (without evt_num and size) = ${it.toHex()}" +
                    " with the size: $numberOfBytes and eventID: ${eventID}")
            // An empty body leaves taglist and eventData null and stores no values.
            if (it.isEmpty()) return
            // extract tagListLength
            tagListLength = it[0].toInt() and 0xFF
            // subStartIndex and valuesLength are only logged.
            val subStartIndex = tagListLength.toByte()
            val valuesLength = numberOfBytes - subStartIndex - 2

            // extract taglist
            var bytesToProcess = it.drop(1).take(tagListLength).toByteArray()
            taglist = bytesToProcess
            // The first tag-list byte is a payload type, not part of a format/tag pair; the pair
            // loop below skips it.
            tagListPayloadType = taglist!!.firstOrNull()?.let { id -> M2MPayloadType.fromId(id) } ?: M2MPayloadType.UNKNOWN

            // extract evt payload data
            bytesToProcess = it.drop(tagListLength + 1).dropLast(1).toByteArray()
            // Event data is everything after the length byte and tag list, minus the packet's
            // final byte. Example: body 03 T0 T1 T2 A B V0 V1 Z gives A B V0 V1.
            eventData = bytesToProcess
            // The payload type comes from the second byte of that slice; dropping one byte here
            // and one more in extractM2MValues makes values start two bytes after the tag list, at
            // V0 in the example above.
            evtDataPayloadType = eventData!!.getOrNull(1)?.let { id -> M2MPayloadType.fromId(id) } ?: M2MPayloadType.UNKNOWN
            eventData = eventData!!.drop(1).toByteArray()

            Timber.d( "RX Notifications M2M Received testing parse M2M...")
            Timber.d( "RX Notifications M2M Received testing parse M2M..." +
                    "totalLength = $numberOfBytes, " +
                    "tagListLength = $tagListLength, $tagListPayloadType")
            Timber.d( "RX Notifications M2M Received testing parse M2M..." +
                    "eventDataLength = ${eventData!!.size}, " +
                    "valuesLength, $valuesLength, " +
                    "$evtDataPayloadType")

            // extract taglist
            bytesToProcess = taglist!!.drop(1).toByteArray()
            // Reads format/tag pairs; an odd trailing byte is ignored. Example: 20 05 records U16
            // as the format for tag byte 05.
            while (bytesToProcess.size >= 2) {
                Timber.d( "RX Notifications M2M Received testing parse M2M taglist...step = ${bytesToProcess.toHex()}")

                val bytesFmt = bytesToProcess.take(1)
                var bytesTag = bytesToProcess.drop(1).take(1)
                Timber.d( "RX Notifications M2M Received testing parse M2M taglist...step = format: ${bytesFmt.toByteArray().toHex()} -> tag: ${bytesTag.toByteArray().toHex()}")

                // A format byte whose low nibble is not zero maps to UNKNOWN and is then read as a
                // one-byte integer.
                m2mTag_fmts[M2MTagID.fromId(bytesTag[0])] = M2MFormat.fromId(bytesFmt[0])
                m2m_tag_buffer = m2m_tag_buffer + M2MTagID.fromId(bytesTag[0])

                // go to next
                bytesToProcess = bytesToProcess.drop(2).toByteArray()
            }

            // now extract the values from the data buffer
            extractM2MValues()
        } ?: Timber.d( "RX Notifications M2M Received $bytes")
    }

    /**
     * Lowercase hex, two digits per byte: 0A FF gives 0aff, and an empty array gives an empty
     * string.
     */
    private fun ByteArray.toHex(): String {
        return joinToString("") { "%02x".format(it) }
    }

    /**
     * Each branch returns how many bytes it used, and the window is trimmed by that amount before
     * the next tag. Needs eventData set, so it runs only from extractM2MTags.
     */
    private fun extractM2MValues() {
        var bytesToProcess = eventData!!.drop(1).toByteArray()

        // bitPos is never reset, so all bit-format tags in one event share the single byte read by
        // the first of them.
        var bitPos = 0
        var bitMap = 0.toString(2)

        for( m2m_tag_name in m2m_tag_buffer) {
            val fmt = m2mTag_fmts[m2m_tag_name]!!

            // An unknown tag consumes no bytes, so its value bytes are read as the next tag's.
            val numProcessedBytes = if (m2m_tag_name == M2MTagID.UNKNOWN) {
                0
            } else when {
                // extract bit value
                fmt == M2MFormat.Single_bit_0 || fmt == M2MFormat.Single_bit_1 -> when {
                    bitPos == 0 -> {
                        val data = bytesToProcess.take(fmt.numOfBytes)
                        // toString(2) drops leading zeros, so bits run from the highest set bit
                        // down. Example: byte 05 gives 101, so three bit tags read true, false,
                        // true and a fourth gets false; byte 00 gives 0.
                        bitMap = ((data.firstOrNull()?.toInt() ?: 0) and 0xFF).toString(2)
                        m2mTag_values[m2m_tag_name] = bitMap[bitPos]=='1'
                        bitPos+=1
                        fmt.numOfBytes
                    }
                    bitPos < bitMap.length ->{
                        m2mTag_values[m2m_tag_name] = bitMap[bitPos]=='1'
                        bitPos+=1
                        0
                    }
                    else ->{
                        m2mTag_values[m2m_tag_name] = false
                        bitPos+=1
                        0
                    }
                }
                // extract string value
                fmt.sizeUnknown ->  {
                    // C and J strings carry no length here, consume nothing and store no value.
                    if (fmt == M2MFormat.C_string || fmt == M2MFormat.J_string) {
                        0
                    }
                    else if (fmt == M2MFormat.Prefixing_binary_string_8bit) {
                        val data = bytesToProcess.take(fmt.numOfBytes)
                        val numBytes = data.firstOrNull() ?: 0.toByte()
                        val strLen = numBytes.toInt() and 0xFF
                        val binStr = bytesToProcess.drop(fmt.numOfBytes).take(strLen)
                        // The value is stored as an Int parsed from hex, so 02 01 2C gives 300.
                        // Tire pressure, empty values and values too large for an Int stay hex
                        // strings. The full declared length is skipped.
                        if(binStr.toByteArray().toHex().length>0 && m2m_tag_name!=M2MTagID.M2M_ID_TIRE_PRESSURE) {
                            m2mTag_values[m2m_tag_name] = binStr.toByteArray().toHex().toIntOrNull(16) ?: binStr.toByteArray().toHex()
                        }
                        else {
                            m2mTag_values[m2m_tag_name] = binStr.toByteArray().toHex()
                        }
                        // Consumes the prefix plus the declared length even when fewer bytes
                        // remain.
                        fmt.numOfBytes + strLen
                    }
                    else if (fmt == M2MFormat.Prefixing_binary_string_16bit) {
                        val data = bytesToProcess.take(fmt.numOfBytes)
                        // The length is big-endian, the ByteBuffer default; fewer than two prefix
                        // bytes count as length 0. Example: 00 03 AA BB CC stores aabbcc parsed as
                        // 11189196 and consumes five bytes.
                        val numBytes = if (data.size < fmt.numOfBytes) 0.toShort() else ByteBuffer.wrap(data.toByteArray()).short
                        val strLen = numBytes.toInt() and 0xFFFF
                        val binStr = bytesToProcess.drop(fmt.numOfBytes).take(strLen)
                        if(binStr.toByteArray().toHex().length>0 && m2m_tag_name!=M2MTagID.M2M_ID_TIRE_PRESSURE) {
                            m2mTag_values[m2m_tag_name] = binStr.toByteArray().toHex().toIntOrNull(16) ?: binStr.toByteArray().toHex()
                        }
                        else {
                            m2mTag_values[m2m_tag_name] = binStr.toByteArray().toHex()
                        }
                        fmt.numOfBytes + strLen }
                    else {
                        0
                    }
                }
                // extract integer value
                else -> {
                    val data = bytesToProcess.take(fmt.numOfBytes)
                    // for now just add the hex byte
                    if (data.isNotEmpty()) {
                        // Bytes are joined big-endian and unsigned: 01 02 gives 258 and an S8 of
                        // 0xFF gives 255; four bytes with the top bit set wrap to a negative Int.
                        // A short tail stores what remains.
                        m2mTag_values[m2m_tag_name] = data.toByteArray().toHex().toLong(16).toInt()
                    }
                    // The full width is consumed even from a short or empty tail, so nothing is
                    // stored once the bytes run out.
                    fmt.numOfBytes
                }
            }
            // keep on removing bytes
            bytesToProcess = bytesToProcess.drop(numProcessedBytes).toByteArray()
        }
    }

}
