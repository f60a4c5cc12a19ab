/*
 * Closes the held dialog on any error, ignoring the throwable, exactly as DismissDialogOnError
 * does.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.content.DialogInterface

internal class DismissDialogOnFailure(
        private val dialog: DialogInterface
) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        dialog.dismiss()
    }
}
