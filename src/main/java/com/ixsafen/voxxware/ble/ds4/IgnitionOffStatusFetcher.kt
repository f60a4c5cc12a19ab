/*
 * Maps a Boolean trigger to a two-way status request sent over the current connection manager,
 * turned into an Observable. The trigger's value is ignored.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.models.res.D2d2WayStatusResModel
import io.reactivex.ObservableSource

class IgnitionOffStatusFetcher (
        private val update: Ds4BleFirmwareUpdate
)  : (Boolean) -> ObservableSource<D2d2WayStatusResModel>  {
    override fun invoke(it: Boolean): ObservableSource<D2d2WayStatusResModel> {
        // A new command is built for each trigger and is sent with a null argument.
        return TwoWayStatusCommand(update._currentConnectionManager)
                .getSendCommandObservable(null).toObservable()
    }
}
