/*
 * Shared base for NVFS exchanges, giving subclasses two steps that move to a given state and then
 * require the packet's response status to be success. A subclass calls one step for each
 * acknowledgement or completion packet. It must check isFinished afterwards before finishing with
 * its own result.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.enumerators.XklResponseStatus

import java.util.concurrent.TimeUnit

abstract class NvfsStateMachine<T, S> protected constructor(
    bleConnection: RxBleConnection?,
    timeout: Long,
    timeoutUnit: TimeUnit?
) : NgmmStateMachine<T, S>(bleConnection!!, timeout, timeoutUnit) {

    protected fun processAckReceived(nextState: S, decoder: XklPacketDecoder) {
        transitionTo(nextState)
        if (isFinished()) {
            return
        }
        checkResponseStatus(decoder)
    }

    protected fun processCompleteReceived(nextState: S, decoder: XklPacketDecoder) {
        transitionTo(nextState)
        if (isFinished()) {
            return
        }
        checkResponseStatus(decoder)
    }

    /**
     * Any status other than SUCCESS ends the exchange with an error message that names the status
     * received.
     */
    protected fun checkResponseStatus(decoder: XklPacketDecoder) {
        val status = decoder.readResponseStatus()
        if (status !== XklResponseStatus.SUCCESS) {
            finishWithError("NVFS response status was [%s], expecting success.", status)
        }
    }
}
