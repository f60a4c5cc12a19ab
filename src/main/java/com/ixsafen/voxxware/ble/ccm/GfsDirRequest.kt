/*
 * A chain step that, after the previous empty response, asks the device to list the update's
 * directory over the current connection manager. It does not read the incoming model, and it
 * returns the answer as a one-item observable holding the directory response.
 */
package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.commands.GfsDirCommand
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel

import io.reactivex.ObservableSource
import io.reactivex.Single

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class GfsDirRequest(  private val firmwareUpdate: CcmBleFirmwareUpdate) :
    Function1<EmptyResModel, ObservableSource<GfsDirResModel>> {

    /**
     * The defer lambda reads the directory from the update when the observable is subscribed, not
     * when invoke runs, and it reads it again on the retry.
     */
    override fun invoke(it: EmptyResModel): ObservableSource<GfsDirResModel> {
        Timber.d("OTA GET Dir CMD")
        // retry(1) resends the directory command once, built again by the defer; a second failure
        // goes on to the subscriber.
        return GfsDirCommand(firmwareUpdate._currentConnectionManager)
            .let { command -> Single.defer { command.getSendCommandObservable(GfsDirReqModel(firmwareUpdate.directory)) } }
            .retry(1)
            .toObservable()
    }
}
