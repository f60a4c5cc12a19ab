/*
 * Reads a single trusted phone entry by index. It sends a list request whose two arguments are
 * both set to that index. The first WHITELIST_ROWDATAS response moves the machine to RECEIVED_ROWS
 * and finishes with one decoded TrustedDevice. Other packet types are ignored.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.base.Charsets
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneListRequest
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TrustedPhoneReadStateMachine(phoneIndex: Int?, bleConnection: RxBleConnection, timeout: Long, timeoutUnit: TimeUnit) :
    NgmmStateMachine<TrustedDevice, TrustedPhoneReadStateMachine.WhiteListReadStates>(bleConnection, timeout, timeoutUnit) {
    /**
     * A null phoneIndex throws NullPointerException here, when the machine is constructed.
     */
    private val mTrustedPhoneListRequest = TrustedPhoneListRequest(phoneIndex!!, phoneIndex)

    override fun start() {
        states(*WhiteListReadStates.values())
        writePacket(mTrustedPhoneListRequest.packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.WHITELIST_ROWDATAS -> {
                processRows(packetDecoder)
            }
            else -> {}
        }
    }

    private fun processRows(packetDecoder: XklPacketDecoder) {
        transitionTo(WhiteListReadStates.RECEIVED_ROWS)

        // When the machine already reports finished, the packet is dropped without decoding.
        if (isFinished()) {
            return
        }

        Timber.d("About to extract trusted devices from packet.")

        // Only the first 26-byte row is decoded, and any further bytes in the packet are left
        // unread.
        val device = decodeTrustedDevice(packetDecoder)

        finishWithResult(device)
    }

    private fun decodeTrustedDevice(decoder: XklPacketDecoder): TrustedDevice {
        val index = decoder.readByte()
        val id = decodePhoneId(decoder)
        val keyIdBytes = decoder.readBytes(4)
        val name = decodeName(decoder)
        // The trailing byte after the name is consumed and not kept.
        decoder.readByte()

        return TrustedDevice(index.toInt(), TrustedDevice.Type.PHONE, id, name, keyIdBytes)
    }

    private fun decodePhoneId(decoder: XklPacketDecoder): PhoneId {
        val id = PhoneId.from(decoder.readBytes(6))
        decoder.readByte() // skip 1 byte
        return id
    }

    private fun decodeName(decoder: XklPacketDecoder): String {
        return decoder.readBytesAsString(13).replace(NAME_CHARACTER_PADDING, "")
    }

    enum class WhiteListReadStates {
        START,
        RECEIVED_ROWS
    }

    companion object {
        private val NAME_CHARACTER_PADDING = String(byteArrayOf(-1), Charsets.US_ASCII)
    }
}
