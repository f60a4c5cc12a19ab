/*
 * Drives a Bluetooth LE firmware update as one RxJava chain built in start(): an optional MAC
 * scan, a connection, the firmware download, pairing commands, a reconnection, an enter-DFU
 * command, a scan for the device named DFU_TARG, and an upload through the DFU library's service,
 * with GATT cache refreshes in between. Each step method runs its plain statements when concatMap
 * calls it, starts its Bluetooth work in doOnSubscribe and reports through an emitter field set on
 * subscription. States go out on updateStateObservable, whose doOnNext stores _currentState, so
 * retry() skips the state-checked steps already passed. The upload only finishes while the
 * listener registered by onResume() is active.
 */
package com.ixsafen.voxxware.ble.wss

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.ds4.EnterDfuModeCommand
import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.WssBleFirmwareUpdateException
import com.ixsafen.voxxware.ble.exceptions.WssBleFirmwareUpdateExceptionType
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.wss.WssBleFirmwareUpdateState.*
import com.ixsafen.voxxware.directLink.api.exceptions.FileDownloadException
import com.ixsafen.voxxware.directLink.api.interfaces.DownloadInterface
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
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * A TimeOutException ignite an Error.
 * Runs through distinct steps (Refer to WssBleFirmwareUpdateState for more details), mainly:
 *
 * 1: Download the file on the phone
 * 2: Send a Command to put the WSS in DFU mode
 * 3. Refresh the Bluetooth GATT service (Holo device re-scan)
 * 4. Upload the firmware file onto the WSS
 *
 * All of those steps are contained in a concatMap so any error in between will automatically dispose the Throwable.
 *
 * This class can be restarted as much as needed without doing the previous steps.
 */
