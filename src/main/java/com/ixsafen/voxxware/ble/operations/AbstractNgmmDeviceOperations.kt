/*
 * Base for NGMM device operation classes: it holds the context, device, connection and a timeout
 * scheduler, and turns NGMM state machines into RxJava 1 observables. Either initialise overload
 * can swap the held objects, and the connection getter reads the current field, so observables
 * built afterwards use the replacement. The timed conversion runs its timeout on the stored
 * scheduler, or on the computation scheduler when none is stored, and reports expiry as
 * NgmmStateMachineTimeoutException. Byte checks compare unsigned values, and the array and list
 * forms need every element to match.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.ble.state.NgmmStateMachine

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers

abstract class AbstractNgmmDeviceOperations(context: Context, device: RxBleDevice, connection: RxBleConnection) {

    companion object {
        const val DEFAULT_TIMEOUT_IN_SECONDS = 10L
    }

    private var mContext: Context? = context
    private var mDevice: RxBleDevice? = device
    private var mConnection: RxBleConnection? = connection
    /**
     * Left null by the constructor and by the two-argument initialise, so in those cases
     * toObservable falls back to the computation scheduler.
     */
    private var mTimeoutScheduler: Scheduler? = null

    protected open val connection: RxBleConnection?
        get() = mConnection

    // Replaces the device and connection of this instance.
    protected fun initialise(device: RxBleDevice?, connection: RxBleConnection?) {
        this.mDevice = device
        this.mConnection = connection
        this.mTimeoutScheduler = null
    }

    // Replaces context, device and connection; a null scheduler falls back to the computation scheduler.
    protected fun initialise(context: Context?, device: RxBleDevice?, connection: RxBleConnection?, timeoutScheduler: Scheduler?) {
        this.mContext = context
        this.mDevice = device
        this.mConnection = connection
        this.mTimeoutScheduler = timeoutScheduler ?: Schedulers.computation()
    }

    open fun isUnsupported(bytes: ByteArray, unsupportedValue: Byte) : Boolean {
        // all returns true on an empty array, so an empty input counts as unsupported; the list
        // overload below behaves the same way.
        return bytes.all { isUnsupported(it, unsupportedValue) }
    }

    open fun isUnsupported(bytes: List<Byte>, unsupportedValue: Byte) : Boolean {
        return bytes.all { isUnsupported(it, unsupportedValue) }
    }

    protected fun <T> toObservable(stateMachine: NgmmStateMachine<T, *>?): Observable<T> {
        return Observable.create(stateMachine)
    }

    protected fun <T> toObservable(stateMachine: NgmmStateMachine<T, *>?, timeout: Long, timeoutUnit: TimeUnit?): Observable<T> {
        return Observable
                .create(stateMachine)
                .timeout(timeout, timeoutUnit, mTimeoutScheduler ?: Schedulers.computation())
                .onErrorResumeNext {
                    // Only the TimeoutException raised by the timeout operator is rewrapped,
                    // carrying the configured duration and unit; any other error from the state
                    // machine passes through unchanged.
                    if (it is TimeoutException) {
                        Observable.error(NgmmStateMachineTimeoutException(timeout, timeoutUnit!!))
                    } else {
                        Observable.error(it)
                    }
                }
    }

    open fun isUnsupported(value: Byte, unsupportedValue: Byte) : Boolean {
        // Masking both sides with 0xFF compares unsigned values, for example -1 and 0xFF.toByte()
        // both become 255 and match.
        return (value.toInt() and 0xFF) == (unsupportedValue.toInt() and 0xFF)
    }
}
