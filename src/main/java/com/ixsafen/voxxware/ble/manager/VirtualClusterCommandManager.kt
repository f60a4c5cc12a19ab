/*
 * Sends one remote vehicle command to a BLE device per call. The process method resets the
 * connection managers, connects to the given MAC in installer mode and, once connected, turns the
 * command into a D2D control message and sends it. Success is published on processResponse as a
 * cluster type, while a connection or send failure is published as an error. After an error the
 * subject is swapped for a new one, so callers must read processResponse again to see later
 * results. The BLE client and device scanner are built once, when the class is constructed.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dCommandRequest
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.req.SendCommandReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.status.VirtualClusterData
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import rx.subjects.PublishSubject
import timber.log.Timber

/**
 * Keeps the MAC and command of the most recent call only, because each process call overwrites
 * macReceived and commandSent.
 */
class VirtualClusterCommandManager(private val context: Context) {

    private var rxBleClient: RxBleClient? = null
    var commandSent: VehicleCommand? = null
    lateinit var deviceScanner: BluetoothDeviceSearch
    var macReceived: String = ""
    /**
     * This is a var, not a val, because it is replaced after every error. A subscriber holding the
     * old reference receives that error and nothing after it.
     */
    var processResponse: PublishSubject<VirtualClusterData.Type> = PublishSubject.create()
    var connection: BluetoothConnectionManager? = null
    val mSubjectType: PublishSubject<VirtualClusterData.Type> = PublishSubject.create()

    init {
        startLoad()
    }

    /**
     * Runs from init, so rxBleClient is set before any process call, and the later rxBleClient!!
     * uses depend on this order.
     */
    private fun startLoad(){
        rxBleClient = RxBleClient.create(context)
        deviceScanner = BluetoothDeviceSearch(context, rxBleClient!!)
        Timber.d("APP Virtual Cluster Command Manager device Init")
    }

    fun process(mac: String, command: VehicleCommand){

        macReceived = mac
        commandSent = command

        Timber.d("APP TrustedDevicesManager EXt Mac $mac")

        // Every existing connection manager is disposed before getInstance is called, so each
        // command starts from a fresh connection attempt.
        BluetoothConnectionManager.disposeAllInstances()

        connection = BluetoothConnectionManager.getInstance(rxBleClient!!, mac, context)

        // The status is only logged. Connecting goes ahead whatever it reports.
        var still = connection!!.getConnectionStatus(mac)

        Timber.d("Process BLE still $still")

        connection?.let {

            it.onConnected = {
                Timber.d("Process Connected to: ${it.deviceMacAddress}")
            }

            it.onConnecting = {
                Timber.d("Process Connecting...")
            }

            // The connection field stays null after a disconnect until the next process call
            // assigns a new manager.
            it.onDisconnected = {
                BluetoothConnectionManager.disposeAllInstances()
                connection = null
            }

            it.onConnectionError = { t ->
                Timber.d("Process Connection Error: ${t.localizedMessage}")
            }

            it.onDeviceAlreadyConnect = { t ->
                Timber.d("Process Device Already Connected: ${t.localizedMessage}")
            }

            // Once connected in installer mode, send the command to the device
            connection!!.connectInstallerMode({
                Timber.d("Process Connection")

                sendD2dCommand(command)

            }) {

                Timber.d("Process Failed to connect to: %s", mac)
                processResponse.onError(IllegalStateException("Failed to connect to: $mac"))
                // onError ends the subject, so a fresh one carries the next command's result.
                processResponse = PublishSubject.create()

            }
        }
    }

    private fun sendD2dCommand(command: VehicleCommand){

        Timber.d("APP Ds4 Cabin Temp")

        // Only the ten commands listed in the mapper get this far. Any other command throws here,
        // inside the connect callback, before any request is built.
        val type = vehicleCommandToD2dControlMessageType(command)
        val requestModel = SendCommandReqModel(type)

        D2dCommandRequest(connection!!).sendCommandAsync(
            requestModel,
            {res:EmptyResModel ->

                Timber.d("APP s4 Cabin Temp Success:")

                // Emits on processResponse, not mSubjectType. Slide commands have a D2D type but
                // no cluster type, so their success is only logged here.
                try {
                    processResponse.onNext(getVirtualClusterType(command))
                } catch (e: IllegalArgumentException) {
                    Timber.d("APP Ds4 no cluster type: ${e.localizedMessage}")
                }
            },
            { t->
                Timber.d("APP Ds4 Cabin Temp Error: ${t.localizedMessage}")
                // The error is emitted before the subject is replaced, so current subscribers
                // still receive it. Later sends then emit on the new subject.
                processResponse.onError(t)
                processResponse = PublishSubject.create()

            })
    }

    /**
     * Covers seven remote commands, mostly by the same name as their D2D type. START differs: it
     * becomes FN_START_REM here but FN_START_STOP_REM as a D2D message. A slide command such as
     * TO_SLIDE_OPEN falls to the else branch and throws, and the success handler catches and logs
     * that.
     */
    private fun getVirtualClusterType(command: VehicleCommand): VirtualClusterData.Type {
        return when (command) {
            VehicleCommand.LOCK -> VirtualClusterData.Type.FN_LOCK_REM1_ON
            VehicleCommand.UNLOCK -> VirtualClusterData.Type.FN_UNLOCK_ALL_REM1_ON
            VehicleCommand.START -> VirtualClusterData.Type.FN_START_REM
            VehicleCommand.AUX1 -> VirtualClusterData.Type.FN_AUX1_REM1_ON
            VehicleCommand.AUX2 -> VirtualClusterData.Type.FN_AUX2_REM1_ON
            VehicleCommand.PANIC -> VirtualClusterData.Type.FN_PANIC_REM1_ON
            VehicleCommand.TRUNK -> VirtualClusterData.Type.FN_TRUNK_REM1_ON
            else -> throw IllegalArgumentException(
                String.format(
                    "Command not implemented on DS4 [%s].", command.name
                )
            )
        }
    }

    /**
     * Adds the three slide commands to the seven remote ones. Any other VehicleCommand throws
     * IllegalArgumentException with its name in the message.
     */
    private fun vehicleCommandToD2dControlMessageType(command: VehicleCommand): D2DControlMessageType {
        Timber.d("TRUCK VehicleCommandd2d type response %s", command)
        return when (command) {
            VehicleCommand.LOCK -> D2DControlMessageType.FN_LOCK_REM1_ON
            VehicleCommand.UNLOCK -> D2DControlMessageType.FN_UNLOCK_ALL_REM1_ON
            VehicleCommand.START -> D2DControlMessageType.FN_START_STOP_REM
            VehicleCommand.AUX1 -> D2DControlMessageType.FN_AUX1_REM1_ON
            VehicleCommand.AUX2 -> D2DControlMessageType.FN_AUX2_REM1_ON
            VehicleCommand.PANIC -> D2DControlMessageType.FN_PANIC_REM1_ON
            VehicleCommand.TRUNK -> D2DControlMessageType.FN_TRUNK_REM1_ON
            VehicleCommand.TO_SLIDE_OPEN -> D2DControlMessageType.FN_SLIDE_OPEN
            VehicleCommand.TO_SLIDE_CLOSE -> D2DControlMessageType.FN_SLIDE_CLOSE
            VehicleCommand.TO_SLIDE_PARTIAL -> D2DControlMessageType.FN_SLIDE_PARTIAL
            else -> throw IllegalArgumentException(
                String.format(
                    "Command not implemented on DS4 [%s].",
                    command.name
                )
            )
        }
    }
}
