/*
 * Lists the steps of a BLE firmware update, each carrying a sequence number from 1 to 11 that
 * matches its declaration order.
 */
package com.ixsafen.voxxware.ble.wss

enum class WssBleFirmwareUpdateState(val sequence: Int) {
    INITIAL(1),
    SEARCHING_DEVICE_INSTALLER_PAIRING_MODE(2),
    CONNECTING(3),
    DOWNLOADING_FIRMWARE(4),
    PREPARING_FOR_RECONNECTION(5),
    RECONNECTING(6),
    SENDING_DFU(7),
    SCANNING_DEVICE_IN_DFU(8),
    INITIALIZING_DFU(9),
    UPLOADING_FIRMWARE(10),
    SUCCESS(11)
}
