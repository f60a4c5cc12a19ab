/*
 * Changes and reads the device's list of trusted phones: delete, rename, make primary, list all
 * and read one. Each method wraps its arguments in a request, runs the matching state machine on
 * the connection with a 10 second timeout, and maps the emissions to RxJava 1 types. The Remote
 * variants call the phone methods with the same index, so phones and remotes use the same commands
 * and index space.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.state.TrustedPhoneDeleteStateMachine
import com.ixsafen.voxxware.ble.state.TrustedPhoneListStateMachine
import com.ixsafen.voxxware.ble.state.TrustedPhoneNameStateMachine
import com.ixsafen.voxxware.ble.state.TrustedPhoneReadStateMachine
import com.ixsafen.voxxware.ble.state.TrustedPhoneSwapStateMachine
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneDeleteRequest
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneNameRequest
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneSwapRequest
import java.util.concurrent.TimeUnit
import rx.Completable
import rx.Observable
import rx.Single

class WhiteListOperations(
        private val mContext: Context,
        private val mDevice: RxBleDevice,
        private val mConnection: RxBleConnection
) : AbstractNgmmDeviceOperations(mContext, mDevice, mConnection) {

    /**
     * Builds the observable with Observable.create on the state machine rather than the base
     * toObservable helper. take(1) ends the stream after the first emission, and toCompletable
     * drops that value, so only success or error is reported.
     */
    fun deletePhone(phoneIndex: Int): Completable {
        return Observable.create(TrustedPhoneDeleteStateMachine(
                        TrustedPhoneDeleteRequest(phoneIndex),
                        connection,
                        10,
                        TimeUnit.SECONDS))
                .take(1)
                .toCompletable()
    }

    fun deleteRemote(remoteIndex: Int): Completable {
        return deletePhone(remoteIndex)
    }

    fun namePhone(phoneIndex: Int, phoneName: String): Completable {
        return toObservable(TrustedPhoneNameStateMachine(
                TrustedPhoneNameRequest(phoneIndex, phoneName),
                connection!!,
                10,
                TimeUnit.SECONDS))
                .take(1)
                .toCompletable()
    }

    fun nameRemote(remoteIndex: Int, remoteName: String): Completable {
        return namePhone(remoteIndex, remoteName)
    }

    /**
     * The swap request pairs phoneIndex with a fixed second argument of 1.
     */
    fun makePhonePrimary(phoneIndex: Int): Completable {
        return toObservable(TrustedPhoneSwapStateMachine(
                TrustedPhoneSwapRequest(phoneIndex, 1),
                connection!!,
                10,
                TimeUnit.SECONDS))
                .take(1)
                .toCompletable()
    }

    fun makeRemotePrimary(remoteIndex: Int): Completable {
        return makePhonePrimary(remoteIndex)
    }

    /**
     * The first emission is the full list. In RxJava 1, toSingle fails with NoSuchElementException
     * if the machine completes without emitting anything.
     */
    fun pairedPhones(): Single<TrustedDevices> {
        return toObservable(TrustedPhoneListStateMachine(
                connection!!,
                10,
                TimeUnit.SECONDS))
                .take(1)
                .toSingle()
    }

    /**
     * Has no take(1), so every item the read machine emits is passed on. The nullable index goes
     * to the machine unchanged.
     */
    fun pairedPhone(phoneIndex: Int?): rx.Observable<TrustedDevice> {
        return toObservable(TrustedPhoneReadStateMachine(
                phoneIndex,
                connection!!,
                10,
                TimeUnit.SECONDS)
        )
    }

    /**
     * Gives the same list as pairedPhones; nothing here separates remotes from phones.
     */
    fun pairedRemotes(): Single<TrustedDevices> {
        return pairedPhones()
    }
}
