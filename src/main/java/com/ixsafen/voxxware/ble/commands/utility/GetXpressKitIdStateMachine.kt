/*
 * Reads the device's XpressKit id: start registers the states and writes an XPRESSKIT_GET packet,
 * and an XPRESSKIT_GET reply finishes the machine with the reply's bytes, wrapped in an Optional.
 */
package com.ixsafen.voxxware.ble.commands.utility

import com.google.common.base.Optional
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine

class GetXpressKitIdStateMachine(bleConnection: RxBleConnection?) :
    NgmmStateMachine<Optional<ByteArray>, GetXpressKitIdStateMachine.State>(bleConnection!!) {

    enum class State {
        START,
        RESPONSE_RECEIVED
    }

    override fun start() {
        states(*State.values())

        writePacket(XklPacket.encoder().writeType(XklPacketType.XPRESSKIT_GET).encode())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.XPRESSKIT_GET -> {
                transitionTo(State.RESPONSE_RECEIVED)
                // The isFinished check keeps a repeated reply from finishing the machine a second
                // time.
                if (!isFinished()) {
                    finishWithResult(tryDecodeValue(packetDecoder))
                }
            }
            else -> {
            }
        }
    }

    private fun tryDecodeValue(decoder: XklPacketDecoder): Optional<ByteArray> {
        // Reads as many bytes as decoder.size() reports.
        val data =  decoder.readBytes(decoder.size())
        // An empty payload becomes Optional.absent, so callers can tell "no id" apart from an id.
        return if(data.isNotEmpty()) Optional.of(data) else Optional.absent()
    }
}
