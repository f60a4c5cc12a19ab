/*
 * Names the ways the DS4 firmware update can fail, including two ignition results that don't name
 * a step. message() maps each case to short display text.
 */
package com.ixsafen.voxxware.ble.exceptions

enum class Ds4BleFirmwareUpdateExceptionType {
    ERROR_CONNECTING,
    ERROR_DOWNLOADING_FIRMWARE,
    ERROR_UPDATING_NVFS,
    ERROR_RECONNECTING,
    ERROR_ENTERING_IN_DFU_MODE,
    ERROR_SCANNING_FOR_DFU_DEVICE,
    UNABLE_TO_FIND_DFU_DEVICE,
    UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE,
    ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE,
    ERROR_PREPARING_FOR_RECONNECTION,
    ERROR_UPLOADING_FIRMWARE,
    TIMEOUT,
    ERROR_VALIDATING_IGNITION,
    IGNITION_ON;

    /**
     * The when covers every constant and has no else branch, so it is exhaustive. A new constant
     * without its own message here fails to compile rather than falling back to a default. For
     * example, TIMEOUT gives "Update timeout".
     */
    fun message() = when(this) {
        ERROR_CONNECTING -> "Error connecting"
        ERROR_DOWNLOADING_FIRMWARE -> "Error downloading firmware"
        ERROR_UPDATING_NVFS -> "Error updating NVFS"
        ERROR_RECONNECTING -> "Error Reconnecting"
        ERROR_ENTERING_IN_DFU_MODE -> "Error entering in DFU Mode"
        ERROR_SCANNING_FOR_DFU_DEVICE -> "Error scanning for DFU Device"
        UNABLE_TO_FIND_DFU_DEVICE -> "Unable to find device in DFU mode"
        UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE -> "Unable to find device in pairing mode"
        ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE -> "Error scanning device in pairing mode"
        ERROR_UPLOADING_FIRMWARE -> "Error uploading firmware"
        TIMEOUT -> "Update timeout"
        IGNITION_ON -> "Ignition is ON"
        ERROR_VALIDATING_IGNITION ->  "Error validating ignition"
        ERROR_PREPARING_FOR_RECONNECTION -> "Error preparing device for reconnection"
    }
}
