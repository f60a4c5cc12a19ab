/*
 * Firmware update stages, each with a sequence number; the numbering jumps from 4 straight to 10.
 */
package com.ixsafen.voxxware.ble.ccm

enum class CcmBleFirmwareUpdateState(val sequence: Int) {
    INITIAL(1),
    SEARCHING_DEVICE_INSTALLER_PAIRING_MODE(2),
    CONNECTING(3),
    DOWNLOADING_FIRMWARE(4),
    UPLOADING_FIRMWARE(10),
    SUCCESS(11),
    BLOCKED_NO_FILE(12);
}
