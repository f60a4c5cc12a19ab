package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.commands.GfsDirCommand
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Provides directory listing for DFU targets.
 * 
 * Retrieves directory contents from the DFU target via GfsDirCommand only
 * when not in decoded mode.
 */
internal class DirectoryListingFactory(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((Boolean) -> ObservableSource<out GfsDirResModel>) {
    
    /**
     * Creates directory listing observable based on decode status.
     * 
     * @param openFileSuccess File open operation success indicator.
     * @return Observable that emits directory listing results or empty model if decoded.
     */
    override fun invoke(openFileSuccess: Boolean): ObservableSource<out GfsDirResModel> {
        // The decoded flag alone chooses the branch. The openFileSuccess input is not read. A
        // GfsDirCommand is sent only when not decoded; in decoded mode an empty listing is
        // returned without contacting the target, because the deletion step then does not read the
        // listing.
        return if (!ccmBleFirmwareUpdate.decoded) {
            // Non-decoded mode: query directory contents from DFU target
            GfsDirCommand(ccmBleFirmwareUpdate._currentConnectionManager)
                .getSendCommandObservable(GfsDirReqModel(ccmBleFirmwareUpdate.directory))
                .toObservable()
        } else {
            // Decoded mode: return empty directory listing
            Observable.just(GfsDirResModel())
        }
    }
}
