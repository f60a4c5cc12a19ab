/*
 * Configures a paired device over BLE for an installation, saves the result, then switches the
 * device into operational mode, reporting every stage as a WriteInstallationEvent on
 * flashingStateProgress. startFlashing first obtains a BluetoothConnectionManager, either reusing
 * one that is already connected or scanning for the device and reconnecting. It then runs the edit
 * path (features only) or the new-installation path (clearing, NVFS variables, transmission, kit
 * id, features, firmware), saves after each Boolean the path emits, and finally sends the status
 * command. Every step returns Observable<Boolean> and is chained with concatMap, so each starts
 * only after the previous one emits. All installation data is read from Installation.shared, and
 * the clearInstallation field must be assigned during connection before the new-installation path
 * reaches its clearing step.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import android.content.Context

import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.res.D2d2WayStatusResModel
import com.ixsafen.voxxware.ble.ngmm.SystemType
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable
import com.ixsafen.voxxware.ble.commands.helpers.Bytes

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Not thread-confined: the chain subscribes on the io scheduler, switches to the main thread only
 * for the final callbacks, and progress events are pushed from whichever thread the step runs on.
 */
class WriteInstallationManager(private val context: Context) {

    /**
     * One client instance is shared by the device search and every BluetoothConnectionManager
     * created here.
     */
    private val bleClient = BLESingletron.getRxBleClientInstance(context)
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject delivers only events emitted after a listener subscribes, so the UI must
     * subscribe before calling startFlashing. Once startFlashing forwards an error through
     * onError, the subject is terminated and every later onNext is ignored.
     */
    var flashingStateProgress: PublishSubject<WriteInstallationEvent> = PublishSubject.create()
    /**
     * Accessing this before getConnectionManager assigns it throws
     * UninitializedPropertyAccessException; both connection branches set it before emitting the
     * connection manager.
     */
    private lateinit var clearInstallation: ClearInstallationManager

    private val bluetoothDeviceSearch = BluetoothDeviceSearch(context, bleClient)

    /**
     * A getter rather than a stored value, so each step reads the current shared installation
     * state at the moment it runs.
     */
    private val installation: Installation
        get() = Installation.shared

