/*
 * Names the ways the WSS firmware update can fail. Compared with the DS4 set it has no NVFS or
 * ignition cases, and it adds failures for unzipping the downloaded file and for deleting cache
 * files.
 */
package com.ixsafen.voxxware.ble.exceptions

enum class WssBleFirmwareUpdateExceptionType {
    ERROR_CONNECTING,
    ERROR_DOWNLOADING_FIRMWARE,
    ERROR_RECONNECTING,
    ERROR_ENTERING_IN_DFU_MODE,
    ERROR_SCANNING_FOR_DFU_DEVICE,
    UNABLE_TO_FIND_DFU_DEVICE,
    UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE,
    ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE,
    ERROR_PREPARING_FOR_RECONNECTION,
    ERROR_UPLOADING_FIRMWARE,
    ERROR_UNZIPPING_FILE,
    ERROR_DELETING_CACHE_FILE,
    TIMEOUT;

    /**
     * The when is exhaustive with no else branch, so any new constant needs a message here or the
     * build fails. Branch order differs from declaration order, which changes nothing. For
     * example, ERROR_UNZIPPING_FILE gives "Error unzipping downloaded FW file".
     */
    fun message() = when(this) {
        ERROR_CONNECTING -> "Error connecting"
        ERROR_DOWNLOADING_FIRMWARE -> "Error downloading firmware"
        ERROR_RECONNECTING -> "Error Reconnecting"
        ERROR_ENTERING_IN_DFU_MODE -> "Error entering in DFU Mode"
        ERROR_SCANNING_FOR_DFU_DEVICE -> "Error scanning for DFU Device"
        UNABLE_TO_FIND_DFU_DEVICE -> "Unable to find device in DFU mode"
        UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE -> "Unable to find device in pairing mode"
        ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE -> "Error scanning device in pairing mode"
        ERROR_UPLOADING_FIRMWARE -> "Error uploading firmware"
        TIMEOUT -> "Update timeout"
        ERROR_PREPARING_FOR_RECONNECTION -> "Error preparing device for reconnection"
        ERROR_UNZIPPING_FILE -> "Error unzipping downloaded FW file"
        ERROR_DELETING_CACHE_FILE -> "Error deleting cache files"
    }
}
