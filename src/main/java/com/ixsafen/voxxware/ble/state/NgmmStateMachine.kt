/*
 * Runs a forward-only sequence of protocol states over a BLE connection and reports the outcome
 * through an Rx subscriber. When subscribed, call stores the subscriber and setUp listens to
 * CONTROL_FROM notifications; once they flow, start lets a subclass write its first request.
 * Notification chunks build up in a Payload until it marks the end of a packet, which is then
 * decoded and passed to processPacket, where subclasses call transitionTo, emitEvent and
 * finishWithResult. Every finish path ends in tearDown, which unsubscribes the subscriber and sets
 * finished, so later data, results and errors are dropped. states(...) must run before the first
 * packet arrives.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.base.Preconditions
import com.google.common.collect.Lists
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.NgmmPacketWriter
import com.ixsafen.voxxware.ble.exceptions.NgmmDeviceInternalTimeoutException
import com.ixsafen.voxxware.ble.exceptions.NgmmDeviceStateMachineException
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.ble.utility.Delay
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.ble.utility.Timeout
import java.io.EOFException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.subscriptions.Subscriptions
import timber.log.Timber

/**
 * The timeout bounds each write separately, not the whole run; the defaults are Long.MAX_VALUE
 * with Timeout.INFINITE_UNIT.
 */
