package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class CancelAndFinishAction(private val activity: DeviceConfigurationActivity) : () -> Unit {
    /**
     * cancelled is set before disconnect() runs, so anything disconnect triggers already sees it.
     */
    override fun invoke() {
        activity.cancelled = true
        activity.disconnect()
        activity.finish()
    }

}
