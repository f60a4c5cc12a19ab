/*
 * Wraps the BluetoothDevice bond constants as an enum.
 */
package com.ixsafen.voxxware.enumerators

import android.bluetooth.BluetoothDevice

/**
 * Bond state of a Bluetooth device, using the BluetoothDevice.BOND_* values.
 */
enum class BondState(val deviceType: Int) {
    NONE(BluetoothDevice.BOND_NONE),
    BONDING(BluetoothDevice.BOND_BONDING),
    BONDED(BluetoothDevice.BOND_BONDED);

    companion object {
        /**
         * Any value other than BOND_BONDING or BOND_BONDED maps to NONE, including BOND_NONE
         * itself and unknown ints.
         */
        fun from(intValue: Int): BondState {
            return when (intValue) {
                BluetoothDevice.BOND_BONDING -> BONDING
                BluetoothDevice.BOND_BONDED -> BONDED
                else -> NONE
            }
        }
    }
}
