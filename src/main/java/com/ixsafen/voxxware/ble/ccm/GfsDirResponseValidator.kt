/*
 * Checks a directory listing from the device before the update goes on, unless the update is
 * already marked decoded. For a zip update it looks up the entry named by the update's filename;
 * otherwise it looks up the entry named fw.sig. It emits the listing unchanged only when that
 * entry exists and its size equals the update's fileSize.
 */
package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.FileNotFoundException

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class GfsDirResponseValidator(private val firmwareUpdate: CcmBleFirmwareUpdate) :
    Function1<GfsDirResModel, ObservableSource<GfsDirResModel>> {

    override fun invoke(it: GfsDirResModel): ObservableSource<GfsDirResModel> {
        Timber.d("OTA GET Dir CMD Response OBS")
        if (!firmwareUpdate.decoded) {
            val entries = it.dirItems
            if (firmwareUpdate.isZipFile) {
                // If no entry has that name, the chain ends with FileNotFoundException before any
                // size check.
                val item = entries.find { it.name == (firmwareUpdate.filename) }
                    ?: return Observable.error(
                        FileNotFoundException()
                    )
                // A missing size counts as 0, so an entry without a size fails whenever fileSize
                // is non-zero; for example, a fileSize of 2048 gives FILE_CORRUPTED.
                if ((item.size ?: 0L) != firmwareUpdate.fileSize) {
                    return Observable.error(
                        BluetoothExceptionType.FILE_CORRUPTED.exception()
                    )
                }
                Timber.d("OTA GET Dir ZIP CMD validate TRUE")
            } else {
                val entryTr = entries.find { it.name.equals("fw.sig") }
                    ?: return Observable.error(
                        FileNotFoundException()
                    )
                if ((entryTr.size ?: 0L) != firmwareUpdate.fileSize) {
                    return Observable.error(
                        BluetoothExceptionType.FILE_CORRUPTED.exception()
                    )
                }
                Timber.d("OTA GET Dir TR/SIG CMD validate TRUE")
            }
        } else {
            Timber.d("OTA GET Dir Decoded is true")

        }
        return (Observable.just(it))
    }
}
