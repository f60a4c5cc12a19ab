/*
 * Lets the user pick a DS4-family device from a BLE scan and then tells a WSS unit, whose MAC
 * address arrives in the launching intent, to pair to it. Selecting a finished DS4 result in
 * onItemClick arms the pair button and checks the reported software version. Pressing the button
 * connects to the WSS if needed and sends a PairTo command. After a fixed wait, a GeneralInfo
 * request runs, and its master name decides between the success and error dialogs. Shared state
 * lives in connection, mSelectedDevice, deviceSelectedName, wssMacAddress and currentAlertDialog.
 * Two main-thread handlers sequence the delayed steps, and onDestroy clears both.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.ActionBar

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase
import co.renrorio.directed.directlink.presentation.data.model.session.Session

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.commands.peripheral.wss.PairToCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.req.PairReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Extends the scanning screen with WSS-to-DS4 pairing. Scan control, currentAlertDialog,
 * deviceSearch, shouldStartSearchAuto and bleClient come from the superclass.
 */
class SearchDS4DeviceActivityForCCM : SearchDevicesActivityForCCM() {

    @Inject
    lateinit var mConnectionManager: NgmmDeviceConnectionManager
    @Inject
    lateinit var mBleClient: RxBleClient
    // Session
    lateinit var mSession: Session
    //BLE Connection
    var connection: BluetoothConnectionManager? = null

