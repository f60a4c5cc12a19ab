/*
 * Manages a phone's Bluetooth LE work with a vehicle module: pairing, opening secure connections,
 * sending vehicle commands and reading status values. Pairing opens a plain connection, runs the
 * security handshake and saves the resulting bytes as the session key for the device's MAC address
 * in NgmmSessionKeyRepository. Every secure connection later reads that key back, so a device must
 * be paired before commands or status requests can reach it. Most public chains are subscribed on
 * the ThreadExecutor's scheduler and observed on the post-execution scheduler. The list of trusted
 * phones last passed to showResults is kept in a companion field shared by all instances.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.Optional
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.ngmm.Ds4Device
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.operations.D2dOperations
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessage
import com.ixsafen.voxxware.ble.rx.RetryWithDelay
import com.ixsafen.voxxware.ble.rx.executor.PostExecutionThread
import com.ixsafen.voxxware.ble.rx.executor.ThreadExecutor
import com.ixsafen.voxxware.ble.security.NgmmSessionKeyRepository
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKeyProvider
import com.ixsafen.voxxware.ble.status.CabinTemperatureStatus
import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.ble.status.FuelLevelStatus
import com.ixsafen.voxxware.ble.status.OdometerStatus
import com.ixsafen.voxxware.ble.status.RuntimeStatus
import com.ixsafen.voxxware.ble.status.UnknownCabinTemperatureStatus
import com.ixsafen.voxxware.ble.status.UnknownFuelLevelStatus
import com.ixsafen.voxxware.ble.status.UnknownOdometerStatus
import com.ixsafen.voxxware.ble.status.UnknownRuntimeStatus
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import com.ixsafen.voxxware.enumerators.D2DStatusMessageType
import com.ixsafen.voxxware.enumerators.NgmmCommandStatus

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Takes the BLE device manager, the session key store, the two schedulers' sources and a
 * PhoneIdProvider; the phone id it provides is sent during pairing and during every secure
 * connection.
 */
