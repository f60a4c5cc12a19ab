/*
 * Hides the activity's loading indicator when a boolean result arrives, whatever its value.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

internal class HideLoadingOnBooleanHandler(private val activity: DeviceConfigurationActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = activity.hideLoading()

}
