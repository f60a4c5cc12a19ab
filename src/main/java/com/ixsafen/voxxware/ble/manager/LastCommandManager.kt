package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.models.LastCommand
import com.ixsafen.voxxware.data_th.models.Vehicle

import timber.log.Timber

/**
 * Maintains the last transmitted command.
 */
class LastCommandManager {
    var lastCommand: LastCommand? = null
        private set

    /**
     * Clears the last sent command.
     */
    fun clear() {
        Timber.d("Clear last command.")

        // Stores an empty command rather than null, so lastCommand is never null after a clear.
        update(LastCommand.empty())
    }

    private fun update(lastCommand: LastCommand) {
        Timber.d("Update last command [%s].", lastCommand.command)

        this.lastCommand = lastCommand
    }

    /**
     * Updates the last sent command and propagates its status to the [vehicle] attributes.
     *
     * @param lastCommand The last transmitted command.
     * @param vehicle The vehicle used in the last command.
     */
    fun updateWithVehicle(lastCommand: LastCommand, vehicle: Vehicle) {
        // The command is stored before the vehicle is touched, so it is kept even if the vehicle
        // update below throws.
        update(lastCommand)

        Timber.d("Update last command with vehicle [%s].", vehicle)

        // A command with a null command field throws here, after the stored value has already
        // changed.
        vehicle.lastCommand = lastCommand.command!!.name
        vehicle.lastCommandIsFromPolling = lastCommand.isFromPolling
        vehicle.lastCommandSuccess = lastCommand.isSuccessful
        vehicle.lastCommandVehicleExtendedStatus = lastCommand.toString()
        vehicle.lastCommandTime = lastCommand.timestamp.toLong()
        vehicle.lastCommandOrigin = lastCommand.origin
        // Persists all the fields set above in one save.
        vehicle.save()
    }
}
