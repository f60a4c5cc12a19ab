/*
 * Connects to a BLE device by MAC address and, once connected, reads a fixed series of vehicle
 * values one command at a time. Each command starts only from the previous command's success
 * callback, in this order: extended status, cabin temperature, battery voltage, odometer, fuel
 * level, engine temperature, RPM, speed and VIN. Each result is stored in a public field first,
 * and then a matching VirtualClusterData.Type is emitted on mSubjectType, so subscribers read the
 * field when the event arrives. Every error callback only logs, so a failed step ends the chain
 * and no later value is requested.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.D2DDtcCommand
import com.ixsafen.voxxware.ble.commands.D2DEngineTempCommand
import com.ixsafen.voxxware.ble.commands.D2dSpeedCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dBatteryVoltageCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dExtendedStatusCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dFuelLevelCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dIntTempCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dOdometerCommand
import com.ixsafen.voxxware.ble.commands.ds4.RequestVinCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.res.D2dExtendedStatusResModel
import com.ixsafen.voxxware.ble.status.VirtualClusterData
import com.ixsafen.voxxware.enumerators.D2DControlMessageType

import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * Holds the RxBleClient, the current connection and the latest value read for each vehicle
 * reading; a Context is needed only to build the client and the scanner.
 */
class VirtualCLusterManagerExt(private val context: Context) {
    /**
     * Set to the mac passed to process on every call, before any connection work starts.
     */
    var macReceived = ""
    var deviceID = ""

    var commandSent: Int? = null
    /**
     * Stays null until process obtains an instance, and is set back to null by the disconnect
     * callback; every command step dereferences it with !!, so steps must run while it is
     * non-null.
     */
    var connection: BluetoothConnectionManager? = null
    /**
     * Assigned in startLoad, which the init block runs, so it is ready as soon as the constructor
     * returns.
     */
    lateinit var deviceScanner: BluetoothDeviceSearch
    private var rxBleClient: RxBleClient? = null

    /**
     * Receives the capped diagnostic trouble code count as a decimal string, for example "3".
     */
    var processResponse: PublishSubject<String> = PublishSubject.create()

    /**
     * Holds the speed converted with toString, unlike the numeric fields around it.
     */
    var speedResponse = ""
    var cabinTemp = 0.0
    var enginTemp = 0.0
    var fuelLevel = 0.0
    var odemerter = 0
    var baterryVolgae = 0.0
    var rpmIndicator = 0
    var vinResponse = 0
    /**
     * Stays null until the first extended status command succeeds.
     */
    var extendedStatusResponse: D2dExtendedStatusResModel? = null

    /**
     * Runs during construction so that rxBleClient is non-null before process dereferences it with
     * !!.
     */
    init {
        startLoad()
    }

    /**
     * Emits one event per successful step, after that step's field is written. Being a
     * PublishSubject, it delivers only to observers subscribed at emission time, so callers must
     * subscribe before calling process.
     */
    val mSubjectType: PublishSubject<VirtualClusterData.Type> = PublishSubject.create<VirtualClusterData.Type>()

    /**
     * Builds the client and gives that same client to the device scanner.
     */
    private fun startLoad() {
        rxBleClient = RxBleClient.create(context)
        deviceScanner = BluetoothDeviceSearch(context, rxBleClient!!)
        Timber.d("APP Virtual Cluster Command Manager device Init")
    }

    /**
     * Replaces any held connection with one for mac, installs the state callbacks and connects in
     * installer mode; the command chain begins only from the connected callback.
     */
    fun process(mac: String) {
        macReceived = mac

        Timber.d("APP VC Manager EXt Mac $mac")

        // Clears previously held manager instances before a new one is obtained for this mac.
        BluetoothConnectionManager.disposeAllInstances()
        connection = BluetoothConnectionManager.getInstance(rxBleClient!!, mac, context)
        var bleStatus: RxBleConnection.RxBleConnectionState

        // The state read here is only logged and does not change the flow.
        bleStatus = connection!!.getConnectionStatus(mac)
        Timber.d("Process BLE still $bleStatus")

        connection?.let { conn ->

            conn.onConnected = {
                Timber.d("Process Connected to: ${conn.deviceMacAddress}")
            }
            conn.onConnecting = {
                Timber.d("Process Connecting...")
            }
            // Drops all instances and nulls connection, so a step still waiting on a reply finds
            // connection null if it tries to send the next command.
            conn.onDisconnected = {
                BluetoothConnectionManager.disposeAllInstances()
                connection = null
            }
            conn.onConnectionError = { t ->
                Timber.d("Process Connection Error: ${t.localizedMessage}")
            }
            conn.onDeviceAlreadyConnect = { t ->
                Timber.d("Process Device Already Connected: ${t.localizedMessage}")
            }

            // The success callback starts the chain with the extended status command; a failed
            // connection is only logged and starts nothing.
            connection!!.connectInstallerMode(connectedCallback = {
                Timber.d("Process Connection")
                executeExtendedStatusCmd()
            },
                errorConnectingCallback = {
                    Timber.d("Process Failed to connect to: %s", mac)
                })
        }
    }

