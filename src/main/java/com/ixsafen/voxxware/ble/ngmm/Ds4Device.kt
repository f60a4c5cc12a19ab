/*
 * Wraps an RxAndroidBle device and exposes its connections as RxJava 1 streams of
 * Ds4DeviceConnection, while connection-state changes stay RxJava 2 observables. openConnection
 * builds a stream whose OpenConnectionOnSubscribe establishes the link on subscription, emits one
 * wrapper per established link, and disposes the link when the subscriber unsubscribes.
 * openInstallerConnection and openSecureConnection chain onto that stream, passing the connection
 * on only after a ping or a granted authorization.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.polidea.rxandroidble2.exceptions.BleGattOperationType
import com.ixsafen.voxxware.ble.exceptions.SecurityUnauthorizedException
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKeyProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import rx.Subscriber
import rx.Subscription
import rx.subscriptions.Subscriptions

import timber.log.Timber

class Ds4Device(val bleDevice: RxBleDevice, val context: Context) {

    val broadcastName: String?
        get() = bleDevice.name

    val macAddress: String
        get() = bleDevice.macAddress

    fun connectionState(): Observable<RxBleConnection.RxBleConnectionState> {
        return bleDevice.observeConnectionStateChanges()
    }

    fun openConnection(): rx.Observable<Ds4DeviceConnection> {
        Timber.d("APP CONNECT OPEN CONN")
        return rx.Observable.create(OpenConnectionOnSubscribe(bleDevice))
    }

    fun openInstallerConnection(): rx.Observable<Ds4DeviceConnection> {
        Timber.d("APP CONNECT INST")
        // Every ping result is replaced by the same connection, so subscribers get the connection
        // once per ping emission and only after the ping succeeds; a ping error ends the stream.
        return openConnection().concatMap { connection ->
            connection?.utilityOp()?.ping()?.map {
                connection
            }
        }
    }

    fun observeConnectionState(): Observable<RxBleConnection.RxBleConnectionState> {
        return bleDevice.observeConnectionStateChanges()
    }

    /**
     * Opens a connection and authorizes it with the given phone id and session key provider.
     * Emits [SecurityUnauthorizedException] when authorization is refused.
     */
    fun openSecureConnection(phoneId: PhoneId?, sessionKeyProvider: SessionKeyProvider?): rx.Observable<Ds4DeviceConnection> {
        // A null phone id or provider throws inside concatMap, which RxJava 1 delivers to the
        // subscriber as an error rather than throwing to the caller.
        return openConnection().concatMap { connection -> authorizeConnection(connection!!, phoneId!!, sessionKeyProvider!!) }
    }

    private fun authorizeConnection(connection: Ds4DeviceConnection, phoneId: PhoneId, sessionKeyProvider: SessionKeyProvider): rx.Observable<Ds4DeviceConnection>? {
        // authorize emits a flag: true passes the connection on, and false becomes a
        // SecurityUnauthorizedException error.
        return connection.security()?.authorize(phoneId, sessionKeyProvider)?.concatMap {
            if (it) {
                rx.Observable.just(connection)
            } else {
                rx.Observable.error<Ds4DeviceConnection>(SecurityUnauthorizedException())
            }
        }
    }

    /**
     * One instance is made per openConnection call, so its flags and handles are shared by every
     * subscription to that same stream.
     */
    inner class OpenConnectionOnSubscribe(private val innerDevice: RxBleDevice) : rx.Observable.OnSubscribe<Ds4DeviceConnection> {

        private val device: Ds4Device
            get() = this@Ds4Device

        private var mHandle: Ds4DeviceConnection? = null
        private var mRequestedDisconnection = false
        private var mDisconnected: Boolean = false
        private var mSubscription: Subscription? = null
        private var mSubscriptionDisp: Disposable? = null


        override fun call(subscriber: Subscriber<in Ds4DeviceConnection>) {
            Timber.d("APP CONNECT CALL ")
            // autoConnect is false, and retry(3) resubscribes after each error, so a link gets up
            // to four attempts and only the last attempt's error reaches connectionFailed.
            mSubscriptionDisp = innerDevice.establishConnection(false)
                    .retry(3)

                    .subscribe(
                            { connectionEstablished(subscriber, it) },
                            { connectionFailed(subscriber, it) }
                            , { connectionCompleted(subscriber) })
            // Unsubscribing is the requested disconnection: the link is released with it.
            subscriber.add(Subscriptions.create { mRequestedDisconnection = true; forceDisconnect() })
        }

        private fun shouldRetry(exception: Throwable): rx.Observable<*> {
            Timber.i(exception, "Got NGMM exception [ " + exception.javaClass.simpleName + " ]")
            return if (isDisconnectException(exception)) {
                rx.Observable.just<Any?>(null)
            } else {
                rx.Observable.error<Any>(exception)
            }
        }

        /**
         * True only for a BleGattException with status 133 raised by a CONNECTION_STATE operation;
         * every other throwable gives false.
         */
        private fun isDisconnectException(exception: Throwable): Boolean {
            if (exception is BleGattException) {
                if (exception.status == 133 && exception.bleGattOperationType === BleGattOperationType.CONNECTION_STATE) {
                    return true
                }
            }
            return false
        }

        internal fun connectionEstablished(subscriber: Subscriber<in Ds4DeviceConnection>, bleConnection: RxBleConnection) {
            Timber.i("APP Connection to NGMM device [%s] established, notifying subscriber about it.", device.macAddress)
            // Each emission replaces mHandle with a new wrapper around the fresh RxBleConnection.
            mHandle = Ds4DeviceConnection(context, innerDevice, bleConnection)

            subscriber.onNext(mHandle)
        }

        internal fun connectionFailed(subscriber: Subscriber<in Ds4DeviceConnection>, throwable: Throwable) {
            // The flag is set before the check, and tearDown runs in both branches, so the link is
            // released whether or not the error is passed on.
            mDisconnected = true
            if (!mRequestedDisconnection) {
                //we only complain if we did not request the disconnect
                Timber.i("APP Connection to NGMM device [%s] terminated without requesting it, notifying subscriber about it.[" + throwable + "]", device.macAddress)
                subscriber.onError(throwable)
            } else {
                Timber.i("APP Connection to NGMM device [%s] terminated.", device)
            }

            tearDown()

        }

        private fun connectionCompleted(subscriber: Subscriber<in Ds4DeviceConnection>) {
            subscriber.onCompleted()
        }

        private fun disconnected() {
            Timber.i("APP Connection to NGMM device [%s] has been teared down successfully.", device)
            mDisconnected = true
        }

        private fun disconnectFailed(throwable: Throwable) {
            Timber.e(throwable, "Connection to NGMM device [%s] did not disconnect gracefully, this should not happen.", device)
            forceDisconnect()
        }

        /**
         * Called from the unsubscribe hook: it releases the connection subscription first and then
         * marks the link as disconnected.
         */
        private fun forceDisconnect() {
            tearDown()
            disconnected()
        }


        private fun tearDown() {
            mSubscription?.unsubscribe()
            // Disposing the establishConnection subscription is what closes the BLE link; both
            // calls are null-safe, so tearDown may run before the connection exists.
            mSubscriptionDisp?.dispose()
        }
    }

}
