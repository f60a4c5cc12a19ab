/*
 * Callback that dismisses the parent's current alert dialog, doing nothing when none is set.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

internal class DismissCurrentAlertDialog(val fragment: DeviceConfigurationFragment) : () -> Unit {
    override fun invoke() {
        fragment.parent.currentAlertDialog?.dismiss()
    }
}
