/*
 * Runs an over-the-air firmware update for one Bluetooth LE device by chaining Rx steps in a fixed
 * order. It scans for the device in pairing mode when required, connects through
 * BluetoothConnectionManager, downloads the firmware zip, signature and TR files when their URLs
 * are given, then runs the upload chain and clears the cache directory. Progress goes out through
 * a progress subject. States go out through a state subject, and errors through a separate subject
 * that is merged into updateStateObservable as a terminating error. The last state seen and the
 * cached file URIs let a retry() after a failure skip the search, connection and download steps
 * that already finished. start() must run first, because it initialises the connection manager
 * that retry() and the later steps use.
 */
package com.ixsafen.voxxware.ble.ccm

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.ixsafen.voxxware.ble.commands.GfsSpaceCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.WssBleFirmwareUpdateException
import com.ixsafen.voxxware.ble.exceptions.WssBleFirmwareUpdateExceptionType
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.GfsWriteReqModel
import com.ixsafen.voxxware.directLink.api.exceptions.FileDownloadException
import com.ixsafen.voxxware.directLink.api.interfaces.DownloadInterface
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuServiceController
import okhttp3.ResponseBody
import retrofit2.Retrofit
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.ZipFile

/**
 * The constructor values drive the run. isPairingMode and forceInitialConnection decide whether a
 * scan happens and whether an existing connection is dropped first. directory and filename are
 * applied to the write model only when decoded is false, and newFirmwareNumber is only logged.
 */
