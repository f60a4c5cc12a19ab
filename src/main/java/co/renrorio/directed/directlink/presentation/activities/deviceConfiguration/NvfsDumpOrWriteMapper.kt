/*
 * Makes sure an NVFS dump has data. A non-empty dump passes through unchanged, while an empty one
 * triggers a PRODUCT write of the device type and then a fresh dump.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** Writes the product type when the NVFS dump is empty and dumps it again. */
internal class NvfsDumpOrWriteMapper(
    private val activity: DeviceConfigurationActivity,
    private val generalInfo: GeneralInfoResModel
) : (NvfsDumpResModel) -> @JvmSuppressWildcards ObservableSource<NvfsDumpResModel> {
    override fun invoke(nvfs: NvfsDumpResModel): ObservableSource<NvfsDumpResModel> = if (nvfs.data.isEmpty()) {
        // If the write fails, NvfsRecoveryFallback deletes the nvfs file and errors with
        // NVFS_CORRUPTED, so the re-dump runs only after a successful write; a null connection
        // throws through the !!.
        activity.connection?.let { localConnection ->
            NvfsWriteCommand(localConnection).getSendCommandObservable(
                NvfsWriteReqModel("PRODUCT", generalInfo.type)
            ).onErrorResumeNext(NvfsRecoveryFallback(activity)).toObservable().concatMap(
                NvfsDumpFetcher(activity)
            )
        }!!
    } else Observable.just(nvfs)

}
