/*
 * Holds the outcome of one vehicle command together with the channel it came through. Callers can
 * build it only through the three companion factories. Each factory reaches one private
 * constructor by its argument types, so the status fields for the other channels stay null.
 * Properties with private setters are not written from outside this class.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.status.ExtendedStatusExt
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.BluetoothStatus
import com.ixsafen.voxxware.enumerators.ColtStatus
import com.ixsafen.voxxware.enumerators.CommandOrigin
import com.ixsafen.voxxware.enumerators.NgmmCommandStatus
import java.time.Instant

class CommandResponse {
    var instant: Instant? = null
        private set
    val vehicle: Vehicle
    var vehicleExtendedStatus: ExtendedStatusExt?
        private set
    val origin: CommandOrigin
    /**
     * Set only by the cellular constructor; the other two constructors assign null.
     */
    val coltStatus: ColtStatus?
    var bluetoothStatus: BluetoothStatus? = null
        private set
    var sequenceNumber: String? = null
        private set
    val command: VehicleCommand
    /**
     * Decided by each factory: Bluetooth compares its status with OK, NGMM takes the status's
     * isSuccess, and cellular passes the caller's flag through.
     */
    val isSuccessful: Boolean
    var ngmmCommandStatus: NgmmCommandStatus? = null
        private set


    companion object {
        /**
         * Builds a Bluetooth response with no extended status or sequence number; for example
         * BluetoothStatus.OK gives isSuccessful true, and any other status gives false.
         */
        fun fromBluetooth(
            vehicleCommand: VehicleCommand,
            vehicle: Vehicle,
            bluetoothStatus: BluetoothStatus,
        ): CommandResponse {
            return CommandResponse(
                vehicleCommand = vehicleCommand,
                vehicle = vehicle,
                vehicleExtendedStatus = null,
                origin = CommandOrigin.BLUETOOTH,
                bluetoothStatus = bluetoothStatus,
                sequenceNumber = null,
                isSuccessful = bluetoothStatus == BluetoothStatus.OK
            )
        }

        /**
         * Uses the extended status last stored on the vehicle and reaches the six-argument
         * constructor, so bluetoothStatus and sequenceNumber keep their null defaults.
         */
        fun fromNgmm(
            vehicleCommand: VehicleCommand,
            vehicle: Vehicle,
            ngmmCommandStatus: NgmmCommandStatus
        ): CommandResponse {
            return CommandResponse(
                vehicleCommand,
                vehicle,
                vehicle.lastCommandVehicleExtendedStat,
                CommandOrigin.NGMM,
                ngmmCommandStatus,
                ngmmCommandStatus.isSuccess
            )
        }

        /**
         * The ColtStatus argument type is what routes this call to the cellular constructor rather
         * than the Bluetooth one, which has the same arity.
         */
        fun fromCellular(
            vehicleCommand: VehicleCommand,
            vehicle: Vehicle,
            vehicleExtendedStatus: ExtendedStatusExt,
            status: ColtStatus,
            sequenceNumber: String,
            isSuccessful: Boolean
        ): CommandResponse {
            return CommandResponse(
                vehicleCommand,
                vehicle,
                vehicleExtendedStatus,
                CommandOrigin.CELLULAR,
                status,
                sequenceNumber,
                isSuccessful
            )
        }
    }

    /**
     * Bluetooth constructor; coltStatus is forced to null and ngmmCommandStatus keeps its null
     * default.
     */
    private constructor(
        vehicleCommand: VehicleCommand,
        vehicle: Vehicle,
        vehicleExtendedStatus: ExtendedStatusExt?,
        origin: CommandOrigin,
        bluetoothStatus: BluetoothStatus,
        sequenceNumber: String?,
        isSuccessful: Boolean
    ) {
        this.command = vehicleCommand;
        this.vehicle = vehicle;
        this.vehicleExtendedStatus = vehicleExtendedStatus
        this.origin = origin;

        this.coltStatus = null
        this.bluetoothStatus = bluetoothStatus;

        this.sequenceNumber = sequenceNumber;
        this.isSuccessful = isSuccessful;
    }

    private constructor(
        vehicleCommand: VehicleCommand,
        vehicle: Vehicle,
        vehicleExtendedStatus: ExtendedStatusExt?,
        origin: CommandOrigin,
        ngmmCommandStatus: NgmmCommandStatus,
        isSuccessful: Boolean
    ) {
        this.vehicleExtendedStatus = vehicleExtendedStatus
        this.command = vehicleCommand;
        this.vehicle = vehicle;
        this.origin = origin;

        this.coltStatus = null
        this.ngmmCommandStatus = ngmmCommandStatus
        this.isSuccessful = isSuccessful;
    }

    /**
     * Cellular constructor; it clears bluetoothStatus so only the Colt status describes the
     * result.
     */
    private constructor(
        vehicleCommand: VehicleCommand,
        vehicle: Vehicle,
        vehicleExtendedStatus: ExtendedStatusExt?,
        origin: CommandOrigin,
        coltStatus: ColtStatus,
        sequenceNumber: String?,
        isSuccessful: Boolean
    ) {
        this.command = vehicleCommand;
        this.vehicle = vehicle;
        this.vehicleExtendedStatus = vehicleExtendedStatus
        this.origin = origin;

        this.coltStatus = coltStatus
        this.bluetoothStatus = null;

        this.sequenceNumber = sequenceNumber;
        this.isSuccessful = isSuccessful;
    }

}
