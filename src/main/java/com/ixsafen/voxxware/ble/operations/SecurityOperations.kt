/*
 * Runs the security side of a BLE device over one RxBleConnection: writing allow-user-pairing
 * packets, raw reads and writes of the bidirectional security characteristic, Android bonding, and
 * pairing followed by authorization. The constructor or the two initialise methods set the device,
 * connection, context, timeout scheduler and intent stream that later calls read. Bonding depends
 * on the intent stream and timeout scheduler, which only initialiseSecond sets. Methods return
 * either RxJava 1 (rx.*) or RxJava 2 types, so callers must use the matching library for each.
 */
package com.ixsafen.voxxware.ble.operations

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.connection.BondEvent
import com.ixsafen.voxxware.ble.connection.IntentToBleBondEvent
import com.ixsafen.voxxware.ble.connection.NgmmPacketWriter
import com.ixsafen.voxxware.ble.exceptions.SecurityUnauthorizedException
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKeyProvider
import com.ixsafen.voxxware.ble.state.SecurityChallengeStateMachine
import com.ixsafen.voxxware.ble.state.SecurityPairingStateMachine
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.enumerators.BondState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class SecurityOperations: AbstractNgmmDeviceOperations {

    private var mContext: Context? = null
    private var mDevice: RxBleDevice? = null
    private var mConnection: RxBleConnection? = null
    /**
     * Intent stream that waitForBonded filters for bond events; null until initialiseSecond runs.
     */
    private var mBroadcastReceiver: Observable<Intent>? = null
    private var mTimeoutScheduler: Scheduler? = null

    constructor(context: Context, device: RxBleDevice, connection: RxBleConnection): super(context, device, connection) {
        mContext = context
        mDevice = device
        mConnection = connection
        Timber.d("Process INIT SecurityOperations Connection ${mDevice?.macAddress}")
    }

    /**
     * Points these operations at a new device and connection after the superclass initialise;
     * context, scheduler and intent stream keep their previous values.
     */
    fun initialiseFirst(device: RxBleDevice, connection: RxBleConnection) {
        initialise(device, connection)
        mDevice = device
        mConnection = connection
    }

    /**
     * Also supplies the scheduler used for the five-second bond timeout and the intent stream used
     * to observe bonding.
     */
    fun initialiseSecond(context: Context, device: RxBleDevice, connection: RxBleConnection,
                         timeoutScheduler: Scheduler, broadcastReceiver: Observable<Intent>) {
        initialise(context, device, connection, timeoutScheduler)
        mContext = context
        mDevice = device
        mConnection = connection
        mTimeoutScheduler = timeoutScheduler
        mBroadcastReceiver = broadcastReceiver
    }

    /**
     * Encodes a packet carrying only the ALLOW_USER_PAIRING type and writes it; the four
     * allowUserPairing variants differ only in how the result is wrapped.
     */
    fun allowUserPairing(): XklPacket {
        return NgmmPacketWriter.write(mConnection!!, XklPacket.encoder().writeType(XklPacketType.ALLOW_USER_PAIRING).encode().payload)
    }

    /**
     * The write runs when this method is called, not on subscription, because just receives an
     * already computed value.
     */
    fun allowUserPairingObs(): Observable<XklPacket> {
        return Observable.just(NgmmPacketWriter.write(mConnection!!, XklPacket.encoder().writeType(XklPacketType.ALLOW_USER_PAIRING).encode().payload))
    }

    fun allowUserPairingCompletable(): Single<ByteArray> {
        // mConnection is passed without !!, unlike the sibling variants, so a missing connection
        // is not rejected here.
        return NgmmPacketWriter.writeSingle(mConnection, XklPacket.encoder().writeType(XklPacketType.ALLOW_USER_PAIRING).encode().payload)
    }

    fun allowUserPairingObservable(): io.reactivex.Observable<ByteArray> {
        return NgmmPacketWriter.writeS(mConnection!!, XklPacket.encoder().writeType(XklPacketType.ALLOW_USER_PAIRING).encode().payload)
    }

    /**
     * Emits the result produced by the challenge state machine; !! throws at call time if no
     * connection is set.
     */
    fun authorize(phoneId: PhoneId, sessionKeyProvider: SessionKeyProvider): Observable<Boolean> =
            toObservable(SecurityChallengeStateMachine(phoneId, sessionKeyProvider, mConnection!!))

    fun start(): io.reactivex.Observable<ByteArray>? {
        Timber.d("Process start Security")
        // Returns null when no connection is set; the read runs on the io scheduler and is
        // delivered on the main thread, and the map passes bytes through unchanged.
        return mConnection?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
                ?.toObservable()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.map{ x: ByteArray ->
                    x
                }
    }

    fun writeProcessedCommonData(bytes: ByteArray): io.reactivex.Observable<ByteArray>? {
        return mConnection?.writeCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, bytes)
                ?.toObservable()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.map{ x: ByteArray ->
                    x
                }
    }

    fun readRemoteData(): io.reactivex.Observable<ByteArray>? {
        return mConnection?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
                ?.toObservable()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.map { ns: ByteArray -> ns }
                ?.repeat(6)
    }

    fun bond(): rx.Single<Boolean> {
        // An already bonded device short-circuits to true without calling createBond.
        if (mDevice!!.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
            Timber.d("Device is already bonded with Android, finishing right away")
            return rx.Single.just(true)
        }

        // fromCallable defers createBond until subscription; any later error, including the bond
        // timeout, is turned into false.
        return rx.Single.fromCallable{ startBonding() }
                .flatMap { waitForBonded(it) }
                .onErrorResumeNext { e ->
                    Timber.d(e, "Bonding did not complete successfully.")
                    rx.Single.just(false)
                }
    }

    private fun startBonding(): Boolean {
        return mDevice!!.bluetoothDevice.createBond()
    }

    private fun waitForBonded(bondSucceed: Boolean): rx.Single<Boolean>? {
        // A false return from createBond means the bond request was not started, so there is no
        // bond event to wait for.
        return if (!bondSucceed) {
            Timber.d("The Android BLE notified us that create bond failed.")
            rx.Single.just(false)
        } else {
            // Completes with true on the first BONDED event for this device; without one within
            // five seconds on mTimeoutScheduler, timeout errors and bond maps that error to false.
            return mBroadcastReceiver?.compose(IntentToBleBondEvent())
                    ?.filter { isBonded(it) }
                    ?.map { _ -> true }
                    ?.take(1)
                    ?.toSingle()
                    ?.timeout(5, TimeUnit.SECONDS, mTimeoutScheduler)
        }
    }

    private fun isBonded(bondEvent: BondEvent): Boolean {
        // Checking both the MAC address and the BONDED state ignores events for other devices and
        // intermediate states.
        return mDevice!!.macAddress == bondEvent.deviceAddress &&
                bondEvent.state == BondState.BONDED
    }

    /**
     * The pairing state machine emits the session key, and authorize then checks it through a
     * provider over a copy of it. A false result fails the stream with
     * SecurityUnauthorizedException. Otherwise the same key is passed downstream.
     */
    fun pair(phoneId: PhoneId): Observable<ByteArray> =
            toObservable(SecurityPairingStateMachine(mConnection))
                    .flatMap { sessionKeyProvider ->
                        authorize(phoneId, SessionKeyProvider { sessionKeyProvider.clone() })
                                .flatMap{
                                    // An unauthorized result ends the pair stream with an error
                                    // instead of emitting the key.
                                    if (!it) {
                                        Observable.error(SecurityUnauthorizedException())
                                    } else {
                                        Observable.just(sessionKeyProvider)
                                    }
                                }
                    }
}
