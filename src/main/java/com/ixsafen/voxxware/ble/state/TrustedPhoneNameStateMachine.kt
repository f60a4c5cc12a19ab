/*
 * Sends a trusted phone name request and waits for the device's reply. Any WHITELIST_NAME1,
 * FLASH_MORE_DATA_DONE_ACK or FLASH_REQUEST_MORE_DATA response ends the machine with a null
 * result, and all other packet types leave it waiting.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneNameRequest
import java.util.concurrent.TimeUnit

class TrustedPhoneNameStateMachine(private val mTrustedPhoneNameRequest: TrustedPhoneNameRequest,
                                   bleConnection: RxBleConnection, timeout: Long, timeoutUnit: TimeUnit) :
    NgmmStateMachine<Void, TrustedPhoneNameStateMachine.WhiteListReadStates>(bleConnection, timeout, timeoutUnit) {

    override fun start() {
        states(*WhiteListReadStates.values())
        writePacket(mTrustedPhoneNameRequest.packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        when (packetDecoder!!.readResponseType()) {
            // Any of these three types counts as completion, and the packet's contents are not
            // read.
            XklPacketType.WHITELIST_NAME1, XklPacketType.FLASH_MORE_DATA_DONE_ACK, XklPacketType.FLASH_REQUEST_MORE_DATA -> {
                finishWithResult(null)
            }
            else -> {}
        }
    }

    enum class WhiteListReadStates {
        START
    }
}
