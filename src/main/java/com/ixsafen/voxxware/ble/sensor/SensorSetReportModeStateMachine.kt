/*
 * Sends a SET_REPORT_MODE request for one sensor channel and finishes with the decoded reply once
 * a matching one arrives. start registers the states and writes the request, and each incoming
 * packet then goes through processPacket, which only acts on MP_RESPONSE packets. decodeResponse
 * checks the reply header against this sensor's address, the sensor protocol, the channel and the
 * response type. A reply whose primary report mode is not the requested one is dropped, so the
 * machine keeps waiting for another packet.
 */
package com.ixsafen.voxxware.ble.sensor

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel
import com.ixsafen.voxxware.ble.protocol.sensor.SensorReportMode
import com.ixsafen.voxxware.ble.protocol.sensor.SensorResponseType
import com.ixsafen.voxxware.ble.protocol.sensor.SensorRequestType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import java.util.concurrent.TimeUnit

class SensorSetReportModeStateMachine(private val mSensor: Peripheral,
                                      private val mSensorChannel: SensorChannel,
                                      private val mReportMode: SensorReportMode,
                                      bleConnection: RxBleConnection?,
                                      timeout: Long,
                                      timeoutUnit: TimeUnit?)
    : NgmmStateMachine<SensorSetReportModeResponse, SensorSetReportModeStateMachine.States>(bleConnection!!, timeout, timeoutUnit) {

    protected override fun start() {
        states(*States.values())
        writePacket(SensorRequestType.SET_REPORT_MODE.packet(mSensor, mSensorChannel.id, mReportMode.value))
    }

    protected override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val responseType = packetDecoder!!.readResponseType()
        if (responseType == XklPacketType.MP_RESPONSE) {
            processResponse(packetDecoder)
        }
    }

    private fun processResponse(decoder: XklPacketDecoder) {
        val response = decodeResponse(decoder)
        if (!isExpectedReportMode(response)) {
            return
        }
        // The state changes before the isFinished check, so if the machine has already finished,
        // this response is dropped rather than delivered a second time.
        transitionTo(States.RESPONSE)
        if (isFinished()) {
            return
        }
        // The !! cannot fail here, because isExpectedReportMode returns true only for a non-null
        // response.
        finishWithResult(response!!)
    }

    /**
     * Reads fields in wire order: address, protocol, one skipped byte, channel and response type,
     * then two report-mode bytes. The first header mismatch returns null, and the remaining bytes
     * are left unread.
     */
    private fun decodeResponse(decoder: XklPacketDecoder): SensorSetReportModeResponse? {
        val addressId = decoder.readByte()
        if (addressId != mSensor.addressId!!.value) return null
        val protocol = decoder.readByte()
        if (protocol != Protocol.SENSOR.id) return null
        decoder.readByte() // Not checked
        val channelId = decoder.readByte()
        if (channelId != mSensorChannel.id) return null
        val respType = decoder.readByte()
        if (respType != SensorResponseType.SET_REPORT_MODE.id) return null

        // Only this primary mode is compared with the requested mode; the secondary mode is passed
        // into the result without any check.
        val reportMode = SensorReportMode.from(decoder.readByte())
        val secondaryReportMode = SensorReportMode.from(decoder.readByte())

        return SensorSetReportModeResponse(reportMode, secondaryReportMode)
    }

    private fun isExpectedReportMode(response: SensorSetReportModeResponse?): Boolean {
        // A null here means decodeResponse rejected the header, which is treated the same as a
        // wrong mode.
        return response != null && response.reportMode == mReportMode
    }

    enum class States {
        START,
        RESPONSE
    }
}
