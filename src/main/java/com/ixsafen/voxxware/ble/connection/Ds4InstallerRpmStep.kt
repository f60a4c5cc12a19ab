/*
 * Ignores the empty reply it receives, sends an RPM command through the manager with a null
 * argument and passes on only the first RpmResModel.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.RpmResModel

import io.reactivex.ObservableSource

internal class Ds4InstallerRpmStep(private val connectionManager: BluetoothConnectionManager): (EmptyResModel) -> ObservableSource<out RpmResModel> {
    override fun invoke(response: EmptyResModel): ObservableSource<out RpmResModel> {
        val rpmCommand = RpmCommand(connectionManager)

        // Set on this one command before it is sent.
        rpmCommand.shouldFailOnError = false

        return rpmCommand.getSendCommandObservable(null).toObservable().take(1)
    }
}
