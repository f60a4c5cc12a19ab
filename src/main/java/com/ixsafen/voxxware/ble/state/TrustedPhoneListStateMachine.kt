/*
 * Reads the device's whole trusted phone list over a BLE connection. start() registers the states
 * and writes a list request, and every incoming packet then goes through processPacket, which acts
 * only on WHITELIST_ROWDATAS responses and ignores the rest. A row response moves the machine to
 * RECEIVED_ROWS, decodes fixed-layout rows until the decoder is empty, and finishes with the
 * TrustedDevices built from them.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.base.Charsets
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneListRequest
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TrustedPhoneListStateMachine(bleConnection: RxBleConnection, timeout: Long, timeoutUnit: TimeUnit) :
        NgmmStateMachine<TrustedDevices, TrustedPhoneListStateMachine.WhiteListReadStates>(bleConnection, timeout, timeoutUnit) {
    private val mTrustedPhoneListRequest = TrustedPhoneListRequest()

    override fun start() {
        states(*WhiteListReadStates.values())
        writePacket(mTrustedPhoneListRequest.packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        // The non-null assertion makes a null decoder throw NullPointerException rather than be
        // ignored.
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.WHITELIST_ROWDATAS -> {
                processRows(packetDecoder)
            }
            else -> {}
        }
    }

    private fun processRows(packetDecoder: XklPacketDecoder) {
        transitionTo(WhiteListReadStates.RECEIVED_ROWS)

        // Once isFinished() reports true, no rows are decoded, so a later row packet cannot
        // produce a second result.
        if (isFinished()) {
            return
        }

        Timber.d("About to extract trusted devices from packet.")
        val devices = TrustedDevices.builder()

        // Each pass consumes one 26-byte row: 1 index, 6 phone id, 1 skipped, 4 key id, 13 name
        // and 1 trailing byte, so a 52-byte payload yields two devices.
        while (!packetDecoder.isEmpty) {
            val device = decodeTrustedDevice(packetDecoder)

            Timber.d("Adding trusted device [%s] to list.", device)
            devices.add(device)
        }

        finishWithResult(devices.build())
    }

    private fun decodeTrustedDevice(decoder: XklPacketDecoder): TrustedDevice {
        val index = decoder.readByte()
        val id = decodePhoneId(decoder)
        val keyIdBytes: ByteArray = decoder.readBytes(4)
        val name = decodeName(decoder)
        // The trailing byte is read and discarded so that the next row starts at its index byte.
        decoder.readByte()

        return TrustedDevice(index.toInt(), TrustedDevice.Type.PHONE, id, name, keyIdBytes)
    }

    private fun decodePhoneId(decoder: XklPacketDecoder): PhoneId {
        val id = PhoneId.from(decoder.readBytes(6))
        decoder.readByte() // skip 1 byte
        return id
    }

    private fun decodeName(decoder: XklPacketDecoder): String {
        // Padding is stripped from the fixed 13-byte name field, so a 5-character name followed by
        // 8 padding bytes comes back as those 5 characters, provided the padding decodes to the
        // same string as NAME_CHARACTER_PADDING.
        return decoder.readBytesAsString(13).replace(NAME_CHARACTER_PADDING, "")
    }

    enum class WhiteListReadStates {
        START,
        RECEIVED_ROWS
    }

    companion object {
        /**
         * In Java, a 0xFF byte is not valid US-ASCII, so this decodes to the charset's replacement
         * character.
         */
        private val NAME_CHARACTER_PADDING = String(byteArrayOf(-1), Charsets.US_ASCII)
    }
}
