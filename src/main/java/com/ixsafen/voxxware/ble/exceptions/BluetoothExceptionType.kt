/*
 * Names the kinds of Bluetooth failure. exception() wraps a constant in a BluetoothException, so
 * callers can throw or emit it by its type.
 */
package com.ixsafen.voxxware.ble.exceptions

enum class BluetoothExceptionType {
    TIMEOUT,
    BUFFER,
    GFS,
    COMMAND_ERROR,
    NOTIFICATION,
    PACKET,
    PERIPHERAL_NOT_FOUND,
    UNEXPECTED_RESPONSE,
    INVALID_BLUETOOTH_STATE,
    ILLEGAL_ARGUMENT,
    DISCONNECTED,
    SENDING_MORE_PACKETS_THAN_QUEUE,
    NOT_IMPLEMENTED,
    UNABLE_TO_IDENTIFY,
    INVALID_RESPONSE,
    NVFS_CORRUPTED,
    FILE_CORRUPTED;

    fun exception() = BluetoothException(this)
}
