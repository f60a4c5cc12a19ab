/*
 * Runs one BLE vehicle command from connection to final state and publishes its progress through
 * streams shared by every instance. process stores the command's parameters in fields, marks the
 * command executing, gets a connection manager for the MAC and connects, with handlers that record
 * failure on error or on an unexpected disconnect. Later steps read a characteristic, check a
 * security challenge, then send a control, extended-status, white-list read or delete request; on
 * success most of them end by sending BLE done through processDisconnect. saveCommandState and
 * setRequestState emit CommandState values on companion subjects, and later steps read the fields
 * set by process with !!, so process must run first.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context
import android.content.SharedPreferences

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.RequestWhiteListCommand
import com.ixsafen.voxxware.ble.commands.SendControlCommandUnlock
import com.ixsafen.voxxware.ble.commands.SendControlLockCommand
import com.ixsafen.voxxware.ble.commands.SendControlPanicCommand
import com.ixsafen.voxxware.ble.commands.SendControlTonClosedCommand
import com.ixsafen.voxxware.ble.commands.SendControlTonOpenCommand
import com.ixsafen.voxxware.ble.commands.SendControlTrunkCommand
import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.commands.ds4.D2dExtendedStatusCommand
import com.ixsafen.voxxware.ble.commands.whitelist.DeleteTrustedDeviceCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.LastCommand
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.WhiteListDeleteReqModel
import com.ixsafen.voxxware.ble.models.res.D2DWhiteListResModel
import com.ixsafen.voxxware.ble.models.res.D2dExtendedStatusResModel
import com.ixsafen.voxxware.ble.models.res.ResTrustedItem
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.ble.pairTo.ProcessDataWL
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SecurityChallenge
import com.ixsafen.voxxware.ble.security.SessionKey
import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.ble.status.ExtendedStatusExt
import com.ixsafen.voxxware.data_th.AppDatabaseTh
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.CommandOrigin
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import com.ixsafen.voxxware.enumerators.NgmmCommandStatus
import com.ixsafen.voxxware.enumerators.ProcessingState

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.jvm.internal.Ref

import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * The init block calls startLoad, so the BLE client, device scanner and database exist as soon as
 * construction returns.
 */
class CommandManagerExt(context: Context, private val preferences: SharedPreferences?) {

    /**
     * Assigned in startLoad during init, so it is set before any caller can reach it.
     */
    lateinit var deviceScanner: BluetoothDeviceSearch
    private var dataBaseInstance: AppDatabaseTh? = null
    private var rxBleClient: RxBleClient? = null
    /**
     * Set by process; saveCommandState dereferences it with !! for both finish states.
     */
    var mVehicle: Vehicle? = null
    /**
     * Empty until process runs; later steps use it in state events and in the database update.
     */
    var deviceID: String = ""
    @Volatile
    var state: String? = null
    /**
     * The phone id given to process; continueProcessWL compares it with the white-list response to
     * find this phone's slot.
     */
    internal var generatedPhoneIdLoaded : PhoneId?= null
    /**
     * Kept with macReceived and commandSent so processDisconnectAndRestart can call process again
     * with the same arguments.
     */
    internal var sessionKeyGenLoaded: ByteArray? = null
    /**
     * The command in progress; every continuation callback reads it with !!, so it must be set by
     * process first.
     */
    internal var mVehicleCommand: VehicleCommand? = null
    var ngmmCommand: D2DControlMessageType? = null
    /**
     * Replaced on each finish state with an OK or COMMAND_FAILED response for the current command.
     */
    var commandResponse: CommandResponse? = null
    /**
     * Set in process and set to null by onDisconnected; the step methods dereference it with !!,
     * so they must run while a connection is held.
     */
    var connection: BluetoothConnectionManager? = null
    var extendedStatusExt: ExtendedStatus? = null
    private val context: Context = context
    /**
     * The last non-null white-list response stored by setRequestState; fullList reads its data.
     */
    var whiteList: D2DWhiteListResModel? = null
    var observableWhiteList: Observable<D2DWhiteListResModel>? = null
    @Volatile
    var commandStateBt: Observable<ProcessingState>? = null
    /**
     * Replaced after every extended-status response; getStatus returns it and is null before the
     * first one.
     */
    var extendedD2dStatus: Observable<ByteArray>? = null
    var lastCommand: LastCommand? = null
    /**
     * Slot used by the delete request; set by processDeletePhone or, during a white-list read,
     * from the entry whose phone id matches.
     */
    var phoneIndex : Int = 0
    var commandSent : Int? =null
    internal var processor : ProcessDataWL = ProcessDataWL()
    /**
     * When true, processDisconnect does not save a success state; the white-list flows set it and
     * process resets it.
     */
    var requestingExtStatus : Boolean = false
    @Volatile
    var isSendingVehicleCommand: Boolean = false
    /**
     * This instance's copy of the last state passed to saveCommandState; the companion's
     * currentStatus gets the same value.
     */
    var currentCommandState: Int = CommandState.STATE_EXECUTING
    var macReceived: String = ""
    internal var authReceivedBytesSuccess: Boolean = false

