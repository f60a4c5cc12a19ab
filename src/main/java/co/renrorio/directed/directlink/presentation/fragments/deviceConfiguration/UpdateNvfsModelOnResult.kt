/*
 * Result callback that ignores the Boolean and hands the activity's current deviceDataModel plus
 * the captured write request to the fragment's updateNvfsModel.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel

internal class UpdateNvfsModelOnResult(
    val fragment: DeviceConfigurationFragment,
    val activity: DeviceConfigurationActivity,
    val nvfsModel: NvfsWriteReqModel
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        fragment.updateNvfsModel(activity.deviceDataModel, nvfsModel)
    }
}
