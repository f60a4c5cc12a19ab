/*
 * Asks one sensor peripheral for one channel's description and finishes with a SensorChannel built
 * from the reply. start registers the states and writes a GET_CHANNEL request. processPacket
 * handles only MP_RESPONSE packets. decodeResponse checks that the reply matches this sensor and
 * channel before the machine moves to RESPONSE and delivers its result.
 */
package com.ixsafen.voxxware.ble.sensor

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel
import com.ixsafen.voxxware.ble.protocol.sensor.SensorReportMode
import com.ixsafen.voxxware.ble.protocol.sensor.SensorResponseType
import com.ixsafen.voxxware.ble.protocol.sensor.SensorRequestType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine

import java.io.EOFException
import java.util.concurrent.TimeUnit

/**
 * A null bleConnection throws at construction because of the !! in the superclass call.
 */
class SensorGetChannelStateMachine(private val mSensor: Peripheral,
                                   private val mChannelId: Byte,

                                   bleConnection: RxBleConnection?,
                                   timeout: Long,
                                   timeoutUnit: TimeUnit
) : NgmmStateMachine<SensorChannel, SensorGetChannelStateMachine.States>(bleConnection!!, timeout, timeoutUnit) {

    enum class States {
        START,
        RESPONSE
    }

    override fun start() {
        states(*States.values())
        writePacket(SensorRequestType.GET_CHANNEL.packet(mSensor, mChannelId))
    }

    @Throws(PacketException::class, EOFException::class)
    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val packetType = packetDecoder!!.readResponseType()
        // Packets of any other type are dropped without a transition.
        if (packetType === XklPacketType.MP_RESPONSE) {
            processResponse(packetDecoder)
        }
    }

    @Throws(PacketException::class, EOFException::class)
    private fun processResponse(decoder: XklPacketDecoder) {
        // A null decode means the reply names another sensor, channel or response type, so it is
        // dropped and the state is left unchanged.
        val sensorChannel = decodeResponse(decoder) ?: return
        transitionTo(States.RESPONSE)
        // If the machine is already finished, no second result is delivered.
        if (isFinished()) {
            return
        }
        finishWithResult(sensorChannel)
    }

    @Throws(PacketException::class, EOFException::class)
    private fun decodeResponse(decoder: XklPacketDecoder?): SensorChannel? {
        // Each read consumes one byte, in this order: sensor address, protocol id, one unchecked
        // byte, channel id and response type. Then come the report mode and the name.
        if (decoder!!.readByte() != mSensor.addressId!!.value) {
            return null
        }
        if (decoder.readByte() != Protocol.SENSOR.id) {
            return null
        }
        decoder.readByte()
        if (decoder.readByte() != mChannelId) {
            return null
        }
        if (decoder.readByte() != SensorResponseType.GET_CHANNEL.id) {
            return null
        }
        val reportMode = SensorReportMode.from(decoder.readByte())
        // The name length passed in is decoder.size().
        val channelName = decoder.readBytesAsString(decoder.size())
        return SensorChannel(mChannelId, channelName, reportMode)
    }
}