    init {
        startLoad()
    }

    fun processDeletePhone(
        mac: String,
        sessionKeyByte: ByteArray?,
        phoneIdStored: PhoneId?,
        vehicleCommand: VehicleCommand,
        deviceId: String,
        vehicle: Vehicle,
        cmd: Int,
        index : Int
    ) {
        // The delete flow runs through process with step code 4, whatever value cmd holds.
        isSendingVehicleCommand = true

        // process does not touch phoneIndex, so the index chosen here is the one
        // continueToDeletePhoneFromWl sends later.
        phoneIndex = index
        commandSent = cmd

        process(
            mac,
            sessionKeyByte,
            phoneIdStored,
            vehicleCommand,
            deviceId,
            vehicle,
            4
        )

        // The session key is logged only through SessionKey.mask.
        Timber.d("CommandExt process Delete Store info = $mac , ${SessionKey.mask(sessionKeyByte)} , $phoneIdStored, $phoneIndex")
    }

    /**
     * Starts a command: stores the parameters, emits STATE_EXECUTING, installs the connection
     * callbacks and connects, handing cmd to ConnectionStepAction.
     */
    fun process(
        mac: String,
        sessionKeyByte: ByteArray?,
        phoneIdStored: PhoneId?,
        vehicleCommand: VehicleCommand,
        deviceId: String,
        vehicle: Vehicle,
        cmd: Int,
    ) {
        generatedPhoneIdLoaded = phoneIdStored
        sessionKeyGenLoaded = sessionKeyByte
        mVehicleCommand = vehicleCommand
        // LOCK maps to FN_LOCK_REM1_ON; a command with no mapping throws IllegalArgumentException
        // here, before any state is emitted or any connection is made.
        ngmmCommand =  vehicleCommandToD2dControlMessageType(vehicleCommand)
        deviceID = deviceId
        mVehicle = vehicle
        macReceived = mac

        commandSent = cmd
        // Reset so a flag left set by an earlier white-list run does not suppress this command's
        // success state.
        requestingExtStatus = false
        isSendingVehicleCommand = true
        Timber.d("ProcessIt Start Key is $sessionKeyByte and phone is $phoneIdStored and cmd $cmd and $isSendingVehicleCommand")

        // STATE_EXECUTING does not use mVehicle, but mVehicle is already set in case a finish
        // state follows.
        saveCommandState(
            deviceId,
            vehicleCommand,
            CommandState.STATE_EXECUTING
        )

        // rxBleClient is created in startLoad, so the !! holds once init has run.
        this.connection = BluetoothConnectionManager.getInstance(this.rxBleClient!!, mac, this.context)
        // The status is only logged; the connect below runs whatever it reports.
        val connectionSatus: RxBleConnection.RxBleConnectionState = this.connection!!.getConnectionStatus(mac)
        Timber.d("Process BLE still $connectionSatus")
        // The callbacks are installed before connect so that events raised while connecting reach
        // them.
        this.connection?.let { conn ->
            conn.onConnected = ConnectedLogger(conn)
            conn.onConnecting = ConnectingLogger
            // Failure is recorded only if a command was still in flight; processDisconnect clears
            // the flag first, so the disconnect that follows BLE done does not turn a success into
            // a failure.
            conn.onDisconnected = {
                BluetoothConnectionManager.disposeAllInstances()
                this.connection = null
                val wasSendingVehicleCommand = isSendingVehicleCommand
                isSendingVehicleCommand = false
                Timber.d("Process Disconnected from: %s and $isSendingVehicleCommand", mac)
                if (wasSendingVehicleCommand) {
                    this.saveCommandState(
                        deviceId,
                        vehicleCommand,
                        CommandState.STATE_FINISH_FAILURE
                    )
                }
            }
            // A connection error always records failure and clears the in-flight flag.
            conn.onConnectionError = { throwable ->
                Timber.d("Process Connection Error: " + throwable.localizedMessage)
                isSendingVehicleCommand = false
                this.saveCommandState(
                    deviceId,
                    vehicleCommand,
                    CommandState.STATE_FINISH_FAILURE
                )
            }
            // A connection already held by the device is released and the command is sent again
            conn.onDeviceAlreadyConnect = { throwable ->
                Timber.d("Process Device Already Connected: " + throwable.localizedMessage)
                this.processDisconnectAndRestart()
            }
            // The step action and the failure handler both get this instance and the device id and
            // command, so they can report state through it.
            this.connection!!.connect(ConnectionStepAction(cmd,this, deviceId,vehicleCommand), ConnectFailureHandler(mac,this, deviceId,vehicleCommand))
        }
    }

