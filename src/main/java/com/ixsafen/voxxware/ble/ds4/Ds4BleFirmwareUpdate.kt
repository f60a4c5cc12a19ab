/*
 * Runs an over-the-air firmware update of one BLE device, chosen by MAC address, as a single chain
 * of Rx steps. The steps are: an optional scan in pairing mode, connection, firmware download to
 * the cache directory, a wait for ignition off, optional user pairing and reconnection, the
 * enter-DFU command, a scan for a device named DfuTarg, and an upload through the Nordic DFU
 * service. Each step publishes a state whose sequence most later runs compare against
 * _currentState to skip finished work, so retry() resumes. Inner scans and connections feed the
 * chain through the emitter and disposable fields, which dispose() clears.
 */
package com.ixsafen.voxxware.ble.ds4

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.ds4.EnterDfuModeCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.Ds4BleFirmwareUpdateException
import com.ixsafen.voxxware.ble.exceptions.Ds4BleFirmwareUpdateExceptionType
import co.renrorio.directed.directlink.presentation.exception.IgnitionOnException
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel
import com.ixsafen.voxxware.directLink.api.exceptions.FileDownloadException
import com.ixsafen.voxxware.directLink.api.interfaces.DownloadInterface
import com.ixsafen.voxxware.enumerators.Ds4BleFirmwareUpdateState
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.dfu.internal.exception.DfuException
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * One update session per instance: start() runs it, retry() reruns it and dispose() stops its
 * subscriptions. isPairingMode decides whether the pairing scan, the user pairing and the
 * reconnection steps run. When forceInitialConnection is true, the pairing scan is skipped and the
 * connection step does not drop an existing link first; retry() always sets it back to false.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate", "CanBeParameter")
