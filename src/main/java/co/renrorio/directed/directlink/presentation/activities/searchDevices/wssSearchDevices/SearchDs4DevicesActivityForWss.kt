/*
 * Pairs a WSS unit, whose address arrives in the intent, with a DS4-family device that the user
 * picks from a BLE scan. Picking a DS4, DS4_PLUS or DS4_LIGHT result in onItemClick enables the
 * pair button and checks its software version. The button connects if needed, then sendPairCmd
 * sends PairToCommand. On success, waitForWssToPair waits and sends GeneralInfoCommand, and a
 * non-empty masterName leads to DeviceConfigurationActivity. Every step shares the connection
 * field, two main-thread handlers and currentAlertDialog, and each new dialog dismisses the one
 * before it.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase
import co.renrorio.directed.directlink.presentation.data.model.session.Session
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity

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
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import rx.Subscription
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@PerActivity
class SearchDs4DevicesActivityForWss: SearchDevicesActivityForWss() {

    /**
     * Manager for wssMacAddress; connect() disposes and recreates it, and the pair, general-info
     * and keep-alive flows all subscribe to its connection observable.
     */
    var connection: BluetoothConnectionManager? = null
    /**
     * Assigned only by runKeepAlive(true), so runKeepAlive(false) requires an earlier call with
     * true or the lateinit access throws.
     */
    lateinit var countDownTimer : CountDownTimer
    /**
     * Holds the 3000 ms pair retry and the 2800 ms general-info retry; checkGenInfoOfWss and
     * onDestroy clear it.
     */
    private lateinit var mHandler: Handler
    companion object {
        const val REQ_PERMISSION_CODE = 6588

    }
    @Inject
    lateinit var mBleClient: RxBleClient
    @Inject
    lateinit var mExtractDataFromDeviceUseCase: ExtractDataFromDeviceUseCase
    @Inject
    lateinit var mConnectionManager: NgmmDeviceConnectionManager
    lateinit var mSession: Session
    private var mSubscription: Subscription? = null
    private val mSubscriptions = CompositeSubscription()
    private var mPairDisposable: Disposable? = null
    /**
     * Kept apart from mHandler so that clearing mHandler in checkGenInfoOfWss cannot drop the
     * 17-second pairing wait.
     */
    private val mPairWaitHandler = Handler(Looper.getMainLooper())

    var isRunningKeepAlive = false
    var deviceSelectedName = ""
    var deviceSelectedAddress = ""
    /**
     * Gates the pair button; only onItemClick sets it, for DS4-family results.
     */
    private var mSelectedDevice = false
    /**
     * Stays " " when the intent has no extra_mac_address, and getInstance is then called with that
     * value.
     */
    var wssMacAddress = " "
    var mIsConnecting = false
    var mLostConnection = false
    // delay before the keep-alive command is sent to the WSS again
    val waitTimeForReconnectWss = 90000L
    /**
     * onTick is empty, so only onFinish matters; the 90000 ms wait is counted as 90 ignored
     * one-second ticks.
     */
    val countDownInterval = 1000L
    /**
     * onConnected pushes true here; nothing in this class emits false.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()
    /**
     * Replaces the parent's scan name filter with a single prefix.
     */
    override var filterNames = mutableListOf("DEI-")
    /**
     * checkBleVersion warns for any software version below this; 1300 shows the dialog, 1388 does
     * not.
     */
    val currentSupportedBleVersion: Int = 1388

    override fun onCreate(savedInstanceState: Bundle?) {
        mSession = (application as AndroidApplication).applicationComponent!!.sessionRepository().active
        AppServicesApi.sessionKey = mSession.token
        AppServicesApi.userId = mSession.userId
        AppServicesApi.appVersion = "1.0.3"
        AppServicesApi.tool = 10
        mHandler = Handler(Looper.getMainLooper())
        super.onCreate(savedInstanceState)

        // Asks the search for device info, which onItemClick reads as device.generalInfo.
        deviceSearch.loadDeviceInfo = true
        val mainComponent = (application as AndroidApplication).applicationComponent
        mainComponent?.inject(this)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.ds4_devices)
        }
        // Same extra key that showSuccessMessage passes on to DeviceConfigurationActivity.
        if (intent.hasExtra("extra_mac_address")){
            wssMacAddress = intent.getStringExtra("extra_mac_address").toString()
        }
        // Built even when no address arrived, using the " " default.
        connection = BluetoothConnectionManager.getInstance(bleClient,wssMacAddress, this)
        // Acts only after a selection. If already connected it pairs at once; otherwise it starts
        // connect() and tries sendPairCmd 3000 ms later, whether or not the connection has
        // succeeded by then.
        findViewById<Button>(R.id.pair_button_wss).setOnClickListener {
            if (mSelectedDevice){
                findViewById<Button>(R.id.pair_button_wss).isClickable=true
                if (mSelectedDevice) {
                    if (CheckConnection()){
                        sendPairCmd()
                    }
                    else{
                        connect()
                        mHandler.postDelayed({sendPairCmd()}, 3000)                    }
                }
            }
            else{ findViewById<Button>(R.id.pair_button_wss).isClickable=false }
        }
    }
    /**
     * Runs after onStart's unmanageAll, so all managed devices are released again on every resume.
     */
    override fun onResume() {
        super.onResume()
        mConnectionManager.unmanageAll()
    }
    /**
     * Disposes the pair subscription and empties both handlers first, so no delayed sendPairCmd or
     * general-info call fires after destruction.
     */
    override fun onDestroy() {
        mPairDisposable?.dispose()
        mHandler.removeCallbacksAndMessages(null)
        mPairWaitHandler.removeCallbacksAndMessages(null)
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        mSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        super.onDestroy()
    }
    override fun onStop() {
        // onItemClick sets shouldStartSearchAuto false after a selection, so a selected device
        // stays managed across onStop.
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

    override fun onItemClick(device: DeviceSearchResult) {
        // Only FINISHED and ERROR results react; scans still in progress are ignored.
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {
                when (device.deviceType) {
                    DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                        // Scanning stops and auto-search is turned off so that the selection
                        // survives onStop.
                        stopScanning()
                        shouldStartSearchAuto = false
                        mSelectedDevice = true
                        findViewById<Button>(R.id.pair_button_wss).isClickable=true
                        deviceSelectedName = device.deviceName
                        // A missing generalInfo or version gives null and skips the version check.
                        val deviceVersion = device.generalInfo?.softwareVersion?.toInt()
                        Timber.d("TAG device info %s", deviceVersion)
                        deviceVersion?.let { checkBleVersion(it) }
                    }
                    else -> {
                        // A finished result of any other device type only shows a warning and
                        // selects nothing.
                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .show()
                    }
                }
            }
            DeviceSearchStatus.ERROR -> handleItemClickError(device)
            else -> {}
        }
    }

     /**
      * OK keeps the selection and the screen; Cancel closes the activity.
      */
     fun checkBleVersion(deviceBLE: Int){
        if(deviceBLE < currentSupportedBleVersion){
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_pair_to_ds4_ble_card_message))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.show()
        }
    }
    /**
     * Sends the selected device name to the WSS at device; success yields an empty response model.
     */
    private fun sendWssPairingCommandObservable(device: String, deviceName:String): Single<EmptyResModel>  {
        val command = PairToCommand(BluetoothConnectionManager.getInstance(bleClient,device,this))
        val model = PairReqModel(deviceName)
        return command.getSendCommandObservable(model)
    }

    /**
     * Requests the WSS general info, whose masterName sendGenInforCmd reads as the pairing result.
     */
    private fun sendGenInfoCommandObservable(device: String): Single<GeneralInfoResModel> {
        val command = GeneralInfoCommand(BluetoothConnectionManager.getInstance(bleClient, device, this))
        return command.getSendCommandObservable(null)
    }

    /**
     * OK dismisses and restarts the scan so another device can be picked; Cancel closes the
     * activity.
     */
    fun showErrorMessage(){
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setCancelable(false)
            .setMessage(getString(R.string.wss_select_pairing_error))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                startScan()
            }.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.show()
    }

    private fun showSuccessMessage(){
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.wss_pair_to_ds4)
            .setCancelable(false)
            .setMessage(getString(R.string.wss_select_pairing_success))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                startActivity(Intent(this, DeviceConfigurationActivity::class.java).putExtra("extra_mac_address", wssMacAddress))
                dialog.dismiss()
                finish()
            }.show()
    }

    private fun showDs4pairingMessage(){
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.wss_pair_to_ds4)
            .setCancelable(false)
            .setMessage(getString(R.string.wss_pair_ds4_pair_dialog))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    // BLE connection piece

    private fun clearConnection() {
        // Disposes the shared instance by the manager's own address, so the next getInstance call
        // builds a fresh one.
        connection?.let { manager ->
            BluetoothConnectionManager.disposeInstance(manager.deviceMacAddress)
        }
        connection = null
    }

     /**
      * mIsConnecting stays true until onConnected or one of the two error paths resets it.
      */
     fun connect() {
        Timber.d("TAG connect WSS To Pair to DS4")
        clearConnection()
        mIsConnecting = true
        connection = BluetoothConnectionManager.getInstance(bleClient, wssMacAddress, this)

        try {
            // Installer mode; success calls onConnected, and failure runs the lambda below.
            connection!!.connectInstallerMode(this::onConnected)
            { error ->
                Timber.e(error, "TAG Wss Error - connection!!.connect")
                this.connection?.let { manager ->
                        BluetoothConnectionManager.disposeInstance(manager.deviceMacAddress)
                }
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                      // Yes retries the whole connect(), which clears the connection and builds a
                      // new one.
                      connect()

                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }
        } catch (error: Throwable) {
            // This path covers synchronous throws from connectInstallerMode; its Yes button only
            // dismisses and does not retry.
            Timber.e(error, "TAG Wss Error - connection!!.connect Not Working")
            this.connection?.let { manager ->
                BluetoothConnectionManager.disposeInstance(manager.deviceMacAddress)
            }
            mIsConnecting = false
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

     fun sendPairCmd() {
        findViewById<ProgressBar>(R.id.scanProgressBar).visibility=View.VISIBLE
        // Disposing first keeps repeated taps from stacking pair subscriptions.
        mPairDisposable?.dispose()
        // Each emission of the connection observable sends one pair command. retry(2) allows up to
        // three attempts before the error handler runs, and each success is mapped to true.
        mPairDisposable = connection?.getConnectionObservable()?.concatMap {
            EmptyResModel()
            sendWssPairingCommandObservable(wssMacAddress, deviceSelectedName)
                    .toObservable().retry(2).concatMap {Observable.just(true)}
        }!!.observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // The progress bar stays visible on success; only the error paths hide it.
                    waitForWssToPair()
                },
                { error->
                    showErrorMessage()
                    findViewById<ProgressBar>(R.id.scanProgressBar).visibility=View.INVISIBLE
                    Timber.d("Error %s", error)
                })
    }

    private fun onConnected() {
        // Clears both flags and notifies connectionStatusObservable.
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG Wss onConnected")
        connectionStatusObservable.onNext(true)
    }
    private fun waitForWssToPair(){
        // Waits 17000 ms after a successful pair command. If the link is still CONNECTED it checks
        // general info at once; otherwise it reconnects and checks after 2800 ms.
        mPairWaitHandler.postDelayed(
            {
                if(CheckConnection()){ checkGenInfoOfWss()
                    Timber.d("TAG sending GenInfo")
                }
                else{
                    connect()
                    Timber.d("TAG Connecting cause device is not connected")
                    mHandler.postDelayed((Runnable {  checkGenInfoOfWss() }), 2800)
                }
            },
            17000
        )
    }
    private fun checkGenInfoOfWss(){
        // Clearing mHandler also drops a pending 3000 ms sendPairCmd from the pair button, so
        // pairing is not sent again during verification.
        mHandler.removeCallbacksAndMessages(null)
        sendGenInforCmd()
    }
     fun sendGenInforCmd() {
         Timber.d("TAG sending CMD gen info")
         // The subscription is not kept in a field. Every connection emission re-sends
         // GeneralInfoCommand and shows its result dialog again.
         connection?.getConnectionObservable()?.concatMap {
            EmptyResModel()
            sendGenInfoCommandObservable(wssMacAddress).toObservable()
        }!!.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { info->
                if(info.masterName.isNullOrEmpty()){
                    showErrorMessage()
                }
                else{
                    showSuccessMessage()
                }
            },
            { error->
                showErrorMessage()
                findViewById<ProgressBar>(R.id.scanProgressBar).visibility=View.INVISIBLE
                Timber.d("Error %s", error)
            })
    }
    // Sends the allow-user-pairing command to the WSS once connected
     fun connectKeepAliveObservable(): Observable<Boolean> {
        // Each connection emission sends AllowUserPairingCommand, mapped to true. The !! throws if
        // connection is null.
        return connection?.getConnectionObservable()?.concatMap {
            AllowUserPairingCommand(BluetoothConnectionManager.getInstance(bleClient, wssMacAddress,this))
                .getSendCommandObservable(null).toObservable().concatMap {
                    Observable.just(true) }
        }!!
    }
    /**
     * true starts a 90-second timer; when it finishes, the command is sent and a success starts
     * the next timer. The cycle repeats until a send fails, which only logs, or until false
     * cancels the current timer.
     */
    fun runKeepAlive(status: Boolean){
        if (status) {
            countDownTimer = object : CountDownTimer(waitTimeForReconnectWss, countDownInterval) {

                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    connectKeepAliveObservable()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                            runKeepAlive(true)
                            // Set only after the first successful send, not when the timer starts.
                            isRunningKeepAlive = true
                        }, {
                            Timber.e(it, "Device Error for RunKeepAlive")
                        })
                }
            }.start()
        } else {
            countDownTimer.cancel()
            isRunningKeepAlive = false
        }
    }

    /**
     * True only for CONNECTED; a null connection or device, or any other state, gives false.
     */
    fun CheckConnection():Boolean{
        Timber.d("TAG BLE Connection State %s", connection?.device?.connectionState)
        if(connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED){
           return true
        }
        else {return false}
    }

}