    private fun convertToByteArray(
        inputArrays : Observable<ByteArray>
    ):ByteArray{
        var response: ByteArray? = null

        inputArrays.map {data->
            response = data
        }

        return response!!
    }

    /**
     * Each value read from the characteristic is checked by SecurityChallenge and handed to
     * PairStartsChallengeStep; the Ref holders are created once per call, so every read in this
     * subscription shares the same auth flag and disposable.
     */
    fun processPairStarts() {
        val auth = Ref.BooleanRef()
        val aDisposable = Ref.ObjectRef<Disposable>()

        val connSub = this.connection!!.readCharacteristic()
        connSub
            .subscribe { byteArrayResVehicle: ByteArray ->
                Timber.d("Process BleConnection read Total Bytes (Before Write): "+byteArrayResVehicle.size + " read "+ Bytes.bytesToHex(byteArrayResVehicle))

                SecurityChallenge().isCorrect(byteArrayResVehicle).subscribe(PairStartsChallengeStep(this, byteArrayResVehicle, aDisposable, auth))
            }
    }

    /**
     * Same read-and-challenge sequence as processPairStarts, but the result goes to
     * ExtStatusChallengeHandler with a nullable disposable holder.
     */
    fun processExtStatus() {
        val auth = Ref.BooleanRef()
        val aDisposable = Ref.ObjectRef<Disposable?>()

        val connSub = this.connection!!.readCharacteristic()
        connSub
            .subscribe { byteArrayResVehicle: ByteArray ->
                Timber.d("Process BleConnection read Total Bytes (Before Write): "+byteArrayResVehicle.size + " read "+ Bytes.bytesToHex(byteArrayResVehicle))

                SecurityChallenge().isCorrect(byteArrayResVehicle).subscribe(ExtStatusChallengeHandler(byteArrayResVehicle, this, aDisposable,   auth))
            }
    }

    /**
     * Sets requestingExtStatus so the later BLE done does not report success; the white-list
     * result is reported through setRequestState instead.
     */
    fun processWhiteList() {
        Timber.d("Process Continue to white list read")
        val auth = Ref.BooleanRef()
        val aDisposable = Ref.ObjectRef<Disposable>()

        requestingExtStatus = true
        val connSub = this.connection!!.readCharacteristic()
        connSub
            .subscribe { byteArrayResVehicle: ByteArray ->
                Timber.d("Process BleConnection read Total Bytes (Before Write): "+byteArrayResVehicle.size + " read "+ Bytes.bytesToHex(byteArrayResVehicle))

                SecurityChallenge().isCorrect(byteArrayResVehicle).subscribe(WhiteListChallengeStep(byteArrayResVehicle, this, aDisposable,   auth))
            }
    }

