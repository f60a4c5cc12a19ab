/*
 * Asks one sensor peripheral for a channel's report mode and finishes with the decoded
 * SensorReportMode. start writes a GET_REPORT_MODE request for the channel's id. Each MP_RESPONSE
 * packet is then checked in the same header order as the other sensor machines before the result
 * is delivered.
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

class SensorGetReportModeStateMachine(

        private val mSensor: Peripheral,

        private val mSensorChannel: SensorChannel,

        bleConnection: RxBleConnection?,
        timeout: Long,
        timeoutUnit: TimeUnit
) : NgmmStateMachine<SensorReportMode, SensorGetReportModeStateMachine.States>(bleConnection!!, timeout, timeoutUnit) {

    enum class States {
        START,
        RESPONSE
    }

    override fun start() {
        states(*States.values())
        writePacket(SensorRequestType.GET_REPORT_MODE.packet(mSensor, mSensorChannel.id))
    }

    @Throws(PacketException::class, EOFException::class)
    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val packetType = packetDecoder!!.readResponseType()
        // Packets that are not MP_RESPONSE are ignored.
        if (packetType === XklPacketType.MP_RESPONSE) {
            processResponse(packetDecoder)
        }
    }

    @Throws(PacketException::class, EOFException::class)
    private fun processResponse(decoder: XklPacketDecoder) {
        // Replies from another sensor or channel, or with another response type, decode to null
        // and cause no transition.
        val response = decodeResponse(decoder) ?: return
        transitionTo(States.RESPONSE)
        // Stops a machine that has already finished from receiving a second result.
        if (isFinished()) {
            return
        }
        finishWithResult(response)
    }

    @Throws(PacketException::class, EOFException::class)
    private fun decodeResponse(decoder: XklPacketDecoder?): SensorReportMode? {
        if (decoder!!.readByte() != mSensor.addressId!!.value) {
            return null
        }
        if (decoder.readByte() != Protocol.SENSOR.id) {
            return null
        }
        // This header byte is read only to advance past it. Its value is not checked.
        decoder.readByte()
        if (decoder.readByte() != mSensorChannel.id) {
            return null
        }
        var reportMode: SensorReportMode? = null
        // The report-mode byte is read only when the response type is GET_REPORT_MODE. Otherwise
        // null is returned and the packet is dropped.
        if (decoder.readByte() == SensorResponseType.GET_REPORT_MODE.id) {
            reportMode = SensorReportMode.from(decoder.readByte())
        }
        return reportMode
    }
}
