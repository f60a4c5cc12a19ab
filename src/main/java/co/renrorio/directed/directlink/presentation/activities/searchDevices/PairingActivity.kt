/*
 * Pairs a cabin module (DS4) with a cover module (CCM) over BLE, after first checking the CCM
 * firmware against the server. The flow connects to the CCM, fetches its firmware packages and
 * compares versions. An older CCM gets a mandatory update screen; otherwise the DS4 is made
 * pairable, either by commands over an open connection or after a scan and a connect. The CCM is
 * then told to pair and reconnected to check that its stored master name equals the DS4 name.
 * Steps are chained by callbacks and delayed Handler posts, and they share the connectionManager
 * field (reassigned at each stage), the Installation singleton and compositeDisposable, which is
 * cleared between stages and in onStop and onDestroy.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.ccm.CcmFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.exception.ErrorBundle
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.ds4ccm.Ds4CCMDeviceConfigurationFragment
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.NvfsReadCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.commands.peripheral.wss.PairToCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.DirectedException
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.ble.models.req.PairReqModel
import com.ixsafen.voxxware.ble.models.res.NvfsReadResModel
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwarePackageRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwarePackage.DTFirmwarePackageResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PairingActivity : SearchDevicesActivityDs4CCMPair() {

    /**
     * Read anew on each access from the shared Installation, which carries the MAC addresses,
     * names, firmware versions and scan results that this screen reads and writes.
     */
    val installation: Installation
        get() = Installation.shared

    /**
     * Points at the manager for whichever device the current step talks to (CCM, then DS4, then
     * CCM again); getInstance calls reassign it and clearConnection sets it to null.
     */
    private var connectionManager: BluetoothConnectionManager? = null

    /**
     * Counts CCM connect failures for the whole life of the activity and is never reset. Starting
     * at 2: the first failure leaves it at 1 and reconnects; the second shows the ERROR-6 dialog
     * and brings it to 0, which ends in handleErrorMsg.
     */
    private var retryCount = 2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title =
            this.getString(R.string.pairing).uppercase()

        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            installation.ccmMACAddress,
            this.applicationContext
        )
        // Connects to the CCM 500 ms after onCreate, on the main thread. Retry in the error dialog
        // connects to the CCM again, so the firmware check still runs.
        Handler(Looper.getMainLooper()).postDelayed({
            connectCcmForFirmwareCheck()
        }, 500)
    }

    private fun connectCcmForFirmwareCheck() {
        // When no manager is present, no connection is attempted and no message is shown, so the
        // loading view stays up.
        if(connectionManager!=null){
           // A successful connection leads straight into the server firmware lookup. The Retry
           // button has no limit: each press starts another attempt, and a further failure opens
           // another dialog.
           connectionManager?.connectInstallerMode(
                        connectedCallback = { fetchCCMFirmwares() },
                        errorConnectingCallback = {exception ->
                            AlertDialog.Builder(this)
                                .setTitle("ERROR (2)")
                                .setMessage(exception.message)
                                .setPositiveButton("Retry") { dialog, _ ->
                                    connectCcmForFirmwareCheck()
                                    dialog.dismiss()
                                }.show()
                        })
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the loading view comes back each time the screen returns
        // to the foreground.
        val message: String = this.getString(R.string.retrieving_information_device)
        showLoading(
            textId = message
        )
        findViewById<ConstraintLayout>(R.id.progressLayout).visibility = View.VISIBLE
    }

    fun fetchCCMFirmwares() {
        val request = DTFirmwarePackageRequest(Ds4CCMDeviceConfigurationFragment.CCM_PRODUCT_ID)
        // The double !! throws a NullPointerException when the preferences or the session id are
        // null; the session id is sent as the auth token.
        val userId = AndroidApplication.prefs!!.currentUserSessionId!!

        val observable: Single<DTFirmwarePackageResponse> = ApiObservablesManager()
            .getFirmwarePackage(bodyRequest = request, authToken = userId)

        // On error the flow logs, hides the loading view and shows the failure message.
        val disposable = observable.subscribe({ response ->
            checkFirmwareVersion(firmwareResponse = response)
        }, { e ->
            Timber.e("OTA got an Error response from Observable ${e.message} CODE : ${e.message?.takeLast(2)}")
            runOnUiThread { hideLoading() }
            handleErrorMsg()
        })
        // Adding the subscription to compositeDisposable means the clears in onStop, onDestroy and
        // checkFirmwareVersion dispose the request.
        disposable.addTo(compositeDisposable = compositeDisposable)
    }
    /**
     * These four URL and notes fields are filled by getLatestFirmwareVersion. Because of toString
     * on a nullable value, each holds the text "null" when no suitable package exists.
     */
    private var fwUrl: String = ""
    private var fwSigUrl: String = ""
    private var fwTrUrl: String = ""
    private var fwReleaseNotes: String = ""
    /**
     * Both versions stay at -1 until checkFirmwareVersion runs, so the update dialog must not be
     * built before then.
     */
    private var currentFirmwareVersion: Int = -1
    private var latestFirmwareVersion: Int = -1
    /**
     * Maps each package's raw version string to its URL, for getFirmwareUrl.
     */
    private val resUrlHashMap:HashMap<String?,String?> = HashMap()
    private fun checkFirmwareVersion(firmwareResponse: DTFirmwarePackageResponse) {
        // getLatestFirmwareVersion also fills fwUrl, fwTrUrl, fwSigUrl and resUrlHashMap as side
        // effects, so it must run before getFirmwareUrl and updateFirmware.
        installation.ccmNewBLEFirmawareVersion = getLatestFirmwareVersion(firmwareResponse)

        latestFirmwareVersion = installation.ccmNewBLEFirmawareVersion

        currentFirmwareVersion = installation.ccmBLEFirmwareVersion
        val isFWUpdated = currentFirmwareVersion == latestFirmwareVersion

        // This condition amounts to latest <= current. Examples: current 12 and latest 12 go to
        // pairing; current 14 and latest 12 also go to pairing; current 10 and latest 12 force the
        // update. When the server has no public package, latest falls back to current, so pairing
        // follows.
        if(isFWUpdated||latestFirmwareVersion < currentFirmwareVersion){
            compositeDisposable.clear()
            // The CCM manager is disposed before the DS4 manager is obtained, so the next step
            // does not inherit the CCM connection.
            BluetoothConnectionManager.disposeInstance(installation.ccmMACAddress)
            connectToDs4AndSendToPairingMode()
        }else{
            mandatoryFirmwareUpdate()
        }

        // This runs synchronously after either branch, before the user can press Proceed, so
        // updateFirmware sees the URL it sets.
        getFirmwareUrl()
        Timber.d("APP Is FW CCM Updated : current : $currentFirmwareVersion new $latestFirmwareVersion is true ${latestFirmwareVersion==currentFirmwareVersion}")
    }

    @SuppressLint("CheckResult")
    fun connectToDs4AndSendToPairingMode() {
        compositeDisposable.clear()
        // A null ds4Mac becomes the empty string rather than failing here.
        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            installation.ds4Mac ?: "",
            this
        )


        // Only CONNECTED and DISCONNECTED lead anywhere. Other states, or a null manager or
        // device, just log and leave the screen as it is.
        when (connectionManager?.device?.connectionState) {
            RxBleConnection.RxBleConnectionState.CONNECTED -> {
                val connection = connectionManager!!
                putDS4inPairingMode(connection)
            }
            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                // A scan decides the next step. A DS4 that already allows the installer and is in
                // pairing mode skips the commands and goes straight to the CCM.
                checkIfDS4InPairingMode()
                    .subscribe({ isInPairingMode ->
                        if (isInPairingMode) {
                            // All managers are disposed and the field cleared before the delayed
                            // CCM connect, so that connectToCCM starts from a fresh getInstance.
                            BluetoothConnectionManager.disposeAllInstances()
                            clearConnection()
                            compositeDisposable.clear()
                            Handler(Looper.getMainLooper()).postDelayed({
                                connectToCCM(forValidation = false)
                            }, 500)
                        } else {
                            // The status comes from the scan result that checkIfDS4InPairingMode
                            // stored a moment earlier. INSTALLER_DENIED asks the user to put the
                            // module in pairing mode by hand, and FINISHED or LOADING connect to
                            // the DS4 to send the commands.
                            when (installation.ds4DeviceSearchResult.searchStatus) {
                                DeviceSearchStatus.INSTALLER_DENIED -> {
                                    putDeviceInPairingMode()
                                }
                                DeviceSearchStatus.FINISHED, DeviceSearchStatus.LOADING -> {
                                    clearConnection()
                                    compositeDisposable.clear()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        connectToDS4(deviceSearchResult = installation.ds4DeviceSearchResult)
                                    }, 500)
                                }
                                else -> {
                                    Timber.e("::: DeviceSearchStatus: -> ${installation.ds4DeviceSearchResult.searchStatus}")
                                }
                            }
                        }
                    }, { e ->
                        Timber.e("::: isInPairingMode-Error: -> $e\n${e.printStackTrace()}")
                        // A scan failure leads back to the peripheral search screen, and this
                        // activity finishes once OK is pressed.
                        AlertDialog.Builder(this)
                            .setTitle("ERROR-3")
                            .setMessage(e.message)
                            .setPositiveButton("OK") { dialog, _ ->
                                startActivity(Intent(this, SearchPeripheralDevices::class.java))
                                dialog.dismiss()
                                finish()
                            }.show()

                    }).addTo(compositeDisposable)
            }
            else -> Timber.e("::: DeviceSearchStatus: - ${installation.ds4DeviceSearchResult.searchStatus}")
        }


    }

    private fun checkIfDS4InPairingMode(): Observable<Boolean> {

        // The scan is filtered by the DS4 name and limited to 10 seconds. It keeps only the first
        // match and waits 600 ms before mapping it. The map runs on the main thread because of
        // observeOn.
        return deviceSearch.startScanDl(
            filterNames = listOf(installation.ds4Name ?: ""),
            timeoutInSeconds = 10
        )
            .take(1)
            .delay(600, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { device ->
                Timber.e("::: Device Found =)")
                Timber.e("::: ds4Name: ${device.deviceName}")
                // The match is saved to Installation before the flags are read, so the status
                // branch in connectToDs4AndSendToPairingMode can use it.
                installation.ds4DeviceSearchResult = device
                device.isInstallerAllowed &&
                        device.isPairingMode
            }
    }

    private fun putDS4inPairingMode(connection: BluetoothConnectionManager) {
        // The steps run in order on an io thread: send RPM (held 1 s after success), then
        // AllowUserPairing. Results are handled on the main thread, and any failure in either step
        // ends in the ERROR-4 dialog.
        Observable.just(true)

            .observeOn(Schedulers.io())
            .concatMap {
                // retry(2) resubscribes to this inner chain, which builds a new RpmCommand each
                // time, so the command is sent up to three times before the error passes on.
                Observable.just(true)
                    .flatMap{
                        RpmCommand(connection)
                            .getSendCommandObservable(null)
                            .delay(1, TimeUnit.SECONDS)
                            .toObservable()
                            .doOnComplete {
                                Timber.d("::: RPM-Command-Sent")
                            }
                    }
                    .retry(2)
            }
            .concatMap {
                // The flag is set inside concatMap, so it changes only after RPM has succeeded and
                // just before AllowUserPairing is sent.
                BluetoothConnectionManager.isDisconnectionAllowed = true
                AllowUserPairingCommand(connection)
                    .getSendCommandObservable(null)
                    .toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("::: AllowUserPairing-Command-Sent")
                // Every manager is disposed and the disposables cleared, then the flow waits 5 s
                // before connecting to the CCM with forValidation = false, which leads to
                // sendPairToDs4.
                BluetoothConnectionManager.disposeAllInstances()
                compositeDisposable.clear()
                val message =
                    String.format(
                        getString(R.string.connected_to_device_wait),
                        "cover module"
                    )
                showLoading(
                    textId = message
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    val message = String.format("Connecting to - %s", "cover module")
                    showLoading(message)
                    Timber.d(":::  DS4TH -> " + connection.device.name + " now in Pairing")
                    connectToCCM(forValidation = false)
                }, 5000)
            }, { error ->
                Timber.e("::: AllowUserPairingCommand-Error -> $error\n${error.printStackTrace()} >>>>>>>>>>>>>>>>>>")
                AlertDialog.Builder(this)
                    .setTitle("ERROR-4")
                    .setMessage(error.message)
                    .setPositiveButton("OK") { dialog, _ ->
                        startActivity(Intent(this, SearchPeripheralDevices::class.java))
                        dialog.dismiss()
                        finish()
                    }.show()
            }).addTo(compositeDisposable)
    }


    @SuppressLint("CheckResult")
    private fun connectToDS4(deviceSearchResult: DeviceSearchResult) {
        // The DS4 manager is obtained by the MAC from the scan result, not by installation.ds4Mac.
        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceSearchResult.macAddress,
            this
        )
        val message =
            String.format(getString(R.string.connecting_to), "cabin module")
        showLoading(message)


        // Of these hooks, only onConnectionError changes the UI, by hiding the loading view; the
        // others only log.
        connectionManager?.let { manager ->
            manager.onConnected = {
                Timber.d("TAG Process Connected to: " + manager.deviceMacAddress)
            }
            manager.onConnecting = {
                Timber.d("TAG Process Connecting...")
            }
            manager.onDisconnected = {
                Timber.d("TAG Process Disconnected from: " + deviceSearchResult.macAddress)
            }
            manager.onConnectionError = { throwable ->
                hideLoading()
                Timber.d("TAG Process Connection Error: " + throwable.localizedMessage)
            }
        }

        // On success the DS4 commands run and the DS4 MAC and name are recorded. On failure the
        // user sees both deviceError's message and the ERROR-5 dialog, which returns to the search
        // screen.
        connectionManager?.connectInstallerMode(
            connectedCallback = {
                Timber.e("::: Process Installer Connection success")
                val connection = connectionManager!!
                putDS4inPairingMode(connection)
                ds4ThMacAddress = deviceSearchResult.macAddress
                ds4ThName = deviceSearchResult.deviceName

            },
            errorConnectingCallback = { throwable ->
                Timber.e("::: Process InstallerMode - Failed to connect to: " + deviceSearchResult.macAddress)
                Timber.e(throwable, "::: InstallerMode-Error: -> $throwable")
                deviceError(deviceSearchResult)
                AlertDialog.Builder(this)
                    .setTitle("ERROR-5")
                    .setMessage(throwable.message)
                    .setPositiveButton("OK") { dialog, _ ->
                        startActivity(Intent(this, SearchPeripheralDevices::class.java))
                        dialog.dismiss()
                        finish()
                    }.show()

            })
    }

    /**
     * This serves two steps. With forValidation false it sends PairTo once connected; with true it
     * reads the CCM master name and decides success. Failures in either step go through the same
     * retryCount logic.
     */
    private fun connectToCCM(forValidation: Boolean) {
        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            installation.ccmMACAddress,
            this
        )

        // The loading text tells the two steps apart: validation uses the validating-pairing
        // string, and the pairing step names the cover module.
        val message = if (forValidation) getString(R.string.validating_pairing) else
            String.format(getString(R.string.connecting_to), "Cover module")
        showLoading(message)

        connectionManager?.let { manager ->
            manager.onConnected = {
                Timber.d("TAG Process Connected to CCM: " + manager.deviceMacAddress)
            }
            manager.onConnecting = {
                Timber.d("TAG Process Connecting to CCM...")
            }
            manager.onDisconnected = {
                Timber.d("TAG Process Disconnected from CCM: $ds4CCMMacAddress")
            }
            manager.onConnectionError = { throwable ->
                Timber.d("TAG Process Connection Error CCM: " + throwable.localizedMessage)
            }
        }

        // The flag is set before every CCM connect, so both the pairing step and the validation
        // step start with it true.
        BluetoothConnectionManager.isDisconnectionAllowed = true
        connectionManager?.connectInstallerMode(
            connectedCallback = {
                Timber.d("::: Process Installer Connection success to CCM")
                if (forValidation) {
                    readCCMMaster()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ ds4 ->
                            Timber.e("::: DS4NAME ->  ($ds4) = ${installation.ds4Name}")
                            // Pairing counts as done only when the name read from the CCM equals
                            // installation.ds4Name exactly; any other value, including a failed
                            // read, reports the failure message.
                            if (ds4 == installation.ds4Name) {
                                handleSuccess()
                            } else {
                                handleErrorMsg()
                            }
                        }, { e ->
                            Timber.e("::: Pairing Error: -> $e")
                            Timber.e("::: Pairing Error: -> ${e.printStackTrace()}")
                            handleErrorMsg()
                        })
                        .addTo(compositeDisposable)
                } else {
                    sendPairToDs4()
                }
            },
            errorConnectingCallback = { throwable ->
                Timber.d("TAG Process Failed to connect to CCM: $ds4CCMMacAddress")
                if (retryCount <= 1) runOnUiThread {
                    // The dialog goes to the UI thread only when no reconnect remains, so its OK
                    // button cannot finish this activity while a reconnect runs.
                    AlertDialog.Builder(this)
                        .setTitle("ERROR-6")
                        .setMessage(throwable.message)
                        .setPositiveButton("OK") { dialog, _ ->
                            startActivity(Intent(this, SearchPeripheralDevices::class.java))
                            dialog.dismiss()
                            finish()
                        }.show()
                }
                retryPairingToCCM()
            })
    }

    /**
     * The count is decremented before it is tested. Starting at 2, the first failure brings it to
     * 1 and reconnects; the second brings it to 0 and shows the failure message. A retry always
     * uses forValidation = false, even when the failed attempt was a validation, so PairTo is sent
     * again.
     */
    private fun retryPairingToCCM() {
        Timber.d("TAG Process Failed to connect to CCM Retry Count : ${retryCount}")
        retryCount--
        if (retryCount == 0) {
            handleErrorMsg()
        } else {
            connectToCCM(forValidation = false)
        }
    }

    @SuppressLint("CheckResult")
    private fun disconnectAndAllowUserPairing(device: DeviceSearchResult) {
        Timber.d("TAG sending Allow User Pairing CMD")
        val connection = BluetoothConnectionManager.getInstance(
            bleClient,
            device.macAddress,
            this
        )
        val command: AllowUserPairingCommand = AllowUserPairingCommand(connection)
        command.getSendCommandObservable(null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val message =
                    String.format(
                        getString(R.string.connected_to_device_wait),
                        "cover module"
                    )
                showLoading(message)
                Handler(Looper.getMainLooper()).postDelayed({
                    val message = String.format("Connecting to - %s", "cover module")
                    showLoading(message)
                    Timber.e("TAG Disconnected from DS4TH now in Pairing")
                    connectToCCM(forValidation = false)
                }, 7000)

                Timber.d("TAG Disconnected from DS4TH now in Pairing")
                Timber.e("TAG Disconnected from DS4TH now in Pairing")
            }) { throwable: Throwable? ->
                Timber.e(throwable, "Device Error For Allow User Pairing CMD")
                handleErrorMsg()
            }
            .addTo(compositeDisposable)
    }

    /**
     * Pairing mode is checked before installer permission. A device with both flags gets the
     * pairing message, and a device with neither gets the generic failure.
     */
    fun deviceError(device: DeviceSearchResult) {
        val title = R.string.unable_to_connect
        val message: Int
        message = if (device.isPairingMode) {
            R.string.unable_to_connect_to_ds4_pairing
        } else if (device.isInstallerAllowed) {
            R.string.unable_to_connect_to_ds4_installer
        } else {
            R.string.failed_to_connect_to_device
        }
        showErrorMessage(titleId = title, messageId = message)
    }

    @SuppressLint("CheckResult")
    fun sendPairToDs4() {
        // PairTo is sent over whatever connectionManager holds at this point, which connectToCCM
        // has just set to the CCM manager.
        val message: String =
            String.format("Send pair to - %s", "cabin module")
        showLoading(message)

        Timber.e("::: sendPairToDs4: device - ${connectionManager?.device?.name} >>> ${connectionManager?.device?.connectionState?.name}")
        // The !! throws when clearConnection has run since connectToCCM set the field.
        val connection = connectionManager!!
        val command = PairToCommand(connection)
        // When no DS4 name is stored, "*" is sent as the device name.
        val requestModel = PairReqModel(deviceName = installation.ds4Name ?: "*")
        BluetoothConnectionManager.isDisconnectionAllowed = true

        command.sendCommandAsync(
            requestModel,
            onSuccess = {
                Timber.e("::: PairTo - cmd sent to CCM")
                val message =
                    String.format(
                        getString(R.string.pairing_to_wait),
                        "cover module",
                        "cabin module"
                    )
                showLoading(message)
                validatePairing()
            },
            onError = { throwable ->
                Timber.e("::: Error %s and message " + throwable.message + " ", throwable)
                if (throwable.message?.contains("19") == true) {
                    Timber.e("TAG Error %s and message " + throwable.message + " ", throwable)
                    Timber.e("TAG ERROR contains disconnect 19")
                    // Success and both error branches all lead to validatePairing; the "19" branch
                    // only adds logging. So the outcome is decided by reading the CCM, not by the
                    // command result.
                    validatePairing()
                } else {
                    validatePairing()
                }
            },
            2L
        )

    }

    /**
     * The CCM manager is looked up again and its master name is read from NVFS. The result is
     * emitted once, as a string, to connectToCCM.
     */
    fun readCCMMaster(): Observable<String> {
        Timber.e("::: readCCMMaster...")
        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            installation.ccmMACAddress,
            this
        )
        Timber.e("::: Connection: -> ${connectionManager?.device?.connectionState?.name} / devName: -> ${connectionManager?.device?.name}")
        val connection = connectionManager!!
        // The key "MNAME" is the NVFS entry whose string value is compared with the DS4 name.
        return NvfsReadCommand(connection, false, false)
            .getSendCommandObservable(NvfsReadReqModel("MNAME"))
            .onErrorResumeNext { throwable ->
                Timber.e("::: NvfsReadCommand-Error: -> $throwable >>> ${throwable.printStackTrace()}")
                handleErrorMsg()
                // A read error is reported here and then replaced by a default response model. The
                // stream still emits, so the comparison in connectToCCM still runs.
                Single.just(NvfsReadResModel())
            }.map { nvfsResponseModel ->
                Timber.e("::: NVFS-Response masterName: -> ${nvfsResponseModel.valueAsString} ")
                // The field is cleared while the value is mapped, so any later step must call
                // getInstance again before using connectionManager.
                clearConnection()
                return@map nvfsResponseModel.valueAsString ?: ""
            }.toObservable()

    }

    /**
     * After 500 ms, the CCM is reconnected with forValidation = true, which reads MNAME and ends
     * in handleSuccess or the error message.
     */
    private fun validatePairing() {
        Handler(Looper.getMainLooper()).postDelayed({
            val message: String = this.getString(R.string.validating_pairing)
            showLoading(message)
            connectToCCM(forValidation = true)
        }, 500)
    }

    /**
     * Only the reference is dropped; the manager instance itself is not disposed here.
     */
    private fun clearConnection() {
        connectionManager = null
    }

    /**
     * The dialog cannot be cancelled, so Continue is the only way forward. Continue skips the DS4
     * commands and goes straight to the CCM pairing step.
     */
    private fun putDeviceInPairingMode() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.pairing_mode_required_alert))
            .setMessage(getString(R.string.put_cabine_module_in_pairing_continue))
            .setCancelable(false)
            .setPositiveButton(R.string.continue_word) { dialog, _ ->
                connectToCCM(false)
                dialog.dismiss()
            }.show()
    }


    /**
     * No pairing happens on this path. At 10% battery or less only a warning is shown, and
     * otherwise Proceed opens the firmware update screen.
     */
    private fun mandatoryFirmwareUpdate() {
        val percent = getBatteryPercentage(context = this)
        hideLoading()
        // Example: a level of 9 on a scale of 100 gives 9, which shows the battery warning, while
        // 11 shows the update dialog.
        if (percent <= 10) {
            // Any dialog held in currentAlertDialog is dismissed first, so only one is tracked at
            // a time.
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.write_installation_battery_warning_title)
                .setMessage(R.string.write_installation_battery_warning)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
        } else {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.firmware_update_mandatory_available))
                .setMessage(
                    getString(
                        R.string.firmware_update_mandatory_available_message_th,
                        currentFirmwareVersion,
                        latestFirmwareVersion
                    )
                )
                .setCancelable(false)
                .setPositiveButton(R.string.proceed) { dialog, _ ->
                    updateFirmware()
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * The CCM identity comes from Installation, and the firmware URLs and version come from the
     * fields set during the version check. The update is marked mandatory, without NVFS deletion
     * and without installer permission.
     */
    private fun updateFirmware() {
        val intent = Intent(this, CcmFirmwareUpdateActivity::class.java)
        intent.putExtra("extra_device_name", installation.ccmName)
        intent.putExtra("extra_mac_address", installation.ccmMACAddress)
        intent.putExtra("extra_download_file_url", fwUrl)
        intent.putExtra(
            "extra_device_image_url",
            installation.ccmDeviceSearchResult.productInfo?.productImageUrl
        )
        // The file name is fwUrl with its first 57 characters removed; a shorter URL gives an
        // empty name.
        intent.putExtra("extra_filename", fwUrl.drop(57))
        intent.putExtra("extra_delete_nvfs", false)
        intent.putExtra("extra_firmware_version", latestFirmwareVersion.toString())
        intent.putExtra("extra_installer_allowed", false)
        intent.putExtra("extra_directory", "")

        intent.putExtra("extra_signature_download_file_url", fwSigUrl)
        intent.putExtra("extra_file_tr_uri", fwTrUrl)
        intent.putExtra("extra_decode_path_from_file", true)
        intent.putExtra("isMandatoryUpdate", true)
        startActivity(intent)
    }

    /**
     * Returns the version of the first non-"Internal" package in descending version order, or
     * the installed version when there is no such package or its version is not an integer.
     */
    private fun getLatestFirmwareVersion(firmwares: DTFirmwarePackageResponse): Int {
        // Packages are sorted by version parsed as an integer, highest first. Versions that do not
        // parse become null, which this comparator places last.
        val data =
            firmwares.firmwarePackage?.sortedWith(compareByDescending {
                Timber.d("APP ::: Sorted-Firm Version-URl : -> ${it.version} ->${it.url} TR -> ${it.tr} -> SIG -> ${it.sig} Notes -> ${it.releaseNotes}")
                it.version.toIntOrNull()
            })
        // Example: versions "12" (Internal), "11" and "10" sort to 12, 11, 10; the filter drops
        // 12, so the 11 package is chosen.
        val dtfp =
            data?.filter { it.state != "Internal" }?.firstOrNull()
        fwUrl = dtfp?.url.toString()
        fwTrUrl = dtfp?.tr.toString()
        fwSigUrl = dtfp?.sig.toString()
        fwReleaseNotes = dtfp?.releaseNotes.toString()

        Timber.d("OTA Firm Version-URl: -> ${dtfp?.version} -- ${dtfp?.url} ->${dtfp?.tr} ->${dtfp?.sig} -> ${dtfp?.releaseNotes}")
        // The map takes every package, Internal ones included. When two packages share a version
        // string, the later one in the list wins.
        firmwares.firmwarePackage?.forEach {
            resUrlHashMap[it.version] = it.url
            Timber.d("OTA Sorted-Firm Version-URl: -> ${it.version} ->${it.url}")
        }
        // This repeats the same filter, so it yields the same package as dtfp.
        val dtfpLatest =
            data?.filter { it.state != "Internal" }?.firstOrNull()

        return dtfpLatest?.version?.toIntOrNull() ?: installation.ccmBLEFirmwareVersion
    }

    private fun getFirmwareUrl(): String {
        // The map is keyed by the raw version string but looked up by the parsed Int. A version
        // such as "007" parses to 7 and finds no key; fwUrl then stays as it is.
        fwUrl = resUrlHashMap[latestFirmwareVersion.toString()] ?: fwUrl
        // The derived file name is only logged here; updateFirmware drops the same prefix itself.
        val fileName = fwUrl.drop(57)
        Timber.d("OTA Config URl is $fwUrl File Name $fileName")
        return fwUrl
    }

    /**
     * Shows success, drops the connection and clears Rx work. After 200 ms it opens the success
     * screen with the DS4/CCM MAC and name, then disposes all managers and finishes.
     */
    fun handleSuccess() {
        showLoading(textId = getString(R.string.success))
        clearConnection()
        compositeDisposable.clear()
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, Ds4PairingSuccessActivity::class.java)
            intent.putExtra("extra_mac_address", ds4CCMMacAddress)
            intent.putExtra("extra_device_name", ds4CCMName)
            BluetoothConnectionManager.disposeAllInstances()
            startActivity(intent)
            finish()
        }, 200)
    }

    fun showErrorMessage(ex: DefaultErrorBundle) {
        var message: String = getErrorMessage(ex)
        val innerException = ex.exception as? DirectedException
        if (innerException != null)
            // When the cause is a DirectedException, its error code is added in brackets after the
            // factory message, as "message (code)".
            message = String.format("%s (%s)", message, innerException.errorCode.code)

        // Any dialog still open is dismissed before a new one is shown in its place.
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
    }

    private fun getErrorMessage(errorBundle: ErrorBundle): String {
        return ErrorMessageFactory.create(this, errorBundle.exception)
    }

    /**
     * This posts to the UI thread, so Rx error handlers and connection callbacks on background
     * threads can call it. It uses the String overload of showErrorMessage, not the
     * DefaultErrorBundle one.
     */
    fun handleErrorMsg() {
        this.runOnUiThread {
            val ms = this.getString(R.string.configure_ccm_failure)
            showErrorMessage(ms)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getBatteryPercentage(context: Context): Int {
        // A null receiver returns the sticky battery broadcast without registering anything; the
        // !! throws when the system gives none.
        val batteryStatus = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )!!

        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        // Example: a level of 45 on a scale of 100 gives 45. If both extras are missing, -1 / -1
        // gives 100.
        return (level.toDouble() / scale.toDouble() * 100.0).toInt()
    }

    override fun onDestroy() {
        // Clearing here, as in onStop, disposes pending Rx work. Handler.postDelayed callbacks are
        // not part of compositeDisposable and can still fire afterwards.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onStop() {
        // Opening another activity such as the firmware update screen stops this one, which
        // disposes any Rx work still in flight.
        compositeDisposable.clear()
        super.onStop()
    }
}