    /**
     * Sets the same flag as processWhiteList, and passes each read to PairStartsChallengeStep, as
     * processPairStarts does.
     */
    fun processWhiteListDelete() {
        Timber.d("Process Continue to white list Del")
        val auth = Ref.BooleanRef()
        val aDisposable = Ref.ObjectRef<Disposable>()

        requestingExtStatus = true
        val connSub = this.connection!!.readCharacteristic()
        connSub
            .subscribe { byteArrayResVehicle: ByteArray ->
                Timber.d("Process BleConnection read Total Bytes (Before Write): "+byteArrayResVehicle.size + " read "+ Bytes.bytesToHex(byteArrayResVehicle))

                SecurityChallenge().isCorrect(byteArrayResVehicle).subscribe(PairStartsChallengeStep(this, byteArrayResVehicle, aDisposable,   auth))
            }
    }

    /**
     * On success the lock is followed by an extended-status request, which in turn sends BLE done;
     * on error failure is saved and nothing else is sent.
     */
    fun continueProcessLock() {
        Timber.d("Process BleConnection continueProcessLock")
        val lockCmd = SendControlLockCommand(this.connection!!)
        val request = EmptyReqModel()
        lockCmd.sendCommandAsync(
            request,
            { _ ->
                Timber.d("Process Send Lock Success")
                this.continueProcessExtStatus()
            },
            { t ->
                Timber.d("Process Error Sending Read $t")
                saveCommandState(
                    deviceID,
                    mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE
                )
            }
        )
    }

    /**
     * Same sequence as continueProcessLock: unlock, then extended status, then BLE done.
     */
    fun continueProcessUnLock() {
        Timber.d("Process BleConnection continueProcessUnLock")
        val unlockCmd = SendControlCommandUnlock(this.connection!!)
        val request = EmptyReqModel()
        Timber.d("Process Sending Unlock")
        unlockCmd.sendCommandAsync(
            request,
            { _ ->
                Timber.d("Process Send Unlock Success")
                this.continueProcessExtStatus()
            },
            { t ->
                Timber.d("Process Error Sending Read $t")
                saveCommandState(
                    deviceID,
                    mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE
                )
            }
        )
    }

    /**
     * Trunk command followed by the extended-status request on success.
     */
    fun continueProcessTailGate() {
        Timber.d("Process BleConnection continueProcessTailGate")
        val trunkCmd = SendControlTrunkCommand(this.connection!!)
        val request = EmptyReqModel()
        trunkCmd.sendCommandAsync(
            request,
            { _ ->
                Timber.d("Process Send TailGate Success")
                this.continueProcessExtStatus()
            },
            { t ->
                Timber.d("Process Error Sending TailGate $t")
                saveCommandState(
                    deviceID,
                    mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE
                )
            }
        )
    }

    /**
     * Unlike lock and unlock, a successful tonneau command goes straight to BLE done, so no
     * extended status is published.
     */
    fun continueProcessTonneauOpen() {
        Timber.d("Process BleConnection continueProcessTonneauOpen")
        val tonOpenCommand = SendControlTonOpenCommand(this.connection!!)
        val request = EmptyReqModel()
        tonOpenCommand.sendCommandAsync(
            request,
            { _ ->
                Timber.d("Process Send TonneauOpen Success")
                this.processDisconnect()
            },
            { t ->
                Timber.d("Process Error Sending TonneauOpen $t")
                saveCommandState(
                    deviceID,
                    mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE
                )
            }
        )
    }

