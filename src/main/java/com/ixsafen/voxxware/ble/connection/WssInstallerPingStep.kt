/*
 * Ignores the connection it receives and sends a ping through the manager. Only the first answer
 * is passed on to the next step.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.ObservableSource

internal class WssInstallerPingStep(private val connectionManager: BluetoothConnectionManager): (RxBleConnection) -> ObservableSource<out EmptyResModel> {
    override fun invoke(connection: RxBleConnection): ObservableSource<out EmptyResModel> {
        // take(1) completes after the first ping response so the chain moves on.
        return PingCommand(connectionManager).getSendCommandObservable(null).toObservable().take(1)
    }
}