    /**
     * take(1) completes the chain after the first operational-mode result, and only that
     * completion emits done(); any failure in any step goes to onError and terminates the progress
     * subject instead.
     */
    fun startFlashing() {
        getConnectionManager()
                .concatMap { connectionManager ->
                    installationProcess(connectionManager).map {
                        // The Boolean from installation and save is dropped so the next stage
                        // receives the connection manager it needs.
                        connectionManager
                    }
                }
                .concatMap { connectionManager ->
                    this@WriteInstallationManager.putDeviceInOperationalMode(connectionManager)
                }
                .doOnNext { Timber.d(" Finished putting device in operational mode") }
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            Timber.d("::: OnNext startFlashing: -> $it")
                        },
                        onError = {
                            Timber.e("::: onError startFlashing: -> $it")
                            flashingStateProgress.onError(it)
                            it.printStackTrace()
                        },
                        onComplete = {
                            Timber.d("::: onComplete startFlashing")
                            flashingStateProgress.onNext(WriteInstallationEvent.done())
                        }
                ).addTo(compositeDisposable)
    }

    private fun installationProcess(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // concatMap runs one backend save for every Boolean the chosen path emits, waiting for
        // each save before handling the next item.
        return (if (installation.isEdit()) editInstallationProcess(connectionManager) else newInstallationProcess(connectionManager))
                .concatMap {
                    Timber.d("::: start saveInstallationToBackend: -> $it")
                    saveInstallationToBackend(connectionManager)
                }
    }

    private fun editInstallationProcess(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // Seeding with just(true) makes the progress event and writeFeatures run only at
        // subscription time, not when the chain is assembled.
        return Observable.defer { Observable.just(true) }
                .concatMap {
                    Timber.d("::: writeXpresskitId DONE: -> $it")
                    Timber.d("::: start writeFeatures: -> $it")
                    flashingStateProgress.onNext(WriteInstallationEvent.writingFeatures())
                    writeFeatures(connectionManager)
                }
    }

    private fun newInstallationProcess(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // Steps run strictly in this order; a failure in any of them stops the rest, and no later
        // step is attempted.
        return Observable.defer { Observable.just(true) }
                .concatMap {
                    Timber.d("::: start clearInstallation: -> $it")
                    clearInstallation(connectionManager).doOnError {
                        Timber.e("::: clearInstallation-ERROR: -> ${it.message}")
                    }
                }
                .concatMap {
                    Timber.d("::: clearInstallation DONE: -> $it")
                    Timber.d("::: start writeSystemType: -> $it")
                    writeSystemType(connectionManager)
                }
                .concatMap {
                    Timber.d("::: writeSystemType DONE: -> $it")
                    Timber.d("::: start writeConfigPort: -> $it")
                    // Configuration progress advances through 85, 90, 95, 98 and then 100 as each
                    // following step begins.
                    flashingStateProgress.onNext(WriteInstallationEvent.writingConfiguration(85))
                    writeConfigPort(connectionManager)
                }
                .concatMap {
                    Timber.d("::: writeConfigPort DONE: -> $it")
                    Timber.d("::: start writeBrand: -> $it")
                    flashingStateProgress.onNext(WriteInstallationEvent.writingConfiguration(90))
                    writeBrand()
                }
                .concatMap {
                    flashingStateProgress.onNext(WriteInstallationEvent.writingConfiguration(95))
                    Timber.d("::: writeBrand DONE: -> $it")
                    Timber.d("::: start writeRemoteId: -> $it")
                    writeRemoteId()
                }
                .concatMap {
                    flashingStateProgress.onNext(WriteInstallationEvent.writingConfiguration(98))
                    Timber.d("::: writeRemoteId DONE: -> $it")
                    Timber.d("::: start writeTransmission: -> $it")
                    writeTransmission(connectionManager)
                }
                .concatMap {
                    Timber.d("::: writeTransmission DONE: -> $it")
                    Timber.d("::: start writeTempSensor: -> $it")
                    // These three events are emitted together right after the transmission write
                    // finishes, before writeTempSensor is subscribed.
                    flashingStateProgress.onNext(WriteInstallationEvent.writingConfiguration(100))
                    flashingStateProgress.onNext(WriteInstallationEvent.writingTransmission())
                    flashingStateProgress.onNext(WriteInstallationEvent.writingTempSensor())
                    writeTempSensor()
                }
                .concatMap {
                    Timber.d("::: writeTempSensor DONE: -> $it")
                    Timber.d("::: start writeXpresskitId: -> $it")
                    writeXpresskitId(connectionManager)
                }
                .concatMap {
                    Timber.d("::: writeXpresskitId DONE: -> $it")
                    Timber.d("::: start writeFeatures: -> $it")
                    flashingStateProgress.onNext(WriteInstallationEvent.writingFeatures())
                    writeFeatures(connectionManager)
                }
                .concatMap {
                    Timber.d("::: writeFeatures DONE: -> $it")
                    Timber.d("::: start writeFirmware: -> $it")
                    writeFirmware(connectionManager)
                }
    }

    /**
     * Emits true at once without touching the device, so the chain moves straight to the next
     * step.
     */
    private fun writeTempSensor(): Observable<Boolean> {
        Timber.d("::: Write TempSensor >>>>>>>>>>>>>>>>>>>>>>>>>>")
        return Observable.just(true)
    }

    private fun clearInstallation(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // Throws NullPointerException here if the manager has no device connection.
        val deviceConnection = connectionManager.deviceConnection!!
        flashingStateProgress.onNext(WriteInstallationEvent.clearingInstallation())
        // The clearingInstallation event is emitted either way; the actual clear runs only when
        // firmware will be flashed, otherwise true is emitted immediately.
        return when(!installation.shouldFlashFirmware()) {
            true -> Observable.just(true)
            else -> clearInstallation.buildClearInstallationObservable(deviceConnection)
        }
    }

    private fun writeTransmission(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // A new manager is built for every call, so it reads the installation as it is when this
        // step starts.
        val writeTransmissionManager = WriteTransmissionManager(connectionManager, installation)
        return writeTransmissionManager.writeTransmissionObservable()
    }

    private fun writeFeatures(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // The progress subject is handed over so the features manager can publish its own events.
        val installationManager = WriteFeaturesManager(connectionManager, installation, flashingStateProgress)
        return installationManager.writeFeaturesObservable()
    }

    private fun writeFirmware(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // When no firmware is flashed, the fetch, write and done events are still emitted on
        // subscription, so listeners see the same sequence as a real flash.
        return when(!installation.shouldFlashFirmware()) {
            true -> Observable.just(true).doOnSubscribe {
                flashingStateProgress.onNext(WriteInstallationEvent.fetchingFirmware())
                flashingStateProgress.onNext(WriteInstallationEvent.writingFirmware())
                flashingStateProgress.onNext(WriteInstallationEvent.writingFirmwareDone())
            }
            else -> {
                // saving() is emitted only after the firmware write completes, never after an
                // error.
                WriteFirmwareManager(connectionManager, installation, flashingStateProgress).writeFirmwareObservable()
                        .doOnSubscribe { flashingStateProgress.onNext(WriteInstallationEvent.fetchingFirmware()) }
                        .doOnComplete {
                            Timber.d("::: writeFirmware DONE.")
                            flashingStateProgress.onNext(WriteInstallationEvent.saving())
                        }
            }
        }
    }

    private fun saveInstallationToBackend(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // Delegates to the overload with success set to true and empty messages.
        return saveInstallationToBackend(connectionManager, true, "", "")
    }

    private fun saveInstallationToBackend(connectionManager: BluetoothConnectionManager, success: Boolean, errorMessage: String, errorFlashingMessage: String): Observable<Boolean> {
        val installationManager = SaveInstallationManager(connectionManager, installation, flashingStateProgress)
        // Throws NullPointerException if the save manager returns no observable.
        return installationManager.saveInstallationObservable()!!
    }

    private fun writeXpresskitId(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        val deviceConnection = connectionManager.deviceConnection!!
        // With no firmware selection the id is -1, which the byte packing below turns into 0xFF,
        // 0xFF.
        val firmwareId = installation.firmwareSelection?.id ?: -1
        // Throws NullPointerException if the installation has no vehicle or its id is null.
        val vehicleId = installation.vehicle?.id?.value()!!
        // Packs each id as two big-endian bytes, high byte first; e.g. firmwareId 291 (0x0123) and
        // vehicleId 513 (0x0201) give 01 23 02 01. Bits above 16 are dropped.
        val byteArray = byteArrayOf((firmwareId shr 8 and 0xFF).toByte(), (firmwareId and 0xFF).toByte(),
                (vehicleId shr 8 and 0xFF).toByte(), (vehicleId and 0xFF).toByte())
        return deviceConnection.nvfsOp()!!.writeTh(NvfsVariable.XPRESSKIT_ID.internalName, byteArray, connectionManager).doOnSubscribe {
            Timber.d("::: doOnSubscribe writeXpresskitId ... Value: -> ${Bytes.bytesToHex(byteArray)}")
        }
    }

    private fun putDeviceInOperationalMode(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        // Any error from the status command is replaced by an empty response model, so this final
        // step always emits true and cannot fail the flashing chain.
        return TwoWayStatusCommand(connectionManager).getSendCommandObservable(null).toObservable()
                .onErrorReturnItem(D2d2WayStatusResModel()).map {
                    Timber.d("::: RPM: -> $it")
                    true
                }.doOnSubscribe {
                    // The operationalMode event fires when the command is subscribed, before any
                    // response arrives.
                    flashingStateProgress.onNext(WriteInstallationEvent.operationalMode())
                    Timber.d("::: putInOperationalMode-doOnSubscribe")
                }
    }

    private fun writeSystemType(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        Timber.d("::: writeSystemType")
        // A missing or NOT_SET system type skips the write and emits true.
        return if (installation.systemType == null || installation.systemType == SystemType.NOT_SET) {
            Observable.just(true)
        } else {
            writeNvfsVariable(connectionManager, NvfsVariable.SYSTEM_TYPE, installation.systemType!!.value)
        }
    }

    private fun writeBrand(): Observable<Boolean> {
        Timber.d("::: writeBrand")
        return Observable.just(true)
    }

    private fun writeConfigPort(connectionManager: BluetoothConnectionManager): Observable<Boolean> {
        Timber.d("::: writeConfigPort")
        // The ports array is spread into the vararg, so all its bytes are written as one value.
        return writeNvfsVariable(connectionManager, NvfsVariable.CONFIG_PORT, *installation.ports)
    }

    private fun writeRemoteId(): Observable<Boolean> {
        Timber.d("::: writeRemoteId")
        return Observable.just(true)
    }

    /**
     * Shared writer for single NVFS values: the key's internalName names the variable and the
     * bytes are sent as given; the log runs only on subscription.
     */
    private fun writeNvfsVariable(connectionManager: BluetoothConnectionManager,
                                  key: NvfsVariable,
                                  vararg value: Byte): Observable<Boolean> {
        // Throws NullPointerException if there is no device connection or no NVFS operation
        // object.
        val deviceConnection = connectionManager.deviceConnection!!
        return deviceConnection.nvfsOp()!!
                .writeTh(key.internalName, value, connectionManager)
                .doOnSubscribe {
                    Timber.d("::: Writing [%s] with value [%s] to DS4.", key, Bytes.bytesToHex(value))
                }
    }

    private fun getConnectionManager(): Observable<BluetoothConnectionManager> {
        // A missing MAC is replaced with an empty string before looking up the manager instance.
        val macAddress = installation.ds4Mac ?: ""
        val connectionManager = BluetoothConnectionManager.getInstance(bleClient, macAddress, context)
        // connectingToDevice is emitted as soon as this is called, before any scan or connection
        // work.
        flashingStateProgress.onNext(WriteInstallationEvent.connectingToDevice())

        // An existing CONNECTED link is reused directly; any other state triggers a scan and a new
        // connection.
        return if (connectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            Timber.d("getConnectionManager HAS active connection")
            clearInstallation = ClearInstallationManager(connectionManager, flashingStateProgress)
            Observable.just(connectionManager)
        } else {
            Timber.d("getConnectionManager DOESN'T HAVE active connection")
            scanDeviceForReconnection()
        }
    }

    /**
     * The search is told not to load device info before scanning.
     */
    private fun scanDeviceForReconnection(): Observable<BluetoothConnectionManager> {
        bluetoothDeviceSearch.loadDeviceInfo = false
        // Scans by the stored device name; take(1) keeps only the first match and ends the scan
        // stream.
        return bluetoothDeviceSearch.startScanDl(listOf(installation.ds4Name ?: ""), 20)
                .take(1)
                .observeOn(Schedulers.io())
                .flatMap { scanResult ->
                    Timber.e("::: Device Found =)")
                    Timber.e("::: ds4Name: ${scanResult.deviceName}")
                    Timber.e("::: searchStatus: ${scanResult.searchStatus}")
                    Timber.e("::: isInstallerAllowed: ${scanResult.isInstallerAllowed}")
                    Timber.e("::: isPairingMode: ${scanResult.isPairingMode}")
                    Timber.e("::: isMaintenanceMode: ${scanResult.isMaintenanceMode}")
                    // The scan result is stored on the installation because the connection step
                    // below reads its maintenance flag from there.
                    installation.ds4DeviceSearchResult = scanResult
                    Observable.just(scanResult)
                }
                .map { scanResult ->
                    BluetoothConnectionManager.getInstance(bleClient, scanResult.macAddress, context)
                }
                .switchMap { connectionManager ->
                    connectionManager.shouldReconnect.set(true)
                    (if (installation.ds4DeviceSearchResult.isMaintenanceMode) {
                        // Maintenance mode selects the installer connection; otherwise the DS4
                        // installer connection is used.
                        connectionManager.getInstallerConnectionObservable()
                    } else {
                        connectionManager.getDs4InstallerConnectionObservable()
                    }).doOnError {
                        // Only logs the failure; the error still propagates and fails
                        // startFlashing.
                        Timber.e("::: getConnectionManager -> $it\n${it.printStackTrace()}")
                    }.flatMap {
                        Timber.d("getConnectionManager GOT NEW connection")
                        // Assigned before the manager is emitted, so the lateinit field is ready
                        // when the clearing step runs.
                        clearInstallation = ClearInstallationManager(connectionManager, flashingStateProgress)
                        Observable.just(connectionManager)
                    }
                }
    }

}
