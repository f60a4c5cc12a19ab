package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class CancelAndFinishAction(private val activity: DeviceConfigurationActivity) : () -> Unit {
    /**
     * isCancelled is set before disconnect() runs, so anything disconnect triggers already sees it.
     */
    override fun invoke() {
        activity.isCancelled = true
        activity.disconnect()
        activity.finish()
    }

}