class WssBleFirmwareUpdate(
    private val context: Context,
    internal val rxBleClient: RxBleClient,
    private val deviceMacAddress: String,
    internal var isPairingMode: Boolean,
    var forceInitialConnection: Boolean,
    private val firmwareUrl: String,
    private val newFirmwareNumber: String
) {

    /**
     * Set in start() and replaced by several steps through BluetoothConnectionManager.getInstance.
     * Every command step sends through whichever instance is stored here, so reading it before the
     * first start() throws.
     */
    internal lateinit var _currentConnectionManager: BluetoothConnectionManager

    @Volatile
    internal var _scanDisposable: Disposable? = null

    /**
     * Holds the establishConnection subscription. RxAndroidBle keeps the link open only while it
     * is subscribed, so disposing this in dispose() or forceDeviceDisconnection() closes that
     * connection.
     */
    @Volatile
    private var _connectionDisposable: Disposable? = null

    /**
     * Controller returned when DfuService is started; disposeDfuServiceController() aborts it
     * before each new upload attempt and in dispose().
     */
    @Volatile
    private var _dfuServiceController: DfuServiceController? = null

    /**
     * Raw GATT connection opened only by the cache refresh step; closed at the end of that step,
     * or by dispose() and forceDeviceDisconnection() if it is still open.
     */
    @Volatile
    private var _bluetoothGatt: BluetoothGatt? = null

    /**
     * Device the next GATT refresh connects to; written by the pairing scan, the first connection
     * and the DFU scan, and set back to null by dispose().
     */
    @Volatile
    internal var _rxBleDeviceDfu: RxBleDevice? = null

    /**
     * Keep the log
     */
    @Volatile
    private var _log = StringBuilder()

    /**
     * Current state, updated when [updateStateObservable] emits
     */
    @Volatile
    private var _currentState = INITIAL

    /**
     * May be empty at the beginning, will the name of the device after being connected.
     */
    @Volatile
    private var _deviceName = ""

    /**
     * MAC address reported by the DFU scan, empty until that scan has matched; the upload step
     * targets this address, not deviceMacAddress.
     */
    var ifChangedMac = ""

    // DFU library callbacks
    private val _dfuProgressListener = object : DfuProgressListenerAdapter() {
        // Sends upload percentages into the same subject as the download progress, so
        // progressObservable carries both.
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            _progressObservable.onNext(percent.toDouble())
        }

        // Emitting true and completing lets the upload step's item through, which ends the whole
        // chain with success.
        override fun onDfuCompleted(deviceAddress: String) {
            _dfuObservableEmitter?.onNext(true)
            _dfuObservableEmitter?.onComplete()
        }

        // tryOnError drops an error that arrives after the step's emitter has finished or been
        // disposed, instead of passing it to the global RxJava error handler; while the step is
        // active the error triggers its retry.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            _dfuObservableEmitter?.tryOnError(Exception(message))
        }
    }

    /**
     * Neither subject is ever completed or errored, so a new run can still emit on them; the
     * public observables below wrap them.
     */
    private val _updateStateObservable = PublishSubject.create<WssBleFirmwareUpdateState>()
    private val _updateErrorObservable = PublishSubject.create<Throwable>()
    private val _progressObservable = PublishSubject.create<Double>()

    /**
     * Stays set across dispose() and retries, so the firmware is downloaded once per instance; it
     * is also the zip handed to the DFU service.
     */
    @Volatile
    private var _downloadedFwUri: Uri? = null

    /**
     * Emits the current step of the update process
     */
    val updateStateObservable: Observable<WssBleFirmwareUpdateState> = _updateStateObservable
        .mergeWith(_updateErrorObservable.flatMap { Observable.error<WssBleFirmwareUpdateState>(it) })
        .doOnNext {
            // Runs once per subscriber and only while someone subscribes, so _currentState, which
            // drives step skipping, changes only when updateStateObservable is observed. An error
            // reaches each subscriber as onError and ends that subscription; a new subscription is
            // needed to follow a retry.
            _currentState = it
        }

    /**
     * Update of the process of downloading a file
     */
    val progressObservable: Observable<Double> = _progressObservable

    /**
     * In seconds
     */
    var updateTimeout = 300L

    /**
     * Registers the DFU listener as soon as the object is built; onPause() and onResume() undo and
     * redo that registration.
     */
    init {
        onResume()
    }

    /**
     * Subscription of the whole update chain; replaced on every start().
     */
    @Volatile
    private var _disposable: Disposable? = null

    /**
     * Set each time the refresh step is subscribed; forceRefreshBluetoothGattCache() emits and
     * completes through it from the GATT callback.
     */
    @Volatile
    private lateinit var _refreshBluetoothGattCacheObservableEmitter: ObservableEmitter<Boolean>

    // Emitters to handle responses from 'Subscribe' Observable
    @Volatile
    internal var _deviceScanObservableEmitter: ObservableEmitter<Boolean>? = null

    /**
     * Set on each subscription of the first connection step, retries included, so results of the
     * current establishConnection reach the current attempt.
     */
    @Volatile
    internal lateinit var _connectionObservableEmitter: ObservableEmitter<Boolean>

    //Todo rename reconnection to DFU mode connection. Or simply use _deviceScanObservableEmitter
    @Volatile
    internal var _reconnectionObservableEmitter: ObservableEmitter<BluetoothConnectionManager>? = null

    // DFU progress observable
    @Volatile
    private var _dfuObservableEmitter: ObservableEmitter<Boolean>? = null

    private lateinit var _downloadObservable: PublishSubject<Uri>

    /**
     * Returns the text gathered in _log; start() and clearLog() empty it.
     */
    fun log(): String {
        return _log.toString()
    }

    /**
     * Pattern for the timestamp that addLog puts in front of each entry; exposed through
     * getSimpleDateFormatter().
     */
    private val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Unregister the DFU progress listener
     */
    fun onPause() {
        // After this, DFU completion, progress and error events no longer reach the upload step,
        // which then waits until updateTimeout ends the chain unless onResume() is called first.
        DfuServiceListenerHelper.unregisterProgressListener(context, _dfuProgressListener)
    }

    fun onResume() {
        // Register the DFU progress listener
        DfuServiceListenerHelper.registerProgressListener(context, _dfuProgressListener)
    }

    /**
     * Releases every Bluetooth resource of a run: aborts the DFU service, drops the chain, scan
     * and connection subscriptions and closes the refresh GATT. _currentState, _deviceName and
     * _downloadedFwUri are kept, which lets a later start() skip work. The chain's own success and
     * error handlers call it as well.
     */
    fun dispose() {
        disposeDfuServiceController()
        _disposable?.dispose()
        _disposable = null
        _scanDisposable?.dispose()
        _scanDisposable = null
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        _bluetoothGatt?.disconnect()
        _bluetoothGatt?.close()
        _bluetoothGatt = null
        _rxBleDeviceDfu = null
    }

    private fun disposeDfuServiceController() {
        Timber.d("TAG disposeDfuServiceController")
        // Any Throwable from abort() is ignored so the field is still cleared and dispose() goes
        // on.
        try {
            _dfuServiceController?.abort()
        } catch (t: Throwable) {
        }
        _dfuServiceController = null
    }

    /**
     * Remove all instances and disconnect the device
     * Gatt and rxble connection may be tied because the device can be in pairing mode. Need to
     * remove the gatt
     */
    internal fun forceDeviceDisconnection() {
        // Unlike dispose(), this leaves the chain, the scan and the DFU controller running and
        // only closes connections, so steps call it before they open a new one.
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        // Callers that keep using a manager fetch it again with getInstance after this call.
        BluetoothConnectionManager.disposeAllInstances()
        _bluetoothGatt?.disconnect()
        _bluetoothGatt?.close()
        _bluetoothGatt = null
    }

    /**
     * Clear the log, should be called between each update
     */
    fun clearLog() {
        _log.clear()
    }

    /**
     * Force the connection and restart the observable
     */
    fun retry() {
        Timber.d("TAG Start Retry")
        // With forceInitialConnection cleared, the pairing scan can run again and the connection
        // step closes old links before connecting; steps whose state was already passed still
        // return at once.
        forceInitialConnection = false
        forceDeviceDisconnection()
        start()
    }

    /**
     * Builds and subscribes the chain on Schedulers.io() with results on the main thread; each
     * concatMap waits for the previous step's first item. updateTimeout is read here, so a change
     * applies from the next start(). The whole run ends on the first item or on that timeout.
     */
    fun start() {
        // Dispose any previous run
        dispose()

        _log.clear()
        // Set before the chain is built because steps that skip their connection logic still send
        // commands through this field.
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)

        Timber.d("TAG Start")
        // Only a fresh instance announces INITIAL; a later start() keeps the state last stored,
        // which the step checks compare against.
        if (_currentState == INITIAL) _updateStateObservable.onNext(INITIAL)
        _disposable?.dispose()

        // just(true) only seeds the chain; each step ignores the item it receives.
        _disposable = Observable
            .just(true)

            // Scan for the device in pairing mode
            .concatMap {
                Timber.d("TAG start - getSearchDeviceInInstallerPairingMode")
                getSearchDeviceInInstallerPairingMode()
            }

            // Connect to the device in pairing mode. It will store the device name
            .concatMap {
                Timber.d("TAG start - getConnectionObservable")
                getConnectionObservable()
            }

            // Download the file if not already downloaded
            .concatMap {
                Timber.d("TAG start - getDownloadFirmwareObservable")
                getDownloadFirmwareObservable()
            }

            // Send a command to allow to be getting with the device's UserPairing
            .concatMap {
                Timber.d("TAG start - getAllowUserPairingObservable")
                getAllowUserPairingObservable()
            }

            // Refresh gatt cache
            .concatMap {
                Timber.d("TAG start - getRefreshBluetoothGattCacheObservable - 1")
                getRefreshBluetoothGattCacheObservable()
            }

            // Connect with the user pairing to the device
            .concatMap {
                Timber.d("TAG start - getReconnectionObservable")
                getReconnectionObservable()
            }

            // Send a Command to Enter the DFU mode
            .concatMap {
                Timber.d("TAG start - getSendEnterDfuObservable")
                getSendEnterDfuObservable()
            }

            // Refresh gatt cache
            .concatMap {
                Timber.d("TAG start - getRefreshBluetoothGattCacheObservable - 2")
                // Uses the same _rxBleDeviceDfu as the first refresh, since the reconnection and
                // DFU command steps do not change it.
                getRefreshBluetoothGattCacheObservable()
            }

            // Scan for the WSS holo device in DFU Mode
            .concatMap {
                Timber.d("TAG start - getScanDfuDeviceObservable")
                getScanDfuDeviceObservable()
            }

            // Refresh gatt cache
            .concatMap {
                Timber.d("TAG start - getRefreshBluetoothGattCacheObservable - 3")
                // Targets the device the DFU scan has just matched under DFU_TARG.
                getRefreshBluetoothGattCacheObservable()
            }

            // Upload the new Firmware on the device. [_dfuObservableEmitter] emit the result
            .concatMap {
                Timber.d("TAG start - getUploadFirmwareObservable")
                getUploadFirmwareObservable()
            }

            .timeout(updateTimeout, TimeUnit.SECONDS, Observable.error(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.TIMEOUT)))
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("TAG  start - Success")
                dispose()
                // dispose() runs first, so observers see SUCCESS only after the DFU service and
                // connections are released.
                _updateStateObservable.onNext(SUCCESS)
            }, {
                Timber.e(it, "TAG start - Error -->:  ${getThrowableMessage(it)}")
                dispose()
                // The error goes through its own subject, so the state subject still emits after a
                // retry.
                _updateErrorObservable.onNext(it)
            })
    }

    /**
     * Runs only in pairing mode without a forced connection, scanning in low-latency mode with a
     * filter on deviceMacAddress. Each try lasts 5 s and retry(6) allows 7 tries, so the step
     * gives up after about 35 s with UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE; scan errors also use
     * up the retries before becoming ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE.
     */
    private fun getSearchDeviceInInstallerPairingMode(): Observable<Boolean> {
        if (forceInitialConnection || !isPairingMode) {
            Timber.d("TAG  getSearchDeviceInInstallerPairingMode - forceConnection or device is in Installer Allowed only")
            return Observable.just(true)
        }
        // Skipped once the state has moved past this search; an equal state means the search
        // itself failed, and it runs again.
        if (_currentState.sequence > SEARCHING_DEVICE_INSTALLER_PAIRING_MODE.sequence) {
            Timber.d("TAG  getSearchDeviceInInstallerPairingMode - Already been through connection")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(SEARCHING_DEVICE_INSTALLER_PAIRING_MODE)
        Timber.d("TAG  getSearchDeviceInInstallerPairingMode")

        // create runs on every subscription, retries included, so scan callbacks always reach the
        // current attempt's emitter.
        val emitterObservable = Observable.create<Boolean> { _deviceScanObservableEmitter = it }

        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        val filter = ScanFilter.Builder()
            .setDeviceAddress(deviceMacAddress)
            .build()

        return emitterObservable
            .doOnSubscribe {
                _scanDisposable?.dispose()
                // The scan is restarted on each attempt after disposing the previous one;
                // CALLBACK_TYPE_ALL_MATCHES can report the device repeatedly, and take(1) keeps
                // only the first report.
                _scanDisposable = Observable
                    .just(true)
                    .concatMap { rxBleClient.scanBleDevices(settings, filter) }
                    .subscribe({ scanResult ->
                        _rxBleDeviceDfu = scanResult.bleDevice
                        _deviceScanObservableEmitter?.onNext(true)
                    }) { error -> _deviceScanObservableEmitter?.tryOnError(error) }
            }
            // Scan for 5 seconds max, else stop and retry (up to 6 times)
            .timeout(5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
            .doOnError { _scanDisposable?.dispose() }
            .retry(6)
            .take(1)
            .doOnNext { _scanDisposable?.dispose() }
            .onErrorResumeNext { t: Throwable ->
                Timber.d("TAG getSearchDeviceInInstallerPairingMode --> Error: ${getThrowableMessage(t)}")
                if (t is TimeoutException) {
                    return@onErrorResumeNext Observable.error<Boolean>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE))
                } else {
                    return@onErrorResumeNext Observable.error<Boolean>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE, t))
                }
            }
    }

    /**
     * Returns at once if the state is past CONNECTING or the device is already connected,
     * recording its name in the latter case. Otherwise it connects with
     * establishConnection(false), waits 3 s after the link is up and stores the device for the
     * GATT refresh. retry(2) gives 3 tries, all inside one 20-second timeout placed after the
     * retries; any failure becomes ERROR_CONNECTING, and a device without a name is recorded as
     * "WSS".
     */
    private fun getConnectionObservable(): Observable<Boolean> {
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)
        if (_currentState.sequence > CONNECTING.sequence) {
            Timber.d("TAG getConnectionObservable --> Already been through connection")
            return Observable.just(true)
        }
        if (_currentConnectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            _deviceName = _currentConnectionManager.device.name ?: "WSS"
            Timber.d("TAG getConnectionObservable --> Already conneted to $_deviceName")
            return Observable.just(true)
        }

        _updateStateObservable.onNext(CONNECTING)
        Timber.d("TAG getConnectionObservable")
        val observable = Observable.create<Boolean> {
            _connectionObservableEmitter = it
            Timber.d("TAG getConnectionObservable - Created Emitter")
        }

        return observable
            .doOnSubscribe {
                Timber.d("TAG getConnectionObservable - doOnSubscribe")
                // A forced initial connection keeps a link that is already open; otherwise
                // existing links are closed so the connection starts fresh.
                if (!forceInitialConnection) forceDeviceDisconnection()
                _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)
                Timber.d("TAG getConnectionObservable - Trying to get the connection")
                _connectionDisposable?.dispose()
                // This subscription outlives the step, so the link stays open until dispose() or
                // forceDeviceDisconnection().
                _connectionDisposable = Observable.just(true)
                    .concatMap { _currentConnectionManager.device.establishConnection(false) }
                    .delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())

                    .observeOn(Schedulers.computation())

                    .doOnDispose {
                        Timber.w("getConnectionObservable - doOnDispose")
                        Timber.d("TAG getConnectionObservable - doOnDispose")
                    }
                    .subscribe(
                        {
                            _rxBleDeviceDfu = _currentConnectionManager.device
                            _connectionObservableEmitter.onNext(true)
                        }
                    ) { error -> _connectionObservableEmitter.tryOnError(error) }
            }
            .retry(2)
            .timeout(20, TimeUnit.SECONDS)
            .take(1)
            .doOnNext { _deviceName = _currentConnectionManager.device.name ?: "WSS" }
            .onErrorResumeNext { t: Throwable ->
                Timber.d("TAG getReconnectionObservable ---> Error ${getThrowableMessage(t)}")
                return@onErrorResumeNext Observable.error<Boolean>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_CONNECTING, t))
            }
    }

    /**
     * Reuses _downloadedFwUri when an earlier run got the file, without emitting a state.
     * Otherwise it announces DOWNLOADING_FIRMWARE and fromCallable defers the blocking HTTP call
     * until subscription; any failure, including an HTTP error raised as FileDownloadException,
     * becomes ERROR_DOWNLOADING_FIRMWARE.
     */
    private fun getDownloadFirmwareObservable(): Observable<Uri> {
        _downloadedFwUri?.let {
            Timber.d("TAG getDownloadFirmwareObservable ---> FW already downloaded")
            return Observable.just(it)
        }

        Timber.d("TAG getDownloadFirmwareObservable")
        _updateStateObservable.onNext(DOWNLOADING_FIRMWARE)
        _downloadObservable = PublishSubject.create<Uri>()
        val downloadObservable: Observable<Uri> = Observable
            .fromCallable { downloadFile(downloadUri = Uri.parse(firmwareUrl)) }
            .doOnNext {
                _downloadedFwUri = it
                Timber.d("TAG getDownloadFirmwareObservable--> Success file {$it}")
            }
            .onErrorResumeNext { t: Throwable ->
                Timber.d("TAG getDownloadFirmwareObservable--> Error: ${getThrowableMessage(t)}")
                return@onErrorResumeNext Observable.error<Uri>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE, t))
            }

        return downloadObservable
    }

    /**
     * Skipped past PREPARING_FOR_RECONNECTION or outside pairing mode. Sends TwoWayStatusCommand
     * and holds its reply 500 ms, with retry(5) for up to 6 tries per pass, then after 3 s sends
     * AllowUserPairingCommand. The outer retry(3) resubscribes the whole chain, so a failed
     * AllowUserPairing also resends TwoWayStatus. Every final error is replaced by an empty
     * result, so this step never stops the update.
     */
    private fun getAllowUserPairingObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > PREPARING_FOR_RECONNECTION.sequence) {
            Timber.d("TAG getAllowUserPairingObservable--> Already sent user pairing")
            return Observable.just(EmptyResModel())
        }
        if (!isPairingMode) {
            Timber.d("TAG getAllowUserPairingObservable --> Not in Pairing mode")
            return Observable.just(EmptyResModel())
        }

        Timber.d("TAG getAllowUserPairingObservable ")
        _updateStateObservable.onNext(PREPARING_FOR_RECONNECTION)
        return Observable.just(true).concatMap {
            TwoWayStatusCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable().take(1)
                .delay(500, TimeUnit.MILLISECONDS)
        }.retry(5).delay(3, TimeUnit.SECONDS).take(1).concatMap {
            Timber.d("TAG getAllowUserPairingObservable  -->TwoWayStatus Completed ")
            AllowUserPairingCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable().take(1)
                .doOnNext {
                    Timber.d("TAG getAllowUserPairingObservable --> AllowUserPairing Completed")
                }
        }.retry(3).onErrorResumeNext { _: Throwable ->
            Observable.just(EmptyResModel())
        }.take(1)
    }

    /**
     * Skipped past RECONNECTING or outside pairing mode. Before returning it disconnects, closes
     * all links and fetches a fresh manager; on subscription it connects again. The item is held 4
     * s after the link is up, then 3 s and 2 s by this chain's delays, so at least 9 s pass before
     * the next step. retry(2) gives 3 attempts with no timeout of its own beyond updateTimeout;
     * failures become ERROR_RECONNECTING.
     */
    private fun getReconnectionObservable(): Observable<BluetoothConnectionManager> {
        if (_currentState.sequence > RECONNECTING.sequence) {
            Timber.d("TAG getReconnectionObservable --> Already Reconnected")
            return Observable.just(_currentConnectionManager)
        }
        if (!isPairingMode) {
            Timber.d("TAG getReconnectionObservable --> Not in pairing mode")
            return Observable.just(_currentConnectionManager)
        }

        _updateStateObservable.onNext(RECONNECTING)
        _currentConnectionManager.disconnect()
        val emitterObservable = Observable.create<BluetoothConnectionManager> { _reconnectionObservableEmitter = it }
        forceDeviceDisconnection()
        _currentConnectionManager = BluetoothConnectionManager.getInstance(rxBleClient, deviceMacAddress, context)

        return emitterObservable
            .delay(3, TimeUnit.SECONDS)
            .doOnSubscribe {
                Timber.d("TAG getReconnectionObservable --> Trying to connect")
                _connectionDisposable?.dispose()
                _connectionDisposable = Observable.just(true)
                    .concatMap { _currentConnectionManager.device.establishConnection(false) }
                    .delay(4, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())

                    .observeOn(Schedulers.computation())
                    .subscribe({ _reconnectionObservableEmitter?.onNext(_currentConnectionManager) }) { error -> _reconnectionObservableEmitter?.tryOnError(error) }
            }.delay(2, TimeUnit.SECONDS).retry(2).take(1)
            .onErrorResumeNext { t: Throwable ->
                Timber.d("TAG getReconnectionObservable -->  Error during connection: ${getThrowableMessage(t)}")
                return@onErrorResumeNext Observable.error<BluetoothConnectionManager>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_RECONNECTING, t))
            }
    }

    /**
     * Skipped past SENDING_DFU. Resets progress to 0.0 so the upload percentages that follow start
     * from zero, then sends EnterDfuModeCommand through the current manager; retry(2) allows 3
     * sends and a final error becomes ERROR_ENTERING_IN_DFU_MODE.
     */
    private fun getSendEnterDfuObservable(): Observable<EmptyResModel> {
        if (_currentState.sequence > SENDING_DFU.sequence) return Observable.just(EmptyResModel())

        _updateStateObservable.onNext(SENDING_DFU)
        _progressObservable.onNext(0.0)

        return Observable
            .just(true)
            .concatMap {
                EnterDfuModeCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
            }
            .retry(2)
            .take(1)
            .onErrorResumeNext { t: Throwable ->
                Timber.d("TAG getSendEnterDfuObservable --> Error: ${getThrowableMessage(t)}")
                return@onErrorResumeNext Observable.error<EmptyResModel>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_ENTERING_IN_DFU_MODE, t))
            }.doOnNext {
                Timber.d("TAG getSendEnterDfuObservable --> Success")
            }
    }

    /**
     * Has no state check, so it runs on every start(). Before returning it closes all links; each
     * attempt waits 2 s and then scans without a filter, matching results by name, and records the
     * device and its MAC for the refresh and upload. With 5 s per attempt the wait leaves about 3
     * s of scanning, and retry(5) gives 6 attempts, about 30 s, before UNABLE_TO_FIND_DFU_DEVICE.
     * A match is held 5 s more before the next step.
     */
    private fun getScanDfuDeviceObservable(): Observable<Boolean> {
        Timber.d("TAG getScanDfuDeviceObservable --> ")
        _currentConnectionManager.disconnect()

        _updateStateObservable.onNext(SCANNING_DEVICE_IN_DFU)

        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        val emitterObservable = Observable.create<Boolean> { _deviceScanObservableEmitter = it }
        forceDeviceDisconnection()

        _scanDisposable?.dispose()
        return emitterObservable
            .doOnSubscribe {
                _scanDisposable?.dispose()
                _scanDisposable = Observable.just(true).delay(2, TimeUnit.SECONDS).concatMap {
                    // Exact name match; a device that advertises no name never matches.
                    rxBleClient.scanBleDevices(settings).filter { it.bleDevice.name == DFU_TARG }
                }.subscribe({ scanResult ->
                    _rxBleDeviceDfu = scanResult.bleDevice
                    ifChangedMac = scanResult.bleDevice.macAddress
                    _deviceScanObservableEmitter?.onNext(true)
                }) { error -> _deviceScanObservableEmitter?.tryOnError(error) }
            }
            // Scan for 5 seconds max, else stop and retry (up to 5 times)
            .timeout(5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
            .doOnError { _scanDisposable?.dispose() }
            .retry(5)
            .take(1)
            .delay(5, TimeUnit.SECONDS)
            .onErrorResumeNext { t: Throwable ->
                Timber.d("TAG getScanDfuDeviceObservable --> Error: ${getThrowableMessage(t)}")
                if (t is TimeoutException) {
                    return@onErrorResumeNext Observable.error<Boolean>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DFU_DEVICE))
                } else {
                    return@onErrorResumeNext Observable.error<Boolean>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DFU_DEVICE, t))
                }
            }
    }

    /**
     * Opens a raw GATT connection to _rxBleDeviceDfu with autoConnect set; on connect the callback
     * clears the cache through forceRefreshBluetoothGattCache. The step waits up to 10 s, then 1
     * s, and closes the GATT. onErrorReturnItem(true) turns every error, the timeout included,
     * into true, so this step never fails the chain, and start() ignores the emitted value.
     */
    @SuppressLint("MissingPermission")
    private fun getRefreshBluetoothGattCacheObservable(): Observable<Boolean> {
        Timber.d("TAG getRefreshBluetoothGattCacheObservable --> ")

        val emitterObservable = Observable.create<Boolean> { _refreshBluetoothGattCacheObservableEmitter = it }

        return emitterObservable
            .doOnSubscribe {
                _bluetoothGatt = _rxBleDeviceDfu!!.bluetoothDevice.connectGatt(context, true, object : BluetoothGattCallback() {
                    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                        super.onConnectionStateChange(gatt, status, newState)
                        // Other transitions, such as a disconnect, are ignored, so a device that
                        // never connects leaves the step to its 10-second timeout.
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            forceRefreshBluetoothGattCache(gatt)
                        }
                    }
                })
            }
            // Refresh gatt for 10 seconds max
            .timeout(10, TimeUnit.SECONDS)
            .take(1)
            .delay(1, TimeUnit.SECONDS)
            .onErrorReturnItem(true)
            .doOnNext {
                Timber.d("TAG getScanDfuDeviceObservable --> Success")

                // Close the gatt connection
                _bluetoothGatt?.disconnect()
                _bluetoothGatt?.close()
                _bluetoothGatt = null
            }
    }

    /**
     * Closes all links, creates the DFU library's notification channel and announces
     * INITIALIZING_DFU. Each subscription aborts any earlier DFU run and starts DfuService for
     * ifChangedMac with the downloaded zip, forced DFU and buttonless secure DFU enabled. The
     * listener's completion passes 3 s later; its errors trigger retry(4), up to 5 starts, after
     * which the controller is aborted and ERROR_UPLOADING_FIRMWARE is raised.
     */
    private fun getUploadFirmwareObservable(): Observable<Boolean> {
        Timber.d("TAG getUploadFirmwareObservable --> ")

        forceDeviceDisconnection()
        DfuServiceInitiator.createDfuNotificationChannel(context)
        _updateStateObservable.onNext(INITIALIZING_DFU)
        val emitterObservable = Observable.create<Boolean> { _dfuObservableEmitter = it }

        return emitterObservable.delay(3, TimeUnit.SECONDS).doOnSubscribe {
            disposeDfuServiceController()

            // _deviceName is not reset by dispose(), so a retry that skips the connection step
            // keeps the name from an earlier run; it stays empty if no connection step has set it.
            val starter = DfuServiceInitiator(ifChangedMac).setDeviceName(_deviceName).setForeground(true).setForceDfu(true).setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            _dfuServiceController = starter.setZip(_downloadedFwUri!!).setKeepBond(false).start(context.applicationContext, DfuService::class.java)
        }.retry(4).take(1).onErrorResumeNext { t: Throwable ->
            disposeDfuServiceController()
            return@onErrorResumeNext Observable.error<Boolean>(WssBleFirmwareUpdateException(WssBleFirmwareUpdateExceptionType.ERROR_UPLOADING_FIRMWARE, t))
        }
    }

    /**
     * @return A Uri pointing to the save file on the phone
     */
    private fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        // The URL is split into a base of scheme, "://", encoded authority and "/", since Retrofit
        // requires a base URL ending in a slash, and a relative part of the path plus "?" and the
        // encoded query when one is present.
        val tempUri = downloadUri.path!! + (if (!downloadUri.query.isNullOrBlank()) "?" + downloadUri.encodedQuery else "")
        val baseUrl = downloadUri.scheme!! + "://" + downloadUri.encodedAuthority + "/"
        val retrofitDownload = Retrofit.Builder().baseUrl(baseUrl).build()
        val service = retrofitDownload.create(DownloadInterface::class.java)
        val downloadBodyResponse: Response<ResponseBody> = service.downloadFile(tempUri).execute()
        // A 2xx response is streamed to the cache directory; any other code raises
        // FileDownloadException with the error body text, or "" when there is none.
        if (downloadBodyResponse.isSuccessful) {
            return processDownloadBody(downloadBodyResponse.body()!!, tempFilename)
        } else {
            throw FileDownloadException(downloadBodyResponse.code(), downloadBodyResponse.errorBody()?.string() ?: "")
        }
    }

    /**
     * @return A Uri pointing to the save file on the phone
     */
    @Throws(IOException::class)
    private fun processDownloadBody(downloadResponseBody: ResponseBody, tempFilename: String): Uri {
        // try to get content length, this number may be -1 when unknown
        val maxFileLength = downloadResponseBody.contentLength()
        // Reads in 4096-byte chunks over an 8192-byte buffer; the outer finally closes the input
        // even when creating or writing the file fails.
        val input = BufferedInputStream(downloadResponseBody.byteStream(), 8192)
        try {
            // will be saved in app cache dir
            val tempImageFile = File(context.cacheDir, tempFilename)
            // With the default name every download writes the same cache file, replacing the
            // previous one.
            if (tempImageFile.exists()) {
                tempImageFile.delete()
            }
            val output = FileOutputStream(tempImageFile)
            try {
                // current length of input readed
                var inputCurrentLength = 0.toLong()
                val data = ByteArray(4096)
                var count: Int
                while (input.read(data)
                        .also { count = it } != -1
                ) {
                    inputCurrentLength += count.toLong()

                    // Update progress, only when the content length is known
                    if (maxFileLength > 0) {
                        // Example: after 12288 of 49152 bytes the emitted percent is 12288 * 100.0
                        // / 49152 = 25.0.
                        val percentCounter: Double = (inputCurrentLength * 100.0 / maxFileLength)
                        _progressObservable.onNext(percentCounter)
                    }
                    output.write(data, 0, count)
                }
                // make sure all output bytes are written
                output.flush()
            } finally {
                // cleaning
                output.close()
            }

            // return result file as uri
            return Uri.fromFile(tempImageFile)
        } finally {
            input.close()
        }
    }

    /**
     * Calls the hidden BluetoothGatt.refresh() through reflection to clear the gatt cache
     */
    internal fun forceRefreshBluetoothGattCache(gatt: BluetoothGatt) {
        try {
            // Looked up by name at run time; a missing method, a failure inside it or a result
            // that is not a Boolean emits false instead.
            val localMethod = gatt.javaClass.getMethod("refresh")
            val isDeviceRefreshed = localMethod.invoke(gatt) as Boolean
            _refreshBluetoothGattCacheObservableEmitter.onNext(isDeviceRefreshed)
        } catch (localException: Throwable) {
            _refreshBluetoothGattCacheObservableEmitter.onNext(false)
        }
        // Completing lets the refresh step go on without waiting for its 10-second timeout.
        _refreshBluetoothGattCacheObservableEmitter.onComplete()
    }

    fun getSimpleDateFormatter(): SimpleDateFormat {
        return simpleDateFormatter
    }

    /**
     * Add log with date, time and class loading file to allow to better follow the logs
     */
    private fun addLog(method: String, text: String = "") {
        // Each entry is one line: the formatted timestamp, the method in parentheses, a dash and
        // the text, so log() returns entries in call order.
        _log.append("${simpleDateFormatter.format(Date())} ($method) - $text\n")
    }

    /**
     * Readable message of a throwable, falls back to the class name
     */
    internal fun getThrowableMessage(t: Throwable): String {
        // Example: a TimeoutException created without a message has a null message and
        // localizedMessage, so the result is "TimeoutException".
        return try {
            var message = t.message
            if (message.isNullOrBlank()) message = t.localizedMessage
            if (message.isNullOrBlank()) message = t::class.java.simpleName
            message ?: ""
        } catch (e: Throwable) {
            t::class.java.simpleName
        }
    }

    /**
     * DFU service started by the Nordic DFU library
     */
    class DfuService : DfuBaseService() {
        /**
         * Names the Activity that the DFU library's notification opens.
         */
        override fun getNotificationTarget(): Class<out Activity?>? {
            return NotificationActivity::class.java
        }

        /**
         * Returning false keeps the DFU library's debug output off for this service.
         */
        override fun isDebug(): Boolean {
            return false
        }
    }

    /**
     * Opened from the DFU notification, closes itself right away
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            Timber.d("TAG getUploadFirmwareObservable -->  Error: $savedInstanceState")
            // finish() is called in onCreate, so the activity closes before it is shown.
            finish()
        }
    }

    /**
     * Compared with each scan result's name in getScanDfuDeviceObservable.
     */
    companion object {
        /**
         * Name of the device when it is in DFU mode
         */
        const val DFU_TARG = "DfuTarg"
    }
}