    /**
     * Same as continueProcessTonneauOpen, with the close command.
     */
    fun continueProcessTonneauClose() {
        Timber.d("Process BleConnection continueProcessTonneauClose")
        val tonCloseCommand = SendControlTonClosedCommand(this.connection!!)
        val request = EmptyReqModel()
        tonCloseCommand.sendCommandAsync(
            request,
            { _ ->
                Timber.d("Process Send TonneauClose Success")
                this.processDisconnect()
            },
            { t ->
                Timber.d("Process Error Sending TonneauClose $t")
                saveCommandState(
                    deviceID,
                    mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE
                )
            }
        )
    }

    /**
     * Panic command followed by the extended-status request on success.
     */
    fun continueProcessPanic() {
        Timber.d("Process BleConnection continueProcessPanic")
        val panicCmd = SendControlPanicCommand(this.connection!!)
        val request = EmptyReqModel()
        panicCmd.sendCommandAsync(
            request,
            { _ ->
                Timber.d("Process Send Panic Success")
                this.continueProcessExtStatus()
            },
            { t ->
                Timber.d("Process Error Sending Panic $t")
                saveCommandState(
                    deviceID,
                    mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE
                )
            }
        )
    }

    /**
     * Requests the extended status; errors go only to ExtStatusErrorLogger, and this method saves
     * no failure state itself.
     */
    fun continueProcessExtStatus() {
        Timber.d("Process BleConnection continueProcessExtStatus")
        val extCmd = D2dExtendedStatusCommand(this.connection!!)
        val request = EmptyReqModel()
        Timber.d("Process Sending Ext")
        extCmd.sendCommandAsync(
            request,
            { response: D2dExtendedStatusResModel ->
                Timber.d("Process Send " +
                        " Ext " + response.lock.toString() +
                        " : " + response.trunkTrigger.toString())
                // BLE done is sent before the status is published; it clears
                // isSendingVehicleCommand, so a disconnect after this point does not record
                // failure.
                this.processDisconnect()
                this.extendedStatusRes(response)
            },
            ExtStatusErrorLogger
        )
    }

    /**
     * Reads the white list; the result is reported on the request-state stream and cached for
     * fullList and whiteList.
     */
    fun continueProcessWL() {
        Timber.d("Process BleConnection continueProcessWt1")
        val wListCmd = RequestWhiteListCommand(this.connection!!)
        val request = EmptyReqModel()
        Timber.d("Process Sending a Read White list")
        wListCmd.sendCommandAsync(
            request,
            { response: D2DWhiteListResModel? ->
                Timber.d("Process Read Success")
                Timber.d("Process Phone name ${response!!.phoneId}")
                Timber.d("Process Phone Trusted Devices ${response.trustedDeviceList} and size is ${response.trustedDeviceList?.size}")
                // Only when the response's phone id equals the stored one is phoneIndex taken from
                // it; a null index in that case throws at the !!.
                if(response.phoneId == generatedPhoneIdLoaded){
                    Timber.d("Process Phone name ${response.phoneId} Index ${response.index}")
                    phoneIndex = response.index!!
                }
                // Publishing success with the response also stores it in whiteList and
                // observableWhiteList.
                this.setRequestState(
                    deviceID,
                    mVehicleCommand!!,
                    CommandState.STATE_FINISH_SUCCESS,response
                )
                this.processDisconnect()
                this.fullList()
            },
            { t ->
                Timber.d("Process Error Sending Read $t")
                this.setRequestState(
                    deviceID,
                    mVehicleCommand!!,
                    CommandState.STATE_FINISH_FAILURE,null
                )
            }
        )
    }

    /**
     * Sends a delete for phoneIndex; the result goes only to the request-state stream, and this
     * method sends no BLE done.
     */
    internal fun continueToDeletePhoneFromWl() {
        Timber.d("Process BleConnection continueToDeletePhoneFromWl")
        val delWl = DeleteTrustedDeviceCommand(this.connection!!)
        val request = WhiteListDeleteReqModel(this.phoneIndex)
        delWl.sendCommandAsync(request,
            { _ ->
                Timber.d("Process Sent a Del "+this.phoneIndex+" From White list")

                this.setRequestState(
                    this.deviceID,
                    this.mVehicleCommand!!,
                    CommandState.STATE_FINISH_SUCCESS,null
                )
                           },
            { e ->
                Timber.d("Process Error Sending Del $e")

                this.setRequestState(this.deviceID,
                    this.mVehicleCommand!!,CommandState.STATE_FINISH_FAILURE,null
                )            })
    }