class Ds4BleFirmwareUpdate(
    private val context: Context,
    internal val rxBleClient: RxBleClient,
    private val deviceMacAddress: String,
    internal var isPairingMode: Boolean,
    var forceInitialConnection: Boolean,
    private val firmwareUrl: String,
    private val newFirmwareNumber: String
) {
    companion object {
        /**
         * getScanDfuDeviceObservable compares each scan result's name with this value exactly.
         * Only a device carrying this name is treated as the target after the enter-DFU command.
         */
        const val DFU_TARG = "DfuTarg"
    }

    /**
     * Set by getScanDfuDeviceObservable when a DfuTarg result arrives, and cleared by dispose().
     * The upload itself addresses deviceMacAddress.
     */
    @Volatile
    internal var _rxBleDeviceDfu: RxBleDevice? = null

    /**
     * Filled with the connected device's name, or "DS4" when the device reports none. It is handed
     * to the DFU initiator as the device name.
     */
    @Volatile
    private var _deviceName = ""

    @Volatile
    private var _bluetoothGatt: BluetoothGatt? = null

    /**
     * Each Observable.create below stores its emitter in one of these fields, so an inner
     * subscription kept in a disposable field can push into the main chain. Every resubscription,
     * including each retry, overwrites the field with the new emitter.
     */
    @Volatile
    internal var _connectionObservableEmitter: ObservableEmitter<Boolean>? = null

    @Volatile
    internal var _reconnectionObservableEmitter: ObservableEmitter<BluetoothConnectionManager>? = null

    @Volatile
    internal var _deviceScanObservableEmitter: ObservableEmitter<Boolean>? = null

    /**
     * This emitter is read by the progress listener's onDfuCompleted and onError. It must be
     * assigned by getUploadFirmwareObservable before either callback fires, because reading an
     * unassigned lateinit throws.
     */
    @Volatile
    private lateinit var _dfuObservableEmitter: ObservableEmitter<Boolean>

    @Volatile
    internal var _ignitionOffObservableEmitter: ObservableEmitter<Boolean>? = null

    /**
     * The connection subscription is held here on purpose. While it is alive, the link opened by
     * connectDevice stays available to the commands sent after the connection step.
     */
    @Volatile
    internal var _connectionDisposable: Disposable? = null

    @Volatile
    private var _disposable: Disposable? = null

    @Volatile
    internal var _scanDisposable: Disposable? = null

    @Volatile
    internal var _ignitionDisposable: Disposable? = null

    @Volatile
    private var _dfuServiceController: DfuServiceController? = null

    /**
     * Assigned in start() before the chain is built, and reassigned by the connection and
     * reconnection steps. Every command is sent through whichever manager is current at the time.
     */
    internal lateinit var _currentConnectionManager: BluetoothConnectionManager

    @Volatile
    private var _nvfsDumpResult: NvfsDumpResModel? = null

    private var _downloadObservable: PublishSubject<Uri>? = null

    /**
     * Plain-text trace that addLog appends to and log() returns. start() and clearLog() empty it.
     */
    @Volatile
    private var _log = StringBuilder()

    /**
     * Once set, later runs return this URI instead of downloading again. dispose() does not clear
     * it, so retry() reuses the file already downloaded.
     */
    @Volatile
    private var _downloadedFwUri: Uri? = null

    /**
     * Last state seen by updateStateObservable's doOnNext. It is never reset by dispose() or
     * start(), and that is what lets a rerun skip steps already passed.
     */
    @Volatile
    private var _currentState = Ds4BleFirmwareUpdateState.INITIAL

    fun log(): String {
        return _log.toString()
    }

    /**
     * While the listener is unregistered, DFU callbacks do not reach _dfuObservableEmitter. In
     * that case the upload step can only end through the overall timeout in start().
     */
    fun onPause() {
        DfuServiceListenerHelper.unregisterProgressListener(this.context, _dfuProgressListener)
    }

    /**
     * The init block calls this, so the listener is registered from construction. Pair it with
     * onPause() in the host's lifecycle.
     */
    fun onResume() {
        DfuServiceListenerHelper.registerProgressListener(this.context, _dfuProgressListener)
    }

    /**
     * Tears down every subscription, the DFU controller and the cached scan result.
     * _downloadedFwUri, _currentState and the log survive, so a later start() resumes from the
     * last state. Both terminal callbacks in start() call this method.
     */
    fun dispose() {
        Timber.d("OTA :: dispose")
        disposeDfuServiceController()
        _disposable?.dispose()
        _disposable = null
        _scanDisposable?.dispose()
        _scanDisposable = null
        _ignitionDisposable?.dispose()
        _ignitionDisposable = null
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        _nvfsDumpResult = null
        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null
        _rxBleDeviceDfu = null
    }

    /**
     * An exception from abort() is logged and swallowed, so the teardown that follows still runs.
     * The controller is nulled in every case.
     */
    private fun disposeDfuServiceController() {
        Timber.d("OTA :: disposeDfuServiceController")
        try {
            _dfuServiceController?.abort()
        } catch (t: Throwable) {
            Timber.e("catch :: disposeDfuServiceController")
        }
        _dfuServiceController = null
    }

    /**
     * Drops the held connection subscription and every cached BluetoothConnectionManager. The
     * steps that need a new link call getInstance after this.
     */
    private fun forceDeviceDisconnection() {
        Timber.d("OTA ::forceDeviceDisconnection ")
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        BluetoothConnectionManager.disposeAllInstances()
        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null
    }

    fun clearLog() {
        _log.clear()
    }

    /**
     * Clearing forceInitialConnection makes the connection step drop any existing link first. It
     * also lets the pairing scan run when isPairingMode is set. Steps that _currentState shows as
     * already passed are skipped on the rerun.
     */
    fun retry() {
        forceInitialConnection = false
        forceDeviceDisconnection()
        start()
    }

    fun start() {

        // dispose() runs first so subscriptions left by a previous run cannot feed the emitters
        // that this run is about to store.
        dispose()
        this._log.clear()

        this._currentConnectionManager =
            BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)

        addLog("start")

        // INITIAL is published only on a first run. A rerun keeps the state it reached, which the
        // steps then use to skip work.
        if (_currentState == Ds4BleFirmwareUpdateState.INITIAL) {
            _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.INITIAL)
        }

        _disposable?.dispose()

        // Each concatMap waits for the previous step's single value before building the next step.
        // The timeout fallback fires if nothing reaches it within updateTimeout seconds, 240 by
        // default, so it bounds the whole update. take(1) ends the chain after the upload's one
        // value.
        _disposable =
            Observable.just(true)
                .concatMap {
                    Timber.d("OTA :: start - getSearchDeviceInInstallerPairingMode :: $it")
                    getSearchDeviceInInstallerPairingMode()
                }
                .concatMap {
                    Timber.d("OTA :: start - getConnectionObservable:: $it")
                    getConnectionObservable()
                }
                .concatMap {
                    Timber.d("OTA :: start - getDownloadFirmwareObservable:: $it")
                    getDownloadFirmwareObservable()
                }
                .concatMap {
                    Timber.d("OTA :: start - getIgnitionOffObservable")
                    getIgnitionOffObservable()
                }
                .concatMap {
                    // Only devices in pairing mode get the allow-user-pairing command. That
                    // command is followed by a reconnection before DFU mode is requested.
                    if (isPairingMode) {
                        Timber.d("OTA :: start - getAllowUserPairingObservable")

                        getAllowUserPairingObservable()
                            .concatMap {
                                getReconnectionObservable()
                            }
                    } else {
                        Observable.just(true)
                    }
                }
                .concatMap { getSendEnterDfuObservable() }
                .concatMap {
                    Timber.d("OTA :: start - getScanDfuDeviceObservable:: $it")
                    getScanDfuDeviceObservable()
                }
                .concatMap {
                    Timber.d("OTA :: start - getUploadFirmwareObservable:: ${it}")
                    getUploadFirmwareObservable()
                }
                .timeout(
                    updateTimeout,
                    TimeUnit.SECONDS,
                    Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.TIMEOUT))
                )
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Cleanup runs before SUCCESS is published, so a subscriber that reacts to
                        // SUCCESS finds the session already released.
                        addLog("start", "Success")
                        Timber.d("OTA :: start - Success")
                        dispose()
                        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SUCCESS)
                    },
                    {
                        // Every step error surfaces here, already wrapped in a
                        // Ds4BleFirmwareUpdateException by its step, except the overall TIMEOUT.
                        // Pushing it into _updateErrorObservable terminates updateStateObservable
                        // for its subscribers.
                        addLog("start", "Error: ${getThrowableMessage(it)}")
                        Timber.e(it, "OTA :: start - Error")
                        dispose()
                        _updateErrorObservable.onNext(it)
                    }
                )
    }

    /**
     * Waits until a scan filtered on deviceMacAddress reports the device. This only happens when
     * isPairingMode is true, forceInitialConnection is false, and the state has not passed
     * SEARCHING_DEVICE_INSTALLER_PAIRING_MODE.
     */
    private fun getSearchDeviceInInstallerPairingMode(): Observable<Boolean> {
        if (!forceInitialConnection && isPairingMode) {

            if (_currentState.sequence > Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE.sequence) {
                addLog("getSearchDeviceInInstallerPairingMode", "Already been through connection")
                Timber.d("OTA :: getSearchDeviceInInstallerPairingMode - Already been through connection")
                return Observable.just(true)
            }

            _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE)
            addLog("getSearchDeviceInInstallerPairingMode")

            Timber.d("OTA :: getSearchDeviceInInstallerPairingMode")

            val settings =
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build()

            val filter =
                ScanFilter.Builder()
                    .setDeviceAddress(deviceMacAddress)
                    .build()

            // Each attempt lasts at most 5 seconds, and retry(6) allows 7 attempts in all, so the
            // device must appear within about 35 seconds. Any scan error also consumes a retry.
            // Once the attempts run out, a timeout maps to UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE
            // and any other error to ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE.
            return Observable.create<Boolean> { emitter ->
                this._deviceScanObservableEmitter = emitter
            }
                .doOnSubscribe {

                    // doOnSubscribe runs before create's lambda stores the emitter. The scan
                    // therefore relies on its results arriving asynchronously, after the field is
                    // set.
                    _scanDisposable?.dispose()

                    _scanDisposable =
                        Observable.just(true)
                            .concatMap {
                                rxBleClient.scanBleDevices(settings, filter)
                            }
                            .subscribe(
                                {
                                    // Every matching advertisement emits true, but take(1) passes
                                    // on only the first one.
                                    _deviceScanObservableEmitter?.onNext(true)
                                },
                                {
                                    _deviceScanObservableEmitter?.onError(it)
                                }
                            )
                }
                .timeout(5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
                .doOnError {
                    // Stops the failed attempt's scan, so the retry's doOnSubscribe starts a
                    // single fresh scan.
                    _scanDisposable?.dispose()
                }
                .retry(6)
                .take(1)
                .doOnNext {
                    // take(1) disposes the outer emitter but not this separate scan subscription,
                    // so the scan is stopped explicitly here.
                    _scanDisposable?.dispose()
                }
                .onErrorResumeNext { it: Throwable ->

                    addLog("getSearchDeviceInInstallerPairingMode", "Error: ${getThrowableMessage(it)}")

                    if (it is TimeoutException) {
                        Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE))
                    } else {
                        Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE, it))
                    }
                }
        } else {
            addLog("getSearchDeviceInInstallerPairingMode - forceConnection or device is in Installer Allowed only")
            Timber.d("OTA :: getSearchDeviceInInstallerPairingMode - forceConnection or device is in Installer Allowed only")

            return Observable.just(true)
        }
    }

    /**
     * Opens the connection unless the state has passed CONNECTING or the device is already
     * connected. In either of those cases it emits true at once.
     */
    private fun getConnectionObservable(): Observable<Boolean> {

        _currentConnectionManager =
            BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)

        if (_currentState.sequence > Ds4BleFirmwareUpdateState.CONNECTING.sequence) {
            addLog("getConnectionObservable", "Already been through connection")
            Timber.d("OTA :: getConnectionObservable - Already been through connection")
            return Observable.just(true)
        }

        if (_currentConnectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            // An already open link is reused as is; forceInitialConnection is not consulted on
            // this path.
            _deviceName = _currentConnectionManager.device.name ?: "DS4"
            addLog("getConnectionObservable", "Already connected to $_deviceName")
            Timber.d("OTA :: getConnectionObservable - Already connected to $_deviceName")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.CONNECTING)
        addLog("getConnectionObservable")

        // retry(2) allows three connection attempts. The 20-second timeout sits after the retry,
        // so it limits all three attempts together and ends with a TimeoutException. Every error
        // is wrapped as ERROR_CONNECTING.
        return Observable.create<Boolean> { emitter ->
            this._connectionObservableEmitter = emitter
            Timber.d("OTA :: getConnectionObservable - Created Emitter")
        }
            .doOnSubscribe {

                Timber.d("OTA :: getConnectionObservable - doOnSubscribe")

                // Unless an initial connection is forced, each attempt first drops the held link
                // and all cached managers, so the attempt starts from a disconnected device.
                if (!forceInitialConnection) {
                    forceDeviceDisconnection()
                }

                // The manager is fetched again because forceDeviceDisconnection may have released
                // the previous one.
                this._currentConnectionManager =
                    BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)

                addLog("getConnectionObservable", "Trying to get the connection")

                _connectionDisposable?.dispose()

                // Each value from connectDevice is forwarded 3 seconds late, which gives the link
                // time to settle before the download and the commands use it.
                _connectionDisposable =
                    Observable.just(true)
                        .concatMap { _currentConnectionManager.connectDevice() } // keeps the connection for the commands that follow
                        .delay(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .doOnDispose {
                            Timber.w("OTA :: getConnectionObservable - doOnDispose")
                        }
                        .subscribe(
                            { _connectionObservableEmitter?.onNext(true) },
                            { _connectionObservableEmitter?.onError(it) }
                        )
            }
            .retry(2)
            .timeout(20, TimeUnit.SECONDS)
            .take(1)
            .doOnNext {
                // Runs only on a successful connection; the name falls back to "DS4" when the
                // device reports none.
                _deviceName = _currentConnectionManager.device.name ?: "DS4"
            }
            .onErrorResumeNext { it: Throwable ->
                addLog("getReconnectionObservable", "Error: ${getThrowableMessage(it)}")
                Observable.error(
                    Ds4BleFirmwareUpdateException(
                        Ds4BleFirmwareUpdateExceptionType.ERROR_CONNECTING,
                        it
                    )
                )
            }
    }

    /**
     * Waits until the ignition is reported off, unless the state has already passed UPDATING_NVFS,
     * in which case it emits true at once.
     */
    private fun getIgnitionOffObservable(): Observable<Boolean> {

        addLog("getIgnitionOffObservable")

        if (_currentState.sequence > Ds4BleFirmwareUpdateState.UPDATING_NVFS.sequence) {
            addLog("getIgnitionOffObservable", "No need to wait for ignition, dump will not be performed")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.WAITING_IGNITION_OFF)

        // The whole wait is capped at 45 seconds. On timeout the fallback raises
        // IgnitionOnException, which becomes IGNITION_ON; any other error becomes
        // ERROR_VALIDATING_IGNITION.
        return Observable.create<Boolean> { emitter ->
            this._ignitionOffObservableEmitter = emitter
        }
            .doOnSubscribe {

                _ignitionDisposable?.dispose()

                // The predicate resubscribes for as long as the error is IgnitionOnException, so
                // the status is fetched again and again until the outer timeout stops it. Any
                // other error ends the inner chain and reaches the emitter.
                _ignitionDisposable =
                    Observable.just(true)
                        .concatMap {

                            // IgnitionOffStatusFetcher is invoked with this session, and its
                            // result goes through IgnitionStatusMapper.
                            IgnitionOffStatusFetcher(this)(it)
                        }
                        .concatMap { IgnitionStatusMapper(it) }
                        .retry { _, throwable ->

                            throwable is IgnitionOnException
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(
                            {

                                _ignitionOffObservableEmitter?.onNext(it)
                            },
                            {

                                _ignitionOffObservableEmitter?.onError(it)
                            }
                        )
            }
            .timeout(45, TimeUnit.SECONDS, Observable.error(IgnitionOnException()))
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                if (it is IgnitionOnException) {
                    addLog("getIgnitionOffObservable", "Ignition is ON")
                    Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.IGNITION_ON, it))
                } else {
                    addLog("getSearchDeviceInInstallerPairingMode", "Error: ${getThrowableMessage(it)}")
                    Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_VALIDATING_IGNITION, it))
                }
            }
            .doOnNext {
                // The inner polling subscription is independent of the outer emitter, so it is
                // released on both the success path and the error path.
                _ignitionDisposable?.dispose()
                _ignitionDisposable = null
            }
            .doOnError {
                _ignitionDisposable?.dispose()
                _ignitionDisposable = null
            }
    }

    /**
     * Downloads the firmware zip once per session. _downloadedFwUri short-circuits any later run.
     */
    private fun getDownloadFirmwareObservable(): Observable<Uri> {

        if (_downloadedFwUri != null) {
            addLog("getDownloadFirmwareObservable", "FW already downloaded")
            return Observable.just(_downloadedFwUri)
        }

        addLog("getDownloadFirmwareObservable")

        Timber.d("OTA :: Config URI received $firmwareUrl")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.DOWNLOADING_FIRMWARE)

        _downloadObservable = PublishSubject.create()

        // fromCallable runs the blocking download on whichever thread subscribes to it. Any
        // failure, including a FileDownloadException for a non-success HTTP code, is wrapped as
        // ERROR_DOWNLOADING_FIRMWARE.
        return Observable.fromCallable {
            downloadFile(Uri.parse(firmwareUrl))
        }
            .doOnNext {
                _downloadedFwUri = it
                addLog("getDownloadFirmwareObservable", "Success")
                Timber.d("OTA :: getDownloadFirmwareObservable Success")
            }
            .onErrorResumeNext { it: Throwable ->
                addLog("getDownloadFirmwareObservable", "Error: ${getThrowableMessage(it)}")
                Timber.d("OTA :: getDownloadFirmwareObservable Error ${getThrowableMessage(it)}")
                Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE, it))
            }
    }

    /**
     * Sends the allow-user-pairing command unless the state has already passed
     * PREPARING_FOR_RECONNECTION.
     */
    private fun getAllowUserPairingObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION.sequence) {
            addLog("getAllowUserPairingObservable", "Already sent user pairing")
            Timber.d("OTA :: getAllowUserPairingObservable -> Already sent user pairing")
            return Observable.just(EmptyResModel())
        }

        // If isPairingMode is false at this point, no command is sent. The link is dropped, and
        // the state moves to PREPARING_FOR_RECONNECTION after a 1-second delay.
        if (!isPairingMode) {
            addLog("getAllowUserPairingObservable", "Not in Pairing mode")
            Timber.d("OTA :: getAllowUserPairingObservable -> Not in Pairing mode")
            Timber.e("OTA :: getAllowUserPairingObservable -> Not in Pairing mode")
            _currentConnectionManager.disconnect()
            _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION)
            return Observable
                .just(EmptyResModel())
                .delay(1, TimeUnit.SECONDS)
        }

        addLog("getAllowUserPairingObservable")
        addLog("getAllowUserPairingObservable", "TwoWayStatus Completed")
        Timber.d("OTA :: getAllowUserPairingObservable ->TwoWayStatus Completed")
        // The flag is raised before the command is sent, so the link dropping afterwards is not
        // treated as a failure by the manager.
        BluetoothConnectionManager.isDisconnectionAllowed = true

        // Deferred, so each retry builds the request again instead of resending a spent one.
        return AllowUserPairingCommand(_currentConnectionManager)
            .let { command -> Observable.defer { command.getSendCommandObservable(null).toObservable() } }
            .take(1)
            .doOnNext {
                // Runs once per successful send, before the 1-second delay. retry(3) allows up to
                // four sends; once they are exhausted, the error is wrapped as
                // ERROR_PREPARING_FOR_RECONNECTION.
                addLog("getAllowUserPairingObservable", "AllowUserPairing Completed")
                Timber.d("OTA :: getAllowUserPairingObservable -> AllowUserPairing Completed")
                _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION)
            }
            .retry(3)
            .delay(1, TimeUnit.SECONDS)
            .onErrorResumeNext { it: Throwable ->
                addLog("getAllowUserPairingObservable", "Failed to send AllowUser Pairing")
                Timber.d("OTA :: getAllowUserPairingObservable -> Failed to send AllowUser Pairing")
                Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_PREPARING_FOR_RECONNECTION, it))
            }
            .take(1)
    }

    /**
     * Reconnects through a freshly fetched manager unless the state has passed RECONNECTING. If
     * the new manager is already bound to deviceMacAddress, it is returned at once.
     */
    internal fun getReconnectionObservable(): Observable<BluetoothConnectionManager> {
        if (_currentState.sequence > Ds4BleFirmwareUpdateState.RECONNECTING.sequence) {
            addLog("getReconnectionObservable", "Already Reconnected")
            Timber.d("OTA :: getReconnectionObservable -> Already Reconnected")
            return Observable.just(_currentConnectionManager)
        }

        addLog("getReconnectionObservable")

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.RECONNECTING)
        // Both the current manager and every cached instance are dropped, so the getInstance below
        // cannot hand back the connection that existed before pairing.
        _currentConnectionManager.disconnect()

        forceDeviceDisconnection()

        this._currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)

        // The fresh manager is already bound to the expected device
        if (_currentConnectionManager.deviceConnection?.getRxBleDevice()?.macAddress.equals(deviceMacAddress)) {
            return Observable.just(_currentConnectionManager)
        }

        // A first value arrives no sooner than 14 seconds after subscribing, plus the connect
        // time: 5 s before connectDevice, 4 s after it, then the outer delays of 3 s and 2 s.
        // retry(2) allows three attempts, and this step has no timeout of its own beyond start's
        // overall limit.
        return Observable.create<BluetoothConnectionManager> { emitter ->
            Timber.d("OTA :: getReconnectionObservable:: Observable -> $emitter")
            this._reconnectionObservableEmitter = emitter
        }
            .delay(3, TimeUnit.SECONDS)
            .doOnSubscribe {

                _connectionDisposable?.dispose()

                _connectionDisposable =
                    Observable.just(true)
                        .delay(5, TimeUnit.SECONDS)
                        .concatMap { _currentConnectionManager.connectDevice() } // keeps the connection for the commands that follow
                        .delay(4, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(
                            { _reconnectionObservableEmitter?.onNext(_currentConnectionManager) },
                            { _reconnectionObservableEmitter?.onError(it) }
                        )
            }
            .delay(2, TimeUnit.SECONDS)
            .retry(2)
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                addLog("getReconnectionObservable", "Error: ${getThrowableMessage(it)}")
                Timber.d("OTA :: getReconnectionObservable -> Error during connection: ${getThrowableMessage(it)}")
                Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_RECONNECTING, it))
            }
    }

    /**
     * Sends the enter-DFU command unless the state has passed SENDING_DFU. The progress value is
     * reset to 0.0 so that the upload percentages start from zero.
     */
    private fun getSendEnterDfuObservable(): Observable<EmptyResModel> {

        if (_currentState.sequence > Ds4BleFirmwareUpdateState.SENDING_DFU.sequence) {
            addLog("getSendEnterDfuObservable", "Already sent Enter Dfu")
            Timber.d("OTA :: getSendEnterDfuObservable -> Already sent Enter Dfu")
            return Observable.just(EmptyResModel())
        }

        addLog("getSendEnterDfuObservable")
        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SENDING_DFU)
        _progressObservable.onNext(0.0)

        return Observable.just(true)
            .concatMap {

                // Disconnections are allowed while the Enter DFU command is sent
                BluetoothConnectionManager.isDisconnectionAllowed = true

                EnterDfuModeCommand(_currentConnectionManager)
                    .getSendCommandObservable(null)
                    .toObservable()
            }
            .retry(2)
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                addLog("getSendEnterDfuObservable", "Error: ${getThrowableMessage(it)}")
                Timber.d("OTA :: getSendEnterDfuObservable ->Error: ${getThrowableMessage(it)}")
                Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_ENTERING_IN_DFU_MODE, it))
            }
            .doOnNext {
                addLog("getSendEnterDfuObservable", "Success")
                Timber.d("OTA :: getSendEnterDfuObservable -> Success")
                // After a successful send, the cached manager for this MAC and the held connection
                // are released. The next step reaches the device under a new advertised name
                // through a scan.
                BluetoothConnectionManager.disposeInstance(deviceMacAddress)
                _connectionDisposable?.dispose()
            }
    }

    /**
     * Finds the device advertising as DfuTarg using an unfiltered scan. This step has no state
     * check, so it runs on every pass through the chain.
     */
    private fun getScanDfuDeviceObservable(): Observable<Boolean> {

        addLog("getScanDfuDeviceObservable")
        Timber.e("OTA :: getScanDfuDeviceObservable")

        _currentConnectionManager.disconnect()
        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU)

        val settings =
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()

        forceDeviceDisconnection()

        _scanDisposable?.dispose()

        // Each attempt waits 2 seconds before scanning inside its 5-second timeout, which leaves
        // about 3 seconds of actual scanning. retry(5) allows six attempts. A final timeout maps
        // to UNABLE_TO_FIND_DFU_DEVICE and any other error to ERROR_SCANNING_FOR_DFU_DEVICE.
        return Observable.create<Boolean> { emitter ->
            Timber.d("OTA :: getScanDfuDeviceObservable:: Observable -> $emitter")
            Timber.e("OTA :: getScanDfuDeviceObservable:: Observable -> $emitter")
            this._deviceScanObservableEmitter = emitter
        }
            .doOnSubscribe {

                _scanDisposable?.dispose()

                _scanDisposable =
                    Observable.just(true)
                        .delay(2, TimeUnit.SECONDS)
                        .concatMap { rxBleClient.scanBleDevices(settings) }
                        .flatMap {
                            // The name is compared exactly, and a null name never matches, so
                            // results from other devices are dropped without ending the scan.
                            if (it.bleDevice.name == DFU_TARG) {
                                Observable.just(it.bleDevice)
                            } else {
                                Observable.empty<RxBleDevice>()
                            }
                        }
                        .subscribe(
                            {
                                // The device is stored before the signal, so it is set by the time
                                // the chain moves on. The value then waits 5 seconds before the
                                // upload step starts.
                                _rxBleDeviceDfu = it
                                _deviceScanObservableEmitter?.onNext(true)
                            },
                            { _deviceScanObservableEmitter?.onError(it) }
                        )
            }
            .timeout(5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
            .doOnError {
                // Stops the timed-out scan before retry resubscribes and starts a new one in
                // doOnSubscribe.
                _scanDisposable?.dispose()
            }
            .retry(5)
            .take(1)
            .delay(5, TimeUnit.SECONDS)
            .onErrorResumeNext { it: Throwable ->
                addLog("getScanDfuDeviceObservable", "Error: ${getThrowableMessage(it)}")
                Timber.d("OTA :: getScanDfuDeviceObservable -> Error: ${getThrowableMessage(it)}")
                if (it is TimeoutException) {
                    Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DFU_DEVICE))
                } else {
                    Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DFU_DEVICE, it))
                }
            }
    }

    /**
     * Starts the Nordic DFU service for deviceMacAddress with the downloaded zip. The step ends
     * when the progress listener signals completion or an error through _dfuObservableEmitter.
     */
    private fun getUploadFirmwareObservable(): Observable<Boolean> {
        addLog("getUploadFirmwareObservable")
        Timber.d("OTA :: getUploadFirmwareObservable")

        forceDeviceDisconnection()
        DfuServiceInitiator.createDfuNotificationChannel(context);

        _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.INITIALIZING_DFU)

        // The service is started in doOnSubscribe, while delay only holds back the success value.
        // onDfuCompleted therefore reaches the chain 5 seconds late, whereas errors pass without
        // that delay.
        return Observable.create<Boolean> { emitter ->
            this._dfuObservableEmitter = emitter
        }
            .delay(5, TimeUnit.SECONDS)
            .doOnSubscribe {

                addLog("getUploadFirmwareObservable", "Trying to start the service")
                Timber.d("OTA :: getDfuObservable - doOnSubscribe - MacAddress $deviceMacAddress")

                // Any controller left over from an earlier attempt is aborted, so only one upload
                // drives the device.
                disposeDfuServiceController()

                val starter =
                    DfuServiceInitiator(
                        deviceMacAddress
                    )
                        .setDeviceName(_deviceName)
                        .setKeepBond(false)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setPrepareDataObjectDelay(300)
                        .setForeground(true)
                        .setForceDfu(true)

                // The zip URI is always set here, because the download step runs earlier in every
                // chain. setNumberOfRetries(4) lets the service retry the upload up to four times
                // before it reports an error.
                _dfuServiceController =
                    starter
                        .setZip(_downloadedFwUri!!)
                        .setNumberOfRetries(4)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .start(context.applicationContext, DfuService::class.java)
            }
            .take(1)
            .onErrorResumeNext { it: Throwable ->
                disposeDfuServiceController()
                // The controller is aborted before the error is wrapped as
                // ERROR_UPLOADING_FIRMWARE, so a failed upload does not keep running in the
                // service.
                addLog("getUploadFirmwareObservable", "Error: ${getThrowableMessage(it)}")
                Timber.e("OTA :: getUploadFirmwareObservable - Error: ${getThrowableMessage(it)}")
                Observable.error(Ds4BleFirmwareUpdateException(Ds4BleFirmwareUpdateExceptionType.ERROR_UPLOADING_FIRMWARE, it))
            }
    }

    /**
     * Splits the URI so Retrofit receives only scheme and authority as a base URL ending in "/",
     * and the path as the request. A path of /fw/app.zip is requested as /fw/app.zip, while any
     * query or fragment is dropped. execute() blocks the caller until the response arrives.
     */
    private fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        Timber.d("OTA :: Config URL download is $downloadUri")
        val path = downloadUri.path!!
        val baseUrl = "${downloadUri.scheme!!}://${downloadUri.encodedAuthority}/"
        val response: Response<ResponseBody> = Retrofit.Builder()
            .baseUrl(baseUrl)
            .build()
            .create(DownloadInterface::class.java)
            .downloadFile(path)
            .execute()
        if (response.isSuccessful) {
            return processDownloadBody(response.body()!!, tempFilename)
        }
        // A non-success response becomes FileDownloadException carrying the HTTP code and the
        // error body text, or "" when there is no error body.
        throw FileDownloadException(response.code(), response.errorBody()?.string() ?: "")
    }

    @Throws(IOException::class)
    private fun processDownloadBody(body: ResponseBody, tempFilename: String): Uri {
        val contentLength = body.contentLength()
        val inputStream = BufferedInputStream(body.byteStream(), 8192)
        val outputFile = File(context.cacheDir, tempFilename)
        try {
            if (outputFile.exists()) {
                outputFile.delete()
            }
            val outputStream = FileOutputStream(outputFile)
            try {
                var total = 0L
                val buffer = ByteArray(4096)
                var count = inputStream.read(buffer)
                while (count != -1) {
                    total += count
                    // Progress is published only when the server sends a length; an unknown length
                    // of -1 yields no progress values. With 2048 of 8192 bytes read, the published
                    // value is 25.0.
                    if (contentLength > 0) {
                        _progressObservable.onNext(total * 100.0 / contentLength)
                    }
                    outputStream.write(buffer, 0, count)
                    count = inputStream.read(buffer)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return Uri.fromFile(outputFile)
    }

    /**
     * Registered through onResume() and unregistered through onPause(). Only the progress,
     * process-started, completed and error callbacks affect the chain; the others just log.
     */
    private val _dfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
            // The service's percentage, from 0 to 100, continues the stream that SENDING_DFU reset
            // to 0.0.
            _progressObservable.onNext(percent.toDouble())
            Timber.d("OTA :: _dfuProgressListener - onProgressChanged")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            super.onDeviceDisconnected(deviceAddress)
            addLog("_dfuProgressListener", "Device Disconnected")
            Timber.d("OTA :: _dfuProgressListener - onDeviceDisconnected")
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            super.onDeviceConnecting(deviceAddress)
            addLog("_dfuProgressListener", "Device Connecting")
            Timber.d("OTA :: _dfuProgressListener - Device Connecting")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            super.onDeviceConnected(deviceAddress)
            addLog("_dfuProgressListener", "Device Connected")
            Timber.d("_dfuProgressListener - Device Connected")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            super.onEnablingDfuMode(deviceAddress)
            addLog("_dfuProgressListener", "Enabling Dfu Mode")
            Timber.d("OTA :: _dfuProgressListener -Enabling Dfu Mode")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            addLog("_dfuProgressListener", "Dfu Completed")
            // The controller is released before the emitter finishes, so a later dispose() has
            // nothing left to abort.
            disposeDfuServiceController()
            _dfuObservableEmitter.onNext(true)
            _dfuObservableEmitter.onComplete()
            Timber.d("OTA :: _dfuProgressListener - onDfuCompleted")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            super.onFirmwareValidating(deviceAddress)
            addLog("_dfuProgressListener", "Validating Firmware")
            Timber.d("OTA :: _dfuProgressListener - Validating Firmware")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            super.onDfuProcessStarting(deviceAddress)
            Timber.d("OTA :: _dfuProgressListener - DFU Process Starting")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            super.onDfuProcessStarted(deviceAddress)
            _updateStateObservable.onNext(Ds4BleFirmwareUpdateState.UPLOADING_FIRMWARE)
            addLog("_dfuProgressListener", "DFU Process Started")
            Timber.d("OTA :: _dfuProgressListener - DFU Process Started")
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)
            addLog("_dfuProgressListener", "Error - [Message-${message ?: "-EMPTY-"}] [Error:$error] [ErrorType:$errorType]")
            Timber.d("OTA :: _dfuProgressListener - Error - [Message-${message ?: "-EMPTY-"}] [Error:$error] [ErrorType:$errorType]\"")

            // 133 is the generic GATT error: release the current connection
            if (error == 133) {
                forceDeviceDisconnection()
            }

            // The error is delivered 2 seconds later on a timer that dispose() does not cancel.
            // tryOnError drops the signal if the emitter has already terminated.
            Observable.timer(2, TimeUnit.SECONDS)
                .subscribe {
                    disposeDfuServiceController()
                    _dfuObservableEmitter.tryOnError(DfuException(message ?: "", error))
                }
        }

        override fun onDfuAborted(deviceAddress: String) {
            super.onDfuAborted(deviceAddress)
            addLog("_dfuProgressListener", "Dfu Aborted")
            Timber.d("OTA :: _dfuProgressListener - Dfu Aborted")
        }
    }

    /**
     * Used as the DFU service's notification target; it finishes as soon as it is created, so it
     * shows nothing.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }

    /**
     * This is the service class that the upload step passes to DfuServiceInitiator.start. It turns
     * off the library's debug mode and points its notification at NotificationActivity.
     */
    class DfuService : DfuBaseService() {
        override fun getNotificationTarget(): Class<out Activity>? {
            return NotificationActivity::class.java
        }

        override fun isDebug(): Boolean {
            return false
        }

        override fun updateForegroundNotification(builder: NotificationCompat.Builder) {
            // The foreground notification is left unchanged
        }
    }

    /**
     * Because the subject has no replay, states published before anyone subscribes to
     * updateStateObservable are lost.
     */
    private val _updateStateObservable = PublishSubject.create<Ds4BleFirmwareUpdateState>()
    private val _updateErrorObservable = PublishSubject.create<Throwable>()
    /**
     * Errors pushed into the error subject are turned into a terminal error of the merged stream.
     * doOnNext runs once per subscriber, so _currentState is updated only while at least one
     * subscriber is attached.
     */
    val updateStateObservable = _updateStateObservable.mergeWith(
        _updateErrorObservable.flatMap { Observable.error<Ds4BleFirmwareUpdateState>(it) }
    ).doOnNext {
        Timber.d("OTA :: _updateStateObservable :: $it")
        _currentState = it
    }

    /**
     * Carries the download percentage, then 0.0 when DFU starts, then the DFU service's
     * percentages.
     */
    private val _progressObservable = PublishSubject.create<Double>()
    val progressObservable: Observable<Double> = _progressObservable

    /**
     * Read each time start() builds its chain, so a change applies to the next run only.
     */
    var updateTimeout = 240L

    /**
     * Registers the DFU progress listener as soon as the object exists; _dfuProgressListener is
     * initialized earlier in the class body.
     */
    init {
        onResume()
    }

    /**
     * SimpleDateFormat is not thread-safe. addLog is synchronized and is the only method here that
     * formats, so calls to it are serialized.
     */
    val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Appends one line shaped as "<timestamp> (method) - text". For example, addLog("start",
     * "Success") writes the current time followed by "(start) - Success".
     */
    @Synchronized
    internal fun addLog(method: String, text: String = "") {
        _log.append("${simpleDateFormatter.format(Date())} (${method}) - $text\n")
    }

    /**
     * Uses the message first, then the localized message, then the class simple name. A
     * TimeoutException created without a message therefore yields "TimeoutException". If reading a
     * message throws, the class name is used instead.
     */
    internal fun getThrowableMessage(t: Throwable): String {
        return try {
            var value = t.message
            if (value.isNullOrBlank()) {
                value = t.localizedMessage
            }
            if (value.isNullOrBlank()) {
                value = t.javaClass.simpleName
            }
            value ?: ""
        } catch (e: Throwable) {
            t.javaClass.simpleName
        }
    }
}
