/*
 * Lists the states a Bluetooth command can be in.
 */
package com.ixsafen.voxxware.enumerators

enum class BluetoothCommandState {
    CREATED,
    PREPARING_COMMAND,
    SENDING,
    WAITING_ACKNOWLEDGE,
    ACKNOWLEDGE_RECEIVED,
    RECEIVING_DATA,
    ERROR,
    COMPLETED
}
