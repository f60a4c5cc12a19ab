package com.ixsafen.voxxware.ble.connection

internal object BluetoothConnectionManagerConnectDs4InstallerMode1 : () -> Unit {
    /**
     * Completion callback that deliberately takes no action.
     */
    override fun invoke() {
    }
}
