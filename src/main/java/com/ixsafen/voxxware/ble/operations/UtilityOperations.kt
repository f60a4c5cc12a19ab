/*
 * Sends the device's utility commands: forced disconnect, hard reset, ping, general info and
 * XpressKit id. Every command except disconnect runs a state machine on the connection through the
 * inherited toObservable helper, which returns an RxJava 1 observable, while disconnect writes one
 * encoded packet straight to the CONTROL_TO characteristic and returns an RxJava 2 observable.
 * Each command then reshapes failures its own way: a hard reset timeout becomes false, a ping
 * disconnect becomes InstallerNotAllowedException, and any XpressKit id error becomes an absent
 * Optional.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context
import com.google.common.base.Optional
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.ixsafen.voxxware.ble.commands.utility.GeneralInfoResponse
import com.ixsafen.voxxware.ble.commands.utility.GeneralInfoStateMachine
import com.ixsafen.voxxware.ble.commands.utility.GetXpressKitIdStateMachine
import com.ixsafen.voxxware.ble.commands.utility.HardResetMachine
import com.ixsafen.voxxware.ble.commands.utility.PingStateMachine
import com.ixsafen.voxxware.ble.exceptions.InstallerNotAllowedException
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UtilityOperations(
        private val mContext: Context,
        private val mDevice: RxBleDevice,
        private val mConnection: RxBleConnection
) : AbstractNgmmDeviceOperations(mContext, mDevice, mConnection) {

    /**
     * Encodes a packet of type FORCE_DISCONNECT and writes its payload, starting only when
     * subscribed. ignoreElements drops the echoed bytes, so subscribers only ever see completion
     * or an error, never an item.
     */
    fun disconnect(): Observable<Void> {
        return connection!!
                .writeCharacteristic(
                        NgmmCharacteristics.CONTROL_TO,
                        XklPacket.encoder()
                                .writeType(XklPacketType.FORCE_DISCONNECT)
                                .encode()
                                .payload)
                .doOnSubscribe { Timber.d("About to send disconnection request to device.")
                }.toObservable()
                .ignoreElements()
                .toObservable<Void>()
    }

    /**
     * Waits up to HARD_RESET_TIMEOUT_IN_SECONDS for the reset machine. Only a
     * NgmmStateMachineTimeoutException is turned into a single false; every other error still
     * reaches the subscriber.
     */
    fun hardReset(): rx.Observable<Boolean> {
        return toObservable(
                HardResetMachine(connection),
                HARD_RESET_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS)
                .onErrorResumeNext { exception ->
                    if (exception is NgmmStateMachineTimeoutException) {
                        Timber.d("We never received hard reset acknowledgement packet, assuming it failed.")
                        rx.Observable.just(false)
                    } else {
                        rx.Observable.error(exception)
                    }
                }
    }

    /**
     * Runs the ping machine with the 15 second utility timeout and sends any error through
     * transformPingException.
     */
    fun ping(): rx.Observable<Boolean> {
        return toObservable(
                PingStateMachine(connection),
                UTILITY_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS)
                .onErrorResumeNext { exception ->
                    transformPingException(exception)
                }
    }

    /**
     * Unlike the other commands here, passes no timeout, so the result depends on the helper's
     * one-argument overload.
     */
    fun generalInfo(): rx.Observable<GeneralInfoResponse> {
        return toObservable(GeneralInfoStateMachine(connection))
    }

    /**
     * Any failure, timeouts included, is logged and then replaced by one absent Optional followed
     * by completion. Callers therefore cannot tell "no id" from "request failed".
     */
    fun xpressKitId(): rx.Observable<Optional<ByteArray>> {
        return toObservable(GetXpressKitIdStateMachine(connection),
                UTILITY_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS)
                .onErrorReturn { exception ->
                    Timber.e(exception, "An error occurred while retrieving XpressKit id from device.")
                    Optional.absent()
                }

    }

    /**
     * A disconnect during ping (the state machine wraps it) is reported as
     * InstallerNotAllowedException; other errors pass through unchanged.
     */
    private fun transformPingException(exception: Throwable): rx.Observable<Boolean> {
        // Looks only at the exception and its direct cause. A disconnect wrapped two levels deep
        // passes through unchanged.
        return if (exception is BleDisconnectedException || exception.cause is BleDisconnectedException) {
            rx.Observable.error(InstallerNotAllowedException())
        } else {
            rx.Observable.error(exception)
        }
    }

    /**
     * The two timeouts are equal but kept apart, so hard reset can change without affecting ping
     * and XpressKit id.
     */
    companion object {
        protected const val UTILITY_TIMEOUT_IN_SECONDS = 15L
        protected const val HARD_RESET_TIMEOUT_IN_SECONDS = 15L
    }
}