abstract class NgmmStateMachine<T, S> protected constructor(
        protected val bleConnection: RxBleConnection,
        private val timeout: Long = Long.MAX_VALUE,
        private val timeoutUnit: TimeUnit? = Timeout.INFINITE_UNIT) : Observable.OnSubscribe<T>, Observer<ByteArray> {

    /**
     * The order of this list is the only path allowed: transitionTo moves only to the entry right
     * after the current one.
     */
    private var states: List<S>? = null
    private var subscriber: Subscriber<in T>? = null
    private var payload: Payload? = null
    private var finished: Boolean = false
    /**
     * This is an index into states, starting at 0 and raised by exactly one per successful
     * transitionTo.
     */
    private var currentStateIndex: Int = 0

    protected open fun isFinished(): Boolean = finished

    /**
     * Records the subscriber, then sets the machine up. Emitting and finishing all go through it, so
     * this must run before any packet is processed.
     */
    override fun call(subscriber: Subscriber<in T>) {
        this.subscriber = subscriber
        setUp(subscriber)
    }

    /**
     * Feeds the device's CONTROL_FROM notifications to this machine and starts it once they flow;
     * tearing the machine down ends them.
     */
    protected open fun setUp(subscriber: Subscriber<in T>?) {
        // setupNotification emits the inner notification stream once notifications are set up, and
        // start() runs when that inner stream is subscribed, so the first request is written only
        // after the device's replies can be received.
        val notifications = bleConnection.setupNotification(NgmmCharacteristics.CONTROL_FROM)
                .flatMap { it.doOnSubscribe { start() } }
                .subscribe({ onNext(it) }, { onError(it) }, { onCompleted() })
        // Ties the notification subscription to the subscriber, so the unsubscribe in tearDown
        // also stops notifications.
        subscriber?.add(Subscriptions.create { notifications.dispose() })
    }

    /**
     * The notification stream is not expected to end, so completion fails the machine.
     */
    override fun onCompleted() {
        finishWithError("Received onCompleted without having requested it")
    }

    override fun onError(exception: Throwable) {
        finishWithErrors(exception, "Received onError without having requested it")
    }

    override fun onNext(bytes: ByteArray?) {
        timber().v("Received notification data [%s].", Bytes.bytesToHex(bytes))
        processData(bytes)
    }

    /**
     * This throws if states(...) has not been called yet.
     */
    protected val currentState: S get() = states!![currentStateIndex]

    @SafeVarargs
    protected fun states(vararg states: S) {
        Preconditions.checkNotNull(states, "States cannot be null.")
        Preconditions.checkArgument(states.isNotEmpty(), "There must be at least one state.")
        // Resetting finished, the index and a fresh Payload means each call to states starts the
        // machine again from its first state.
        this.finished = false
        this.currentStateIndex = 0
        this.states = Lists.newArrayList(*states)
        this.payload = Payload()
    }

    /**
     * Chunks are decoded only once a whole packet has built up; for example, a packet split over
     * two notifications is appended twice and decoded after the second.
     */
    protected open fun processData(bytes: ByteArray?) {
        if (isFinished()) {
            return
        }
        payload!!.addData(bytes!!)
        if (payload!!.isEndOfPacket) {
            val packetBytes = payload!!.toByteArray()
            try {
                timber().d("Processing complete packet [%s].", Bytes.bytesToHex(packetBytes))
                val packetDecoder = XklPacket.decoder(packetBytes)
                // The payload is cleared after the decoder is built from its copied bytes, so the
                // next notification starts a new packet.
                payload!!.clear()
                // peekResponseType does not consume the type, so processPacket can still read it;
                // a device internal timeout ends the machine in any state.
                if (packetDecoder.peekResponseType() == XklPacketType.NGMM_INTERNAL_TIMEOUT_ERROR) {
                    finishWithError(NgmmDeviceInternalTimeoutException())
                } else {
                    processPacket(packetDecoder)
                }
            } catch (e: PacketException) {
                finishWithErrors(e, "An error occurred while decoding packet.")
            } catch (e: EOFException) {
                finishWithErrors(e, "An error occurred while decoding packet.")
            }

        }
    }

    protected fun writePacket(packet: XklPacket) {
        writePacket(NgmmCharacteristics.CONTROL_TO, packet.payload)
    }

    protected fun writePacket(bytes: ByteArray) {
        writePacket(NgmmCharacteristics.CONTROL_TO, bytes)
    }

    protected fun writePacket(characteristic: UUID?,
                              bytes: ByteArray,
                              delay: Long = Long.MIN_VALUE,
                              delayUnit: TimeUnit? = Delay.IMMEDIATE_UNIT) {
        timber().d("Writing [%s] to device.", Bytes.bytesToHex(bytes))
        // With the default arguments the write has delay Long.MIN_VALUE and Delay.IMMEDIATE_UNIT.
        writePacket(NgmmPacketWriter.writeC(bleConnection, characteristic!!, bytes, delay, delayUnit!!))
    }

    // Runs the write, failing the state machine if it errors or exceeds the timeout.
    private fun writePacket(writePublisher: io.reactivex.Observable<ByteArray>?) {
        // A timed-out write raises TimeoutException, which finishWithErrors passes through
        // unwrapped and finishWithError turns into NgmmStateMachineTimeoutException.
        writePublisher?.timeout(timeout, timeoutUnit!!)
                ?.subscribe(
                        {
                            // This runs once for each value the write observable emits.
                            onPacketWritten()
                        },
                        {
                            throwable -> finishWithErrors(throwable, "An error occurred while writing packet on GATT layer.")
                        })
    }

    protected open fun start() {

    }

    protected open fun onPacketWritten() {

    }

    @Throws(PacketException::class, EOFException::class)
    protected open fun processPacket(packetDecoder: XklPacketDecoder?) {

    }

    /**
     * With states [START, A, B] and current START, moving to A succeeds, B fails as a skip, and
     * START fails as the current state; each failure ends the machine.
     */
    protected fun transitionTo(state: S) {
        if (isFinished()) {
            return
        }
        val currentState = states!![currentStateIndex]
        val newStateIndex = states!!.indexOf(state)
        timber().d("Trying to transition from [%s (%d)] to [%s (%d)].", currentState, currentStateIndex,
                state, newStateIndex)
        when {
            // indexOf returns -1 for a state missing from the list.
            newStateIndex == -1 -> finishWithError("Trying to move to an non-existing state [%s], did you called states(...)?",
                    state)
            newStateIndex < currentStateIndex -> finishWithError("Trying to transition backward to [%s] while current state is [%s].",
                    state,
                    currentState)
            newStateIndex == currentStateIndex -> finishWithError("Trying to transition to currently activate state [%s].",
                    currentState)
            newStateIndex > currentStateIndex + 1 -> finishWithError("Trying to transition to state [%s] which does not directly follow " +
                    "current state [%s].",
                    state,
                    currentState)
            else -> currentStateIndex = newStateIndex
        }
    }

    /**
     * A result is accepted only in the last state; the cast is unchecked, so null works for Void
     * machines.
     */
    protected fun finishWithResult(result: T?) {
        if (isFinished()) {
            return
        }
        timber().d("Finishing with result [%s].", result)
        if (currentStateIndex != states!!.size - 1) {
            finishWithError("Trying to finish while not in the end state, currently at [%s].", states!![currentStateIndex])
            return
        }
        try {
            // If emitting or completing throws, the exception is delivered to onError instead of
            // completion.
            emitEvent(result as T)
            subscriber!!.onCompleted()
        } catch (e: Exception) {
            timber().e(e, "Error occurred while finishing with result.")
            subscriber!!.onError(e)
        } finally {
            tearDown()
        }

    }

    protected open fun finishWithError(format: String?, vararg arguments: Any?) {
        finishWithErrors(null, format, *arguments)
    }

    /**
     * A null or non-timeout cause is wrapped in NgmmDeviceStateMachineException with the formatted
     * message; a TimeoutException is kept as-is so the next call can convert it.
     */
    protected open fun finishWithErrors(cause: Throwable?, format: String?, vararg arguments: Any?) {
        val message = String.format(format!!, *arguments)
        var error = cause
        if (error !is TimeoutException) {
            error = NgmmDeviceStateMachineException(cause, message)
        }
        timber().d("Finishing with error (%s).", message)
        finishWithError(error)
    }

    protected open fun finishWithError(throwable: Throwable?) {
        if (isFinished()) {
            return
        }
        var error = throwable
        if (error is TimeoutException) {
            // The timeout error reports the configured timeout and unit, not anything from the
            // original exception.
            error = NgmmStateMachineTimeoutException(timeout, timeoutUnit!!)
        }
        try {
            // An exception thrown by the subscriber's onError is only logged, and the machine
            // still tears down.
            subscriber!!.onError(error)
        } catch (e: Exception) {
            timber().d(e, "Error occurred while finishing with error.")
        } finally {
            tearDown()
        }

    }

    /**
     * This can be called many times before finishing, for machines that stream several events.
     */
    protected open fun emitEvent(event: T) {
        if (isFinished()) {
            return
        }
        subscriber!!.onNext(event)
        timber().v("Emitting event [%s].", event)
    }

    /**
     * Unsubscribing also disposes the notification subscription added in setUp, and the finished
     * flag stops every later step.
     */
    protected open fun tearDown() {
        unsubscribeAll()
        finished = true
    }

    protected fun timber(): Timber.Tree {
        return Timber.tag(javaClass.simpleName)
    }

    private fun unsubscribeAll() {
        timber().d("Unsubscribing from subscriber(s).")
        // call() must have run first, or this throws on the null subscriber.
        subscriber!!.unsubscribe()
    }
}
