/*
 * Wraps reads and writes of the SECURITY_BIDIRECTIONAL characteristic on an RxBleConnection as
 * RxJava 2 observables, and adds length checks for received pairing packets. Every transfer
 * subscribes on the io scheduler and delivers on the Android main thread. Each transfer method
 * returns null instead of an observable when no connection was given. The length checks use the
 * sizes that SecurityPairingState accepts for its common-data and remote-public-data stages, so
 * read results can be tested before further steps.
 */
package com.ixsafen.voxxware.ble.operations

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKeyProvider
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.enumerators.SecurityPairingState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SecurityPairingOperations(private var mDevice: RxBleDevice?, private var mConnection: RxBleConnection?) {

    private var mPhoneId: PhoneId? = null
    private var mSessionKeyProvider: SessionKeyProvider? = null

    private val MAX_READ_RETRY_COUNT = 10

    private var mReadRetryCount: Int = 0
    private var mReadDelay: Long = 0
    private var mReadDelayUnit: TimeUnit? = null
    private var mReadRetryDelay: Long = 0
    private var mReadRetryDelayUnit: TimeUnit? = null

    /**
     * Performs one read, so the observable emits a single byte array and then completes.
     */
    fun start(): Observable<ByteArray>? {
        return mConnection
            ?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
            ?.toObservable()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { it }

    }

    fun writeProcessedCommonData(bytes: ByteArray): Observable<ByteArray>? {
        return mConnection
            ?.writeCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, bytes)
            ?.toObservable()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { it }

    }

    /**
     * repeat(6) resubscribes after each completion, so the characteristic is read six times in
     * sequence and up to six byte arrays are emitted; an error ends the chain with no further
     * reads.
     */
    fun readRemoteData(): Observable<ByteArray>? {
        return mConnection
            ?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
            ?.toObservable()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { it }
            ?.repeat(6)

    }

    /**
     * Only bytes.size is checked, not the content; the result is wrapped in an observable so it
     * can be chained after a read.
     */
    fun isCorrectCommon(bytes: ByteArray): Observable<Boolean> {
        return Observable.just(SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(bytes.size))
    }

    fun isCorrectRemote(bytes: ByteArray): Observable<Boolean> {
        return Observable.just(SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(bytes.size))
    }

}
