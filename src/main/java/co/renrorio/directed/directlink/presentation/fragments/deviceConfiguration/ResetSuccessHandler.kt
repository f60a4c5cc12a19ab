/*
 * Handles a successful factory reset. It disconnects the parent without a callback, shows a
 * success dialog that cannot be cancelled and is kept in currentAlertDialog, and hides loading.
 * Pressing OK calls runKeepAlive(false), finishes the parent and then dismisses the dialog.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog

import co.renrorio.directed.directlink.presentation.R

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

internal class ResetSuccessHandler(private val fragment: DeviceConfigurationFragment) : (EmptyResModel) -> Unit {

    override fun invoke(it: EmptyResModel) {
        // The disconnect happens before the dialog is built, so it is done before the user sees
        // the success message.
        this.fragment.parent.disconnectWithNoCallback()
        this.fragment.parent.apply {
            currentAlertDialog =
                    AlertDialog.Builder(this@ResetSuccessHandler.fragment.context)
                    .setTitle(R.string.success)
                    .setCancelable(false)
                    .setMessage(R.string.factory_reset_success_message)
                    .setPositiveButton(R.string.ok) { di, i ->

                        this@ResetSuccessHandler.fragment.parent.runKeepAlive(false)

                        this@ResetSuccessHandler.fragment.parent.finish()

                        di.dismiss()
                    }
                    .show()


            // hideLoading is called after show, so the loading indicator is cleared only once the
            // dialog is up.
            hideLoading()
        }
    }
}