    /**
     * Sends BLE done, clearing the in-flight flag before the send so the disconnect that follows
     * is not counted as a failure; errors go to DisconnectErrorLogger.
     */
    private fun processDisconnect() {
        val discCmd = BleDoneCommand(this.connection!!)
        val request = EmptyReqModel()
        Timber.d("Process Sending Ble Done")
        isSendingVehicleCommand = false

        discCmd.sendCommandAsync(request,
            { result ->
                Timber.d("Process Send  Ble Done Success and req $requestingExtStatus")
                // White-list flows leave requestingExtStatus set, so this saves success only for
                // control commands.
                if(!requestingExtStatus){
                    this.saveCommandState(
                        deviceID,
                        mVehicleCommand!!,
                        CommandState.STATE_FINISH_SUCCESS
                    )
                }
            },
            DisconnectErrorLogger
        )
    }

    // Sends BLE done, then runs the last command again with the stored parameters
    private fun processDisconnectAndRestart() {
        Timber.d("Process On disconnect and Retry")
        // Runs from onDeviceAlreadyConnect, so connection is still the instance whose callbacks
        // fired.
        val discCmd = BleDoneCommand(this.connection!!)
        val request = EmptyReqModel()
        Timber.d("Process Sending Ble Done")
        isSendingVehicleCommand = false

        discCmd.sendCommandAsync(request,
            { result ->
                Timber.d("Process Send  Ble Done Success and req $requestingExtStatus")
                // Uses the fields saved by the previous process call; commandSent and mVehicle
                // must be set or the !! throws.
                this.process(this.macReceived,
                    this.sessionKeyGenLoaded,
                    this.generatedPhoneIdLoaded,
                    this.mVehicleCommand!!,
                    this.deviceID,
                    this.mVehicle!!,
                    this.commandSent!!
                )

            },
            { e ->
                Timber.d("Process Error Sending Ble Done $e")
                // A failed BLE done is reported on the request-state stream, not through
                // saveCommandState.
                setRequestState(
                    this.deviceID,
                    this.mVehicleCommand!!,
                    CommandState.STATE_FINISH_FAILURE,
                    null
                )
            }
        )
    }

    /**
     * Requires a white-list response stored by setRequestState first; with none, the !! throws.
     */
    fun fullList():List<ResTrustedItem>{
        Timber.d("Process FUll List is $whiteList and size is ${whiteList?.data?.size}")
        return whiteList?.data!!
    }

    /**
     * Null until the first successful white-list read, then a one-item Observable of that
     * response.
     */
    fun whiteList(): Observable<D2DWhiteListResModel>? {
        return observableWhiteList
    }


    /**
     * Only the ten listed commands have a D2D mapping; any other command throws
     * IllegalArgumentException.
     */
    private fun vehicleCommandToD2dControlMessageType(command: VehicleCommand): D2DControlMessageType {
        Timber.d("Process Vehicle Command d2d type response %s", command)
        return when(command) {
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
            else -> throw IllegalArgumentException(String.format("Command not implemented on DS4 [%s].", command.name))
        }
    }

    /**
     * Emits on the shared request-state subject; the white list is cached only when non-null, so a
     * failure keeps the previously stored list.
     */
    internal fun setRequestState(
        deviceId: String,
        command: VehicleCommand,
        state: Int,
        whiteList : D2DWhiteListResModel?
    ) {
        Timber.d("Process setRequestState response %s sate $state", command)
        CommandManagerExt.requestStateSubject.onNext(CommandState(deviceId, state, command))
        whiteList?.let{
            this.whiteList = it
            this.observableWhiteList = Observable.just(it)
        }
    }