class NgmmCommandManager(context: Context,
                         private val ngmmManager: DeviceManager,
                         private val ngmmSessionKeyRepository: NgmmSessionKeyRepository,
                         threadExecutor: ThreadExecutor?,
                         postExecutionThread: PostExecutionThread,
                         internal val phoneIdProvider: PhoneIdProvider) {

    private val context: Context
    private val threadExecutor: ThreadExecutor?
    private val postExecutionThread: PostExecutionThread

    /**
     * Java callers and the five-argument Kotlin call get a provider that calls getPhoneId(context)
     * on every provide() call, so the id always comes from shared preferences rather than being
     * cached in this object.
     */
    @JvmOverloads
    constructor(context: Context, ngmmManager: DeviceManager,
                ngmmSessionKeyRepository: NgmmSessionKeyRepository,
                threadExecutor: ThreadExecutor?,
                postExecutionThread: PostExecutionThread) : this(context, ngmmManager, ngmmSessionKeyRepository, threadExecutor, postExecutionThread,
            object : PhoneIdProvider {
                override fun provide(): PhoneId {
                    return getPhoneId(context)
                }
            })

    init {
        this.context = context
        this.threadExecutor = threadExecutor
        this.postExecutionThread = postExecutionThread
    }

    /**
     * Supplies the PhoneId used by pair, pair2 and secure connections; it is asked again on each
     * such call, not once per manager.
     */
    interface PhoneIdProvider {
        fun provide(): PhoneId
    }

    /**
     * Each MAC-based overload builds a fresh Ds4Device through getNgmmDevice, so a null address
     * throws NullPointerException before any stream is created.
     */
    fun pair(macAddress: String?): Observable<Boolean> {
        return pair(getNgmmDevice(macAddress))
    }

    fun pair2(macAddress: String?): Observable<Boolean> {
        return pair2(getNgmmDevice(macAddress))
    }

    fun pair(macAddress: String?, connection: Ds4DeviceConnection): Observable<Boolean> {
        return pair(getNgmmDevice(macAddress), connection)
    }

    /**
     * The outer retry(3) re-subscribes from openConnection, up to four attempts in all. The inner
     * pair chain turns its own errors into a value with onErrorReturn, so mostly
     * connection-opening errors reach this retry.
     */
    fun pair(ngmmDevice: Ds4Device): Observable<Boolean> {
        // This phone id is only logged; the private pair overload asks the provider again for the
        // id it actually sends.
        val phoneId: PhoneId = phoneIdProvider.provide()
        Timber.i("Performing pair and bond with phone id [%s].", phoneId)
        return ngmmDevice.openConnection()
                .flatMap { connection -> pair(ngmmDevice, connection!!) }
                .subscribeOn(Schedulers.from(threadExecutor))
                .retry(3)
                .observeOn(postExecutionThread.scheduler)
    }

    /**
     * Same flow as pair but with no outer retry and no trusted-phone lookup, so one failed
     * openConnection ends the stream with an error.
     */
    fun pair2(ngmmDevice: Ds4Device): Observable<Boolean> {
        val phoneId: PhoneId = phoneIdProvider.provide()
        Timber.i("Performing pair and bond with phone id [%s].", phoneId)
        return ngmmDevice.openConnection()
                .flatMap { connection -> pair2(ngmmDevice, connection!!) }
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
    }

    /**
     * The bytes returned by security().pair go through NgmmCommandManagerBondAndPair2, and its
     * result becomes the session key. Errors are turned into a Boolean by
     * NgmmCommandManagerPair2Error, so subscribers get a value instead of an error. The trailing
     * !! throws if security() or pair returns null.
     */
    private fun pair2(ngmmDevice: Ds4Device, connection: Ds4DeviceConnection): Observable<Boolean> {
        val phoneId: PhoneId = phoneIdProvider.provide()
        return connection.security()
                ?.pair(phoneId)
                ?.flatMap { bytes -> NgmmCommandManagerBondAndPair2(connection)(bytes) }
                ?.doOnNext { bytes: ByteArray? ->
                    ngmmSessionKeyRepository.removeSessionKey(ngmmDevice.macAddress)
                    // The old key is removed before the new one is set, so after a repeated
                    // pairing only the latest key is stored for this MAC address.
                    ngmmSessionKeyRepository.setSessionKey(ngmmDevice.macAddress, bytes)
                }
                ?.map { bytes: ByteArray? -> NgmmCommandManagerPair2Accepted(bytes!!) }
                ?.onErrorReturn { throwable: Throwable? -> NgmmCommandManagerPair2Error(throwable!!) }!!
    }

    /**
     * After the session key is stored, the paired-phone list is read through
     * NgmmCommandManagerPairedPhonesLookup, which gets this manager, and any result is mapped to
     * true. retry(3) re-runs the whole handshake from security().pair, so a later lookup failure
     * causes a new pairing and a new key. After the retries run out, the error is turned into a
     * Boolean.
     */
    private fun pair(ngmmDevice: Ds4Device, connection: Ds4DeviceConnection): Observable<Boolean> {
        val phoneId: PhoneId = phoneIdProvider.provide()

        return connection.security()?.pair(phoneId)
                ?.flatMap { bytes -> NgmmCommandManagerBondAndPair(connection)(bytes) }
                ?.doOnNext { bytes: ByteArray? ->
                    ngmmSessionKeyRepository.removeSessionKey(ngmmDevice.macAddress)
                    ngmmSessionKeyRepository.setSessionKey(ngmmDevice.macAddress, bytes)
                }
                ?.flatMap { signalBytes -> NgmmCommandManagerPairedPhonesLookup(connection, this)(signalBytes) }
                ?.map { true }
                ?.retry(3)
                ?.onErrorReturn { throwable: Throwable? -> NgmmCommandManagerPairErrorHandler(throwable!!) }!!
    }

    /**
     * Replaces the shared whiteListPeripherals with the full collection for every instance, logs
     * names that begin with a fixed prefix, and returns only results.list, not the full
     * collection.
     */
    internal fun showResults(results: TrustedDevices): Any {
        Timber.d("NGMM MANAGER results for List %s size full collection %s", results.size(), results.fullCollection)
        whiteListPeripherals = results.fullCollection
        for (device in whiteListPeripherals!!) {
            if (device.name.startsWith("DEIP")) Timber.d("NGMM MANAGER TrustedDevice Found result %s", device.name)
        }
        return results.list
    }

    /**
     * The device manager's RxBleClient must be non-null, or the !! throws; each call wraps the
     * client's device for this address in a new Ds4Device.
     */
    private fun getNgmmDevice(macAddress: String?): Ds4Device {
        val rxBleClient: RxBleClient? = ngmmManager.rxBleClient
        return Ds4Device(rxBleClient!!.getBleDevice(macAddress!!), context)
    }

    /**
     * Searches for the vehicle's address with a 5-second timeout. Each device found becomes an
     * Observable<NgmmCommandStatus> that is not subscribed here but handed to
     * ExecuteCommandTimeoutMapper. Search errors, including the timeout, are only logged. The
     * returned Disposable cancels the search, and it is null if searchForDevice returns null.
     */
    fun executeCommand(vehicle: Vehicle, command: VehicleCommand): Disposable? {
        val subscribeOn: io.reactivex.Observable<Observable<NgmmCommandStatus>>? = ngmmManager.searchForDevice(vehicle.bluetoothAddress!!)
                ?.timeout(SEARCH_DEVICE_TIMEOUT, SEARCH_DEVICE_TIME_UNIT)
                ?.map { getNgmmDevice(vehicle.bluetoothAddress) }
                ?.map { ngmmDevice -> executeCommand(ngmmDevice, vehicle, command) }
        return subscribeOn?.subscribe({ status ->
            ExecuteCommandTimeoutMapper(vehicle)(status)
        }, { throwable ->
            Timber.e(throwable, "Command [%s] could not be executed for vehicle.", command.name)
        })
    }

    /**
     * START goes through a stateful flow: read the starter state, send FN_START_STOP_REM, then
     * poll the current state. Every other command takes a single send-and-ack path. Both paths
     * keep only the first status through take(1).
     */
    fun executeCommand(ngmmDevice: Ds4Device, vehicle: Vehicle, command: VehicleCommand): Observable<NgmmCommandStatus> {
        return if (command !== VehicleCommand.START) executeNonStartCommand(vehicle, command).take(1)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler) else secureConnection(ngmmDevice)
                ?.flatMap { connection ->
                    val type: D2DControlMessageType = vehicleCommandToD2dControlMessageType(command)
                    // The connection must provide D2D operations; a null here throws inside
                    // flatMap and ends the stream with an error.
                    val operations: D2dOperations = connection?.d2dOp()!!
                    operations.requestExtendedStatus()
                            ?.concatMap { extendedStatusOptional -> Observable.just(extendedStatusOptional.get()) }
                            ?.concatMap { extendedStatus -> getPreviousEngineStatus(extendedStatus) }
                            ?.concatMap { remoteStartEvent ->
                                operations.sendControlMessage(type, D2D_SEND_COMMAND_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                                        ?.map { ackReceived ->
                                            remoteStartEvent.wasAckReceived = ackReceived
                                            remoteStartEvent
                                        }
                            }
                            ?.concatMap { remoteStartEvent -> getCurrentEngineStatus(connection, vehicle, remoteStartEvent) }
                }
                ?.take(1)?.map { remoteStartEvent ->
                    mapRemoteStartEventToNgmmCommandStatus(remoteStartEvent)
                }
                ?.doOnError { el -> ExecuteCommandErrorLogger(el) }
                ?.subscribeOn(Schedulers.from(threadExecutor))
                ?.observeOn(postExecutionThread.scheduler)!!
    }

    /**
     * Picks the result from the state before the command. Example: was running false, now running
     * true, ack true gives START_OK. Was running true, still running true, ack true gives
     * STOP_FAIL, because isRemoteStopSuccess needs the starter to have stopped. A null event gives
     * COMMAND_FAILED.
     */
    private fun mapRemoteStartEventToNgmmCommandStatus(remoteStartEvent: RemoteStartEvent?): NgmmCommandStatus {
        if (remoteStartEvent == null) {
            Timber.d("Error occurred while doing SmartStart procedure. Returning COMMAND_FAILED")
            return NgmmCommandStatus.COMMAND_FAILED
        }
        Timber.d("Returning engine start/stop result: start success? [%b] stop success [%b].",
                remoteStartEvent.isRemoteStartSuccess,
                remoteStartEvent.isRemoteStopSuccess)

        when {
            remoteStartEvent.wasRemoteStarterRunning -> {
                if (remoteStartEvent.isRemoteStopSuccess) {
                    return NgmmCommandStatus.STOP_OK
                }
                if (!remoteStartEvent.isRemoteStopSuccess) {
                    return NgmmCommandStatus.STOP_FAIL
                }
            }
            remoteStartEvent.isRemoteStartSuccess -> {
                return NgmmCommandStatus.START_OK
            }
            !remoteStartEvent.isRemoteStartSuccess -> {
                return NgmmCommandStatus.START_FAIL
            }
        }

        return if (remoteStartEvent.isSuccessful()) {
            NgmmCommandStatus.OK
        } else NgmmCommandStatus.COMMAND_FAILED
    }

    /**
     * Errors from sending the control message, including its 20-second timeout, become
     * COMMAND_FAILED. Connection errors are replaced by the vehicle-specific handler in
     * secureConnection(vehicle). An unsupported command throws inside flatMap and reaches the
     * subscriber as an error.
     */
    private fun executeNonStartCommand(vehicle: Vehicle, command: VehicleCommand): Observable<NgmmCommandStatus> {
        Timber.d("Starting execution of [%s] command for vehicle [%s].", command.name, vehicle.name)
        return secureConnection(vehicle)!!
                .flatMap { connection ->
                    val type: D2DControlMessageType = vehicleCommandToD2dControlMessageType(command)
                    connection!!.d2dOp()
                            ?.sendControlMessage(type, D2D_SEND_COMMAND_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                            ?.take(1)
                            ?.map { success -> if (success) NgmmCommandStatus.OK else NgmmCommandStatus.COMMAND_FAILED }
                            ?.onErrorResumeNext { Observable.just(NgmmCommandStatus.COMMAND_FAILED) }
                }
    }

    fun connectInstaller(macAddress: String?): Observable<Ds4DeviceConnection>? {
        return connectInstaller(getNgmmDevice(macAddress))
    }

    /**
     * Opens the installer connection without a session key, and concatMap handles each emitted
     * connection through ConnectInstaller in order. No scheduler is applied, so it runs on the
     * subscriber's thread.
     */
    fun connectInstaller(ngmmDevice: Ds4Device): Observable<Ds4DeviceConnection>? {
        return ngmmDevice.openInstallerConnection()
                ?.concatMap { connection -> ConnectInstaller(connection) }
    }

    /**
     * Applies no schedulers, so the connection attempt runs on whatever thread subscribes.
     */
    private fun secureConnectionSameThread(ngmmDevice: Ds4Device): Observable<Ds4DeviceConnection>? {
        Timber.d("Opening secure connection to NGMM device [%s].", ngmmDevice.macAddress)
        val phoneId: PhoneId = phoneIdProvider.provide()
        // The cast fails when no session key is stored for this address, so a device must have
        // been paired through pair or pair2 first. Then an error observable is returned, before
        // any connection is attempted.
        val sessionKey: SessionKeyProvider = ngmmSessionKeyRepository.getSessionKey(ngmmDevice.macAddress) as? SessionKeyProvider
                ?: return Observable.error(IllegalStateException("No session key stored for this device."))
        // The first connection must arrive within NGMM_CONNECTION_TIMEOUT_IN_SECONDS (40 s), and
        // after each connection the observable from NgmmCommandManagerNeverConnect bounds the wait
        // for the next one. Re-subscription after errors is decided by RetryWithDelay, which is
        // given TimeoutException as its error class.
        return ngmmDevice.openSecureConnection(phoneId, sessionKey)
                ?.timeout({ Observable.timer(NGMM_CONNECTION_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS) },
                        { NgmmCommandManagerNeverConnect(it) })
                ?.retryWhen(RetryWithDelay(4, 1000, TimeoutException::class.java))
                ?.doOnError { el -> NgmmCommandManagerLogConnectionError(el) }
    }

    /**
     * Because this subscribeOn sits nearest the source, later subscribeOn calls by callers do not
     * move where the connection is opened.
     */
    private fun secureConnection(ngmmDevice: Ds4Device): Observable<Ds4DeviceConnection>? {
        return secureConnectionSameThread(ngmmDevice)
                ?.subscribeOn(Schedulers.from(threadExecutor))
                ?.observeOn(postExecutionThread.scheduler)
    }

    /**
     * Maps app commands to D2D control types. Any command without a case throws
     * IllegalArgumentException; inside a flatMap this reaches the subscriber as an error.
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
            else -> throw IllegalArgumentException(String.format("Command not implemented on DS4 [%s].", command.name))
        }
    }

    /**
     * Mutable record of one start/stop attempt. wasRemoteStarterRunning is set by
     * getPreviousEngineStatus, wasAckReceived after the control message, and the event is then
     * handed to the polling in getCurrentEngineStatus. All flags start false.
     */
    internal class RemoteStartEvent {
        var wasAckReceived = false
        var isRemoteStarterRunning = false
        var wasRemoteStarterRunning = false
        /**
         * Kotlin's infix xor binds tighter than &&, so this reads wasAckReceived && (was xor is).
         * Example: ack true, was false, now true gives true; with no ack it is always false.
         */
        fun isSuccessful(): Boolean {
            // a change between the previous and the current starter state counts as success
            return wasAckReceived && wasRemoteStarterRunning xor isRemoteStarterRunning
        }

        /**
         * True only for the change not-running to running with an ack; for example, was false, now
         * true, ack false gives false.
         */
        val isRemoteStartSuccess: Boolean
            get() = !wasRemoteStarterRunning && isRemoteStarterRunning && wasAckReceived
        /**
         * True only for the change running to not-running with an ack; was true, now true gives
         * false even with an ack.
         */
        val isRemoteStopSuccess: Boolean
            get() = wasRemoteStarterRunning && !isRemoteStarterRunning && wasAckReceived
    }

    /**
     * repeatWhen re-requests the extended status each time a request completes, as
     * EngineStatusPoller decides. Each result is passed to EngineStatusUpdater with the shared
     * event. firstOrDefault emits the first event that RemoteStartSuccessMapper accepts, or the
     * original event if polling completes with no match. A null event or vehicle throws at the !!.
     */
    internal fun getCurrentEngineStatus(connection: Ds4DeviceConnection, vehicle: Vehicle?,
                                        remoteStartEvent: RemoteStartEvent?): Observable<RemoteStartEvent> {
        return connection.d2dOp()?.requestExtendedStatus()
                ?.repeatWhen { completed -> EngineStatusPoller(completed) }

                ?.concatMap { extendedStatusOptional -> EngineStatusUpdater(remoteStartEvent!!, vehicle!!)(extendedStatusOptional) }
                ?.firstOrDefault(remoteStartEvent) { event -> RemoteStartSuccessMapper(event) }!!
    }

    private fun mergeD2DMessagesWithExtendedStatus(vehicle: Vehicle,
                                                   connection: Ds4DeviceConnection, ngmmCommand: D2DControlMessageType): io.reactivex.Observable<Boolean>? {
        return connection.broadcastOp()?.d2dMessages()
                ?.map { d2DMessage: D2DMessage<*> -> extractSuccessFromD2DMessage(vehicle, d2DMessage, ngmmCommand) }
    }

    private fun getD2DMessageFilterForCommand(ngmmCommand: D2DControlMessageType): Func1<D2DMessage<*>?, Boolean> {
        return when (ngmmCommand) {
            D2DControlMessageType.FN_TRUNK_REM1_ON -> Func1 { message ->
                isExtendedStatusMessage(message) || isTrunkOpenMessage(message)
            }
            else -> Func1 { message -> isExtendedStatusMessage(message) }
        }
    }

    private fun extractSuccessFromD2DMessage(vehicle: Vehicle?, d2DMessage: D2DMessage<*>?, ngmmCommand: D2DControlMessageType): Boolean {
        if (isExtendedStatusMessage(d2DMessage)) {
            val extendedStatus: ExtendedStatus = d2DMessage!!.payload as ExtendedStatus
            return wasNgmmCommandSuccessful(ngmmCommand, extendedStatus)
        }

        // we get no information, let's trust that given command completed successfully
        return true
    }

    private fun requestExtendedStatus(connection: Ds4DeviceConnection): Observable<ExtendedStatus?> {
        return connection.d2dOp()!!.requestExtendedStatus()!!
                .map { obj: Optional<ExtendedStatus>? -> obj!!.get() }
    }

    /**
     * Compares the command with the matching flag in the extended status, for example lock
     * succeeds when isLocked() is true. Any type not listed, including null, AUX and slide
     * commands, counts as successful.
     */
    fun wasNgmmCommandSuccessful(ngmmCommand: D2DControlMessageType?, extendedStatus: ExtendedStatus): Boolean {
        return when (ngmmCommand) {
            D2DControlMessageType.FN_TRUNK_REM1_ON -> extendedStatus.isTrunkTriggerOpen()
            D2DControlMessageType.FN_LOCK_REM1_ON -> extendedStatus.isLocked()
            D2DControlMessageType.FN_UNLOCK_DR_REM1_ON -> !extendedStatus.isLocked()
            D2DControlMessageType.FN_PANIC_REM1_ON -> extendedStatus.hasPanicStateChanged()
            D2DControlMessageType.FN_START_STOP_REM -> extendedStatus.isRemoteStarterRunning()
            else -> true
        }
    }

    private fun isExtendedStatusMessage(d2DMessage: D2DMessage<*>?): Boolean {
        return d2DMessage!!.type === D2dResMessageType.SET_EXTENDED_STATUS
    }

    /**
     * True only for a status-type message whose type is SET_TRUNK_OPEN; the cast follows the
     * isStatusMessage check. A null message throws NullPointerException.
     */
    fun isTrunkOpenMessage(d2DMessage: D2DMessage<*>?): Boolean {
        if (isStatusMessage(d2DMessage)) {
            val d2DStatusMessageType: D2DStatusMessageType? = d2DMessage!!.type as D2DStatusMessageType?
            if (d2DStatusMessageType == D2DStatusMessageType.SET_TRUNK_OPEN) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the runtime type of the message type, so response types such as D2dResMessageType give
     * false.
     */
    private fun isStatusMessage(d2DMessage: D2DMessage<*>?): Boolean {
        return d2DMessage!!.type is D2DStatusMessageType
    }

    /**
     * Only the previous starter state is filled in; the ack and current-state flags stay false
     * until later steps set them. A null status throws, which ends the START stream with an error.
     */
    internal fun getPreviousEngineStatus(extendedStatus: ExtendedStatus?): Observable<RemoteStartEvent> {
        val remoteStartEvent = RemoteStartEvent()
        Timber.i("Polling for initial engine status.")
        remoteStartEvent.wasRemoteStarterRunning = extendedStatus!!.isRemoteStarterRunning()
        return Observable.just(remoteStartEvent)
    }

    /**
     * Needs a stored session key, since it opens a secure connection. Each connection is mapped to
     * an RxJava 2 observable from NgmmCommandManagerPairingModeObservable, which is not subscribed
     * here; the caller must subscribe to it to trigger pairing mode.
     */
    fun putDeviceInPairingMode(macAddress: String?): Observable<io.reactivex.Observable<ByteArray>> {
        return secureConnection(macAddress)
                ?.map { connection -> NgmmCommandManagerPairingModeObservable(connection) }
                ?.subscribeOn(Schedulers.from(threadExecutor))
                ?.observeOn(postExecutionThread.scheduler)!!
    }

    /**
     * Any connection error, including a missing session key, is replaced by the stream
     * NgmmCommandManagerSecureConnectionErrorHandler returns for this vehicle.
     */
    private fun secureConnection(vehicle: Vehicle): Observable<Ds4DeviceConnection>? {
        return secureConnection(vehicle.bluetoothAddress)
                ?.onErrorResumeNext { throwable: Throwable? -> NgmmCommandManagerSecureConnectionErrorHandler(vehicle)(throwable!!) }
    }

    /**
     * Errors are turned into a Boolean before take(1), and the single value is held back 900 ms by
     * delay. If the chain completes without a value, toSingle emits an error instead.
     */
    fun isSecureDeviceInRange(macAddress: String?): Single<Boolean> {
        return secureConnection(macAddress)!!
                .flatMap { connection -> NgmmCommandManagerSecureDeviceFound(connection) }
                .onErrorReturn { throwable: Throwable? -> NgmmCommandManagerSecureDeviceInRangeError(throwable!!) }
                .take(1)
                .delay(900, TimeUnit.MILLISECONDS)
                .toSingle()
    }

    /**
     * Public entry that applies the ThreadExecutor and post-execution schedulers; it fails when no
     * session key is stored for the address.
     */
    fun secureConnection(macAddress: String?): Observable<Ds4DeviceConnection>? {
        return secureConnection(getNgmmDevice(macAddress))
    }

    /**
     * retry(2) re-subscribes to pairedPhones after a failure, so the list is requested at most
     * three times. The !! throws if the connection has no whitelist operations.
     */
    fun getTrustedDevices(connection: Ds4DeviceConnection): Single<TrustedDevices> {
        return connection.whiteListOp()?.pairedPhones()
                ?.retry(2)!!
    }

    private fun getSelf(connection: Ds4DeviceConnection): Single<TrustedDevice> {
        return getTrustedDevices(connection)
                .flatMap { trustedDevices: TrustedDevices -> Observable.from(trustedDevices.list)
                        .filter { candidate -> NgmmCommandManagerIsSelfDevice(this)(candidate) }
                        .take(1)
                        .toSingle() }
    }

    private fun deleteSelfFromTrustedDevices(connection: Ds4DeviceConnection, macAddress: String?): Completable {
        return getSelf(connection)
                .map { self -> NgmmCommandManagerDeleteTrustedDevice(connection)(self) }
                .toCompletable()
                .andThen(Completable.fromAction { ngmmSessionKeyRepository.removeSessionKey(macAddress) })
    }

    private fun retreiveFromTrustedDevices(connection: Ds4DeviceConnection, macAddress: String?): Completable {
        return getSelf(connection)
                .map { self -> DeleteSelfTrustedDeviceMapper(connection)(self) }
                .toCompletable()
                .andThen(Completable.fromAction { ngmmSessionKeyRepository.removeSessionKey(macAddress) })
    }

    /**
     * The phone is removed by its index, and only after that completes is the list read again, so
     * the Single carries the list as it stands after the delete.
     */
    fun deleteTrustedDevice(connection: Ds4DeviceConnection, device: TrustedDevice): Single<TrustedDevices> {
        return connection.whiteListOp()?.deletePhone(device.index)
                ?.andThen(getTrustedDevices(connection))!!
    }

    /**
     * Same order as deleteTrustedDevice: the primary change must complete before the fresh list is
     * requested and emitted.
     */
    fun makeTrustedDevicePrimary(connection: Ds4DeviceConnection, device: TrustedDevice): Single<TrustedDevices> {
        return connection.whiteListOp()?.makePhonePrimary(device.index)?.andThen(
                getTrustedDevices(connection))!!

    }

    private fun renameTrustedDevice(connection: Ds4DeviceConnection, device: TrustedDevice,
                                    newName: String): Single<TrustedDevices> {
        return connection.whiteListOp()?.namePhone(device.index, newName)?.andThen(
                getTrustedDevices(connection))!!
    }

    /**
     * Opens a secure connection and reads broadcast D2D messages starting at the given sequence
     * number through NgmmCommandManagerReadD2DEvents.
     */
    fun readBroadcastD2DEvents(macAddress: String?,
                               startingSequenceNumber: Int): Observable<D2DMessage<*>>? {
        return secureConnection(macAddress)
                ?.flatMap { connection -> NgmmCommandManagerReadD2DEvents(startingSequenceNumber)(connection) }
    }

    /**
     * take(1) completes after the first run-time value and unsubscribes upstream, which ends the
     * secure-connection subscription as well.
     */
    fun getEngineRunTimeMinutes(macAddress: String?): Observable<Any>? {
        return secureConnection(macAddress)
                ?.flatMap<Any> { connection ->
                    connection!!.d2dOp()?.requestEngineRunTimeInMinutes()
                            ?.subscribeOn(Schedulers.from(threadExecutor))
                            ?.observeOn(postExecutionThread.scheduler)
                }
                ?.take(1)
    }

    /**
     * Emits statuses in a fixed order: values derived from a present extended status, then fuel,
     * odometer and cabin temperature. concatWith starts each request only after the previous one
     * completes. Each helper turns its errors into a value, so one failed reading does not stop
     * the rest. takeUntil emits the first item that NgmmCommandManagerIsCabinTemperature accepts
     * and then completes.
     */
    fun requestExtendedStatus(macAddress: String?): Observable<DeviceStatus> {
        return secureConnection(macAddress)
                ?.flatMap { connection ->
                    val d2dOperations: D2dOperations = connection!!.d2dOp()!!
                    d2dOperations.requestExtendedStatus()
                            ?.filter { v -> v!!.isPresent }
                            ?.flatMap { extendedStatus ->
                                NgmmCommandManagerBatteryAndRunTime(this,
                                        d2dOperations)(extendedStatus)
                            }
                            ?.concatWith(getFuelLevel(d2dOperations))
                            ?.concatWith(getOdometer(d2dOperations))
                            ?.concatWith(getCabinTemperature(d2dOperations))
                }
                ?.takeUntil { status -> NgmmCommandManagerIsCabinTemperature(status) }
                ?.subscribeOn(Schedulers.from(threadExecutor))
                ?.observeOn(postExecutionThread.scheduler)!!
    }

    /**
     * Like requestExtendedStatus but without fuel, odometer or cabin temperature; take(1) keeps
     * only the first status from NgmmCommandManagerBatteryAndRunTime2.
     */
    fun requestExtendedStatus2(macAddress: String?): Observable<DeviceStatus> {
        return secureConnection(macAddress)
                ?.flatMap { connection ->
                    val operations = connection!!.d2dOp()!!
                    operations.requestExtendedStatus()
                        ?.filter { optionalStatus -> optionalStatus!!.isPresent }
                            ?.flatMap { extendedStatusOptional -> NgmmCommandManagerBatteryAndRunTime2(this,
                                    operations)(extendedStatusOptional)
                            }
                }
                ?.take(1)
                ?.subscribeOn(Schedulers.from(threadExecutor))
                ?.observeOn(postExecutionThread.scheduler)!!
    }

    /**
     * A present value above zero becomes RuntimeStatus. Zero, negative or absent becomes
     * UnknownRuntimeStatus; for example, 0 minutes reports unknown. Errors are turned into a value
     * by NgmmCommandManagerGetRunTimeErrorHandler.
     */
    internal fun getRunTime(operations: D2dOperations): Observable<DeviceStatus> {
        return operations.requestEngineRunTimeInMinutes()
                ?.flatMap { runTimeInMinutes ->
                    if (runTimeInMinutes!!.isPresent && runTimeInMinutes.get() > 0) {
                        return@flatMap Observable.just<DeviceStatus>(RuntimeStatus(runTimeInMinutes.get()))
                    }
                    Observable.just<DeviceStatus>(UnknownRuntimeStatus)
                }
                ?.onErrorReturn { error -> NgmmCommandManagerGetRunTimeErrorHandler(error) }!!
    }

    /**
     * Same rule as getRunTime: fuel above zero is reported, and zero or absent gives
     * UnknownFuelLevelStatus. Errors are mapped by FuelLevelFallback.
     */
    private fun getFuelLevel(operations: D2dOperations): Observable<DeviceStatus> {
        return operations.requestFuel()
                ?.flatMap { status ->
                    if (status!!.isPresent && status.get() > 0) {
                        return@flatMap Observable.just<DeviceStatus>(FuelLevelStatus(status.get()))
                    }
                    Observable.just<DeviceStatus>(UnknownFuelLevelStatus)
                }
                ?.onErrorReturn { error -> FuelLevelFallback(error) }!!
    }

    /**
     * An odometer reading is kept only if present and above zero, otherwise UnknownOdometerStatus.
     * Errors are mapped by NgmmCommandManagerGetOdometerErrorHandler.
     */
    private fun getOdometer(operations: D2dOperations): Observable<DeviceStatus> {
        return operations.requestOdometer()
                ?.flatMap {status ->
                    if (status!!.isPresent && status.get() > 0) {
                        return@flatMap Observable.just<DeviceStatus>(OdometerStatus(status.get()))
                    }
                    Observable.just<DeviceStatus>(UnknownOdometerStatus)
                }
                ?.onErrorReturn { error -> NgmmCommandManagerGetOdometerErrorHandler(error) }!!
    }

    /**
     * The raw battery result is cast to Optional<Int> before BatteryVoltageUpdater, and the whole
     * chain is cast to Observable<DeviceStatus>. A null from requestBatteryx makes that last cast
     * throw.
     */
    internal fun getBatteryVoltage(operations: D2dOperations, status: ExtendedStatus?): Observable<DeviceStatus> {
        return operations.requestBatteryx()
                ?.flatMap { voltage -> BatteryVoltageUpdater(status)(voltage as Optional<Int>) }
                ?.onErrorReturn { error -> BatteryVoltageFallback(status)(error) } as Observable<DeviceStatus>
    }

    /**
     * The cutoff is strict: -40 reports UnknownCabinTemperatureStatus, while -39 gives
     * CabinTemperatureStatus(-39). Errors are mapped by CabinTemperatureFallback.
     */
    private fun getCabinTemperature(operations: D2dOperations): Observable<DeviceStatus> {
        return operations.requestCabinTemperature()
                ?.flatMap { temperature ->
                    if (temperature!!.isPresent && temperature.get() > -40) {
                        return@flatMap Observable.just<DeviceStatus>(CabinTemperatureStatus(temperature.get()))
                    }
                    Observable.just<DeviceStatus>(UnknownCabinTemperatureStatus)
                }
                ?.onErrorReturn { error -> CabinTemperatureFallback(error) }!!
    }

    /**
     * Allows 25 seconds, far more than the 5-second search in executeCommand, and wraps each found
     * device in a new Ds4Device. A null address throws before scanning.
     */
    fun searchDevice(macAddress: String?): io.reactivex.Observable<Ds4Device>? {
        return ngmmManager.searchForDevice(macAddress!!)
                ?.timeout(25, TimeUnit.SECONDS)
                ?.map { device -> Ds4Device(device!!, context) }
    }

    /**
     * Emits only the first scan result for the address; if none arrives within 50 seconds the
     * stream fails with a timeout.
     */
    fun listenToCCM(mac: String?): io.reactivex.Observable<List<Byte>> {
        Timber.d("Command Manager start listening")
        return ngmmManager.scanCCMDevice(mac!!)
                .timeout(50, TimeUnit.SECONDS)
                .take(1)
    }

    fun listOfData() {

    }

    companion object {
        private const val NGMM_CONNECTION_TIMEOUT_IN_SECONDS = 40
        private const val D2D_SEND_COMMAND_TIMEOUT_IN_SECONDS = 20
        const val CAR_CREDENTIALS = "credentials"
        /**
         * Creates the id once per install. When no id is stored, a random PhoneId is generated and
         * its string saved, and every later call reads that same string back. The finally block
         * applies the editor even if putString throws. The id is returned from the local string,
         * so apply() writing in the background does not delay it.
         */
        fun getPhoneId(context: Context): PhoneId {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_PHONE, Context.MODE_PRIVATE)
            var stringId: String? = sharedPreferences.getString(SHARED_PREFERENCES_KEY_ID, null)
            if (stringId == null) {
                stringId = PhoneId.Companion.random().valueAsString
                var editor: SharedPreferences.Editor? = null
                try {
                    editor = sharedPreferences.edit()
                    editor.putString(SHARED_PREFERENCES_KEY_ID, stringId)
                } finally {
                    editor?.apply()
                }
            }
            return PhoneId.Companion.from(stringId)
        }

        /**
         * Shared by all manager instances; it stays null until showResults runs, and only
         * showResults can set it.
         */
        var whiteListPeripherals: ArrayList<TrustedDevice>? = null
            private set
        const val SHARED_PREFERENCES_PHONE = "phone"
        const val SHARED_PREFERENCES_KEY_ID = "id"
        const val SHARED_PREFERENCES_SESSION_KEY = "sessionKey"
        /**
         * Used only by executeCommand(vehicle, command): if the search emits nothing for 5
         * seconds, the timeout error is logged and no command is sent.
         */
        private const val SEARCH_DEVICE_TIMEOUT = 5L
        private val SEARCH_DEVICE_TIME_UNIT = TimeUnit.SECONDS
    }
}
