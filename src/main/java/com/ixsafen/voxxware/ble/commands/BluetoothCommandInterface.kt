package com.ixsafen.voxxware.ble.commands

/** A command a screen keeps as its current one, to dispose when it leaves. */
interface BluetoothCommandInterface {
    fun disposeCommand()
}
