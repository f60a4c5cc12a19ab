/*
 * Sends any keep-alive stream error to the activity's processError for handling.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class KeepAliveErrorHandler(private val activity: DeviceConfigurationActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = activity.processError(error)

}