    /**
     * Records the state, and for the two finish states also updates the last command and
     * commandResponse, then emits on the shared command-state subject.
     */
    internal fun saveCommandState(
        deviceId: String,
        command: VehicleCommand,
        state: Int
    ) {
        Timber.d("Process saveCommandState response %s sate $state", command)

        // currentStatus lives in the companion object, so every instance overwrites the same
        // value. The in-flight flag is cleared only by the two finish states.
        currentStatus = state
        this.currentCommandState = state
        if (state == CommandState.STATE_FINISH_SUCCESS || state == CommandState.STATE_FINISH_FAILURE) {
            isSendingVehicleCommand = false
        }

        // EXECUTING, AUTH and SENDING_CMD have no branch here, so they only update the status and
        // are emitted.
        when (state) {
            CommandState.STATE_FINISH_SUCCESS -> {
                updateLastCommand(command, CommandOrigin.NGMM,
                    mVehicle!!, null, false, true)
                this.commandResponse = CommandResponse.fromNgmm(command, mVehicle!!, NgmmCommandStatus.OK)
            }
            CommandState.STATE_FINISH_FAILURE -> {
                updateLastCommand(command, CommandOrigin.NGMM,
                    mVehicle!!,  null, false, false)
                this.commandResponse = CommandResponse.fromNgmm(command, mVehicle!!, NgmmCommandStatus.COMMAND_FAILED)
            }
        }
        commandStateSubject.onNext(CommandState(deviceId, state, command))
    }

    /**
     * Stores the trunk trigger as a string in preferences (skipped when preferences is null),
     * emits the raw response, then sets the status observable to ExtendedStatusExt.nData.
     */
    private fun extendedStatusRes(hashMap : D2dExtendedStatusResModel){
        val trunkState : String = hashMap.trunkTrigger.toString()
        Timber.d("CommandExt trunk " + trunkState)
        this.preferences?.edit()?.putString("pref.userstore.trunk_state", trunkState)?.apply()
        requestExtendedStatusExt.onNext(hashMap)
        extendedD2dStatus = Observable.just(ExtendedStatusExt.nData)
    }


    fun getStatus(): Observable<ByteArray>? {
        return extendedD2dStatus
    }


    /**
     * Builds lastCommand on every finish with a local timestamp in "yyyy-MM-dd HH:mm:ss" form; the
     * vehicle and the database row are updated only on success.
     */
    private fun updateLastCommand(vehicleCommand: VehicleCommand, commandOrigin: CommandOrigin,
                                  mVehicleT: Vehicle, extendedStatusExt: ExtendedStatusExt?, isD2dCommand: Boolean, isSuccess: Boolean) {
        val d: LocalDate = LocalDate.now()
        val instantTime: Instant = Instant.now()
        // Midnight of the current day in the system zone; a command run at 15:30 is stored with
        // that day's 00:00 epoch milliseconds, not its exact time.
        val dayStartTime: Instant = d.atStartOfDay(ZoneId.systemDefault()).toInstant()
        val datePar: LocalDateTime = LocalDateTime.ofInstant(instantTime, ZoneOffset.systemDefault())
        val dateFormatted = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(datePar)
        Timber.d("Process LastStatus  Time "+dateFormatted+ " from cmd "+vehicleCommand.name)
        lastCommand = LastCommand(vehicleCommand, commandOrigin, extendedStatusExt, isD2dCommand, isSuccess, dateFormatted)
        if (isSuccess) {
            // LOCK and UNLOCK save the serialized ExtendedStatusExt; every other command stores an
            // empty status string and leaves lastCommandVehicleExtendedStatus unchanged.
            if (vehicleCommand == VehicleCommand.LOCK) {
                mVehicleT.lastCommandVehicleExtendedStatus = ExtendedStatusExt.serialize()
                mVehicleT.lastCommand = vehicleCommand.bluetoothCommand.uppercase(Locale.ROOT)
                dataBaseInstance?.vehicleInfoDao()?.updateDeviceLastCmdStatus(deviceID,
                    ExtendedStatusExt.serialize(),vehicleCommand.bluetoothCommand.uppercase(Locale.ROOT), dayStartTime.toEpochMilli())

                Timber.d("Process LastStatus ext is ${ExtendedStatusExt.serialize()}")

            } else if (vehicleCommand == VehicleCommand.UNLOCK) {
                mVehicleT.lastCommandVehicleExtendedStatus = ExtendedStatusExt.serialize()
                mVehicleT.lastCommand = vehicleCommand.bluetoothCommand.uppercase(Locale.ROOT)
                dataBaseInstance?.vehicleInfoDao()?.updateDeviceLastCmdStatus(deviceID,
                    ExtendedStatusExt.serialize(),vehicleCommand.bluetoothCommand.uppercase(Locale.ROOT), dayStartTime.toEpochMilli())
                Timber.d("Process LastStatus ext is ${ExtendedStatusExt.serialize()}")


            } else {
                mVehicleT.lastCommand = vehicleCommand.bluetoothCommand.uppercase(Locale.ROOT)
                dataBaseInstance?.vehicleInfoDao()?.updateDeviceLastCmdStatus(deviceID,
                    "",vehicleCommand.bluetoothCommand.uppercase(Locale.ROOT), dayStartTime.toEpochMilli())

                Timber.d("Process LastStatus ext Else")

            }
        }
    }

