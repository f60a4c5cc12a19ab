/*
 * Chains the play-sound command, a two-second pause after its result, then a general-info request.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel

import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

internal class PlaySoundThenRequestGeneralInfo(val fragment: DeviceConfigurationFragment) :
    (BluetoothConnectionManager) -> ObservableSource<out GeneralInfoResModel> {
    override fun invoke(it: BluetoothConnectionManager): ObservableSource<out GeneralInfoResModel> {
        EmptyResModel()
        val playSound = fragment.sendWssPlaySoundCommandObservable()
            .toObservable().delay(2, TimeUnit.SECONDS)
        val requestGeneralInfo = RequestGeneralInfo(fragment)
        // concatMap runs the request only after each delayed result, one at a time, in order.
        return playSound.concatMap { model -> requestGeneralInfo(model) }
    }
}
