package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.commands.GfsDelCommand
import com.ixsafen.voxxware.ble.models.req.GfsDelReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Handles directory item deletion for DFU targets.
 * 
 * In non-decoded mode only the firmware file being updated is deleted, and
 * only if it is present in the directory listing. In decoded mode the file
 * is always deleted using the path of the write request model.
 */
internal class DirItemDeletionFactory(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((GfsDirResModel) -> ObservableSource<out EmptyResModel>) {
    
    /**
     * Creates directory item deletion observable based on decode status.
     * 
     * @param dirResModel Directory listing result model.
     * @return Observable that emits deletion results or empty model if no deletion needed.
     */
    override fun invoke(dirResModel: GfsDirResModel): ObservableSource<out EmptyResModel> {
        // The listing is only consulted in non-decoded mode. The decoded branch sends a delete
        // whatever the listing holds.
        return if (!ccmBleFirmwareUpdate.decoded) {
            // Non-decoded mode: delete specific firmware file if it exists
            dirResModel.dirItems.firstOrNull { it.name == ccmBleFirmwareUpdate.filename }?.let {
                // A delete is sent only when an item's name equals filename exactly. With no
                // match, an empty result keeps the chain going to the space check without sending
                // a command.
                GfsDelCommand(ccmBleFirmwareUpdate._currentConnectionManager)
                    .getSendCommandObservable(
                        GfsDelReqModel(
                            ccmBleFirmwareUpdate.directory,
                            ccmBleFirmwareUpdate.filename
                        )
                    )
                    .toObservable()
            } ?: Observable.just(EmptyResModel())
        } else {
            // Decoded mode: delete the file at the path taken from the write request model
            val gfsWriteReqModel = ccmBleFirmwareUpdate.getGfsWriteReqModel()
            // Directory and filename are still passed, but path is overwritten with the write
            // model's path. So the deleted file is the one the write will target.
            GfsDelCommand(ccmBleFirmwareUpdate._currentConnectionManager, false)
                .getSendCommandObservable(
                    GfsDelReqModel(
                        ccmBleFirmwareUpdate.directory,
                        ccmBleFirmwareUpdate.filename
                    ).apply { path = gfsWriteReqModel.path }
                )
                .toObservable()
        }
    }
}