    /**
     * Second step, reached from the extended status success. If the reply has no temperature,
     * cabinTemp keeps its earlier value, but SENSOR_TEMP is still emitted and the chain goes on.
     */
    private fun sendD2dCabinTemp() {
        Timber.d("APP Ds4 Cabin Temp")
        D2dIntTempCommand(connection!!)
                .sendCommandAsync(
                        reqModel = null,
                        onSuccess = { response ->
                            Timber.d("APP s4 Cabin Temp Success:")

                            Timber.d("APP Cabin Temp (Celcius): ${response.temp} ")

                            Timber.d("APP Data:")
                            Timber.d("APP Cabin ${response.originalData}")
                            if (response.temp != null) {
                                cabinTemp = response.temp!!
                            }
                            mSubjectType.onNext(VirtualClusterData.Type.SENSOR_TEMP)
                            executeBatteryStatusCmd()
                        },
                        onError = { throwable ->
                            Timber.d("APP Ds4 Cabin Temp Error: ${throwable.localizedMessage}")
                        }
                )
    }

    /**
     * Third step; stores the voltage, emits BATTERY and then requests the odometer.
     */
    private fun executeBatteryStatusCmd() {
        Timber.d("APP Executing executeBatteryStatusCmd ")
        D2dBatteryVoltageCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeBatteryStatusCmd Status Success:" + response.voltage)
                    baterryVolgae = response.voltage
                    mSubjectType.onNext(VirtualClusterData.Type.BATTERY)
                    executeOdCmd()

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeBatteryStatusCmd Status error $throwable")
                })

    }

    /**
     * Fourth step; stores the odometer reading, emits ODOMETER and then requests the fuel level.
     */
    private fun executeOdCmd() {
        Timber.d("APP Executing executeFuelCmd")
        D2dOdometerCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeTempSensorCmd Status Success:" + response.odometer)
                    var odVal = response.odometer
                    odemerter = response.odometer
                    mSubjectType.onNext(VirtualClusterData.Type.ODOMETER)
                    executeFuelCmd()

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeTempSensorCmd Status error $throwable")
                })
    }

    /**
     * Fifth step; stores the fuel level, emits FUEL and then requests the engine temperature.
     */
    private fun executeFuelCmd() {
        Timber.d("APP Executing executeFuelCmd")
        D2dFuelLevelCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeTempSensorCmd Status Success:" + response.fuelLevel)
                    fuelLevel = response.fuelLevel

                    mSubjectType.onNext(VirtualClusterData.Type.FUEL)
                    executeEngineTempCmd()

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeTempSensorCmd Status error $throwable")
                })
    }

    /**
     * Sixth step; the engine temperature is read from the reply's voltage property.
     */
    private fun executeEngineTempCmd() {
        Timber.d("APP Executing executeEngineTempCmd")
        // enginTemp is written before ENGINE_TEMP is emitted, so a subscriber reading enginTemp on
        // that event sees the new value.
        D2DEngineTempCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeEngineTempCmd Status Success:" + response.voltage)
                    enginTemp = response.voltage

                    mSubjectType.onNext(VirtualClusterData.Type.ENGINE_TEMP)

                    executeRPMCmd()

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeEngineTempCmd Status error $throwable")
                })

    }

    /**
     * Seventh step; stores the RPM, emits RPM and then requests the speed.
     */
    private fun executeRPMCmd() {
        Timber.d("APP Executing executeRPMCmd")
        RpmCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeRPMCmd Status Success:" + response.rpm)
                    var engVal = response.rpm
                    rpmIndicator = engVal

                    mSubjectType.onNext(VirtualClusterData.Type.RPM)


                    executeSpeedCmd()

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeRPMCmd Status error $throwable")
                })

    }

    /**
     * Eighth step; the speed is stored as a string and SPEED is emitted before the VIN request.
     */
    private fun executeSpeedCmd() {
        Timber.d("APP Executing executeSpeedCmd")
        D2dSpeedCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeSpeedCmd Status Success:" + response.speedResponse)
                    speedResponse = response.speed.toString()

                    mSubjectType.onNext(VirtualClusterData.Type.SPEED)


                    executeVINCmd()

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeSpeedCmd Status error $throwable")
                })

    }

    /**
     * Last step of the chain; after VIN is emitted, no further command is sent.
     */
    private fun executeVINCmd() {
        Timber.d("APP Executing executeVINCmd")
        RequestVinCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeVINCmd Status Success:" + response.vin)
                    vinResponse = response.vin

                    mSubjectType.onNext(VirtualClusterData.Type.VIN)

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeVINCmd Status error $throwable")
                })

    }

    /**
     * First step, run from the connected callback; the whole reply model is kept and its byte
     * count is logged.
     */
    private fun executeExtendedStatusCmd() {
        Timber.d("APP Executing executeExtendedStatusCmd")
        D2dExtendedStatusCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D Extended Status Success:" + response.bytes.size)
                    extendedStatusResponse = response

                    mSubjectType.onNext(VirtualClusterData.Type.EXTENDED_STATUS)
                    sendD2dCabinTemp()
                },
                onError = { throwable ->
                    Timber.d("APP D2D Extended Status error $throwable")
                })

    }


    /**
     * Requests diagnostic trouble codes and hands the raw reply bytes to processDTCDiagnostic,
     * which publishes the count on processResponse.
     */
    private fun executeDTCDiagnosticCmd() {
        Timber.d("APP Executing executeDTCDiagnosticCmd")
        D2DDtcCommand(connection!!).sendCommandAsync(
                reqModel = null,
                onSuccess = { response ->
                    Timber.d("APP D2D executeTempSensorCmd Status Success:" + response.dtcResponse)
                    processDTCDiagnostic(response.dtcResponse)

                },
                onError = { throwable ->
                    Timber.d("APP D2D executeTempSensorCmd Status error $throwable")
                })
    }

    /**
     * Reads only the first byte as the count; a null or empty array publishes nothing.
     */
    private fun processDTCDiagnostic(byteArray: ByteArray?) {
        if (byteArray!=null && byteArray.isNotEmpty()) {
            val numberOfRequestedDiagnosticTroubleCodes = convertDiagnosticTroubleCodeByteValue(byteArray[0])
            Timber.d("APP D2D processDTCDiagnostic Status Success:$numberOfRequestedDiagnosticTroubleCodes")
            processResponse.onNext(numberOfRequestedDiagnosticTroubleCodes.toString())

        }
    }

    /**
     * Convert the diagnostic trouble code count byte to an integer.
     *
     * @param value
     * the count of diagnostic trouble codes reported by the device.
     * @return The count as an integer; values above [.MAX_PRESENT_DTC_CODE] are capped to
     * [.MAX_PRESENT_DTC_CODE].
     */
    private fun convertDiagnosticTroubleCodeByteValue(value: Byte): Int {
        var value = value
        value = (value.toInt() and UNSUPPORTED_VIA_MAX.toInt()).toByte()
        // The comparison uses the unsigned value, so bytes that are negative as signed values
        // still get capped. For example, 0x0A gives 10 and passes, 0x20 gives 32 and becomes 15,
        // and 0x80 gives 128 and becomes 15.
        if (((value.toInt() and 0xFF) > MAX_PRESENT_DTC_CODE)) {
            Timber.e("APP Number of Diagnostic Trouble Code received from the device is [%d] which is greater than 15.", value.toInt() and 0xFF)
            value = MAX_PRESENT_DTC_CODE.toByte()
        }


        // After the cap the byte is between 0 and 15, so the returned Int is never negative.
        return value.toInt()
    }

    /**
     * Maps the seven remote function types one to one onto control message types; every other
     * type, including reading types such as RPM, maps to FN_DOME_OFF.
     */
    private fun getMessageType(type: VirtualClusterData.Type): D2DControlMessageType {
        return when (type) {

            VirtualClusterData.Type.FN_UNLOCK_ALL_REM1_ON -> D2DControlMessageType.FN_UNLOCK_ALL_REM1_ON
            VirtualClusterData.Type.FN_TRUNK_REM1_ON -> D2DControlMessageType.FN_TRUNK_REM1_ON
            VirtualClusterData.Type.FN_LOCK_REM1_ON -> D2DControlMessageType.FN_LOCK_REM1_ON
            VirtualClusterData.Type.FN_AUX1_REM1_ON -> D2DControlMessageType.FN_AUX1_REM1_ON
            VirtualClusterData.Type.FN_AUX2_REM1_ON -> D2DControlMessageType.FN_AUX2_REM1_ON
            VirtualClusterData.Type.FN_PANIC_REM1_ON -> D2DControlMessageType.FN_PANIC_REM1_ON
            VirtualClusterData.Type.FN_START_REM -> D2DControlMessageType.FN_START_REM
            else -> D2DControlMessageType.FN_DOME_OFF
        }


    }

    /**
     * Shared limits for the diagnostic code parsing and for request handling.
     */
    companion object {
        private const val DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS = 5
        private const val VIN_REQUEST_TIMEOUT_IN_SECONDS = 50

        /**
         * The maximum number of diagnostic trouble codes reported.
         */
        private const val MAX_PRESENT_DTC_CODE = 0x0F

        /**
         * Maximum value for a diagnostic trouble code that is unsupported through the device.
         */
        private const val UNSUPPORTED_VIA_MAX: Byte = 0xFF.toByte()

        /**
         * Minimum value for a diagnostic trouble code that is unsupported through the device.
         */
        private const val UNSUPPORTED_VIA_MIN: Byte = 0x00

        /**
         * The maximum fuel percentage.
         */
        private const val MAX_FUEL_PERCENTAGE = 100
    }
}
