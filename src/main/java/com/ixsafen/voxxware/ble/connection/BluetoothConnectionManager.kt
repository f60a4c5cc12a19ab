/*
 * Keeps one RxAndroidBle connection manager per MAC address and drives that device's connect,
 * state-tracking and teardown. Each connect entry point calls setupNewConnection first, which
 * tears down the previous link and re-subscribes to connection state changes. Each state change is
 * handled twice: first before the hop to the main thread, where it publishes true or false on
 * commandConnectionStateObservable, then on the main thread, where it runs the onConnected-style
 * callbacks. The disposable fields dispose their old value when reassigned, so a new subscription
 * cancels the one it replaces. The characteristic read and write helpers need a connection to have
 * been established first.
 */
package com.ixsafen.voxxware.ble.connection

import android.annotation.SuppressLint
import android.content.Context
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.polidea.rxandroidble2.exceptions.BleGattOperationType
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKeyProvider
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * The constructor is private, so instances come only from getInstance, and each MAC address maps
 * to exactly one manager.
 */
@SuppressLint("CheckResult")
class BluetoothConnectionManager private constructor(
    val context: Context,
    private val bleClient: RxBleClient,
    val deviceMacAddress: String
) {

    var deviceScanner: BluetoothDeviceSearch? = null

    /**
     * Obtained once at construction for this MAC address. Every connection attempt and the state
     * observer use this same device object.
     */
    val device: RxBleDevice = bleClient.getBleDevice(deviceMacAddress)

    private var mKeyExchange: DiffieHellmanKeyExchange? = null

    /**
     * Rebuilt around each connection emitted by connect, connectDevice and connectInstallerMode,
     * and set to null by disconnect.
     */
    var deviceConnection: Ds4DeviceConnection? = null

    /**
     * Used as subscribeOn for connect, connectInstallerMode, connectDs4InstallerMode and the state
     * observer. It is read when those methods run, so a replacement only applies to later calls.
     */
    var commandScheduler: Scheduler = Schedulers.io()

    var notificationScheduler: Scheduler = Schedulers.computation()

    private var mSessionKeyProvider: SessionKeyProvider? = null

    private var phoneIdProvider: PhoneIdProvider? = null

    var challengeResponse: ByteArray? = null

    var challengeCreated: Boolean = false

    var retryConnect: Boolean = false

    var phoneSecretData: ByteArray? = null

    var phonePublicData: ByteArray? = null

    var sessionKey: ByteArray? = null

    var challengeBytes: ByteArray? = null

    var authReceivedBytesSuccess = false

    @Volatile
    var shouldReconnect = AtomicBoolean(false)

    /**
     * Set from doOnNext when a connection is emitted, and nulled by disconnect. The connect error
     * handlers report an error only while this is null, and the characteristic helpers
     * force-unwrap it.
     */
    @Volatile
    var connection: RxBleConnection? = null

    /**
     * Set true by the connect success handlers and reset by setupNewConnection. Together with
     * connection == null, it keeps errors that arrive after a successful connect from reaching
     * errorConnectingCallback.
     */
    @Volatile
    private var internalConnected: Boolean = false

    /**
     * True after disconnect or a DISCONNECTED state. While it is true, a CONNECTED state neither
     * publishes true nor calls onConnected. Only setupNewConnection clears it.
     */
    private var internalForceDisconnection: Boolean = false

    private var mConnectionDisposable: Disposable? = null
        set(value) {
            // Disposing the old value first keeps at most one connection subscription alive.
            // Assigning null also disposes, and in RxJava disposing twice has no further effect.
            field?.dispose()
            field = value
        }

    /**
     * Released by releaseCommandDisposable, which runs on a DISCONNECTED state and in
     * prepareForNewCommand.
     */
    internal var commandDisposable: Disposable? = null
        set(value) {
            Timber.d("setCommandDisposable")
            field?.dispose()
            field = value
        }

    /**
     * Released by releaseNotification, which runs on disconnect, on a DISCONNECTED state and in
     * prepareForNewCommand.
     */
    internal var notificationDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    /**
     * Cleared rather than disposed wherever it is released, so it can still accept new disposables
     * afterwards.
     */
    var commandCompositeDisposable = CompositeDisposable()

    /**
     * Receives true on CONNECTED and false on DISCONNECTED. It is a PublishSubject, so late
     * subscribers miss earlier states. prepareForNewCommand completes it and swaps in a new
     * instance, so subscribers must read the field again after that call.
     */
    var commandConnectionStateObservable = PublishSubject.create<Boolean>()

    /**
     * Assigned only when the observable from getConnectionObservable is subscribed. Connect
     * results that arrive before that find it null and reach no subscriber.
     */
    @Volatile
    var mConnectionEmitter: Emitter<BluetoothConnectionManager>? = null

    /**
     * The lifecycle callbacks run on the main thread from connectionStateChanged. dispose resets
     * five of them to no-ops but leaves onDeviceAlreadyConnect in place.
     */
    var onConnecting: () -> Unit = {}

    var onConnected: () -> Unit = {}

    var onDisconnecting: () -> Unit = {}

    var onDisconnected: () -> Unit = {}

    var onConnectionError: (Throwable) -> Unit = {}

    /**
     * Called instead of onConnectionError when the state stream fails with a message containing
     * "Already connected".
     */
    var onDeviceAlreadyConnect: (Throwable) -> Unit = {}

    /**
     * Replaced on every setupNewConnection. It is also released on a DISCONNECTED state, after
     * which no further states are observed until the next setup.
     */
    private var mConnectionStateDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    /**
     * Order matters. disconnect sets internalForceDisconnection true and nulls the connection.
     * Both flags are then cleared so a fresh CONNECTED state is reported, and only then is the
     * state observer re-subscribed, replacing the old one through its setter.
     */
    private fun setupNewConnection() {
        disconnect()
        internalConnected = false
        internalForceDisconnection = false
        setupConnectionState()
    }

    /**
     * Looks up any MAC through the client, not necessarily this manager's device, and returns the
     * second of two reads.
     */
    fun getConnectionStatus(mac: String): RxBleConnection.RxBleConnectionState {
        bleClient.getBleDevice(mac).connectionState
        return bleClient.getBleDevice(mac).connectionState
    }

    /**
     * Emits this manager once and completes, or fails with the connect error. If the link is not
     * in the CONNECTED state when connect succeeds, nothing is emitted.
     */
    fun getConnectionObservable(): Observable<BluetoothConnectionManager> {
        setupNewConnection()
        return Observable.create<BluetoothConnectionManager> { this.mConnectionEmitter = it }
            .doOnComplete {
                mConnectionEmitter = null
            }.also {
                // connect runs here, when this method is called, not on subscription. The attempt
                // therefore starts even if the observable is never subscribed, and connect calls
                // setupNewConnection a second time.
                connect(
                    connectedCallback = {
                        mConnectionEmitter?.onNext(this@BluetoothConnectionManager)
                        mConnectionEmitter?.onComplete()
                    },
                    errorConnectingCallback = {
                        mConnectionEmitter?.onError(it)
                    }
                )
            }
    }

    /**
     * Cold, so only setupNewConnection runs before a subscription. retryWhen resubscribes up to
     * three times on the recognised connection-state error. retry(2) then resubscribes the whole
     * chain twice more on any error, including unrecognised ones.
     */
    fun connectDevice(): Observable<Boolean>{

        setupNewConnection()

        return device.establishConnection(false)
            .retryWhen { checkRetryNeeded(it) }
            .retry(2)
            .doOnNext { connection ->

                this.connection = connection

                // Wraps the connection that was assigned just above.
                deviceConnection = Ds4DeviceConnection(context, device, this.connection!!)
            }
            .map { ConnectionToTrueMapper(it) }
            .doOnComplete {
                Timber.d("getInstallerConnectionObservable - onComplete")
            }
            .doOnDispose {
                Timber.d("getInstallerConnectionObservable - onDispose")
            }
            .doOnError {
                // A final error tears the manager down through dispose but leaves it registered in
                // mInstances, so getInstance will return this same manager afterwards.
                dispose()
            }

    }

    /**
     * The manager is emitted only after a ping succeeds on the new connection. Unlike
     * connectDevice, this path does not build a deviceConnection.
     */
    fun getInstallerConnectionObservable(): Observable<BluetoothConnectionManager> {
        setupNewConnection()

        return device.establishConnection(false)
            .retryWhen { checkRetryNeeded(it) }
            .retry(2)
            .doOnNext { connection ->
                this@BluetoothConnectionManager.connection = connection
            }
            .concatMap {
                // concatMap waits for each ping to finish before handling another connection
                // emission. PingCommand is given the manager whose connection field was just set.
                PingCommand(this).getSendCommandObservable(null)
                    .toObservable()
            }
            .map {
                this
            }
            .doOnComplete {
                Timber.d("getInstallerConnectionObservable - onComplete")
            }
            .doOnDispose {
                Timber.d("getInstallerConnectionObservable - onDispose")
            }
    }

    private fun checkRetryNeeded(exception: Observable<Throwable>): Observable<*> {
        // Zipping with range(1, 4) limits this handler to three resubscriptions. The fourth error
        // is thrown on, so retryWhen fails the connection stream with it instead of completing it.
        return exception.zipWith(Observable.range(1, 4), BiFunction<Throwable, Int, Throwable> { error, retryCount ->
            if (retryCount > 3) throw error else error
        }).flatMap {
            // Each error paired with a count below four goes to shouldRetry. For example, a GATT
            // error with a different status on the first attempt fails at once, with no
            // resubscription.
            shouldRetry(it)
        }
    }

    private fun shouldRetry(exception: Throwable): Observable<*> =
        // Check for the specific exceptions you know you should retry on:
        if (isDisconnectException(exception)) {
            // Emit an item so that retryWhen resubscribes.
            Observable.just<Any>(Unit)
        } else {
            // Any unspecified exceptions will go to downstream error handling.
            Observable.error<Throwable>(exception)
        }

    /**
     * Only a BleGattException with status 133 on a CONNECTION_STATE operation counts as retryable.
     * Every other error goes straight downstream.
     */
    private fun isDisconnectException(exception: Throwable): Boolean =
        exception is BleGattException
                && exception.status == 133 && exception.bleGattOperationType == BleGattOperationType.CONNECTION_STATE

    /**
     * Subscribes immediately and reports through the callbacks on the main thread.
     * connectedCallback runs only if the device reads CONNECTED when the connection is emitted.
     * Errors are reported only while no connection has been set and internalConnected is false.
     */
    @Synchronized
    fun connect(connectedCallback: () -> Unit = {},
                errorConnectingCallback: (Throwable) -> Unit = {}) {
        setupNewConnection()

        // The retry(3) after retryWhen resubscribes the whole chain, including a fresh retryWhen
        // with three new resubscriptions. That gives up to four attempts at each retryWhen level.
        mConnectionDisposable = device
            .establishConnection(false)
            .retryWhen { checkRetryNeeded(it) }
            .retry(3)
            .doOnNext { connection ->

                this.connection = connection

                deviceConnection = Ds4DeviceConnection(context, device, this.connection!!)
            }
            .subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            Timber.d("Process Connection Success connect")

                if (device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {

                    Timber.d("Process Connection Success  - Connected")
                    internalConnected = true
                    connectedCallback()
                }
            }, { e ->
                if (connection == null && !internalConnected) {
                    Timber.e(e, "Process Connection Error is disconnect exc " + isDisconnectException(e))

                    // The callback fires before the "Already connected" check, which only adds a
                    // log line.
                    errorConnectingCallback(e)

                    if (e.message?.contains("Already connected") == true) {
                        Timber.d("Process Connection Already connected")
                    }
                }
            })
    }

    /**
     * There is no retry(n) after retryWhen here, so only the three resubscriptions on the
     * recognised error apply. Unlike connect, internalConnected is set on every ping result,
     * whatever state the device reports.
     */
    @Synchronized
    fun connectInstallerMode(connectedCallback: () -> Unit = {},
                             errorConnectingCallback: (Throwable) -> Unit = {}) {

        setupNewConnection()

        mConnectionDisposable = device.establishConnection(false)
            .retryWhen{ ex ->
                Timber.e("::: establishConnection-retryWhen...")
                Timber.e(":::  Exception: -> " + ex)
                checkRetryNeeded(ex) }
            .doOnNext { connection ->

                this.connection = connection

                Timber.e("::: establishConnection-doOnNext: Device: -> " + device.name + " >>> " + device.macAddress + " >>> " + device.connectionState.name + "")

                deviceConnection = Ds4DeviceConnection(context, device, this.connection!!)

                // This flag lives in a single object shared by all managers, so the most recent
                // writer for any device decides its value.
                bluetoothConnectionInfo().connected = true
            }.
            concatMap {
                PingCommand(this).getSendCommandObservable(null)
                    .toObservable()
            }.
            subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread()).
            subscribe({

                Timber.e("::: Process Installer Connection Success")

                internalConnected = true

                if (device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {

                    Timber.e("::: Process Installer Connection Success - Connected")
                    connectedCallback()
                }
                else {

                    Timber.d("Process Installer Connection Error : Disconnected")
                }
            }, { e ->
                if(isDisconnectionAllowed) {
                    mConnectionDisposable?.dispose()
                    Timber.e("::: isDisconnectionAllowed: -> " + isDisconnectionAllowed)
                }
                else if (connection == null && !internalConnected) {

                    Timber.e("Process Installer Connection Error : Disconnected: " + e)
                    errorConnectingCallback(e)

                    if (e.message?.contains("Already connected") == true) {
                        Timber.e("Process Connection Already connected")
                    }
                }
            })
    }

    /**
     * setupNewConnection runs inside getDs4InstallerConnectionObservable, which is called before
     * the subscription. The success handler calls connectedCallback without checking the device
     * state.
     */
    @Synchronized
    fun connectDs4InstallerMode(connectedCallback: () -> Unit = {},
                                errorConnectingCallback: (Throwable) -> Unit = {}) {


        mConnectionDisposable = getDs4InstallerConnectionObservable()
            .subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                internalConnected = true
                connectedCallback()
            }, { e ->
                if (connection == null && !internalConnected) {
                    Timber.d("Connection Error -> " + e)
                    errorConnectingCallback(e)
                }
            })
    }

    /**
     * defer builds a fresh establishConnection and fresh step objects on each retry
     * resubscription. Each element goes through the setter, the ping step, the RPM step and the
     * mapper in order, and concatMap waits for each step to finish.
     */
    @Synchronized
    fun getDs4InstallerConnectionObservable():Observable<BluetoothConnectionManager> {

        setupNewConnection()

        // This local shadows the companion counter. It is created once per call and shared across
        // all retries of the returned observable, so Ds4InstallerDisconnectRetry sees a running
        // count of attempts.
        var counter: AtomicInteger = AtomicInteger(0)

        return Observable.defer {
            device.establishConnection(false)
                .doOnNext { Ds4InstallerConnectionSetter(this@BluetoothConnectionManager)(it) }
                .concatMap { Ds4InstallerPingStep(this@BluetoothConnectionManager)(it) }
                .concatMap { Ds4InstallerRpmStep(this@BluetoothConnectionManager)(it) }
                .map { Ds4InstallerConnectedMapper(this@BluetoothConnectionManager)(it) }
        }.retryWhen { ex ->
            ex.flatMap { Ds4InstallerDisconnectRetry(this@BluetoothConnectionManager, counter)(it) }
        }
    }

    @Synchronized
    fun getWssInstallerConnectionObservable():Observable<BluetoothConnectionManager> {

        setupNewConnection()

        // retry(2) sits before the ping, so it resubscribes establishConnection up to twice only
        // when the connection itself fails. An error from the ping or the mapper ends the stream.
        return Observable.defer {
            device
                .establishConnection(false)
                .retry(2)
                .doOnNext {
                    WssInstallerConnectionSetter(this@BluetoothConnectionManager)(it)
                }
                .concatMap {
                    WssInstallerPingStep(this@BluetoothConnectionManager)(it)
                }
                .map {
                    WssInstallerConnectedMapper(this@BluetoothConnectionManager)(it)
                }
                .doOnComplete {
                    Timber.d("getWssInstallerConnectionObservable - onComplete")
                }
                .doOnDispose {
                    Timber.d("getWssInstallerConnectionObservable - onDispose")
                }
        }
    }

    /**
     * Runs in doOnNext before observeOn, so it handles each state before connectionStateChanged
     * does on the main thread. States are ignored while connection is null, that is, before the
     * first connection emission or after disconnect.
     */
    @Synchronized
    private fun connectionStateChangedInternal(state: RxBleConnection.RxBleConnectionState) {

        if(connection == null)
            return

        when(state) {

            RxBleConnection.RxBleConnectionState.CONNECTED -> {
                // A CONNECTED state that arrives while a forced disconnection is pending is
                // answered with disconnect instead of publishing true.
                if (!internalForceDisconnection)
                    commandConnectionStateObservable.onNext(true)
                else
                    disconnect()

                bluetoothConnectionInfo().connected = true
            }
            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                // After a DISCONNECTED state, any later CONNECTED for this setup triggers
                // disconnect, until setupNewConnection clears the flag.
                internalForceDisconnection = true
                releaseNotification()
                commandConnectionStateObservable.onNext(false)
                bluetoothConnectionInfo().connected = false
            }
            else -> {
                //ignore everything other that connected and disconnected
            }
        }


    }

    /**
     * This handler has no null-connection check, so CONNECTING and DISCONNECTED states are
     * forwarded even after disconnect. On DISCONNECTED it disposes its own state subscription and
     * the command work.
     */
    @Synchronized
    private fun connectionStateChanged(state: RxBleConnection.RxBleConnectionState) {
        when (state) {

            RxBleConnection.RxBleConnectionState.CONNECTED -> {

                Timber.d("connect: connected - internalForceDisconnection $internalForceDisconnection")

                if (!internalForceDisconnection) {
                    Timber.d("connect: connected - ok")
                    onConnected()
                }

                bluetoothConnectionInfo().connected = true
            }

            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {

                Timber.d("connect: disconnected")
                onDisconnected()
                releaseConnectionStateDisposable()
                releaseCommandDisposable()
            }

            RxBleConnection.RxBleConnectionState.CONNECTING -> {
                onConnecting()
            }

            RxBleConnection.RxBleConnectionState.DISCONNECTING -> {

                Timber.d("connect: disconnecting")
                onDisconnecting()
            }

            else -> {
                Timber.d("connect: Else")
            }
        }
    }

    /**
     * If the state stream fails, no further states are delivered until the next
     * setupNewConnection. Which callback receives the error depends only on the error message
     * text.
     */
    private fun setupConnectionState() {
        Timber.d("setupConnectionState")
        mConnectionStateDisposable = device.observeConnectionStateChanges()
            .subscribeOn(commandScheduler)
            .doOnNext{
                connectionStateChangedInternal(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            connectionStateChanged(it)
            }, { e ->
                if (e.message?.contains("Already connected") == true) {
                    Timber.d("Process setupConnectionState Connection Already connected error")
                    onDeviceAlreadyConnect(e)
                }
                else{
                onConnectionError(e)
                }
            })
    }

    /**
     * Disposing the establishConnection subscription is what closes the RxAndroidBle link. The
     * state subscription stays alive, so the resulting DISCONNECTED still reaches
     * connectionStateChanged and onDisconnected, while connectionStateChangedInternal returns
     * early because connection is already null.
     */
    @Synchronized
    fun disconnect() {
        Timber.d("disconnect")
        try {
            internalForceDisconnection = true
            releaseNotification()
            mConnectionDisposable?.dispose()
            mConnectionDisposable = null
            connection = null
            deviceConnection = null
            bluetoothConnectionInfo().connected = false

        } catch (e: Throwable) {
            Timber.e(e, "disconnect: Error Disposing")
        }
    }

    internal fun releaseNotification() {
        Timber.d("releaseNotification")
        try {
            notificationDisposable?.dispose()
            notificationDisposable = null
        } catch (e: Throwable) {
            Timber.e(e, "releaseNotification: Error Disposing")
        }
    }

    private fun releaseCommandDisposable() {
        Timber.d("releaseCommandDisposable")
        try {
            commandDisposable?.dispose()
            commandDisposable = null
            commandCompositeDisposable.clear()
        } catch (e: Throwable) {
            Timber.e(e, "releaseCommandDisposable: Error Disposing")
        }
    }

    /**
     * Disposables are released before the old subject completes, so its subscribers see onComplete
     * after the command work has stopped.
     */
    fun prepareForNewCommand() {
        Timber.d("prepareForNewCommand")
        try {
            releaseNotification()
            releaseCommandDisposable()
            commandConnectionStateObservable.onComplete()
            commandConnectionStateObservable = PublishSubject.create()
        } catch (e: Throwable) {
            Timber.e(e, "prepareForNewCommand: Error Disposing")
        }
    }

    private fun releaseConnectionStateDisposable() {
        Timber.d("releaseConnectionStateDisposable")
        try {
            mConnectionStateDisposable?.dispose()
            mConnectionStateDisposable = null
        } catch (e: Throwable) {
            Timber.e(e, "releaseConnectionStateDisposable: Error Disposing")
        }
    }

    /**
     * The force-unwrap throws NullPointerException at call time, not through the stream, if no
     * connection is set. The read runs on the io scheduler and the result is delivered on the main
     * thread.
     */
    fun readCharacteristic(): Observable<ByteArray>{
        return connection?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)?.toObservable()!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * repeat(10) subscribes to the read ten times in sequence, so it emits up to ten values.
     * readCharacteristicLooper3 does the same twenty times.
     */
    fun readCharacteristicLooper(): Observable<ByteArray>{
        return connection?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)?.toObservable()!!
            .repeat(10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun readCharacteristicLooper3(): Observable<ByteArray>{
        return connection?.readCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)?.toObservable()!!
            .repeat(20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the bytes that RxAndroidBle reports as written to the same characteristic that the
     * read helpers use.
     */
    fun writeCharacteristic(write: ByteArray): Observable<ByteArray>{
        return connection?.writeCharacteristic(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, write)?.toObservable()!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Behaves exactly like connectDevice, including its retries and its dispose on error.
     */
    fun pair(): Observable<Boolean>{

        return connectDevice()

    }

    /**
     * Callbacks are reset first, so late events do not reach old listeners. The subscriptions are
     * disposed in place, and disconnect then closes the link. The fields that disconnect does not
     * null keep their disposed values, and a later assignment disposes them again with no effect.
     */
    @Synchronized
    private fun dispose() {
        Timber.d("dispose")
        try {
            onConnecting = {}
            onConnected = {}
            onDisconnecting = {}
            onDisconnected = {}
            onConnectionError = {}
            mConnectionDisposable?.dispose()

            notificationDisposable?.dispose()

            mConnectionStateDisposable?.dispose()

            commandDisposable?.dispose()

            commandCompositeDisposable.clear()

            disconnect()
        } catch (e: Throwable) {
            Timber.e(e, "dispose: Error Disposing")
        }
    }

    interface PhoneIdProvider {
         fun provide(): PhoneId
    }

    /**
     * A single flag shared across all managers. invoke returns the object itself, so
     * bluetoothConnectionInfo() and bluetoothConnectionInfo refer to the same flag.
     */
    object bluetoothConnectionInfo {
        var connected: Boolean = false
        operator fun invoke() = this
    }

    companion object {

        /**
         * Keyed by the exact MAC string, so the same address in different letter case gets a
         * separate manager. Every access goes through a synchronized companion method.
         */
        private val mInstances = mutableMapOf<String, BluetoothConnectionManager>()
        const val MAX_BATCH_SIZE_IN_BYTES = 20
        /**
         * Global switch read only by the error handler of connectInstallerMode.
         */
        var isDisconnectionAllowed = false
        /**
         * Counts constructions across all addresses. It is incremented in init and only logged.
         */
        var counter = 0

        /**
         * The client and context are used only when the manager is first created. Later calls for
         * the same address return the existing manager, whatever arguments they pass.
         */
        @Synchronized
        fun getInstance(
            rxBleClient: RxBleClient,
            macAddress: String,
            context: Context
        ): BluetoothConnectionManager {

            Timber.e("::: getInstance - MAC -> " + macAddress + " >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

            if (mInstances[macAddress] == null) {
                mInstances[macAddress] = BluetoothConnectionManager(
                    context,
                    rxBleClient,
                    macAddress
                )
                Timber.e(":::New Instance: Mac/Name - [" + macAddress + "] - " + mInstances[macAddress]?.device?.name)

            }

            Timber.e("::: mInstances-Size: ${mInstances.size}")
            if (mInstances.isNotEmpty()) {
                mInstances.forEach { (key, value) -> Timber.e("----- key: " + key + " => " + value.device.name +" => " + value.device.connectionState.name) }
            }


            // Never null here, because the block above created the entry if it was missing.
            return mInstances[macAddress]!!
        }

        @Synchronized
        fun disposeInstance(macAddress: String) {

            Timber.e(":::: disposeInstance -> mInstances["+macAddress+"] = " + mInstances[macAddress]?.device?.name  )
            // Removing the entry before disposing means the next getInstance call for this address
            // builds a fresh manager. An unknown address does nothing.
            val manager = mInstances.remove(macAddress)
            manager?.dispose()


        }

        @Synchronized
        fun disposeAllInstances() {
            Timber.e("::: disposeAllInstances...")
            // Each manager is torn down before the map is emptied.
            mInstances.values.forEach {
                it.dispose()
            }
            mInstances.clear()
        }
    }

    /**
     * Runs after all the property initializers above, so device is already resolved when the
     * construction count and log options are updated.
     */
    init {

        counter++

        Timber.e("::: Init >>> Counter - " + counter)

        setupClient()

    }

    private fun setupClient() {
        // updateLogOptions is static, so every construction resets the library-wide RxAndroidBle
        // logging for all devices, with MAC addresses truncated and without attribute values.
        RxBleClient.updateLogOptions(LogOptions.Builder()
            .setLogLevel(LogConstants.INFO)
            .setMacAddressLogSetting(LogConstants.MAC_ADDRESS_TRUNCATED)
            .setUuidsLogSetting(LogConstants.UUIDS_FULL)
            .setShouldLogAttributeValues(false)
            .build()
        )
    }

}
