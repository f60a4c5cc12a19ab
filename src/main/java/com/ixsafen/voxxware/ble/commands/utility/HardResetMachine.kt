/*
 * Sends a HARD_RESET packet on start; a reply of type HARD_RESET moves the machine to
 * RESPONSE_RECEIVED, and other reply types leave the state unchanged.
 */
package com.ixsafen.voxxware.ble.commands.utility

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine

/**
 * The !! on bleConnection throws at construction if no connection is passed.
 */
class HardResetMachine(bleConnection: RxBleConnection?) : NgmmStateMachine<Boolean, HardResetMachine.State>(bleConnection!!) {

    enum class State {
        START,
        RESPONSE_RECEIVED,
        COMPLETE_RECEIVED
    }

    override fun start() {
        states(*State.values())

        // The request carries only its type, with no payload.
        writePacket(XklPacket.encoder().writeType(XklPacketType.HARD_RESET).encode())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        // A null decoder throws here through the !! rather than being skipped.
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.HARD_RESET -> {
                //Transition state to RESPONSE_RECEIVED
                transitionTo(State.RESPONSE_RECEIVED)
            }
            else -> {
            }
        }
    }
}
