/*
 * Error handler for the factory reset: it hides the parent's loading indicator and shows a warning
 * dialog saying that the factory reset failed.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog

import co.renrorio.directed.directlink.presentation.R

internal class ResetFailureHandler(private val fragment: DeviceConfigurationFragment): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        this.fragment.parent.apply {
            hideLoading()

            // The dialog is stored in the parent's currentAlertDialog. setCancelable(false) stops
            // back presses from closing it, so the user closes it with OK, which only dismisses
            // it.
            currentAlertDialog =
                    AlertDialog.Builder(this@ResetFailureHandler.fragment.context)
                            .setTitle(R.string.warning)
                            .setCancelable(false)
                            .setMessage(R.string.factory_reset_failed_message)
                            .setPositiveButton(R.string.ok) { di, i -> di.dismiss() }
                            .show()

        }
    }
}
