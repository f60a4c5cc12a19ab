/*
 * Zero-argument callback that shows the screen's error message from the
 * unable_to_proceed_ignition_on string resource.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import co.renrorio.directed.directlink.presentation.R

internal class UnableToProceedError(
        private val devices: SearchDs4ThDevices
) : () -> Unit {
    override fun invoke(){
        devices.showErrorMessage(R.string.unable_to_proceed_ignition_on)
    }
}
