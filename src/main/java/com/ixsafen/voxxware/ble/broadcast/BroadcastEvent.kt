package com.ixsafen.voxxware.ble.broadcast

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.ble.protocol.Protocol
import java.util.Locale

/**
 * Holds one broadcast event. The constructor throws IllegalArgumentException when the sequence
 * number or timestamp is out of range, so no instance holds invalid values.
 */
class BroadcastEvent(sequenceNumber: Int,timestamp: Int, protocol: Protocol,protocolData: ByteArray) {
    val sequenceNumber:
    Int
    val timestamp:
    Int
    var protocol:
    Protocol = Protocol.UNKNOWN
    var protocolData:
    ByteArray = Bytes.EMPTY


    init {


        this.sequenceNumber = checkSequenceNumber(sequenceNumber)
        this.timestamp = checkTimestamp(timestamp)
        Preconditions.checkNotNull(protocol, "Protocol must be set.")
        this.protocol = protocol
        this.protocolData = Preconditions.checkNotNull(protocolData, "Protocol data must be set.")


    }

    companion object {
        /**
         * This is the largest unsigned 16-bit value, so valid sequence numbers run from 0 to 65535
         * inclusive.
         */
        private const val MAX_SEQUENCE_NUMBER = 65535

        /**
         * Helper to validate that a given sequence number is valid.
         *
         * @param sequenceNumber sequence number to check.
         * @return the sequence number passed in
         */
        fun checkSequenceNumber(sequenceNumber: Int): Int {
            Preconditions.checkArgument(sequenceNumber >= 0, "Sequence number must be positive.")
            Preconditions.checkArgument(
                sequenceNumber <= MAX_SEQUENCE_NUMBER,
                "Sequence number must be lower or equal to $MAX_SEQUENCE_NUMBER."
            )
            return sequenceNumber
        }
        /**
         * Helper to validate that a given timestamp is valid.
         *
         * @param timestamp timestamp to check
         * @return the timestamp passed in
         */
        fun checkTimestamp(timestamp: Int): Int {
            // Zero is accepted, and there is no upper bound.
            Preconditions.checkArgument(timestamp >= 0, "Timestamp must be positive.")
            return timestamp
        }
    }

    override fun toString(): String {
        // Locale.US keeps digits ASCII whatever the device locale; timestamp 12 and sequence 3
        // give "[12] Sequence 3: ...".
        return String.format(
            Locale.US, "[%d] Sequence %d: [%s] (Type %s)",
            this.timestamp, this.sequenceNumber, Bytes.bytesToHex(
                this.protocolData
            ), this.protocol
        )
    }



}
