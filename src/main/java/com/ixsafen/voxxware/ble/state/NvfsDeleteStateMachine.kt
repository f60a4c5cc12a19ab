/*
 * Deletes an NVFS entry by writing the delete request and expecting an acknowledgement followed by
 * a completion, then finishing with null. Without ignoreError, a delete error packet fails the
 * machine in any state; with it, that packet is treated as the completion. Ack and completion
 * handling go through inherited helpers that move the machine to the given state.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsDeleteRequest
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import java.util.concurrent.TimeUnit

class NvfsDeleteStateMachine(private val deleteRequest: NvfsDeleteRequest,
                             bleConnection: RxBleConnection,
                             timeout: Long,
                             timeoutUnit: TimeUnit,
                             ignoreError: Boolean) :
        NvfsStateMachine<Void, NvfsDeleteStateMachine.NvfsDeleteState>(bleConnection, timeout, timeoutUnit) {

    private var ignoreError: Boolean = ignoreError

    override fun start() {
        states(*NvfsDeleteState.values())
        writePacket(deleteRequest.packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val responseType = packetDecoder!!.readResponseType()
        // The error check runs before the dispatch below, so without ignoreError no error packet
        // ever reaches it.
        if (responseType == XklPacketType.FLASH_ENTRY_NVFS_DEL_ERROR && !ignoreError) {
            finishWithError("The device responded with an NVFS delete error packet.")
            return
        }
        when {
            responseType == XklPacketType.FLASH_NVFS_DEL_AKN -> processAckReceived(NvfsDeleteState.ACK_RECEIVED,
                    packetDecoder)
            // && binds tighter than ||, so an error packet counts as completion only when
            // ignoreError is set; a completion before any ack fails because COMPLETE_RECEIVED does
            // not directly follow START.
            responseType == XklPacketType.FLASH_ENTRY_NVFS_DEL_COMPLETE
                    || responseType == XklPacketType.FLASH_ENTRY_NVFS_DEL_ERROR && ignoreError -> processCompleteReceived(
                    packetDecoder)
        }
    }

    private fun processCompleteReceived(packetDecoder: XklPacketDecoder?) {
        processCompleteReceived(NvfsDeleteState.COMPLETE_RECEIVED,
                packetDecoder!!)
        // The inherited handler may have ended the machine through a bad transition or status, and
        // then no result is sent.
        if (isFinished()) {
            return
        }
        finishWithResult(null)
    }

    enum class NvfsDeleteState {
        START,
        ACK_RECEIVED,
        COMPLETE_RECEIVED
    }
}
