/*
 * Runs one NVFS read exchange: start sends the request packet, and each incoming packet is sorted
 * by response type into a read error, an acknowledgement or a completion. The acknowledgement and
 * the completion go through the shared status check of NvfsStateMachine. Only a successful
 * completion yields the packet's data bytes as the result.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.nvfs.NvfsReadRequest
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType

import java.util.concurrent.TimeUnit

class NvfsReadStateMachine(
    nvfsReadRequest: NvfsReadRequest,
    bleConnection: RxBleConnection?, timeout: Long, timeoutUnit: TimeUnit?
) :
    NvfsStateMachine<ByteArray, NvfsReadStateMachine.State>(bleConnection, timeout, timeoutUnit) {
    private val readRequest: NvfsReadRequest = nvfsReadRequest

    enum class State {
        START, ACK_RECEIVED, COMPLETE_RECEIVED
    }

    override fun start() {
        states(*State.values())
        writePacket(readRequest.packet)
    }

    /**
     * Packets of any other response type are ignored, so the machine keeps waiting for one of the
     * three types it handles.
     */
    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val responseType = packetDecoder!!.readResponseType()
        if (responseType === XklPacketType.FLASH_ENTRY_NVFS_RD_ERROR) {
            finishWithError("Device responded with an NVFS read error packet.")
        } else if (responseType === XklPacketType.FLASH_NVFS_RD_AKN) {
            processAckReceived(State.ACK_RECEIVED, packetDecoder)
        } else if (responseType === XklPacketType.FLASH_ENTRY_NVFS_RD_COMPLETE) {
            processCompleteReceived(packetDecoder)
        }
    }

    private fun processCompleteReceived(decoder: XklPacketDecoder) {
        processCompleteReceived(State.COMPLETE_RECEIVED, decoder)
        // The inherited step may already have finished the machine with a status error, and
        // reading data then would give a finished exchange a second outcome.
        if (isFinished()) {
            return
        }
        try {
            finishWithResult(decoder.readData())
        } catch (e: PacketException) {
            finishWithError("An error occurred while reading NVFS value." + e)
        }
    }
}
