/*
 * After a command succeeds, turns keep-alive and installer access back on for the activity and
 * re-emits the NVFS dump given at construction.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class NvfsDumpActivator(
    private val activity: DeviceConfigurationActivity,
    private val nvfs: NvfsDumpResModel
) : (EmptyResModel) -> @JvmSuppressWildcards ObservableSource<NvfsDumpResModel> {
    override fun invoke(response: EmptyResModel): ObservableSource<NvfsDumpResModel> {
        // Off the UI thread, runOnUiThread only posts this block, so the dump may be emitted
        // before these flags change.
        activity.runOnUiThread {
            activity.runKeepAlive(true)
            activity.isInstallerAllowed = true
        }
        return Observable.just(nvfs)
    }
}
