/*
 * Handles the empty response to the bootloader begin command by re-enabling the activity's back
 * button and setting firmwareUpdated.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

internal class FirmwareUpdateHandler(private val activity: DeviceConfigurationActivity): (EmptyResModel) -> Boolean {
    /**
     * also runs the block only for its side effects and keeps true as the result, so every
     * response maps to true.
     */
    override fun invoke(it: EmptyResModel) = true.also {
        this.activity.apply {
            backButtonEnabled = true

            firmwareUpdated = true
        }
    }
}
