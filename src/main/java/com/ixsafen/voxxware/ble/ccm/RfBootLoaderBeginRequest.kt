/*
 * A chain step that, given a directory listing, sends the RF bootloader begin command over the
 * update's current connection manager. It passes the command's empty response on as an observable.
 */
package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.RFBootLoaderBeginCommand
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel

import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class RfBootLoaderBeginRequest(    private val firmwareUpdate: CcmBleFirmwareUpdate) :
    Function1<GfsDirResModel, ObservableSource<EmptyResModel>> {

    override fun invoke(it: GfsDirResModel): ObservableSource<EmptyResModel> {
        Timber.d("OTA RFBootLoaderBeginCommand CMD")
        // No request model is passed, and the listing given to invoke is not used.
        return RFBootLoaderBeginCommand(firmwareUpdate._currentConnectionManager).getSendCommandObservable(null).toObservable()
    }
}
