package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.commands.GfsSpaceCommand
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GfsSpaceResModel

import io.reactivex.ObservableSource

/**
 * Sends space check commands.
 * 
 * Uses the given GfsSpaceCommand to check available space on the DFU target
 * before the firmware transfer.
 */
internal class SpaceCheckCommandFactory(
    private val gfsSpaceCommand: GfsSpaceCommand,
    private val gfsSpaceReqModel: EmptyReqModel
) : ((EmptyResModel) -> ObservableSource<out GfsSpaceResModel>) {
    
    /**
     * Sends the space check command using existing command and model instances.
     * 
     * @param dirResModel Result of the preceding deletion step (not used).
     * @return Observable that emits space check results.
     */
    override fun invoke(dirResModel: EmptyResModel): ObservableSource<out GfsSpaceResModel> =
        gfsSpaceCommand.getSendCommandObservable(gfsSpaceReqModel).toObservable()
}
