/*
 * Writes a D2D control request and finishes with true as soon as a D2D_FORWARD_AKN packet arrives;
 * no payload is read. Any other packet type, or a packet too short to decode, leaves the machine
 * waiting.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.ds4.D2DRequest
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import java.io.EOFException
import java.util.concurrent.TimeUnit

class D2dControlStateMachine(private val mRequest: D2DRequest,
                             bleConnection: RxBleConnection?,
                             timeout: Long,
                             timeoutUnit: TimeUnit?) :
        NgmmStateMachine<Boolean, D2dControlStateMachine.D2dControlState>(bleConnection!!, timeout, timeoutUnit) {

    protected override fun start() {
        states(*D2dControlState.values())
        writePacket(mRequest.getPacket())
    }

    protected override fun processPacket(packetDecoder: XklPacketDecoder?) {

        // If the packet is too short for a response type, readResponseType throws EOFException.
        // The trace is printed and the type becomes null, so the packet is ignored instead of the
        // exception leaving processPacket.
        val type = try {
            packetDecoder!!.readResponseType()
        } catch (e: EOFException) {
            e.printStackTrace()
            null
        }

        if (type === XklPacketType.D2D_FORWARD_AKN) {
            transitionTo(D2dControlState.ACK_RECEIVED)
            // This guard stops a second ack from delivering the result again once the machine has
            // finished.
            if (isFinished()) {
                return
            }
            finishWithResult(true)
        }
    }

    enum class D2dControlState { START, ACK_RECEIVED }
}
