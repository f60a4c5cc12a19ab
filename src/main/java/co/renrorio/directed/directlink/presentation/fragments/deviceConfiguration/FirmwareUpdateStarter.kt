/*
 * Starts a firmware update by sending RFBootLoaderBeginCommand with an empty request over the
 * given connection. The reply goes to FirmwareUpdateHandler, which updates the activity's flags
 * and yields true.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.ixsafen.voxxware.ble.RFBootLoaderBeginCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel

import io.reactivex.Observable

internal object FirmwareUpdateStarter: (BluetoothConnectionManager, DeviceConfigurationActivity) -> Observable<Boolean> {

    /**
     * map runs only when the command succeeds, so on an error the activity flags stay unchanged
     * and the error passes downstream; toObservable makes the result an Observable<Boolean>.
     */
    override fun invoke(connection: BluetoothConnectionManager, activity: DeviceConfigurationActivity) =
            RFBootLoaderBeginCommand(connection)
                    .getSendCommandObservable(EmptyReqModel())
                    .map(FirmwareUpdateHandler(activity = activity))
                    .toObservable()
}
