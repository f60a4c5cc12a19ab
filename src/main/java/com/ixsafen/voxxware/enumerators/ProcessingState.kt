/*
 * Lists ten named processing states; the entries carry no data and have no methods.
 */
package com.ixsafen.voxxware.enumerators

enum class ProcessingState {
    IDLE,
    AUTH,
    CONNECTED,
    AUTH_SUCCESS,
    SENDING_CMD,
    INVALID_RESPONSE,
    TIMEOUT,
    COMMAND_SENT,
    PROCESS_COMPLETED,
    VEHICLE_BLUETOOTH_DISABLED
}
