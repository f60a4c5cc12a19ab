/*
 * Base class for state machines that talk over the security characteristic, with a fixed 15 second
 * timeout. setUp does nothing but call start. After each packet write, onPacketWritten reads
 * SECURITY_BIDIRECTIONAL after the configured delay and hands the bytes to processData and any
 * error to onError. Two helpers end the machine with length-error messages for subclasses that
 * check packet sizes.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.utility.Delay
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import io.reactivex.Observable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import rx.Subscriber

/**
 * mReadDelay and mReadDelayUnit apply to every read started by onPacketWritten; the companion
 * offers 250 ms as a default value.
 */
abstract class AbstractSecurityStateMachine<T, S>(bleConnection: RxBleConnection?,
                                                  private val mReadDelay: Long,
                                                  private val mReadDelayUnit: TimeUnit) : NgmmStateMachine<T, S>(bleConnection!!, TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS) {
    override fun setUp(subscriber: Subscriber<in T>?) {
        start()
    }

    /**
     * Delay.isImmediate decides whether the delay and unit pair, including these defaults, means
     * no delay at all.
     */
    protected fun readPacket(characteristic: UUID, delay: Long = Long.MIN_VALUE, delayUnit: TimeUnit? = Delay.IMMEDIATE_UNIT) {
        val packetReader = createPacketReader(characteristic, delay, delayUnit)
        // Each call starts a new single read of the characteristic.
        packetReader.subscribe({ this.processData(it) }, { this.onError(it) })
    }

    private fun createPacketReader(characteristic: UUID,
                                   delay: Long,
                                   delayUnit: TimeUnit?): Observable<ByteArray> {
        val reader = bleConnection.readCharacteristic(characteristic).toObservable()
        // delaySubscription postpones the read request itself, not only its delivery. With a delay
        // of 250 ms, the characteristic is read 250 ms after this call.
        return if (Delay.isImmediate(delay, delayUnit)) reader else reader.delaySubscription(delay, delayUnit)
    }

    /**
     * The reply is read only after the write has completed, which keeps the write and read on the
     * characteristic in order.
     */
    protected override fun onPacketWritten() {
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadDelay, mReadDelayUnit)
    }

    protected fun finishWithUnexpectedPacketLengthError(formattedAcceptedPacketLengths: String?, actualPacketLengthInBytes: Int) {
        // For example, with "16" and 32 the message is "Expecting security packet to have [16
        // byte(s)], got [32 byte(s)]."
        val errorMessage = String.format(Locale.US,
                "Expecting security packet to have [%s byte(s)], got [%d byte(s)].",
                formattedAcceptedPacketLengths,
                actualPacketLengthInBytes
        )
        finishWithError(errorMessage)
    }

    protected fun finishWithUnhandledPacketLengthError(actualPacketLengthInBytes: Int) {
        finishWithError("Length [%d] was not handled, this should never happen.", actualPacketLengthInBytes)
    }

    companion object {
        const val DEFAULT_READ_DELAY_IN_MILLISECONDS = 250L
        const val TIMEOUT_IN_SECONDS = 15
    }
}
