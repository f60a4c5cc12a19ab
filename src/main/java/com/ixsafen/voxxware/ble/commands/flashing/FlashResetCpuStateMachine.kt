/*
 * Waits for the module's RESET_CPU_DONE over a BLE connection and then finishes with a null
 * result. start only registers the two states and writes no packet itself.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import java.util.concurrent.TimeUnit

class FlashResetCpuStateMachine(
    bleConnection: RxBleConnection,
    timeout: Long,
    timeoutUnit: TimeUnit
) : NgmmStateMachine<Void, FlashResetCpuStateMachine.FlashResetCpuState>(
    bleConnection,
    timeout,
    timeoutUnit
) {

    override fun start() {
        states(*FlashResetCpuState.values())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        // Other packet types are ignored; a null decoder throws here.
        if (packetDecoder!!.readResponseType() === XklPacketType.RESET_CPU_DONE) {
            transitionTo(FlashResetCpuState.DONE_RECEIVED)
            if (isFinished()) {
                return
            }

            finishWithResult(null)
        }
    }

    enum class FlashResetCpuState {
        START,
        DONE_RECEIVED
    }
}
