/*
 * Shows the status of a firmware transfer using the shared file-transfer status screen, adding the
 * new version to the success message. The version is read from the fragment arguments once the
 * view is created; Done closes the parent only after a successful transfer.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus

import android.os.Bundle
import android.view.View
import co.renrorio.directed.directlink.presentation.R

/**
 * The fragment for firmware update status.
 */
internal class DeviceFirmwareUpdateStatusFragment : FileTransferStatusFragment() {

    private var mNewFirmwareVersion = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // orEmpty keeps the field non-null when the argument is missing.
            mNewFirmwareVersion = it.getString("extra_firmware_version").orEmpty()
        }
    }

    override fun onDoneClick() {
        if (transferSucceed) {
            parent.finish()
        } else {
            // After a failed transfer, the base class decides what Done does.
            super.onDoneClick()
        }
    }

    /**
     * The stored version is substituted into the resource string through format.
     */
    override fun getSuccessMessage(): String = getString(R.string.firmware_update_successfully_message).format(mNewFirmwareVersion)

    override val titleResId: Int = R.string.firmware_update
}
