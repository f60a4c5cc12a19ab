/*
 * Passes any stream error to the activity's processError method for handling.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class ProcessErrorHandler(private val activity: DeviceConfigurationActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = activity.processError(error)

}
