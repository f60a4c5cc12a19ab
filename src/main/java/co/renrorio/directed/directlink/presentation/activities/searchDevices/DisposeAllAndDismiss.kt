/*
 * Success callback for an empty-response command: it ignores the model, disposes every
 * BluetoothConnectionManager instance, and only then closes the dialog.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.content.DialogInterface

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

internal class DisposeAllAndDismiss(
        private val dialog: DialogInterface
) : ((EmptyResModel) -> Unit) {
    override fun invoke(model: EmptyResModel) {
        BluetoothConnectionManager.disposeAllInstances()
        dialog.dismiss()
    }
}
