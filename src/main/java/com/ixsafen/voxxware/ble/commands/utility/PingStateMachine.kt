/*
 * Checks that the device answers: start registers the states and writes a bare PING packet, and
 * the first PING reply finishes the machine with true.
 */
package com.ixsafen.voxxware.ble.commands.utility

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import timber.log.Timber

class PingStateMachine(bleConnection: RxBleConnection?) : NgmmStateMachine<Boolean, PingStateMachine.State>(bleConnection!!) {

    enum class State {
        START,
        RESPONSE_RECEIVED
    }

    override fun start() {

        Timber.d("APP PING START")

        // Every State value is registered before the request is written.
        states(*State.values())

        writePacket(XklPacket.encoder().writeType(XklPacketType.PING).encode())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        Timber.d("APP PING RECEIVED")
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.PING -> {
                transitionTo(State.RESPONSE_RECEIVED)
                // A later duplicate PING reply only repeats the transition and does not finish
                // again.
                if (!isFinished()) {
                    // The result is always true; a missing reply produces no result from this
                    // class.
                    finishWithResult(true)
                }
            }
            else -> {
                // Ignore
            }
        }
    }
}
