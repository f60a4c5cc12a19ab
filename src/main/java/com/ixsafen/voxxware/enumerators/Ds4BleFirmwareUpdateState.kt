/*
 * Firmware update stages are numbered 1 to 13 in declaration order, so sequence rises by one per
 * stage from INITIAL to SUCCESS.
 */
package com.ixsafen.voxxware.enumerators

enum class Ds4BleFirmwareUpdateState(val sequence: Int) {
    INITIAL(1),
    SEARCHING_DEVICE_INSTALLER_PAIRING_MODE(2),
    CONNECTING(3),
    WAITING_IGNITION_OFF(4),
    DOWNLOADING_FIRMWARE(5),
    UPDATING_NVFS(6),
    PREPARING_FOR_RECONNECTION(7),
    RECONNECTING(8),
    SENDING_DFU(9),
    SCANNING_DEVICE_IN_DFU(10),
    INITIALIZING_DFU(11),
    UPLOADING_FIRMWARE(12),
    SUCCESS(13),
}