    /**
     * Runs the short delayed steps: the 3000 ms pair after connecting and the 2800 ms GeneralInfo
     * retry. checkGenInfoOfWss empties it, so none of these tasks can fire twice.
     */
    private lateinit var mHandler: Handler
    /**
     * Holds only the 17-second pairing wait. Because it is separate from mHandler, clearing
     * mHandler in checkGenInfoOfWss cannot cancel the wait.
     */
    private val mPairWaitHandler = Handler(Looper.getMainLooper())
    /**
     * Collects the pair and GeneralInfo subscriptions so onDestroy can drop them together.
     */
    private val mDisposables = CompositeDisposable()
    // Checks
    var isRunningKeepAlive = false
    /**
     * Set by connect and cleared by onConnected or by either connect failure path.
     */
    var mIsConnecting = false
    var mLostConnection = false
    /**
     * Gates the pair button. Only onItemClick sets it, and only for DS4, DS4_PLUS or DS4_LIGHT
     * results.
     */
    private var mSelectedDevice = false
    // Custom list for BLEs  Devices
    override var filterNames: MutableList<String> = mutableListOf("DEI-")
    private val mSubscriptions = CompositeSubscription()
    // Data Tracking variables for pairing
    var deviceSelectedName = ""
    var deviceSelectedAddress = ""
    /**
     * Starts as a single space until onCreate copies the intent extra into it. Every WSS command
     * and the success intent use this value.
     */
    var wssMacAddress = " "
    //Timer for BLEs
    val waitTimeForReconnectWss = 90 * 1000L
    /**
     * Lateinit, so runKeepAlive(true) must assign it before runKeepAlive(false) reads it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * With a 1000 ms tick over 90000 ms, onTick fires about 90 times and does nothing each time.
     */
    val countDownInterval = 1000L
    // Extracting data related variables
    private var mSubscription: rx.Subscription? = null
    /**
     * Emits true from onConnected each time the installer-mode connection succeeds.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()
    @Inject
    lateinit var mExtractDataFromDeviceUseCase: ExtractDataFromDeviceUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the active session before super.onCreate. The !! throws if the application
        // component is null.
        mSession = (application as AndroidApplication).applicationComponent?.sessionRepository()!!.active
        val token = mSession.token
        AppServicesApi.sessionKey = token
        AppServicesApi.userId = mSession.getUserId()
        // Fills static AppServicesApi fields, so every later API call in the process uses this
        // token, user id, version string and tool value.
        AppServicesApi.appVersion = "1.0.3"
        AppServicesApi.tool = 10
        mHandler = Handler(Looper.getMainLooper())
        super.onCreate(savedInstanceState)
        // deviceSearch must already be set once super.onCreate returns; otherwise !! throws.
        deviceSearch!!.loadDeviceInfo = true // to enable Load Switch - On
        // Inject DI
        (application as AndroidApplication).applicationComponent?.inject(this)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(R.string.ds4_devices)
        // check config UUID or not
        if (intent.hasExtra("extra_mac_address")) {
            // If the extra exists but is not a String, getStringExtra returns null and toString()
            // stores the text "null".
            wssMacAddress = intent.getStringExtra("extra_mac_address").toString()
        }
        // initialize connection for WSS
        connection = BluetoothConnectionManager.getInstance(bleClient, wssMacAddress, this)
        // Select Pair Button
        findViewById<Button>(R.id.pair_button_wss).setOnClickListener {
            // With no device selected, the click only makes the button non-clickable. With a
            // selection, it pairs at once if CheckConnection reports CONNECTED. Otherwise it calls
            // connect() and queues sendPairCmd 3000 ms later, whether or not the connection has
            // come up by then.
            if (mSelectedDevice) {
                findViewById<Button>(R.id.pair_button_wss).isClickable = true
                if (mSelectedDevice) {
                    if (CheckConnection()) { // Checking connection state for WSS for Pair to DS4
                        sendPairCmd()
                    } else {
                        connect() // WSS connect local /installer mode connection
                        mHandler.postDelayed({sendPairCmd()}, 3000)
                    }
                }
            } else {
                findViewById<Button>(R.id.pair_button_wss).isClickable = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Releases every device held by the connection manager each time the screen returns to the
        // foreground.
        mConnectionManager.unmanageAll()
    }

    override fun onDestroy() {
        // Drops pending BLE subscriptions and every queued handler task, so no dialog or activity
        // start fires after the activity is gone.
        mDisposables.clear()
        mHandler.removeCallbacksAndMessages(null)
        mPairWaitHandler.removeCallbacksAndMessages(null)
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        if (mSubscription != null && !mSubscription!!.isUnsubscribed) {
            mSubscription!!.unsubscribe()
        }
        super.onDestroy()
    }

    override fun onStop() {
        // onItemClick sets shouldStartSearchAuto to false after a DS4 pick, so a selected device
        // keeps its managed state across onStop.
        if (shouldStartSearchAuto) {
            mConnectionManager.unmanageAll()
        }
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        mSubscriptions.clear()
        mConnectionManager.unmanageAll()
    }

    /**
     * Only FINISHED and ERROR results react. Any other status, such as a device still loading, is
     * ignored.
     */
    override fun onItemClick(device: DeviceSearchResult) {
        when(device.searchStatus) {
            DeviceSearchStatus.FINISHED -> when (device.deviceType) {
                DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                    stopScanning()
                    shouldStartSearchAuto = false
                    mSelectedDevice = true
                    findViewById<Button>(R.id.pair_button_wss).isClickable = true
                    deviceSelectedName = device.deviceName
                    // A null generalInfo or softwareVersion leaves this null, and the version
                    // check is skipped.
                    val deviceBLEVersion = device.generalInfo?.softwareVersion?.toInt()
                    //Compating Wss Version
                    Timber.d("TAG device info %s",deviceBLEVersion)
                    if (deviceBLEVersion != null) {
                        checkBleVersion(deviceBLEVersion)
                    }

                }

                else -> {
                    // A finished result of any non-DS4 type only shows a warning dialog and leaves
                    // the selection unchanged.
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) {
                                dialog: DialogInterface, which: Int -> dialog.dismiss()
                        }
                        .show()
                }
            }
            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }
            else -> {}
        }
    }

    // WSS Configuration Version
    val currentSupportedBleVersion = 1388

    /**
     * For example, 1300 < 1388 shows the dialog, while 1388 or higher shows nothing. In the
     * dialog, OK keeps the current selection and Cancel closes the screen.
     */
    fun checkBleVersion(deviceBLE: Int) {
        if (deviceBLE < currentSupportedBleVersion) {
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_pair_to_ds4_ble_card_message))
                .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss()
                }.setNegativeButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .show()

        }
    }

    /**
     * Wraps the DS4 name in a PairReqModel and returns a Single that sends a PairTo command to the
     * device at the given MAC.
     */
    private fun sendWssPairingCommandObservable(device: String, deviceName: String): Single<EmptyResModel> {
        val communication = BluetoothConnectionManager.getInstance(bleClient, device,this)
        val command = PairToCommand(communication)
        val model= PairReqModel(deviceName)
        return command.getSendCommandObservable(model)
    }

    /**
     * Returns a Single that sends a GeneralInfo request, with no request model, to the device at
     * the given MAC.
     */
    private fun sendGenInfoCommandObservable(device: String): Single<GeneralInfoResModel> {
        val communication = BluetoothConnectionManager.getInstance(bleClient, device,this)
        val command = GeneralInfoCommand(communication)
        return command.getSendCommandObservable(null)
    }

    // Error Message after sending CMD to WSS
    fun showErrorMessage() {
        // OK restarts scanning so the user can pick again, and Cancel finishes the activity.
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setCancelable(false)
            .setMessage(getString(R.string.wss_select_pairing_error))
            .setPositiveButton(R.string.ok) { dialog, which ->
                dialog.dismiss()
                startScan() // enabling scanning on BLE dialog
            }.setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                finish()
            }
            .show()
    }

    // Message for Success
    private fun showSuccessMessage() {
        // OK opens the configuration screen for the same WSS MAC and closes this one.
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.wss_pair_to_ds4)
            .setCancelable(false)
            .setMessage(getString(R.string.wss_select_pairing_success))
            .setPositiveButton(R.string.ok) { dialog, which ->
                startActivity(Intent(this@SearchDS4DeviceActivityForCCM, DeviceConfigurationActivity::class.java).putExtra("extra_mac_address", wssMacAddress))
                dialog.dismiss()
                finish()
            }
            .show()
    }

    // Message for pairing DS4 to WSS
    private fun showDs4pairingMessage() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.wss_pair_to_ds4)
            .setCancelable(false)
            .setMessage(getString(R.string.wss_pair_ds4_pair_dialog))
            .setPositiveButton(R.string.ok) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    // clear BLE connection
    private fun clearConnection() {
        // Disposes the cached manager for the old MAC before the reference is dropped.
        if (connection != null) {
            BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
        }
        connection = null
    }

    // BLE connection Fun
    fun connect() {
        Timber.d("TAG connect WSS To Pair to DS4")
        // Disposes any earlier manager before a fresh one is fetched for wssMacAddress.
        clearConnection()
        mIsConnecting = true
        connection = BluetoothConnectionManager.getInstance(bleClient, wssMacAddress,this)
        try {
            // The first lambda runs on success. The trailing lambda handles asynchronous failures:
            // it disposes the manager, and its Yes button calls connect() again for another
            // attempt.
            connection!!.connectInstallerMode(
                { onConnected() }
            ) { error ->
                Timber.e(error, "TAG Wss Error - connection!!.connect")
                if (connection != null) {
                    BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                }
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int -> dialog.dismiss()
                        connect()
                    }
                    .setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int -> dialog.dismiss()
                        finish()
                    }
                    .show()
            }
        } catch (e: Throwable) {
            // Handles a synchronous throw from the connection call. Here Yes only dismisses the
            // dialog and does not retry.
            Timber.e(e, "TAG Wss Error - connection!!.connect Not Working")
            if (connection != null) {
                BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
            }
            mIsConnecting = false
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int -> dialog.dismiss()
                    finish() }
                .show()
        }
    }

    // Pair Fun
    fun sendPairCmd() {
        findViewById<ProgressBar>(R.id.scanProgressBar).visibility = View.VISIBLE // Enabling progress bar
        // Each emission of the connection observable sends one PairTo command. retry(2)
        // resubscribes after a failure, so up to 3 attempts run before the error branch shows the
        // dialog and hides the progress bar.
        mDisposables.add(connection!!.getConnectionObservable().concatMap { communicationManager ->
            EmptyResModel()
            val response = sendWssPairingCommandObservable(wssMacAddress, deviceSelectedName).toObservable()
            // Maps any pairing response to true. On success, waitForWssToPair starts the
            // verification wait.
            response.retry(2).concatMap { Observable.just<Boolean>(true) }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ success: Boolean? ->
            waitForWssToPair() }) { error: Throwable ->
            showErrorMessage()
            findViewById<ProgressBar>(R.id.scanProgressBar).visibility = View.INVISIBLE
            Timber.d("Error %s",error)
        })
    }

    // ON connected fun
    private fun onConnected() {
        // Marks the link as live and notifies connectionStatusObservable subscribers.
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG Wss onConnected")
        connectionStatusObservable.onNext(true)
    }

    // Wait for WSS for pairing
    private fun waitForWssToPair() {
        // Waits 17000 ms before verifying. If the link dropped, it reconnects and asks for
        // GeneralInfo 2800 ms later on mHandler.
        mPairWaitHandler.postDelayed({
            if (CheckConnection()) { // Checking connection state for WSS for Pair to DS4
                checkGenInfoOfWss()
                Timber.d("TAG sending GenInfo")
            } else {
                connect() // WSS connect local /installer mode connection
                Timber.d("TAG Connecting cause device is not connected")
                mHandler.postDelayed({checkGenInfoOfWss()}, 2800)
            }
        }, 17000)
    }
    // Sending GenInfo to WSS
    private fun checkGenInfoOfWss() {
        // Removes any still-queued mHandler task, such as the delayed pair send or the 2800 ms
        // GeneralInfo call, before sending GeneralInfo now.
        mHandler.removeCallbacksAndMessages(null)
        sendGenInforCmd()
    }

    //Send Gen Info Command to WSS
    fun sendGenInforCmd() {
        Timber.d("TAG sending CMD gen info")
        mDisposables.add(connection!!.getConnectionObservable().concatMap { communicationManager ->
            EmptyResModel()
            val response = sendGenInfoCommandObservable(wssMacAddress).toObservable()
            response
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
            if(response.masterName.isNullOrEmpty()) {
                showErrorMessage()
            } else {
                showSuccessMessage()
            }}) { error: Throwable ->
            showErrorMessage()
            findViewById<ProgressBar>(R.id.scanProgressBar).visibility = View.INVISIBLE
            Timber.d("Error %s",error)
        }) }

    // Keep alive Fun
    fun connectKeepAliveObservable(): Observable<Boolean> {
        // For each connection emission, sends an AllowUserPairingCommand and emits true once it
        // answers.
        return connection!!.getConnectionObservable().concatMap { communicationManager ->
            val response = AllowUserPairingCommand(
                BluetoothConnectionManager.getInstance(bleClient, wssMacAddress,this)
            )
                .getSendCommandObservable(null).toObservable()
            response.concatMap { Observable.just<Boolean>(true) }
        }
    }

    // Run Keep alive Fun
    fun runKeepAlive(status: Boolean) {
        // true starts a 90000 ms countdown. When it ends, the keep-alive command is sent, and a
        // success restarts the countdown, so the command repeats about every 90 seconds plus send
        // time. The first error stops the chain, and false cancels the timer.
        if (status) {
            this.countDownTimer = object : CountDownTimer(waitTimeForReconnectWss, countDownInterval) {
                override fun onFinish() {
                    connectKeepAliveObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({
                        runKeepAlive(true)
                        isRunningKeepAlive = true
                    }) { error: Throwable ->
                        Timber.e(error, "Device Error for RunKeepAlive")
                    }
                }
                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        } else {
            this.countDownTimer.cancel()
            isRunningKeepAlive = false
        }
    }

    // Checking connection state
    fun CheckConnection(): Boolean {
        Timber.d("TAG BLE Connection State %s", connection?.device?.connectionState)
        // Only the CONNECTED state counts. A null connection or device makes this false.
        if (connection?.device?.connectionState === RxBleConnection.RxBleConnectionState.CONNECTED) {
            return true
        }
        return false
    }

    companion object {
        const val REQ_PERMISSION_CODE = 0x19bc
    }
}
