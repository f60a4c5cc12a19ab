/*
 * Requests an NVFS trust value: start writes a new trust request, and the first
 * FLASH_NVFS_TRUST_COMPLETE packet yields four bytes read from it as the result. No response
 * status is read, and packets of every other type are ignored.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsTrustRequest
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType

import java.util.concurrent.TimeUnit

class NvfsTrustStateMachine(
    bleConnection: RxBleConnection?, timeout: Long,
    timeoutUnit: TimeUnit?
) :
    NvfsStateMachine<ByteArray, NvfsTrustStateMachine.NvfsTrustState>(
        bleConnection,
        timeout,
        timeoutUnit
    ) {
    enum class NvfsTrustState { START, COMPLETE_RECEIVED }

    override fun start() {
        states(*NvfsTrustState.values())
        writePacket(NvfsTrustRequest().packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        if (packetDecoder!!.readResponseType() === XklPacketType.FLASH_NVFS_TRUST_COMPLETE) {
            processComplete(packetDecoder!!)
        }
    }

    /**
     * If moving to the completion state finished the machine, returning here keeps a finished
     * exchange from receiving a result.
     */
    private fun processComplete(packetDecoder: XklPacketDecoder) {
        transitionTo(NvfsTrustState.COMPLETE_RECEIVED)
        if (isFinished()) {
            return
        }
        finishWithResult(packetDecoder.readBytes(4))
    }
}