class CcmBleFirmwareUpdate(
    private val context: Context,
    internal val rxBleClient: RxBleClient,
    private val deviceMacAddress: String,
    internal var isPairingMode: Boolean,
    var forceInitialConnection: Boolean,
    private val firmwareUrl: String,
    private val newFirmwareNumber: String,
    internal val directory: String,
    internal val filename: String,
    private val fwSignUrl: String,
    private val fwTrUrl: String,
    internal val decoded: Boolean
) {
    /**
     * Cleared by start() and clearLog(), and read by log().
     */
    @Volatile
    private var _log = StringBuilder()
    /**
     * Changes only in the doOnNext of updateStateObservable, so it advances only while that
     * observable has a subscriber. It runs once per subscriber for each state. The skip checks in
     * the search and connection steps compare its sequence value.
     */
    @Volatile
    private var _currentState = CcmBleFirmwareUpdateState.INITIAL
    @Volatile
    private var _disposable: Disposable? = null
    @Volatile
    private var _connectionDisposable: Disposable? = null
    /**
     * Holds the device scan during the search step and, later, the upload chain from
     * getUploadFirmwareObservable. dispose() cancels whichever of the two is current.
     */
    @Volatile
    internal var _scanDisposable: Disposable? = null

    @Volatile
    private var _deviceName = ""
    /**
     * Aborted and cleared by disposeDfuServiceController().
     */
    @Volatile
    private var _dfuServiceController: DfuServiceController? = null
    @Volatile
    private var _dfuObservableEmitter: ObservableEmitter<Boolean>? = null
    @Volatile
    private var _bluetoothGatt: BluetoothGatt? = null
    @Volatile
    internal var _rxBleDeviceDfu: RxBleDevice? = null
    /**
     * Each Observable.create in the search, connection and upload steps stores its emitter in one
     * of these fields. The inner subscription's callbacks then push a result or an error into it.
     * After a retry resubscribes, only the newest emitter receives values.
     */
    @Volatile
    internal var _deviceScanObservableEmitter: ObservableEmitter<Boolean>? = null
    @Volatile
    internal var _connectionObservableEmitter: ObservableEmitter<Boolean>? = null
    @Volatile
    private var _uploadFwObservableEmitter: ObservableEmitter<Boolean>? = null
    /**
     * Cached after a successful zip download, so a retry returns it instead of downloading again.
     */
    @Volatile
    private var _downloadedFwUri: Uri? = null
    private var _downloadObservable: PublishSubject<Uri>? = null
    internal lateinit var _currentConnectionManager: BluetoothConnectionManager
    /**
     * These are PublishSubjects, so a subscriber that arrives late misses the states, errors and
     * progress values sent before it subscribed.
     */
    internal val _updateStateObservable = PublishSubject.create<CcmBleFirmwareUpdateState>()
    internal val _updateErrorObservable = PublishSubject.create<Throwable>()
    internal val _progressObservable = PublishSubject.create<Double>()
    @Volatile
    private var blockUpdateNoFiles = false
    @Volatile
    private var isSigFile = false
    @Volatile
    private var isTrFile = false
    @Volatile
    internal var isZipFile = false
    /**
     * Set by uploadStep2 from the length of the TR file on disk.
     */
    internal var fileSize = 0L
    /**
     * fwTrUri and fwSigUri come from entries found while unzipping the firmware zip.
     * fileTrDownloadUri and fileSignatureUri come from the separate TR and signature downloads.
     * getGfsWriteReqModel picks one pair depending on isZipFile.
     */
    @Volatile
    var fwTrUri: Uri? = null
    @Volatile
    var fwSigUri: Uri? = null
    @Volatile
    var fileTrDownloadUri: Uri? = null
    @Volatile
    var fileSignatureUri: Uri? = null
    @Volatile
    var fileUri: Uri? = null

    /**
     * The error subject is turned into Observable.error, so a subscriber that receives an error is
     * terminated. It must subscribe again to see the states of a retry.
     */
    val updateStateObservable: Observable<CcmBleFirmwareUpdateState> =
        _updateStateObservable.mergeWith(
            _updateErrorObservable.flatMap { Observable.error<CcmBleFirmwareUpdateState>(it) }
        ).doOnNext { t ->
            Timber.d("OTA :: _updateStateObservable :: $t")
            _currentState = t
        }

    /**
     * Carries percentages from each file download, so the value starts again near 0 for every
     * file. uploadStep5 then sends a final 100.0.
     */
    val progressObservable: Observable<Double> = _progressObservable


    var updateTimeout: Long = 300
    /**
     * Used by addLog to stamp each entry in the log.
     */
    val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun log(): String {
        return _log.toString()
    }

    /**
     * Tears down the DFU controller, the main chain, the scan or upload subscription, the
     * connection subscription and the GATT, in that order. It leaves the connection manager and
     * the cached download URIs alone, so a later start() can reuse files that are still on disk.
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
        _bluetoothGatt = null

        _rxBleDeviceDfu = null
    }

    private fun disposeDfuServiceController() {
        Timber.d("OTA disposeDfuServiceController")

        try {
            // Any failure while aborting is swallowed, so the rest of the teardown still runs.
            _dfuServiceController?.abort()
        } catch (_: Throwable) {

        }

        _dfuServiceController = null
    }

    /**
     * Uses the lateinit connection manager, so calling it before start() has assigned that manager
     * throws UninitializedPropertyAccessException. retry() calls it and is bound by the same rule.
     */
    private fun forceDeviceDisconnection() {
        _connectionDisposable?.dispose()
        _connectionDisposable = null
        _currentConnectionManager.disconnect()
        _bluetoothGatt?.disconnect()
        _bluetoothGatt = null
    }

    fun clearLog() {
        _log.clear()
    }

    /**
     * Clearing the flag means the new run scans again when in pairing mode and drops any existing
     * connection before reconnecting. Steps that the last state shows as already passed are still
     * skipped.
     */
    fun retry() {
        Timber.d("OTA Start Retry")
        forceInitialConnection = false
        forceDeviceDisconnection()
        start()
    }

    /**
     * The zip URL counts as present only if it is not blank, while the signature and TR URLs count
     * if they are merely non-empty. The flags are only ever set to true, so repeated start() calls
     * keep earlier results. With all three URLs empty, blockUpdateNoFiles becomes true and start()
     * stops at BLOCKED_NO_FILE.
     */
    private fun checkUrlsReceived() {
        if (firmwareUrl.isNotBlank()) {
            isZipFile = true
        }

        if (fwSignUrl.isNotEmpty()) {
            isSigFile = true
        }

        if (fwTrUrl.isNotEmpty()) {
            isTrFile = true
        }

        if (!isZipFile && !isTrFile && !isSigFile) {
            blockUpdateNoFiles = true
        }

        Timber.d("OTA Check File URLs ZIp $isZipFile TR $isTrFile SIG $isSigFile : ($blockUpdateNoFiles)")
    }

    fun start() {
        checkUrlsReceived()
        _log.clear()

        Timber.e("::: start-MAC-ADDRESS-A: -> $deviceMacAddress")

        _currentConnectionManager = BluetoothConnectionManager.getInstance(
            rxBleClient,
            deviceMacAddress,
            context
        )

        Timber.e("::: _currentConnectionManager after: -> $_currentConnectionManager ::: ${_currentConnectionManager.connection} >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

        Timber.d("OTA Start ::: $deviceMacAddress :: $firmwareUrl :: $newFirmwareNumber")

        // INITIAL is emitted only while the last seen state is INITIAL. A retry that starts from a
        // later state does not reset it.
        if(_currentState == CcmBleFirmwareUpdateState.INITIAL) {
            _updateStateObservable.onNext(CcmBleFirmwareUpdateState.INITIAL)
        }
        if (blockUpdateNoFiles) {
            Timber.d("OTA Start Error NO Files?")
            _updateStateObservable.onNext(CcmBleFirmwareUpdateState.BLOCKED_NO_FILE)
            return
        }

        // Cancels any earlier chain so two runs never drive the device at the same time.
        _disposable?.dispose()

        // Search, connect, download the files and upload the firmware
        _disposable =
            Observable.just(true).concatMap {
                Timber.d("TAG start - getSearchDeviceInInstallerPairingMode")
                getSearchDeviceInInstallerPairingMode()
            }
                .concatMap {
                Timber.d("TAG start - getConnectionObservable")
                getConnectionObservable()
            }.concatMap {
                Timber.d("OTA start - getDownloadFirmwareObservable")
                getDownloadFirmwareObservable()
            }.concatMap {
                Timber.d("TAG start - getDownloadFirmwareSigObservable")
                getDownloadFirmwareSigObservable()
            }.concatMap {
                Timber.d("TAG start - getDownloadFirmwareTrObservable")
                getDownloadFirmwareTrObservable()
            }.concatMap {
                Timber.d("TAG start - getUploadFirmwareObservable")
                // The whole chain finishes with the first value from the upload step. Every step
                // before it produces at most one value.
                getUploadFirmwareObservable()
            }.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("OTA  start - Success")
                    // Resources are released before SUCCESS is emitted, so subscribers reacting to
                    // SUCCESS find the connection subscriptions already cancelled.
                    dispose()
                    _updateStateObservable.onNext(CcmBleFirmwareUpdateState.SUCCESS)
                }, { ex ->
                    Timber.e(ex, "OTA start - Error -->:  ${getThrowableMessage(ex)}")
                    dispose()
                    // The error goes through its own subject, so the state subject still emits
                    // after a retry.
                    _updateErrorObservable.onNext(ex)

                })


    }

    /**
     * A scan happens only in pairing mode when no initial connection is forced. Otherwise, and
     * whenever the last state is past the search state, the step passes through immediately.
     */
    private fun getSearchDeviceInInstallerPairingMode(): Observable<Boolean> {
        if (forceInitialConnection.not() && isPairingMode) {
            //If already has been through connection, don't do it again
            if (_currentState.sequence > CcmBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE.sequence) {
                Timber.d("OTA  getSearchDeviceInInstallerPairingMode - Already been through connection")
                return Observable.just(true)
            }
            _updateStateObservable.onNext(CcmBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE)
            Timber.d("OTA  getSearchDeviceInInstallerPairingMode")

            //The observer (emitter) will complete the flow when this starts a device scan

            val scanObservable = Observable.create<Boolean> { emitter ->
                _deviceScanObservableEmitter = emitter
            }

            val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()

            val filter = ScanFilter.Builder()
                .setDeviceAddress(deviceMacAddress)
                .build()

            // Each subscription, including every resubscription by retry(6), starts a fresh scan.
            // The timeout falls back to a TimeoutException. With six retries this gives up to
            // seven five-second attempts, about 35 seconds, before
            // UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE is raised. Scan errors are retried the same
            // way and end up as ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE.
            return scanObservable.doOnSubscribe {
                _scanDisposable?.dispose()
                _scanDisposable = Observable.just(true).concatMap {
                    scanForInstallerDevice(it, settings, filter)
                }.subscribe({
                    onScanResult(it)
                }, {
                    onScanError(it)
                })


            }.timeout(5, TimeUnit.SECONDS, Observable.error(TimeoutException()))
                .doOnError {
                    _scanDisposable?.dispose()
                }
                .retry(6)
                .doOnNext {
                    // Stops the scan on the first match, because CALLBACK_TYPE_ALL_MATCHES would
                    // otherwise keep reporting the same device.
                    _scanDisposable?.dispose()
                }
                .take(1)
                .onErrorResumeNext { it: Throwable ->
                    Timber.d("OTA getSearchDeviceInInstallerPairingMode --> Error: ${getThrowableMessage(it)}")

                    if (it is TimeoutException) {
                        Observable.error(
                            WssBleFirmwareUpdateException(
                                WssBleFirmwareUpdateExceptionType.UNABLE_TO_FIND_DEVICE_IN_PAIRING_MODE,
                            )
                        )
                    } else {
                        Observable.error(
                            WssBleFirmwareUpdateException(
                                WssBleFirmwareUpdateExceptionType.ERROR_SCANNING_FOR_DEVICE_IN_PAIRING_MODE,
                                it
                            )
                        )
                    }
                }

        } else {
            Timber.d("OTA  getSearchDeviceInInstallerPairingMode - forceConnection or device is in Installer Allowed only")
            return Observable.just(true)
        }
    }

    /**
     * The start argument is ignored, and the scan is filtered only by the settings and the MAC
     * filter.
     */
    private fun scanForInstallerDevice(
        start: Boolean,
        settings: ScanSettings,
        filter: ScanFilter
    ): Observable<ScanResult> {
        return rxBleClient.scanBleDevices(settings, filter)
    }

    /**
     * Stores the found device and completes the current search attempt through its emitter.
     */
    private fun onScanResult(scanResult: ScanResult) {
        Timber.d("OTA getSearchDeviceInInstallerPairingMode - Device found ${scanResult.bleDevice.macAddress}")
        _rxBleDeviceDfu = scanResult.bleDevice
        _deviceScanObservableEmitter?.onNext(true)
    }

    private fun onScanError(error: Throwable) {
        _deviceScanObservableEmitter?.onError(error)
    }

    /**
     * Refreshes the manager for the same MAC address. The step is skipped when the last state is
     * past CONNECTING, or when the device already reports CONNECTED. In that case the device name
     * is read, falling back to "WSS".
     */
    private fun getConnectionObservable(): Observable<Boolean> {
        _currentConnectionManager = BluetoothConnectionManager.getInstance(
            rxBleClient,
            deviceMacAddress,
            context
        )
        //If already has been through connection, don't do it again
        if (_currentState.sequence > CcmBleFirmwareUpdateState.CONNECTING.sequence) {
            Timber.d("OTA getConnectionObservable --> Already been through connection")
            return Observable.just(true)
        }

        if (_currentConnectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            _deviceName = _currentConnectionManager.device.name ?: "WSS"
            Timber.d("OTA getConnectionObservable --> Already conneted to $_deviceName")

            return Observable.just(true)
        }

        _updateStateObservable.onNext(CcmBleFirmwareUpdateState.CONNECTING)
        Timber.d("OTA getConnectionObservable")

        return Observable.create<Boolean> { emitter ->
            _connectionObservableEmitter = emitter
            Timber.d("OTA getConnectionObservable - Created Emitter")
        }.doOnSubscribe {
            Timber.d("OTA getConnectionObservable - doOnSubscribe")
            if (!forceInitialConnection){
                forceDeviceDisconnection()
            }
            _currentConnectionManager = BluetoothConnectionManager.getInstance(
                rxBleClient,
                deviceMacAddress,
                context
            )
            Timber.d("OTA getConnectionObservable - Trying to get the connection")

            _connectionDisposable?.dispose()
            _connectionDisposable = Observable.just(true).concatMap {
                connectDevice(it)
            }.delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnDispose {
                    Timber.w("getConnectionObservable - doOnDispose")
                    Timber.d("OTA getConnectionObservable - doOnDispose")
                }
                .subscribe({
                    onConnectionResult(it)
                }, {
                    onConnectionError(it)
                })
        }.retry(2).timeout(20, TimeUnit.SECONDS)
            .take(1)
            .doOnNext {
                _deviceName = _currentConnectionManager.device.name ?: "WSS"
            }
            .onErrorResumeNext { it: Throwable ->
                Timber.d("OTA getReconnectionObservable ---> Error ${getThrowableMessage(it)}")
                Observable.error(
                    WssBleFirmwareUpdateException(
                        WssBleFirmwareUpdateExceptionType.ERROR_CONNECTING,
                        it
                    )
                )
            }
    }

    /**
     * The start argument is ignored. If the manager's connection is null after connecting, the !!
     * throws a NullPointerException, which reaches onConnectionError.
     */
    private fun connectDevice(start: Boolean): Observable<RxBleConnection> {
        // Through the manager, which keeps the connection for the commands that follow
        return _currentConnectionManager.connectDevice().map { _currentConnectionManager.connection!! }
    }

    private fun onConnectionResult(connection: RxBleConnection) {
        Timber.d("OTA getConnectionObservable - Connected")
        _connectionObservableEmitter?.onNext(true)
    }

    private fun onConnectionError(error: Throwable) {
        _connectionObservableEmitter?.onError(error)
    }

    /**
     * Without a zip URL the step emits an empty Uri that the next concatMap ignores. Any download
     * failure is wrapped as ERROR_DOWNLOADING_FIRMWARE.
     */
    private fun getDownloadFirmwareObservable(): Observable<Uri> {

        if (!isZipFile) {
            return Observable.just(Uri.parse(""))
        }

        //If already downloaded, don't do it again
        _downloadedFwUri?.let {
            Timber.d("OTA getDownloadFirmwareObservable ---> FW already downloaded")
            return Observable.just(it)
        }

        Timber.d("OTA getDownloadFirmwareObservable")

        _updateStateObservable.onNext(CcmBleFirmwareUpdateState.DOWNLOADING_FIRMWARE)
        _downloadObservable = PublishSubject.create<Uri>()
        val uri = Uri.parse(firmwareUrl)
        // downloadFile runs when the returned Observable is subscribed, on the io scheduler
        // from start().
        return Observable.fromCallable { downloadFile(uri) }.doOnNext {

                _downloadedFwUri = it
                Timber.d("OTA getDownloadFirmwareObservable--> Success file {$it}")
            }
            .onErrorResumeNext { error: Throwable ->
                Timber.d("OTA getDownloadFirmwareObservable--> Error: ${getThrowableMessage(error)}")
                Observable.error(
                    WssBleFirmwareUpdateException(
                        WssBleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE,
                        error
                    )
                )
            }

    }

    /**
     * Follows the same pattern as the zip download, but caches its result in fileSignatureUri and
     * never unzips the file. That URI is used for the write model only when no zip URL was given.
     */
    private fun getDownloadFirmwareSigObservable(): Observable<Uri> {

        if (!isSigFile) {
            return Observable.just(Uri.parse(""))
        }

        //If already downloaded, don't do it again
        fileSignatureUri?.let {
            Timber.d("OTA getDownloadFirmwareSigObservable ---> FW SIG already downloaded")
            return Observable.just(it)
        }

        Timber.d("OTA getDownloadFirmwareObservable")

        _updateStateObservable.onNext(CcmBleFirmwareUpdateState.DOWNLOADING_FIRMWARE)
        _downloadObservable = PublishSubject.create<Uri>()
        val uri = Uri.parse(fwSignUrl)
        return Observable.fromCallable { downloadSigFile(uri) }.doOnNext {

            fileSignatureUri = it
            Timber.d("OTA getDownloadFirmwareSigObservable--> Success file {$it}")
        }
            .onErrorResumeNext { error: Throwable ->
                Timber.d("OTA getDownloadFirmwareSigObservable--> Error: ${getThrowableMessage(error)}")
                Observable.error(
                    WssBleFirmwareUpdateException(
                        WssBleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE,
                        error
                    )
                )
            }

    }

    /**
     * Follows the same pattern for the TR file, caching its result in fileTrDownloadUri. That URI
     * is the TR source for the write model only when no zip URL was given.
     */
    private fun getDownloadFirmwareTrObservable(): Observable<Uri> {

        if (!isTrFile) {
            return Observable.just(Uri.parse(""))
        }

        //If already downloaded, don't do it again
        fileTrDownloadUri?.let {
            Timber.d("OTA getDownloadFirmwareTrObservable ---> FW TR already downloaded")
            return Observable.just(it)
        }

        Timber.d("OTA getDownloadFirmwareTrObservable")

        _updateStateObservable.onNext(CcmBleFirmwareUpdateState.DOWNLOADING_FIRMWARE)
        _downloadObservable = PublishSubject.create<Uri>()
        val uri = Uri.parse(fwTrUrl)
        return Observable.fromCallable { downloadTrFile(uri) }.doOnNext {

            fileTrDownloadUri = it
            Timber.d("OTA getDownloadFirmwareTrObservable--> Success file {$it}")
        }
            .onErrorResumeNext { error: Throwable ->
                Timber.d("OTA getDownloadFirmwareTrObservable--> Error: ${getThrowableMessage(error)}")
                Observable.error(
                    WssBleFirmwareUpdateException(
                        WssBleFirmwareUpdateExceptionType.ERROR_DOWNLOADING_FIRMWARE,
                        error
                    )
                )
            }

    }

    /**
     * The command is bound to the manager that is current when this method is called.
     * UPLOADING_FIRMWARE is emitted then, which is after all downloads have finished. The inner
     * chain starts on subscription. retry(1) reruns the whole inner chain once from uploadStep1.
     * The 15-minute timeout bounds the chain, and its first result or error is bridged to the
     * stored emitter.
     */
    private fun getUploadFirmwareObservable(): Observable<Boolean> {
        Timber.d("OTA getUploadFirmwareObservable --> ")
        val command = GfsSpaceCommand(_currentConnectionManager)
        val model = EmptyReqModel()
        _updateStateObservable.onNext(CcmBleFirmwareUpdateState.UPLOADING_FIRMWARE)
        return Observable.create<Boolean> { emitter ->
            _uploadFwObservableEmitter = emitter
        }.doOnSubscribe {


                 // uploadStep4 receives a literal true rather than the previous step's value, so
                 // the result of the bootloader request is not passed on.
                 _scanDisposable = Observable.just(true).concatMap { uploadStep1(it) }
                .concatMap { uploadStep2(it) }
                .concatMap { DirectoryListingFactory(this)(it) }
                .concatMap { DirItemDeletionFactory(this)(it) }
                .concatMap { SpaceCheckCommandFactory(command, model)(it) }
                .concatMap { FirmwareWriteStarter(this)(it) }
                .concatMap { GfsDirRequest(this)(it) }
                .concatMap { GfsDirResponseValidator(this)(it) }
                .concatMap { RfBootLoaderBeginRequest(this)(it) }
                .concatMap { uploadStep4(true) }
                .concatMap { uploadStep5(it) }
                .concatMap { uploadStep6(it) }
                .concatMap { uploadStep7(it) }
                     .retry(1)
                .timeout(15, TimeUnit.MINUTES)
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onUploadResult(it)
                    }, {
                        onUploadError(it)
                    })



        }


    }

    private fun uploadStep1(start: Boolean): Observable<Boolean> {
        Timber.d("OTA getUploadFirmwareObservable --> Target $directory/$filename Decode -> $decoded")
        return Observable.just(start)
    }

    /**
     * The TR file comes from the unzipped firmware when a zip URL was given, and from the TR
     * download otherwise. A null URI gives 0, and so does a missing file, since File.length()
     * returns 0 for it.
     */
    private fun uploadStep2(start: Boolean): Observable<Boolean> {
        val trUri = if (isZipFile) fwTrUri else fileTrDownloadUri
        fileSize = trUri?.path?.let { File(it).length() } ?: 0L
        Timber.d("OTA getUploadFirmwareObservable --> File size $fileSize")
        return Observable.just(start)
    }

    /**
     * Sends the command and maps whatever response arrives to true. A failed send surfaces as an
     * error.
     */
    private fun uploadStep3(
        start: Boolean,
        command: GfsSpaceCommand,
        model: EmptyReqModel
    ): Observable<Boolean> {
        return command.getSendCommandObservable(model).toObservable().map { true }
    }

    /**
     * The model is built here only to be logged. If the chosen TR URI is null, the !! inside
     * getGfsWriteReqModel throws and fails the upload chain.
     */
    private fun uploadStep4(start: Boolean): Observable<Boolean> {
        val model = getGfsWriteReqModel()
        Timber.d("OTA getUploadFirmwareObservable --> Write model $model")
        return Observable.just(start)
    }

    private fun uploadStep5(start: Boolean): Observable<Boolean> {
        // Progress jumps to 100 once the write and the bootloader start have succeeded.
        _progressObservable.onNext(100.0)
        return Observable.just(start)
    }

    /**
     * Removes the whole cache directory, including the downloaded temp files and everything
     * unzipped from the firmware zip.
     */
    private fun uploadStep6(start: Boolean): Observable<Boolean> {
        return deleteCacheFolderObservable()
    }

    private fun uploadStep7(deleted: Boolean): Observable<Boolean> {
        Timber.d("OTA getUploadFirmwareObservable --> Completed")
        return Observable.just(true)
    }

    private fun onUploadResult(result: Boolean) {
        Timber.d("OTA getUploadFirmwareObservable --> Success")
        _uploadFwObservableEmitter?.onNext(result)
    }

    private fun onUploadError(error: Throwable) {
        Timber.d("OTA getUploadFirmwareObservable --> Error: ${getThrowableMessage(error)}")
        _uploadFwObservableEmitter?.onError(error)
    }

    private fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {

        Timber.d("OTA Download URI :: $downloadUri")

        // Only the scheme, host and port form the Retrofit base URL, and the path is passed separately.
        // Query and fragment are not carried over. A Uri without a path or scheme throws
        // here.
        val path = downloadUri.path!!
        val scheme = downloadUri.scheme!!
        val url = "${scheme}://${downloadUri.encodedAuthority}/"

        val service = Retrofit.Builder()
            .baseUrl(url)
            .build()
            .create(DownloadInterface::class.java)

        val response = service.downloadFile(path).execute()

        if (response.isSuccessful) {
            Timber.d("OTA FW File Downloaded")
            //response contains our downloaded data
            return processDownloadBody(
                response.body()!!,
                tempFilename = tempFilename,
                unzip = true
            )
        } else {
            throw FileDownloadException(
                code = response.code(),
                httpErrorMessage = response.errorBody()?.string() ?: ""
            )
        }
    }

    /**
     * Works like downloadFile, but writes sig.tmp and never unzips it.
     */
    private fun downloadSigFile(downloadUri: Uri, tempFilename: String = "sig.tmp"): Uri {

        val path = downloadUri.path!!
        val scheme = downloadUri.scheme!!
        val url = "${scheme}://${downloadUri.encodedAuthority}/"

        val service = Retrofit.Builder()
            .baseUrl(url)
            .build()
            .create(DownloadInterface::class.java)

        val response = service.downloadFile(path).execute()

        if (response.isSuccessful) {
            Timber.d("OTA FW File Downloaded")
            //response contains our downloaded data
            return processDownloadBody(
                response.body()!!,
                tempFilename = tempFilename,
                unzip = false
            )
        } else {
            throw FileDownloadException(
                code = response.code(),
                httpErrorMessage = response.errorBody()?.string() ?: ""
            )
        }
    }

    /**
     * Works like downloadFile, but writes tr.tmp and never unzips it.
     */
    private fun downloadTrFile(downloadUri: Uri, tempFilename: String = "tr.tmp"): Uri {

        val path = downloadUri.path!!
        val scheme = downloadUri.scheme!!
        val url = "${scheme}://${downloadUri.encodedAuthority}/"

        val service = Retrofit.Builder()
            .baseUrl(url)
            .build()
            .create(DownloadInterface::class.java)

        val response = service.downloadFile(path).execute()

        if (response.isSuccessful) {
            Timber.d("OTA FW File Downloaded")
            //response contains our downloaded data
            return processDownloadBody(
                response.body()!!,
                tempFilename = tempFilename,
                unzip = false
            )
        } else {
            throw FileDownloadException(
                code = response.code(),
                httpErrorMessage = response.errorBody()?.string() ?: ""
            )
        }
    }

    /**
     * Copies the body into the app cache under the given name, replacing any old file, in
     * 4096-byte chunks. Progress reaches 100.0 exactly when the bytes read equal the content
     * length. Both streams are closed in the finally block even if a read or write fails. The
     * returned Uri always points at the temp file itself, even when its contents were also
     * unzipped.
     */
    private fun processDownloadBody(
        body: ResponseBody,
        tempFilename: String,
        unzip: Boolean
    ): Uri {

        Timber.d("OTA FW processDownloadBody $tempFilename")

        // contentLength() is -1 when the size is unknown, and then no progress is reported. For a
        // known 1,000,000-byte body, the first 4096-byte chunk reports 0.4096.
        val fileSize = body.contentLength()
        val input: InputStream = body.byteStream().buffered()
        var total = 0L

        val tempDownloadLocation = File(context.cacheDir, tempFilename)
        if (tempDownloadLocation.exists()) {
            tempDownloadLocation.delete()
        }

        val output = tempDownloadLocation.outputStream()
        try {
            val buffer = ByteArray(4096)
            var bytes = input.read(buffer)
            while (bytes != -1) {

                total += bytes
                if (fileSize > 0) {
                    val progress = total * 100.0 / fileSize
                    _progressObservable.onNext(progress)
                }

                output.write(buffer, 0, bytes)
                bytes = input.read(buffer)
            }
            output.flush()
        } finally {
            output.close()
            input.close()
        }

        if (unzip) {
            val destDir = context.cacheDir
            tempDownloadLocation.unzipUsingZipFile(destinationFolder = destDir)
        }

        return Uri.fromFile(tempDownloadLocation)
    }

    private fun setTRFile(file:String){
        fwTrUri = Uri.parse("file:///$file")
        Timber.d("OTA URI from TR ::  $fwTrUri")

    }
    private fun setSIgFile(file:String){
        fwSigUri = Uri.parse("file:///$file")
        Timber.d("OTA URI from SIG :: $fwSigUri")

    }

    /**
     * Throws IllegalArgumentException when the receiver is not a regular file. Directory entries
     * and entries under __MACOSX are skipped. Names are matched with contains, so an entry such as
     * a.tr.bak also counts as a TR file. When several entries match, the last one wins. Nested
     * folders are created before each file is written.
     */
    private fun File.unzipUsingZipFile(destinationFolder: File) {
        Timber.d("OTA DOWNLOADED file ${this.name}")
        require(isFile) //Only work with files, fail fast!

        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs()
        }
        val destinationRoot = destinationFolder.canonicalFile
        ZipFile(this).use { zip ->
            zip
                .entries()
                .asSequence()
                .filterNot { it.isDirectory || it.name.startsWith("__MACOSX") } //Ignore irrelevant files
                .forEach { zipEntry ->
                    zip.getInputStream(zipEntry)?.use { input ->
                        val destinationFile = File(destinationFolder, zipEntry.name)
                        // An entry whose resolved path leaves the destination folder, such as one
                        // named ../x, aborts the unzip with a SecurityException.
                        if (!isInsideFolder(destinationRoot, destinationFile)) {
                            throw SecurityException("Zip entry outside destination folder: ${zipEntry.name}")
                        }
                        Timber.d("OTA FILE $destinationFile")

                        if (destinationFile.name.contains(".tr")) {
                            Timber.d("OTA TR FILE parent ${destinationFile.parentFile.name}")
                            setTRFile(destinationFile.absolutePath)
                        }
                        if (destinationFile.name.contains(".sig")) {
                            Timber.d("OTA SIG FILE parent ${destinationFile.parentFile.name}")
                            setSIgFile(destinationFile.absolutePath)
                        }
                        //Check of parent path before creating it
                        val parent = destinationFile.parentFile
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs()
                        }

                        destinationFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
        }
    }

    /**
     * The separator is appended so that a sibling folder sharing a prefix does not pass. With the
     * root /data/cache, the file /data/cache2/x is rejected, while /data/cache/x is accepted.
     */
    private fun isInsideFolder(canonicalRoot: File, file: File): Boolean {
        val canonicalPath = file.canonicalPath
        val rootPath = canonicalRoot.path
        return canonicalPath.startsWith(
            if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
        )
    }

    /**
     * Observable.just receives a value that is already computed, so the deletion runs when this
     * method is called. An exception thrown during it leaves the call directly and does not pass
     * through onErrorResumeNext. The cache directory itself is deleted as well as its contents.
     */
    internal fun deleteCacheFolderObservable(): Observable<Boolean> {

        return Observable.just(context.cacheDir.deleteDir()).doOnNext {
            Timber.d("OTA deleteCacheFolderObservable --> Deleted: $it")
        }.onErrorResumeNext { error: Throwable ->
            Timber.d("OTA getDownloadFirmwareObservable--> Error: ${getThrowableMessage(error)}")
            Observable.error(
                WssBleFirmwareUpdateException(
                    WssBleFirmwareUpdateExceptionType.ERROR_DELETING_CACHE_FILE,
                    error
                )
            )
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false. A
     * null or nonexistent path also returns false. The !! on list() throws if the directory cannot
     * be listed.
     */
    private fun File?.deleteDir(): Boolean {
        if (this != null && this.isDirectory) {
            val children = this.list()!!
            for (i in children.indices) {
                val success = File(this, children[i]).deleteDir()
                if (!success) {
                    return false
                }
            }
            return this.delete()
        } else if (this != null && this.isFile) {
            return this.delete()
        } else {
            return false
        }
    }


    ///LOGGING
    private fun addLog(methodName: String?, message: String? = "") {
        _log.append("${simpleDateFormatter.format(Date())} ($methodName) - $message\n")
    }


    /**
     * Falls back from the message, to the localized message, to the simple class name. For
     * example, a NullPointerException with no message gives "NullPointerException". If reading the
     * message itself throws, the class name is returned.
     */
    internal fun getThrowableMessage(t: Throwable): String {
        return try {
            var message: String? = t.message
            if (message.isNullOrBlank()) {
                message = t.localizedMessage
            }
            if (message.isNullOrBlank()) {
                message = t::class.java.simpleName
            }

            message ?: ""
        } catch (ex: Throwable) {
            t::class.java.simpleName
        }
    }

    /**
     * Returns the object for the GFS write request model for the TR file
     *
     */
    internal fun getGfsWriteReqModel(): GfsWriteReqModel {


        Timber.e("OTA Get GFS Write Model From TR: $fwTrUri:: $fwSigUri ::: Decode -> $decoded TR $isTrFile SIg $isSigFile Zip $isZipFile")

        // The TR URI is required and fails with a NullPointerException when it is missing, while
        // the signature URI may be null. Both come from the zip contents when a zip URL was given,
        // and from the separate downloads otherwise.
        val model = if (isZipFile) {
            GfsWriteReqModel(
                context,
                fwTrUri!!,
                fwSigUri, decoded
            )
        }else{
            GfsWriteReqModel(
                context,
                fileTrDownloadUri!!,
                fileSignatureUri, decoded
            )

        }

        // The target directory and filename are set only for models that are not decoded.
        if (!decoded) {
            model.setPath(directory, filename)
        }

        return model
    }


    /**
     * Finishes as soon as it is created, after logging the saved state.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            Timber.d("OTA getUploadFirmwareObservable -->  Error: $savedInstanceState")
            finish()
        }
    }

    /**
     * The Nordic DFU service subclass, which names NotificationActivity as the class its
     * notification opens and turns debug output off.
     */
    class DfuService : DfuBaseService() {

        override fun getNotificationTarget(): Class<out Activity> {
            return NotificationActivity::class.java
        }

        override fun isDebug(): Boolean {
            return false
        }
    }

}
