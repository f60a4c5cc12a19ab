/*
 * Marks keep-alive as started on the activity and ignores the boolean result.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class KeepAliveFinishedHandler(private val activity: DeviceConfigurationActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // This call runs before the flags below are set, so runKeepAlive still sees their earlier
        // values.
        activity.runKeepAlive(true)
        activity.isRunKeepAliveActive = true
        activity.isInstallerAllowed = true
        activity.deviceDataModel.isKeepAliveActivated = true
    }

}
