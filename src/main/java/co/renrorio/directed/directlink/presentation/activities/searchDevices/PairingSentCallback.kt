/*
 * Success callback for the allow-pairing send: it logs that the command was sent, then runs the
 * wrapped callback, ignoring the response model.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import timber.log.Timber

internal class PairingSentCallback(
        private val callback: () -> Unit
) : (EmptyResModel) -> Unit {
    override fun invoke(model: EmptyResModel) {
        Timber.d("AllowUserPairingCommand sent")
        callback.invoke()
    }
}
