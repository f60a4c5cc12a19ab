/*
 * Sends a trusted phone swap request and waits for the device's acknowledgement. A WHITELIST_SWAP2
 * or FLASH_MORE_DATA_DONE_ACK response finishes the machine with a null result, and any other
 * packet type is ignored.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneSwapRequest
import java.util.concurrent.TimeUnit

class TrustedPhoneSwapStateMachine(private val mTrustedPhoneSwapRequest: TrustedPhoneSwapRequest,
                                   bleConnection: RxBleConnection, timeout: Long, timeoutUnit: TimeUnit) :
    NgmmStateMachine<Void, TrustedPhoneSwapStateMachine.WhiteListReadStates>(bleConnection, timeout, timeoutUnit) {

    override fun start() {
        states(*WhiteListReadStates.values())
        writePacket(mTrustedPhoneSwapRequest.packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        when (packetDecoder!!.readResponseType()) {
            // Either response type ends the swap, and no payload is read from it.
            XklPacketType.WHITELIST_SWAP2, XklPacketType.FLASH_MORE_DATA_DONE_ACK -> {
                finishWithResult(null)
            }
            else -> {}
        }
    }

    enum class WhiteListReadStates {
        START
    }
}
