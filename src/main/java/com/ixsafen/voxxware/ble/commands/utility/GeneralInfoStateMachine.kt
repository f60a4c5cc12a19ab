/*
 * Queries a device's general info over BLE. start registers every State and writes a bare
 * GENERAL_INFO packet; processPacket then reads only the reply type. A GENERAL_INFO_COMPLETE reply
 * moves to RESPONSE_RECEIVED, fills a GeneralInfoResponse with a layout chosen by packet size, and
 * finishes with it. GENERAL_INFO_ERROR finishes with an error, and every other type is ignored.
 */
package com.ixsafen.voxxware.ble.commands.utility

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import timber.log.Timber

/**
 * bleConnection is nullable, but the !! throws at construction if it is null.
 */
class GeneralInfoStateMachine(bleConnection: RxBleConnection?) :
    NgmmStateMachine<GeneralInfoResponse, GeneralInfoStateMachine.State>(bleConnection!!) {

    enum class State {
        START,
        RESPONSE_RECEIVED
    }

    override fun start() {
        states(*State.values())

        writePacket(XklPacket.encoder().writeType(XklPacketType.GENERAL_INFO).encode())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        Timber.d("GeneralInfoStateMachine - ProccessPacket")
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.GENERAL_INFO_COMPLETE -> {
                transitionTo(State.RESPONSE_RECEIVED)

                val response = GeneralInfoResponse()
                // data is set before either size branch runs, so it is filled even when neither
                // layout matches.
                response.data = packetDecoder.cloneBytes()

                // The read widths 4+12+12+1+1+2+12 add up to 44; the discarded reads only step
                // over fields so the kept ones line up.
                if (packetDecoder.size() == 44) {
                    packetDecoder.readHexLong(4)
                    response.type = packetDecoder.readBytesAsString(12, true)
                    packetDecoder.readBytesAsString(12, true)
                    response.hardwareVersionMajor = packetDecoder.readHexLong(1).toInt()
                    response.hardwareVersionMinor = packetDecoder.readHexLong(1).toInt()
                    // Stored as the decimal text of the number readHexLong returns.
                    response.softwareVersion = packetDecoder.readHexLong(2).toString()
                    packetDecoder.readBytesAsString(12, true)
                } else if (packetDecoder.size() >= 5) {
                    response.hardwareVersionMajor = packetDecoder.readHexLong(1).toInt()
                    response.hardwareVersionMinor = packetDecoder.readHexLong(1).toInt()
                    response.softwareVersion = packetDecoder.readHexLong(2).toString()
                    response.type = packetDecoder.readString(false, true, true).trim()
                }

                // Runs for every COMPLETE reply, whichever layout was used.
                finishWithResult(response)
            }
            XklPacketType.GENERAL_INFO_ERROR -> {
                finishWithError("Device responded with an General Info read error packet.")
            }
            else -> {
                // Ignore
            }
        }
    }
}
