package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.commands.GfsWriteCommand
import com.ixsafen.voxxware.ble.exceptions.NotEnoughSpaceException
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GfsSpaceResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

/**
 * Starts the actual firmware write process with progress reporting.
 * 
 * This condition function checks available space on the DFU target and
 * initiates the firmware write operation if sufficient space is available.
 * It also sets up progress monitoring for the write operation.
 */
internal class FirmwareWriteStarter(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((GfsSpaceResModel) -> ObservableSource<out EmptyResModel>) {
    
    /**
     * Starts firmware write operation with progress reporting.
     * 
     * @param spaceResult Space check result from DFU target.
     * @return Observable that emits firmware write completion or error.
     */
    override fun invoke(spaceResult: GfsSpaceResModel): ObservableSource<out EmptyResModel> {
        // The write model is fetched once and used for both the size check and the write, so both
        // see the same data.
        val model = ccmBleFirmwareUpdate.getGfsWriteReqModel()
        // fileSize is recorded before the check, so it is set even when the write is refused.
        ccmBleFirmwareUpdate.fileSize = model.fileData.size.toLong()
        
        // Equal sizes pass. With 4096 bytes free, a 4096-byte file is written, while 4097 bytes
        // fails with NotEnoughSpaceException.
        return if (spaceResult.space < model.fileData.size) {
            // Insufficient space - emit error
            Observable.error(NotEnoughSpaceException())
        } else {
            // Sufficient space - create write command with progress reporting
            val gfsWriteCommand = GfsWriteCommand(ccmBleFirmwareUpdate._currentConnectionManager)
            
            // Set up progress monitoring
            gfsWriteCommand.writeProgressObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { model ->
                    Timber.d("OTA FLASH Progress is at ${model.progress.toDouble()}")
                    // Progress is forwarded on the main thread as a Double. This subscription is
                    // made before the write observable is built and returned.
                    ccmBleFirmwareUpdate._progressObservable.onNext(model.progress.toDouble())
                    // The exact comparison with 100f only controls this log line and does not
                    // complete any stream.
                    if (model.progress == 100f) Timber.d("OTA FLASH Progress DONE")
                }
            
            // Start firmware write operation
            gfsWriteCommand.getSendCommandObservable(model).toObservable()
        }
    }
}
