/*
 * Drives a BLE session with a vehicle module for installation work: startLoading creates the BLE
 * client and hands the vehicle's address and device id to process, which gets a
 * BluetoothConnectionManager, publishes the CONNECTING stage and connects in installer mode. A
 * separate chain authenticates the module: readModuleID reads the module id, readTrust appends the
 * trust value, fetchAuthSig sends both with the transmission setting to the signature API, and
 * writeSigRequest writes the returned signature back over NVFS. Every device command goes through
 * the connection field, which the disconnect callback clears, so commands must run while
 * connected. Progress stages go to a subject held in the companion object and shared by all
 * instances.
 */
package com.ixsafen.voxxware.ble.manager

import android.annotation.SuppressLint
import android.content.Context
import com.google.common.base.Charsets
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.NvfsAuthWriteCommand
import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand
import com.ixsafen.voxxware.ble.commands.NvfsReadCommand
import com.ixsafen.voxxware.ble.commands.NvfsTrustCommand
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.commands.ds4.EnterDfuModeCommand
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.configuration.Installation
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsAuthWriteReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.directLink.enums.NvfsVariable
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareENCRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTSignatureRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber

/**
 * The token is sent with each API request made here; installation and vehicle are copied into
 * mInstallation and mVehicle only when startLoading runs.
 */
