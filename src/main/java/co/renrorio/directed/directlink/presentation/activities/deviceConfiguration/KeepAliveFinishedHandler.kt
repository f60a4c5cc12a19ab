package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class KeepAliveFinishedHandler(private val activity: DeviceConfigurationActivity) :
    (Boolean) -> Unit {
    /**
     * Runs on the calling thread, unlike NvfsDumpActivator; the result value is ignored.
     */
    override fun invoke(result: Boolean) {
        activity.runKeepAlive(true)
        activity.runKeepAliveActive = true
        activity.installerAllowed = true
        activity.deviceDataModel.keepAliveActivated = true
    }

}
