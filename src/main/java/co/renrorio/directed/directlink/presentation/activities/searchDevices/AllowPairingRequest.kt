/*
 * Turns an RPM response into a stream that sends the allow-user-pairing command over the held
 * Bluetooth connection, shaped as a function object so it can be passed directly to an Rx
 * operator.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.RpmResModel

import io.reactivex.ObservableSource

import timber.log.Timber

internal class AllowPairingRequest(
        private val connection: BluetoothConnectionManager
) : (RpmResModel) -> ObservableSource<out EmptyResModel> {
    /**
     * The response argument is ignored; each call builds a new command and sends it with a null
     * argument.
     */
    override fun invoke(response: RpmResModel): ObservableSource<out EmptyResModel> = AllowUserPairingCommand(connection)
            .getSendCommandObservable(null)
            .toObservable()
            .doOnComplete {
                Timber.d("App AllowUserPairingCommand Completed")
            }
}
