/*
 * Lists Bluetooth outcome codes: OK plus the error, timeout and disabled cases.
 */
package com.ixsafen.voxxware.enumerators

enum class BluetoothStatus {
    OK,
    COMMAND_ERROR,
    SMARTSTART_ERROR,
    CONNECTION_ERROR,
    INVALID_RESPONSE,
    TIMEOUT,
    PHONE_BLUETOOTH_DISABLED,
    APP_BLUETOOTH_DISABLED,
    VEHICLE_BLUETOOTH_DISABLED
}