class FlashingManagerExt (private val context: Context,
                          private val installation: Installation,
                          private val vehicle: Vehicle,
                          private val token: String)
{

    /**
     * Assigned only in startLoading; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  deviceScanner : BluetoothDeviceSearch
    /**
     * Set in process and reset to null by the onDisconnected callback; each command method
     * dereferences it with !!, so calling one with no live connection throws a
     * NullPointerException.
     */
    var connection: BluetoothConnectionManager? = null

    /**
     * Created in startLoading; process reads it with !!, so process must not run before
     * startLoading.
     */
    private var rxBleClient :RxBleClient? = null
    /**
     * getXpressKitId reads these copies rather than the constructor values, so it sees null until
     * startLoading has run.
     */
    var mInstallation : Installation? = null
    var mVehicle : Vehicle? = null
    /**
     * Both are filled by process from the vehicle's device id and Bluetooth address.
     */
    var deviceID: String = ""
    var macReceived: String = ""

    fun startLoading() {

            // Initialize your RxBleClient
            rxBleClient = RxBleClient.create(context)

            // Initialize the device scanner using the provided context and rxBleClient
            deviceScanner = BluetoothDeviceSearch(context, rxBleClient!!)

            mInstallation = installation
            mVehicle    = vehicle

            Timber.d("Flashing Manager device Init")

            // Passes nullable values straight through; process rejects null with !!.
            process (mVehicle?.bluetoothAddress, mVehicle?.deviceId)


    }


    @SuppressLint("CheckResult", "SuspiciousIndentation")
    private fun process(
        mac : String?,
        deviceId:String?) {


            // Throws a NullPointerException here when the vehicle has no device id or address,
            // before any connection is attempted.
            deviceID = deviceId!!
            macReceived = mac!!

            // The manager comes from a getInstance factory given the client, address and context;
            // the onDisconnected callback below releases these through disposeAllInstances.
            connection = BluetoothConnectionManager.getInstance(rxBleClient!!, mac, context)

            val status = connection!!.getConnectionStatus(mac)
            Timber.d("Process BLE still $status" )
        // Emitted before the callbacks are attached, so requestState subscribers see CONNECTING
        // even when the connection then fails.
        setProgressState(ProgressStage.CONNECTING)

        connection?.apply {
                onConnected = {
                    Timber.d("Process Connected to: ${deviceMacAddress}")
                }
                onConnecting = {
                    Timber.d("Process Connecting...")
                }
                // After this callback, any command method throws on connection!! until process
                // runs again.
                onDisconnected = {
                    BluetoothConnectionManager.disposeAllInstances()
                    connection=null
                    Timber.d("Process Disconnected from: %s", mac)
                }
                onConnectionError = {
                    Timber.d("Process Connection Error: ${it.localizedMessage}")
                }
                // action to occur when trying to connect but when device is already connected.
                onDeviceAlreadyConnect = {
                    Timber.d("Process Device Already Connected: ${it.localizedMessage}")
                    processDisconnectAndRestart()
                }
                // Inside apply, this is the connection manager, so the success lambda reaches the
                // outer field through this@FlashingManagerExt; the second lambda receives the
                // failure.
                connectInstallerMode({

                    Timber.d("Process Connection" )
                    startFlashing(
                        mConnection = this@FlashingManagerExt.connection!!
                    )

                },{
                    Timber.d("Process Failed to connect to: %s", mac)

                    // disconnect if the device reports it is already connected, then wait briefly.
                    if (it.message?.contains("Already connected") == true) {
                        this@FlashingManagerExt.connection!!.disconnect()
                        GlobalScope.launch {
                           delay(400)
                        }
                    }
                })
            }



    }


    private fun startFlashing(
        mConnection: BluetoothConnectionManager
    ) {
      }

    /**
     * Starts the authentication chain; each step calls the next only from its success callback, so
     * module id, trust value, server signature and auth write happen strictly in that order, and a
     * failure at any step stops the chain after logging.
     */
    private fun readModuleID(
    ) {
        Timber.d("Process readModuleID")

        // Send NVFS Read Command with Module ID.
        NvfsReadCommand(connection!!, true, true)
               .sendCommandAsync(NvfsReadReqModel(
                                    name = NvfsVariable.MODULE_ID.toString()),
                            {
                                Timber.d("Process readModuleID Success Property: ${it.name} Value: ${it.value.toString()} String value :  ${it.valueAsString} Bytes ${printByteData(it.value)}")

                                // The module id read goes first in the list; readTrust adds the
                                // trust value after it.
                                val listRegexResponse = mutableListOf<ByteArray>(it.value!!)

                                readTrust(listRegexResponse)
                            },
                    {
                                Timber.d("Process Error Sending Ble Done ${it.localizedMessage}")
                            })


    }

    /**
     * Requests the encrypted firmware named by installation.firmwareSelection; this throws if no
     * firmware is selected.
     */
    private fun getFirmwareEnc() {
        // Send request

        val type = installation.firmwareSelection!!.name
        val mRequestModel = DTFirmwareENCRequest(firmwareID = type!!)

        val apiCall = ApiObservablesManager()
            .getFirmwareENC(
                mRequestModel,
                token
            )

        apiCall.subscribe({ response ->
            if (response != null) {
                val data = response.data
            }
        },{ error ->
            val errerString = error.message

            // Keeps the last two characters of the error message, e.g. a message ending in "code
            // 42" gives "42"; a null message gives a null code.
            val code = errerString?.takeLast(2)

            Timber.d("Process getDTSignatureAuth got an Error response from Observable ${error.message} CODE : ${code}" )

        })
    }

    /**
     * Receives the list with the module id at index 0 and appends the trust value at index 1, the
     * layout fetchAuthSig indexes into.
     */
    private fun readTrust(listRegexResponse: MutableList<ByteArray>
    ) {


        Timber.d("Process readTrust")

        // Send NVFS Trust Command.
        NvfsTrustCommand(connection!!)
            .sendCommandAsync(EmptyReqModel(),
                {
                    // value!! throws inside the success callback if the trust response carries no
                    // value.
                    listRegexResponse.add(it.value!!)
                    fetchAuthSig(moduleIdRegExp =listRegexResponse)
                },
                {
                    Timber.d("Process Error Sending readTrust ${it.localizedMessage}")
                })


    }


    private fun  fetchAuthSig(
        moduleIdRegExp : MutableList<ByteArray>,
    ) {

        Timber.d("Process fetchAuthSig")

        // Expects two entries: [0] is the module id as ASCII text, and [1] holds the trust value
        // that Bytes.asInt turns into a number.
        val receivedmodule_id : String = String(moduleIdRegExp[0], Charsets.US_ASCII)
        // The trust number goes to the server as decimal text in the tag field.
        val reg : String = Bytes.asInt(*moduleIdRegExp[1].copyOf()).toString()
        val prop : String = NvfsVariable.TRANSMISSION_TYPE.name
        // The vehicle transmission id is sent as hex text from Bytes.byteToHex, paired with the
        // TRANSMISSION_TYPE variable name; a missing transmission throws here.
        val value :String = Bytes.byteToHex(installation.vehicleTransmission!!.id)

        val mRequestModel = DTSignatureRequest(tag = reg,
                                              moduleID = receivedmodule_id ,
                                              variableName = prop,
                                              variableValue =value)

            val apiCall = ApiObservablesManager()
                .getSignature(
                    mRequestModel,
                    token
                )

        // Only a non-null response moves on to writeSigRequest; the signature inside it may still
        // be null.
        apiCall.subscribe({ response ->
                if (response != null) {

                    val encSign = response.signature

                      writeSigRequest(authSig = encSign)
             }
        },{ error ->

            val errerString = error.message
            // Same two-character code extraction as in getFirmwareEnc.
            val code = errerString?.takeLast(2)

        Timber.d("Process getDTSignatureAuth got an Error response from Observable ${error.message} CODE : ${code}" )

         })

    }


    private fun writeSigRequest(
         authSig : String?){

        Timber.d("Process writeSigRequest" )

        // The server returns the signature as hex text, which is decoded to raw bytes for the
        // device. A null signature throws at the request below.
        val sigPacket = authSig?.let { Bytes.hexToBytes(it) }

        // Writes the decoded signature to the device; success is only logged and nothing further
        // runs after it.
        NvfsAuthWriteCommand(connection!!)
                   .sendCommandAsync(NvfsAuthWriteReqModel(
                                        authenticationSignature= sigPacket!!),
                                        {

                                            Timber.d("Process writeSigRequest Success")

                                        },
                                       { exception ->
                                            Timber.d("Process Error Sending writeSigRequest $exception")


                                        })

    }

    /**
     * Sends the BLE done command to the device
     */
    private fun processDisconnectAndRestart() {

        Timber.d("Process On disconnect and Retry")

        // Reached from onDeviceAlreadyConnect; it only sends BleDone and logs the outcome.
        val command = BleDoneCommand(connection!!)
        val model = EmptyReqModel()
        Timber.d("Process Sending Ble Done")
        command
            .sendCommandAsync(model,
                {
                    Timber.d("Process Send  Ble Done Success")


                },
                {  e ->
                    Timber.d("Process Error Sending Ble Done $e")
                })

    }

    /**
     * Sending RPM Command
     */
    private fun sendDs4RpmCommand() {
        Timber.d("Process sendDs4RpmCommand")
        // The request model is null; the success value exposes rpm, which is only logged.
        RpmCommand(connection!!)
            .sendCommandAsync(null,
                {
                    Timber.d("Process sendDs4RpmCommand Success ${it.rpm}")
            },
                {   e ->
                    Timber.d("Process Error Sending sendDs4RpmCommand $e")
                })

            }

    /**
     * Sending DFU Mode Command
     */
    private fun sendDs4EnterDfuModeCommand() {
        Timber.d("Process sendDs4EnterDfuModeCommand")
        // The result is only logged; no progress stage is published for this command.
        EnterDfuModeCommand(connection!!)
                .sendCommandAsync(EmptyReqModel(),
                    {
                        Timber.d("Process sendDs4EnterDfuModeCommand Success $it")
                    },{ e ->
                        Timber.d("Process sendDs4EnterDfuModeCommand Error $e")
                    })

    }

    private fun sendNvfsDumpCommand() {
        Timber.d("Process sendNvfsDumpCommand")
        NvfsDumpCommand(connection!!, true)
                .sendCommandAsync(null,{
                    Timber.d("Process sendNvfsDumpCommand Success")

                    // Each dumped property is logged by name; a raw byte value is shown both as
                    // the array and as hex, otherwise valueAsString is used, with -NULL- when that
                    // is null too.
                    for (prop in it.data) {

                        Timber.d("Process sendNvfsDumpCommand Prop: ${prop.name}")

                        if(prop.value != null) {

                            Timber.d("Process sendNvfsDumpCommand Value: ${prop.value} OR ${printByteData(prop.value)}")

                        } else {

                            Timber.d("Process sendNvfsDumpCommand Value: ${prop.valueAsString ?: "-NULL-"}")
                        }
                    }

                },{ e ->

                    Timber.d("Process sendNvfsDumpCommand Error $e")
                })

    }

    private fun sendNvfsWriteCommand(value:String, propertyName:String) {
                Timber.d("Process sendNvfsWriteCommand Property Name $propertyName and value $value")
                // Both name and value go to the device as strings in NvfsWriteReqModel; the
                // outcome is only logged.
                NvfsWriteCommand(connection!!, true)
                    .sendCommandAsync(NvfsWriteReqModel(
                                                propertyName = propertyName,
                                                value =value ),
                                    {
                                                Timber.d("Process sendNvfsWriteCommand Success")

                                    },
                                               {exception ->

                                                Timber.d("Process sendNvfsWriteCommand Error $exception")
                                    })
     }


    private fun printByteData(byteArray: ByteArray?) : String {
        byteArray?.let {
            // Each byte becomes two uppercase hex digits plus a space, joined with no separator,
            // so bytes 0x0A and 0xFF give "0A FF " with a trailing space; the formatter prints a
            // negative byte such as -1 as FF.
            return it.joinToString(separator = "") { byte -> "%02X ".format(byte)}
        }
        // A null array gives an empty string.
        return ""
    }

    /**
     * Packs the kit id and vehicle id into four bytes, each as a big-endian 16-bit value: kit 291
     * (0x0123) and vehicle 1000 (0x03E8) give 01 23 03 E8.
     */
    private fun getXpressKitId() : ByteArray{
        // A missing firmware selection falls back to -1, which encodes as FF FF.
        var kit_id = mInstallation?.firmwareSelection?.id ?: -1
        // Throws when the vehicle or its id is absent; bits above the low 16 of either id are
        // dropped by the masks below.
        var vehicle_id = mVehicle?.id?.toInt()!!

        var array : ByteArray = byteArrayOf()

        array+= byteArrayOf(((kit_id shr 8) and 0xFF).toByte())
        array+=byteArrayOf((kit_id and (0xFF)).toByte())

        array+= byteArrayOf(((vehicle_id shr 8) and 0xFF).toByte())
        array+=byteArrayOf((vehicle_id and (0xFF)).toByte())



        return array
    }


    /**
     * Wraps a stage number for requestState; the companion constants run from CONNECTING (0) to
     * DONE (10).
     */
    class ProgressStage(val state: Int) {

        companion object {
            const val CONNECTING: Int = 0
            const val CLEARING_INSTALLATION: Int = 1
            const val WRITING_CONFIGURATION: Int = 2
            const val WRITE_TRANSMISSION: Int = 3
            const val WRITE_TEMPSENSOR: Int = 4
            const val WRITING_FEATURES: Int = 5
            const val FETCHING_FIRMWARE: Int = 6
            const val WRITING_FIRMWARE: Int = 7
            const val SAVING_INSTALLATION: Int = 8
            const val OPERATIONAL_MODE: Int = 9
            const val DONE: Int = 10

            /**
             * Maps a stage number to its label; numbers outside 0..10 give an empty string.
             */
            fun getStageName(stage: Int): String {
                return when (stage) {
                    CONNECTING -> "STAGE_CONNECTING"
                    CLEARING_INSTALLATION -> "STAGE_CLEARING_INSTALLATION"
                    WRITING_CONFIGURATION -> "STAGE_WRITING_CONFIGURATION"
                    WRITING_FEATURES -> "STAGE_WRITING_FEATURES"
                    FETCHING_FIRMWARE -> "STAGE_FETCHING_FIRMWARE"
                    WRITING_FIRMWARE -> "STAGE_WRITING_FIRMWARE"
                    SAVING_INSTALLATION -> "STAGE_SAVING_INSTALLATION"
                    OPERATIONAL_MODE -> "STAGE_OPERATIONAL_MODE"
                    DONE -> "STAGE_DONE"
                    WRITE_TRANSMISSION ->"STAGE_WRITE_TRANSMISSION"
                    WRITE_TEMPSENSOR ->"STAGE_WRITE_TEMPSENSOR"
                    else -> ""
                }
            }
        }
    }


    private fun setProgressState(state: Int) {
        // Emits to the subject shared by all instances; a PublishSubject delivers only to current
        // subscribers, so a late subscriber misses earlier stages.
        requestStateSubject.onNext(ProgressStage(state))
    }
    companion object {
        /**
         * Kept private so callers can subscribe through requestState but cannot push stages
         * themselves.
         */
        private val requestStateSubject = PublishSubject.create<ProgressStage>()
        // Declare observable
        val requestState: Observable<ProgressStage>
            get() = requestStateSubject
    }


}
