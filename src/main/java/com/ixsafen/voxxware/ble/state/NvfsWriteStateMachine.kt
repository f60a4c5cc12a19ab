/*
 * Runs one NVFS write exchange: the request packet is sent on start, and a write error packet ends
 * the exchange with an error. An acknowledgement is status-checked, and a successful completion
 * ends the exchange with a null result, because the Void result type carries no value. Other
 * response types are ignored.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsWriteRequest
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType

import java.util.concurrent.TimeUnit

class NvfsWriteStateMachine(
    private val mWriteRequest: NvfsWriteRequest,
    bleConnection: RxBleConnection?,
    timeout: Long, timeoutUnit: TimeUnit?
) : NvfsStateMachine<Void, NvfsWriteStateMachine.NvfsWriteState>(bleConnection, timeout, timeoutUnit) {

    enum class NvfsWriteState { START, ACK_RECEIVED, COMPLETE_RECEIVED }

    override fun start() {
        states(*NvfsWriteState.values())
        writePacket(mWriteRequest.packet!!)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val responseType = packetDecoder?.readResponseType()
        if (responseType === XklPacketType.FLASH_ENTRY_NVFS_WR_ERROR) {
            finishWithError("The device responded with an NVFS write error packet.")
        } else if (responseType === XklPacketType.FLASH_NVFS_WR_AKN) {
            processAckReceived(NvfsWriteState.ACK_RECEIVED, packetDecoder!!)
        } else if (responseType === XklPacketType.FLASH_ENTRY_NVFS_WR_COMPLETE) {
            processCompleteReceived(packetDecoder!!)
        }
    }

    /**
     * The inherited step moves to COMPLETE_RECEIVED and checks the status; if either step finished
     * the machine, no result follows.
     */
    private fun processCompleteReceived(decoder: XklPacketDecoder) {
        processCompleteReceived(NvfsWriteState.COMPLETE_RECEIVED, decoder)
        if (isFinished()) {
            return
        }
        finishWithResult(null)
    }
}
