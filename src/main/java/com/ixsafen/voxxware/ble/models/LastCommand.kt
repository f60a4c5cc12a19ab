/*
 * Records the latest vehicle command with its origin, extended status, polling and success flags
 * and timestamp, and tells whether it was a successful START on a D2D-interface vehicle. The
 * engine checks build on isSuccessfulD2DStartOrPolling and split it by isFromPolling. Each new
 * instance copies its timestamp into the shared companion timestampString, which fromVehicle then
 * reuses.
 */
package com.ixsafen.voxxware.ble.models

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.status.ExtendedStatusExt
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.CommandOrigin
import com.ixsafen.voxxware.enumerators.InterfaceType

import java.time.format.DateTimeFormatter

class LastCommand(
    val command: VehicleCommand?,
    val origin: CommandOrigin?,
    val extendedStatus: ExtendedStatusExt?,
    var isFromPolling: Boolean,
    var isSuccessful: Boolean,
    val timestamp: String
) {

    private val VEHICLE_STATUS_TIME_PATTERN_24_HOURS = "HH:mm MM/dd/yyyy"
    private val VEHICLE_STATUS_TIME_PATTERN_12_HOURS = "h:mm a MM/dd/yyyy"
    private val DASHBOARD_TIME_PATTERN_24_HOURS = "HH:mm"
    private val DASHBOARD_TIME_PATTERN_12_HOURS = "h:mm a"

    private var currentTimePattern: String? = null
    private var dateTimeFormatter: DateTimeFormatter? = null

    /**
     * Runs on every construction, including empty(), so timestampString holds the timestamp of
     * whichever instance was built last.
     */
    init {
        timestampString = timestamp
    }


    fun isSuccessfulD2DStartEngine(vehicle: Vehicle?): Boolean {
        return isSuccessfulD2DStartOrPolling(vehicle) && !isFromPolling
    }

    fun isSuccessfulD2DStartOrPolling(vehicle: Vehicle?): Boolean {
        return isSuccessful && command == VehicleCommand.START
                && vehicle != null && InterfaceType.D2D == vehicle.parsedInterfaceType
    }

    /**
     * True only for a polled result whose extended status reports that the engine started or
     * stopped. A null extendedStatus gives false.
     */
    fun isSuccessfulD2DPollingEngine(vehicle: Vehicle?): Boolean {
        return isSuccessfulD2DStartOrPolling(vehicle) && isFromPolling
                && extendedStatus != null && (extendedStatus.hasEngineStarted() || extendedStatus.hasEngineStopped())
    }

    companion object {

        var timestampString = ""

        /**
         * Takes the timestamp from timestampString rather than from vehicle, so it matches the
         * instance built before this one.
         */
        fun fromVehicle(vehicle: Vehicle): LastCommand {
            return LastCommand(
                vehicle.lastCmd,
                vehicle.lastCommandOrigin,
                vehicle.lastCommandVehicleExtendedStat,
                vehicle.lastCommandIsFromPolling,
                vehicle.lastCommandSuccess,
                timestampString
            )
        }

        fun empty(): LastCommand {
            return LastCommand(null, null, null, false, false, "")
        }
    }
}
