/*
 * Drives a firmware flash as a state machine that reacts to packets over a BLE connection. start
 * sends a CPU reset, and each response type then moves the machine through FlashFirmwareState. A
 * first reset done sends the flash-open request. The open acknowledgment sends the execute
 * request. A request for more data uploads every firmware line followed by a confirmation. A
 * completion packet followed by a second reset done ends the run. Progress is emitted as a shared
 * event whose chunk count advances as packets are written during the upload.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.google.common.base.Stopwatch
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FlashFirmwareStateMachine(
    private val mFirmwareBlob: FirmwareBlob,
    bleConnection: RxBleConnection,
    timeout: Long,
    timeoutUnit: TimeUnit
) : NgmmStateMachine<FlashFirmwareProgressEvent, FlashFirmwareStateMachine.FlashFirmwareState>(
    bleConnection,
    timeout,
    timeoutUnit
) {

    /**
     * Set in start and read when the run finishes, so start must run before the final reset done
     * arrives.
     */
    private var mStopwatch: Stopwatch? = null
    /**
     * The same object is emitted every time; it counts from 0 up to lineCount.
     */
    private val mProgressEvent = FlashFirmwareProgressEvent(0, mFirmwareBlob.lineCount)

    override fun start() {
        // Registers the states before any transition can happen.
        states(*FlashFirmwareState.values())
        mStopwatch = Stopwatch.createStarted()
        requestHighPriority()
        // The module answers a CPU reset with RESET_CPU_DONE, which starts the flashing.
        writePacket(XklPacket.encoder().writeType(XklPacketType.RESET_CPU_REQUEST).writeRaw(0.toByte()).encode())
    }

    private fun requestHighPriority() {
        // no connection priority is requested, only a short pause
        pauseThread(150)
    }

    private fun pauseThread(sleepTime: Long) {
        try {
            // An interrupt only cuts the pause short; Thread.sleep clears the interrupt status
            // when it throws, and since the exception is ignored the flag is not restored.
            Thread.sleep(sleepTime)
        } catch (ignored: InterruptedException) {
        }
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        // A null decoder throws here. RESET_CPU_DONE means different things by state: in START it
        // begins flashing, in FLASH_COMPLETE it ends the run, and in any other state it is
        // ignored.
        val type = packetDecoder!!.readResponseType()
        if (type === XklPacketType.RESET_CPU_DONE && currentState == FlashFirmwareState.START) {
            processStartResetDone()
        } else if (type === XklPacketType.FLASH_OPEN_AKN) {
            processFlashOpenAck()
        } else if (type === XklPacketType.FLASH_REQUEST_MORE_DATA) {
            processFlashProgress()
        } else if (type === XklPacketType.FLASH_MORE_DATA_DONE_ACK) {
            processFlashProgressDone()
        } else if (type === XklPacketType.FLASH_BOOT_FLASHING_COMPLETE) {
            processFlashComplete()
        } else if (type === XklPacketType.RESET_CPU_DONE
            && currentState == FlashFirmwareState.FLASH_COMPLETE
        ) {
            processFlashResetDone()
        }
    }

    /**
     * Processing the reset done packet received at start.
     */
    private fun processStartResetDone() {
        transitionTo(FlashFirmwareState.START_RESET_DONE)
        if (isFinished()) {
            return
        }
        writePacket(FlashOpenRequest().packet)
    }

    private fun processFlashOpenAck() {
        transitionTo(FlashFirmwareState.FLASH_ACK_RECEIVED)
        if (isFinished()) {
            return
        }
        // A fixed 300 ms pause separates the open acknowledgment from the execute request.
        pauseThread(300)
        writePacket(FlashExecuteRequest().packet)
    }

    /**
     * Processing a flash progress packet.
     */
    private fun processFlashProgress() {
        // More-data requests that arrive after the done acknowledgment are ignored, so the
        // firmware is not uploaded a second time.
        if (currentState == FlashFirmwareState.FLASH_PROGRESS_DONE) {
            return
        }
        transitionTo(FlashFirmwareState.FLASH_PROGRESS)
        if (isFinished()) {
            return
        }
        uploadFirmware()
    }

    private fun processFlashProgressDone() {
        transitionTo(FlashFirmwareState.FLASH_PROGRESS_DONE)
    }

    /**
     * Processing the flashing complete packet.
     */
    private fun processFlashComplete() {
        transitionTo(FlashFirmwareState.FLASH_COMPLETE)
        if (isFinished()) {
            return
        }
    }

    /**
     * Processing the reset done packet received after flashing.
     */
    private fun processFlashResetDone() {
        transitionTo(FlashFirmwareState.FLASH_COMPLETE_RESET_DONE)
        if (isFinished()) {
            return
        }

        timber().i("Took [%d ms] to execute.", mStopwatch!!.elapsed(TimeUnit.MILLISECONDS))
        // The final event is null: the progress was emitted chunk by chunk.
        finishWithResult(null)
    }

    /**
     * Each acknowledged write of a firmware line advances the progress by one chunk.
     */
    override fun onPacketWritten() {
        // Counts only writes made in FLASH_PROGRESS. The upper bound stops the count at
        // chunkCount: with 3 lines, a further call after the third leaves it at 3 of 3.
        if (currentState == FlashFirmwareState.FLASH_PROGRESS && mProgressEvent.currentChunk < mProgressEvent.chunkCount) {
            mProgressEvent.incrementCurrentChunk()
            emitEvent(mProgressEvent)
        }
    }

    override fun tearDown() {
        super.tearDown()
    }

    /**
     * Writes every firmware line, one packet each, then tells the module that all chunks were sent.
     */
    private fun uploadFirmware() {
        // Lines are sent as they are, with no colon check, one packet per line in blob order.
        mFirmwareBlob.lines.forEach { writePacket(FlashWriteChunkRequest(it).packet) }
        writePacket(FlashWriteChunkConfirmationRequest(1).packet)
    }

    /**
     * Declared in the order of the flash sequence, from the first reset to the reset after
     * completion.
     */
    enum class FlashFirmwareState {
        START,
        START_RESET_DONE,
        FLASH_ACK_RECEIVED,
        FLASH_PROGRESS,
        FLASH_PROGRESS_DONE,
        FLASH_COMPLETE,
        FLASH_COMPLETE_RESET_DONE
    }
}
