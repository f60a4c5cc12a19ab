package com.ixsafen.voxxware.enumerators

/**
 * States for the Wireless Status Sensor firmware update process.
 *
 * @property sequence The order of operation for the FW update to be performed.
 */
enum class WssBleFirmwareUpdateState(val sequence: Int) {
    /**
     * The wireless status sensor is in its initial state.
     */
    INITIAL(1),

    /**
     * The wireless status sensor is searching for a device in installer pairing mode.
     */
    SEARCHING_DEVICE_INSTALLER_PAIRING_MODE(2),

    /**
     * The wireless status sensor is connecting.
     */
    CONNECTING(3),

    /**
     * The wireless status sensor is downloading the firmware.
     */
    DOWNLOADING_FIRMWARE(4),

    /**
     * The wireless status sensor is preparing for reconnection.
     */
    PREPARING_FOR_RECONNECTION(5),

    /**
     * The wireless status sensor is reconnecting.
     */
    RECONNECTING(6),

    /**
     * The wireless status sensor is sending the directive to start DFU mode.
     */
    SENDING_DFU(7),

    /**
     * The wireless status sensor is searching for the device in DFU mode.
     */
    SCANNING_DEVICE_IN_DFU(8),

    /**
     * The wireless status sensor is initializing the DFU.
     */
    INITIALIZING_DFU(9),

    /**
     * The wireless status sensor is uploading the firmware.
     */
    UPLOADING_FIRMWARE(10),

    /**
     * The wireless status sensor firmware was updated successfully.
     */
    SUCCESS(11)
}
