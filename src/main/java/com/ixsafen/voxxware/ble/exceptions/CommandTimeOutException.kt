/*
 * Error that carries the vehicle and the command that timed out.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.data_th.models.Vehicle

class CommandTimeOutException(val vehicle: Vehicle, val vehicleCommand: VehicleCommand): RuntimeException()
