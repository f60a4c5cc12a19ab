/*
 * Ignores its input and sends a general-info command over the parent's connection, returning the
 * response as an Observable.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel

import io.reactivex.ObservableSource

internal class RequestGeneralInfo(val fragment: DeviceConfigurationFragment) :
    (EmptyResModel) -> ObservableSource<out GeneralInfoResModel> {
    /**
     * Connection is read per call; null makes invoke throw.
     */
    override fun invoke(it: EmptyResModel) =
        GeneralInfoCommand(fragment.parent.connection!!).getSendCommandObservable(null).toObservable()
}
