package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.commands.GfsDelCommand
import com.ixsafen.voxxware.ble.models.req.GfsDelReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.SingleSource

/** Deletes the NVFS file after a failed write and then reports the NVFS as corrupted. */
internal class NvfsRecoveryFallback(private val activity: DeviceConfigurationActivity) :
    (Throwable) -> @JvmSuppressWildcards SingleSource<EmptyResModel> {
    /**
     * Needs a non-null connection, or !! throws when invoked. A delete that emits becomes the
     * corrupted error; one that completes empty fails firstOrError.
     */
    override fun invoke(error: Throwable) = activity.connection?.let { localConnection ->
        GfsDelCommand(localConnection, false).getSendCommandObservable(
            GfsDelReqModel("", "nvfs")
        ).toObservable().concatMap(NvfsCorruptedMapper).firstOrError()
    }!!

}
