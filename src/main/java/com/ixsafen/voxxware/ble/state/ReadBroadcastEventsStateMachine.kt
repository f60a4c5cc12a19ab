/*
 * Reads a batch of broadcast events from a given sequence number: start sends a BCAST_READS
 * request carrying that number as a short, and the first BCAST_READS reply is decoded record by
 * record into BroadcastEvents. Records are consumed until the decoder is empty. The final record
 * carries only the timestamp and the sequence number to ask for next, while every other record
 * becomes one BroadcastEvent.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.broadcast.BroadcastEvent
import com.ixsafen.voxxware.ble.broadcast.BroadcastEvents
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Protocol

import java.util.concurrent.TimeUnit

import kotlin.experimental.and

import timber.log.Timber

class ReadBroadcastEventsStateMachine(
    startingSequenceNumber: Int,
    bleConnection: RxBleConnection?, timeout: Long, timeoutUnit: TimeUnit?
) :
    NgmmStateMachine<BroadcastEvents, ReadBroadcastEventsStateMachine.States>(
        bleConnection!!,
        timeout,
        timeoutUnit
    ) {
    private val startingSequenceNumber: Int

    init {
        // The number passes through BroadcastEvent.checkSequenceNumber before it is stored and
        // written into the request.
        this.startingSequenceNumber = BroadcastEvent.checkSequenceNumber(startingSequenceNumber)
    }

    enum class States { START, EVENTS_RECEIVED }
    override fun start() {
        states(*States.values())
        writePacket(
            XklPacket.encoder().writeType(XklPacketType.BCAST_READS)
                .writeShort(startingSequenceNumber).encode()
        )
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        if (packetDecoder!!.readResponseType() === XklPacketType.BCAST_READS) {
            processReadBroadcastEvents(packetDecoder!!)
        }
    }

    private fun processReadBroadcastEvents(packetDecoder: XklPacketDecoder) {
        transitionTo(States.EVENTS_RECEIVED)
        if (isFinished()) {
            return
        }
        finishWithResult(decodeBroadcastEvents(packetDecoder))
    }

    private fun decodeBroadcastEvents(packetDecoder: XklPacketDecoder): BroadcastEvents {
        Timber.d("About to read broadcast events from packet.")
        val builder = BroadcastEvents.builder()
        // Each pass consumes one whole record, so the loop ends once the packet's bytes run out.
        while (!packetDecoder.isEmpty) {
            decodeBroadcastEventRecord(packetDecoder, builder)
        }
        return builder.build()
    }

    private fun decodeBroadcastEventRecord(
        decoder: XklPacketDecoder,
        builder: BroadcastEvents.Builder
    ) {
        // The length byte is masked to 0..255 and counts the bytes that follow it. For example, 10
        // means 2 sequence bytes, 4 timestamp bytes, 1 protocol byte and 3 payload bytes, 11 bytes
        // in all with the length byte.
        var length: Int = decoder.readByte().toInt() and 0xFF
        val sequenceNumber: Int = Bytes.asInt(*decoder.readBytes(2))
        val timestamp: Int = Bytes.asInt(*decoder.readBytes(4))
        if (isLastRecord(length)) {
            Timber.d("Decoded last broadcast event record.")
            builder.timestamp(timestamp).nextSequenceNumber(sequenceNumber)
        } else {
            // Removing the 6 common bytes leaves the protocol byte plus the payload, so the
            // payload is length minus 1 bytes.
            length -= BROADCAST_EVENT_RECORD_COMMON_PART_LENGTH_IN_BYTES
            val protocol = Protocol.fromId(decoder.readByte())
            val payload = decoder.readBytes(length - 1)
            Timber.d("Decoded a broadcast event record.")
            builder.add(BroadcastEvent(sequenceNumber, timestamp, protocol, payload))
        }
    }

    private fun isLastRecord(recordByteCount: Int): Boolean {
        //The first byte of the last broadcast event record is the number of bytes for the remaining information in the same record.
        return recordByteCount == BROADCAST_EVENT_RECORD_COMMON_PART_LENGTH_IN_BYTES
    }

    companion object {
        private const val BROADCAST_EVENT_RECORD_COMMON_PART_LENGTH_IN_BYTES = 6
    }
}
