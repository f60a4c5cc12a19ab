/*
 * Error handler for the allow-user-pairing request that turns any failure into a firmware update
 * exception typed as a reconnection-preparation error.
 */
package com.ixsafen.voxxware.ble.wss

import com.ixsafen.voxxware.ble.exceptions.WssBleFirmwareUpdateException
import com.ixsafen.voxxware.ble.exceptions.WssBleFirmwareUpdateExceptionType
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

import timber.log.Timber

internal object AllowUserPairingFailed : (Throwable) -> ObservableSource<EmptyResModel> {

    override fun invoke(it: Throwable): ObservableSource<EmptyResModel> {
        Timber.d("TAG getAllowUserPairingObservable  -->Failed to send AllowUser Pairing ")
        // Returning Observable.error keeps the stream failing, now with the incoming throwable
        // kept as the exception's cause.
        return Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_PREPARING_FOR_RECONNECTION, it))
    }
}
