package com.ixsafen.voxxware.ble.broadcast

import com.ixsafen.voxxware.ble.commands.VehicleCommand

/**
 * State of a vehicle command sent from a device.
 */
class CommandState(
    val deviceId: String,
    val state: Int,
    val vehicleCommand: VehicleCommand
) {
    /**
     * Values for state. Only STATE_EXECUTING means the command has not finished.
     */
    companion object {
        /** Command still in progress. */
        const val STATE_EXECUTING = 0

        /** Command finished successfully. */
        const val STATE_FINISH_SUCCESS = 1

        /** Command failed. */
        const val STATE_FINISH_FAILURE = 2
    }
}
