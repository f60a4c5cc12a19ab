/*
 * Writes a SET_VALUE request carrying one byte to a sensor channel and finishes with the single
 * value byte taken from the matching reply. The flow is the same as the report-mode machine: start
 * writes the request, processPacket passes only MP_RESPONSE packets on, and decodeResponse checks
 * the address, protocol, channel and response type. The returned byte is not compared with the
 * value that was sent, so any reply that passes the header checks finishes the machine.
 */
package com.ixsafen.voxxware.ble.sensor

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel
import com.ixsafen.voxxware.ble.protocol.sensor.SensorResponseType
import com.ixsafen.voxxware.ble.protocol.sensor.SensorRequestType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import java.util.concurrent.TimeUnit

class SensorSetValueStateMachine(private val mSensor: Peripheral,
                                 private val mSensorChannel: SensorChannel,
                                 private val mValue: Byte,
                                 bleConnection: RxBleConnection?,
                                 timeout: Long,
                                 timeoutUnit: TimeUnit?)
    : NgmmStateMachine<Byte, SensorSetValueStateMachine.States>(bleConnection!!, timeout, timeoutUnit) {

    protected override fun start() {
        states(*States.values())
        writePacket(SensorRequestType.SET_VALUE.packet(mSensor, mSensorChannel.id, mValue))
    }

    protected override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val responseType = packetDecoder!!.readResponseType()
        if (responseType == XklPacketType.MP_RESPONSE) {
            processResponse(packetDecoder)
        }
    }

    private fun processResponse(decoder: XklPacketDecoder) {
        val responseSensorValue = decodeResponse(decoder)
        // A null result means the packet was not a reply for this sensor and channel; it is
        // ignored and the machine keeps waiting.
        responseSensorValue?.let {
            transitionTo(States.RESPONSE)
            // Because let is inline, this return leaves processResponse itself, which skips
            // finishWithResult when the machine has already finished.
            if (isFinished()) {
                return
            }
            finishWithResult(responseSensorValue)
        }
    }

    /**
     * Header fields are checked in the same order as the report-mode decoder, and the first
     * mismatch returns null.
     */
    private fun decodeResponse(decoder: XklPacketDecoder): Byte? {

        val addressId = decoder.readByte()
        if (addressId != mSensor.addressId!!.value) return null
        val protocol = decoder.readByte()
        if (protocol != Protocol.SENSOR.id) return null
        decoder.readByte() // Not checked
        val channelId = decoder.readByte()
        if (channelId != mSensorChannel.id) return null
        val respType = decoder.readByte()
        // A reply is accepted only when its response type equals GET_VALUE's id; the byte after it
        // is the result.
        if (respType == SensorResponseType.GET_VALUE.id) {
            return decoder.readByte()
        }
        return null
    }

    enum class States {
        START,
        RESPONSE
    }
}
