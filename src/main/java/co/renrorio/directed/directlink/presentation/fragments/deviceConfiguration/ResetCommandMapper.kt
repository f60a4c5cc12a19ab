/*
 * Ignores the incoming empty response and returns the fragment's Wss factory-reset command as an
 * Observable, so it can be chained after an earlier command.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.ObservableSource

internal class ResetCommandMapper(private val fragment: DeviceConfigurationFragment): (EmptyResModel) ->
        ObservableSource<out EmptyResModel> {
    override fun invoke(it: EmptyResModel) = this.fragment.sendWssFactoryResetCommandObservable().toObservable()
}
