/*
 * Sends a D2D request and expects two packets in order. A D2D_FORWARD_AKN moves the machine to
 * ACK_RECEIVED. After that, a D2D_RECEIVE whose first byte equals the expected message type id
 * finishes the machine with the rest of that message as bytes. A D2D_RECEIVE that arrives before
 * the ack is ignored, and a receive of any other type is logged and discarded.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.ds4.D2DRequest
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import java.util.concurrent.TimeUnit
import timber.log.Timber

class D2DRequestStateMachine(private val mRequest: D2DRequest,
                             private val mResponseType: D2dResMessageType,
                             bleConnection: RxBleConnection?,
                             timeout: Long,
                             timeoutUnit: TimeUnit?)
    : NgmmStateMachine<ByteArray, D2DRequestStateMachine.D2DRequestState>(bleConnection!!, timeout, timeoutUnit) {


    protected override fun start() {
        Timber.d("APP D2DRequestStateMachine start.")
        states(*D2DRequestState.values())
        writePacket(mRequest.getPacket())
    }

    protected override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val type = packetDecoder!!.readResponseType()

        // === on enum constants is an identity check, the same as ==. A repeated ack only repeats
        // this transition.
        if (type === XklPacketType.D2D_FORWARD_AKN) {
            transitionTo(D2DRequestState.ACK_RECEIVED)
        } else if (type === XklPacketType.D2D_RECEIVE && currentState === D2DRequestState.ACK_RECEIVED) {
            processResponse(packetDecoder)
        }
    }

    private fun processResponse(decoder: XklPacketDecoder) {
        val responseType = decoder.readByte()
        if (responseType != mResponseType.id) {
            Timber.d("Received response type [%s] which is not expected, discarding.",
                    Bytes.byteToHex(responseType))
            return
        }

        // If the machine has already finished, the payload is not decoded at all.
        transitionTo(D2DRequestState.RESPONSE_RECEIVED)
        if (isFinished()) {
            return
        }

        val response = decodeResponse(decoder)
        finishWithResult(response)
    }

    private fun decodeResponse(decoder: XklPacketDecoder): ByteArray {
        // messageByteCount includes the type byte that processResponse has already read, so only
        // the remainder is read; for example, a count of 5 reads 4 bytes.
        return decoder.readBytes(mResponseType.messageByteCount - 1)
    }

    enum class D2DRequestState {
        START,
        ACK_RECEIVED,
        RESPONSE_RECEIVED
    }
}