    /**
     * The client is created first because the device scanner takes it as an argument.
     */
    private fun startLoad() {
        this.rxBleClient = RxBleClient.create(this.context)
        this.deviceScanner = BluetoothDeviceSearch(this.context, this.rxBleClient!!)
        this.dataBaseInstance = AppDatabaseTh.getDatabase(this.context)

        Timber.d("Command Manager device Init")
    }

    /**
     * These subjects belong to the class, so every instance emits on the same streams; they are
     * RxJava 1 PublishSubjects and replay nothing to late subscribers.
     */
    companion object {
        private  val commandStateSubject = PublishSubject.create<CommandState>()
        val commandState: rx.Observable<CommandState>
            get() = commandStateSubject

        private val requestStateSubject = PublishSubject.create<CommandState>()
        val requestState: rx.Observable<CommandState>
            get() = requestStateSubject

        private  val requestExtendedStatusExt = PublishSubject.create<D2dExtendedStatusResModel>()
        val extendedStatus: rx.Observable<D2dExtendedStatusResModel>
            get() = requestExtendedStatusExt

        /**
         * Written by saveCommandState of any instance; currentState returns the last value
         * written.
         */
        var currentStatus: Int = CommandState.STATE_EXECUTING
        var stateObs: Observable<String>? = null

        fun currentState(): Int = currentStatus
        val state: Observable<String>?
            get() = stateObs
    }

    /**
     * One event on the state streams: the device id, a state code from the constants below and the
     * command it refers to.
     */
    class CommandState(val deviceId: String, val state: Int, val vehicleCommand: VehicleCommand) {

        companion object {

            const val STATE_EXECUTING: Int = 0
            const val STATE_FINISH_SUCCESS : Int = 1
            const val STATE_FINISH_FAILURE : Int = 2
            const val STATE_AUTH : Int = 3
            const val STATE_SENDING_CMD : Int = 4

            /**
             * Maps a code to its constant name; for example 2 gives "STATE_FINISH_FAILURE", and a
             * code outside 0 to 4 gives an empty string.
             */
            fun getStateName(state: Int): String {
                var name = ""
                when(state) {
                    STATE_EXECUTING -> name = "STATE_EXECUTING"
                    STATE_FINISH_SUCCESS -> name = "STATE_FINISH_SUCCESS"
                    STATE_FINISH_FAILURE -> name = "STATE_FINISH_FAILURE"

                    STATE_AUTH -> name = "STATE_AUTH"
                    STATE_SENDING_CMD -> name = "STATE_SENDING_CMD"
                }

                return name
            }
        }

    }

}
