/*
 * Reads every NVFS variable plus firmware details from the device and completes with a single
 * NvfsDumpResult. After the request is written, the device is expected to send an open
 * acknowledgement, a dump begin, any number of progress packets that each carry one name and data
 * pair into values, and finally FLASH_HARDWARE_ATTACHED, which carries four strings. Each packet
 * must move the machine along the fixed State order, and a non-success status on open or begin
 * ends it with an error. Other response types are ignored.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpRequest
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.enumerators.XklResponseStatus
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class NvfsDumpStateMachine(nvfsDumpRequest: NvfsDumpRequest,
                           bleConnection: RxBleConnection,
                           timeout: Long,
                           timeoutUnit: TimeUnit) :
        NvfsStateMachine<NvfsDumpResult, NvfsDumpStateMachine.State>(bleConnection, timeout, timeoutUnit) {
    private val dumpRequest: NvfsDumpRequest = nvfsDumpRequest
    /**
     * Values are keyed by variable name, so a name sent twice keeps only its last value.
     */
    private val values: MutableMap<String, ByteArray> = HashMap()

    private var firmwareName: String? = null
    private var firmwareVersion: String? = null
    private var bootVersion: String? = null
    private var platform: String? = null

    override fun start() {
        states(*State.values())
        writePacket(dumpRequest.packet)
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        val responseType = packetDecoder!!.readResponseType()
        when (responseType) {
            XklPacketType.FLASH_OPEN_AKN -> processOpenAcknowledgement(packetDecoder)
            XklPacketType.FLASH_DUMP_BEGIN -> processDumpBegin(packetDecoder)
            XklPacketType.FLASH_DUMP_PROGRESS -> processDumpProgress(packetDecoder)
            XklPacketType.FLASH_HARDWARE_ATTACHED -> {
                processDumpComplete(packetDecoder)
                // If processDumpComplete failed the machine, this call returns early because the
                // machine is already finished.
                finishWithResult(NvfsDumpResult(values, firmwareName, firmwareVersion, bootVersion, platform))
            }
            else -> {}
        }
    }

    private fun processOpenAcknowledgement(packetDecoder: XklPacketDecoder?) {
        val responseStatus = packetDecoder!!.readResponseStatus()
        // Any status other than SUCCESS ends the dump before the state moves.
        if (responseStatus != XklResponseStatus.SUCCESS) {
            finishWithError("NVFS response status was [%s], expecting success.", responseStatus)
            return
        }
        transitionTo(State.ACK_RECEIVED)
    }

    private fun processDumpBegin(packetDecoder: XklPacketDecoder?) {
        val responseStatus = packetDecoder!!.readResponseStatus()
        if (responseStatus != XklResponseStatus.SUCCESS) {
            finishWithError("NVFS response status was [%s], expecting success.", responseStatus)
            return
        }
        transitionTo(State.DUMP_BEGIN)
    }

    private fun processDumpProgress(packetDecoder: XklPacketDecoder?) {
        // Only the first progress packet transitions, from DUMP_BEGIN; later ones stay in
        // DUMP_PROGRESS, because transitioning to the current state would fail the machine.
        if (currentState != State.DUMP_PROGRESS) {
            transitionTo(State.DUMP_PROGRESS)
            if (isFinished()) {
                return
            }
        }
        decodeAndAddValue(packetDecoder)
    }

    private fun processDumpComplete(packetDecoder: XklPacketDecoder?) {
        transitionTo(State.DUMP_COMPLETE)
        if (isFinished()) {
            return
        }
        // A single leading byte is read and discarded before the strings, and another is read
        // after them.
        packetDecoder?.readByte()
        // The four strings are read in a fixed order: firmware name, firmware version, boot
        // version, platform.
        firmwareName = stripControlCharacters(packetDecoder!!.readLegacyString())
        firmwareVersion = stripControlCharacters(packetDecoder.readLegacyString())
        bootVersion = stripControlCharacters(packetDecoder.readLegacyString())
        platform = stripControlCharacters(packetDecoder.readLegacyString())
        packetDecoder.readByte()
    }

    private fun decodeAndAddValue(packetDecoder: XklPacketDecoder?) {
        val variableName = packetDecoder!!.readString()
        timber().v("NVFS variable read is [%s].", variableName)
        val value = packetDecoder.readData()
        values[variableName] = value
    }

    private fun stripControlCharacters(input: String): String = PATTERN_CONTROL_CHARACTERS.matcher(input)
            .replaceAll("")

    enum class State {
        START,
        ACK_RECEIVED,
        DUMP_BEGIN,
        DUMP_PROGRESS,
        DUMP_COMPLETE
    }

    companion object {
        private val PATTERN_CONTROL_CHARACTERS = Pattern.compile("\\p{Cntrl}")
    }
}
