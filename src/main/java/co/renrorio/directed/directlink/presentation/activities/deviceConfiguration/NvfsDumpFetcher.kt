/*
 * Sends an NVFS dump command over the activity's current connection, ignores the incoming
 * response, and streams the dump result.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel

import io.reactivex.ObservableSource

internal class NvfsDumpFetcher(private val activity: DeviceConfigurationActivity) :
    (EmptyResModel) -> @JvmSuppressWildcards ObservableSource<NvfsDumpResModel> {
    /**
     * If connection is null, the !! throws a NullPointerException inside the mapper, and RxJava
     * passes it downstream as an error.
     */
    override fun invoke(response: EmptyResModel) = activity.connection?.let { localConnection ->
        NvfsDumpCommand(localConnection).getSendCommandObservable(
            null
        ).toObservable()
    }!!

}
