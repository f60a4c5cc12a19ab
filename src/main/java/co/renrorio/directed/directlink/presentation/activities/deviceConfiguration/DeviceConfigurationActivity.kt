/*
 * Runs the installer configuration screen for one Bluetooth LE device, chosen by a MAC address
 * passed in the launching intent, over a BluetoothConnectionManager. connect() and connectWss()
 * first tear down any previous link and check permissions. They then register the disconnect and
 * error callbacks and call connectInstallerMode. On success the activity either loads data or
 * starts a repeating pairing keep-alive. loadData() chains device commands and two web lookups
 * into one Rx stream, fills the shared DataModel step by step and emits it on
 * dataLoadedObservable. Dialogs, lifecycle callbacks and cancel actions all end the session
 * through disconnect(), which leaves connection null.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.OperationCanceledException
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.model.user.User
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.DeviceConfigurationFragment
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssCalibrationFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.exceptions.BluetoothException
import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel
import com.ixsafen.voxxware.directLink.api.DirectFirmwareApiManager
import com.ixsafen.voxxware.directLink.api.exceptions.ApiException
import com.ixsafen.voxxware.directLink.api.exceptions.FirmwareNotFoundException
import com.ixsafen.voxxware.directLink.api.exceptions.NoFeaturesFoundException
import com.ixsafen.voxxware.directLink.api.exceptions.ProductNotFoundException
import com.ixsafen.voxxware.directLink.api.res.FirmwareFeaturesResModel
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Connection state is spread across mutable flags that onStart, dialog buttons and connection
 * callbacks all read and write, so changing one flag's meaning affects several paths.
 */
class DeviceConfigurationActivity : AppCompatActivity() {

    companion object {
        /**
         * Passed to the permission helper in connect() and connectWss().
         * onRequestPermissionsResult handles only results carrying this code.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }

    /**
     * Tracks the one dialog on screen. Every path that shows a dialog dismisses the previous one
     * first, and onPause and onDestroy dismiss it too.
     */
    var currentAlertDialog: AlertDialog? = null

    /**
     * Taken from BLESingletron in onCreate. Because it is lateinit, nothing may use it before
     * onCreate runs.
     */
    lateinit var bleClient: RxBleClient

    /**
     * Null whenever there is no session. connect() and connectWss() set it, and clearConnection()
     * resets it to null. Many callers dereference it with !!, so they assume a session is live.
     */
    var connection: BluetoothConnectionManager? = null

    lateinit var deviceSearch: BluetoothDeviceSearch

    /**
     * Assigned only by runKeepAlive(true). runKeepAlive(false) checks isInitialized before
     * cancelling, because the timer may never have been created.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * When true, the onDisconnected callback does nothing, so a link drop raises no
     * lost-connection dialog.
     */
    var firmwareUpdated: Boolean = false
    /**
     * Recomputed on each back press: true when generalInfoModel has a non-empty masterName, false
     * when the model or the name is null or empty.
     */
    var deviceHasMaster: Boolean = false
    var isDeviceReceivedCCM: Boolean = false
    var isDeviceReceivedAPS: Boolean = false



    /**
     * Holds one session's device and web results. loadData() nulls the four response models before
     * each run and fills them in chain order, and the whole instance is emitted on
     * dataLoadedObservable.
     */
    class DataModel {
        var generalInfoModel: GeneralInfoResModel? = null
        var nvfsDumpModel: NvfsDumpResModel? = null
        var productInfoResModel: ProductInfoResModel? = null
        var firmwareFeaturesResModel: FirmwareFeaturesResModel? = null
        /**
         * Filled from the connected device's name on each successful connect, or an empty string
         * when the device or its name is null.
         */
        var deviceName: String = ""
        var aliasName: String = ""
        var channelSlected: String = ""
        var selectedValue: String = ""
        var featureID : String = ""
        var proteryName : String = ""
        var newValuePassed : String = ""
        /**
         * Read from the "extra_mac_address" extra. It is the key for
         * BluetoothConnectionManager.getInstance and disposeInstance, so every manager lookup in
         * this class uses it.
         */
        var deviceMacAddress: String = ""
        var selectedIndex: Int = 0
        /**
         * Read as a boolean from the "extra_device_name" extra. When true, connect() goes to
         * onConnectedSiren instead of onConnected, and saving leaves keep-alive running.
         */
        var deviceIsDS4WS : Boolean = false
        var isKeepAliveActivated : Boolean = false
    }

    /**
     * When true, connect() shows no connecting overlay, and onConnected hides the overlay and
     * returns without loading data.
     */
    var isInstallerAllowed: Boolean = false
    /**
     * Set true when a connect attempt starts and false on success, failure, or when data loading
     * ends. onStart will not start another connect while it is true.
     */
    var mIsConnecting: Boolean = false
    /**
     * True while a permission request is pending, which stops onStart from reconnecting. The grant
     * callback resets it before retrying connect().
     */
    var mIsRequestingPermission: Boolean = false
    /**
     * Set by the onDisconnected callback. It makes onStart reconnect whatever the other flags say,
     * and a successful connect clears it.
     */
    var mLostConnection: Boolean = false
    /**
     * Passed as the lang argument to both web lookups in loadData().
     */
    var mLang = "en"
    var deviceDataModel = DataModel()

    /**
     * Part of the onStart reconnect condition. Most dialog buttons set it to false before they
     * retry or finish.
     */
    var mShouldConnect: Boolean = true
    /**
     * onPause disconnects only when this is true. onStart and onResume set it back to true.
     */
    var mShouldCloseConnectionOnPause = true

    /**
     * Holds the loadData() subscription. It is cleared at the start of each load and in
     * clearConnection(), so results from an old session are dropped.
     */
    val mCompositeDisposable = CompositeDisposable()

    /**
     * Emits true on each successful connect. It emits false on a disconnect, a connection error,
     * or whenever clearConnection() finds a live manager.
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()
    /**
     * Emits the same DataModel instance once the whole load chain succeeds.
     */
    val dataLoadedObservable = PublishSubject.create<DataModel>()
    /**
     * Emits true when the cancel label is tapped, but only until a showLoading call with a
     * cancelAction replaces that click listener.
     */
    val cancelCommandObservable = PublishSubject.create<Boolean>()

    /**
     * Created once with the activity and reused by every fragment swap, so state such as
     * queuedToSave lasts across swaps.
     */
    val deviceConfigurationFragment = DeviceConfigurationFragment()
    val wssCalibrationFragment = WssCalibrationFragment()

    /**
     * Checked with the loading overlay's visibility in onBackPressed. Back presses do nothing
     * while it is false.
     */
    var backButtonEnabled: Boolean = true

    /**
     * Cleared when runKeepAlive(false) stops the timer.
     */
    var isRunKeepAliveActive : Boolean = true
    /**
     * Set in loadData() from DeviceType.isWssDevice(). When true, link drops are ignored and
     * loadData() sends AllowUserPairing after the NVFS dump.
     */
    var isDeviceReceivedWss : Boolean = false
    /**
     * Keep-alive period: 90 * 1000 = 90000 ms, so the pairing command is resent every 90 seconds.
     */
    val waitTimeForReconnectWss : Long = 90 * 1000
    /**
     * Tick interval of 1000 ms. onTick is empty, so only the finish of the 90-second countdown
     * matters.
     */
    val countDownInterval : Long = 1 * 1000

    /**
     * Checked between the steps of loadData() and at its start. It is set by cancel actions, the
     * disconnect and error callbacks, and reset by each connect attempt.
     */
    var isCancelled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_configuration)

        // Keeps the display awake while this window is shown, so the screen does not time out
        // during a long device session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The intro overlay stays up until onConnected or loadData() hides it.
        showIntroLoading()

        // All BluetoothDeviceSearch and connection manager instances in this activity share this
        // client.
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)

        deviceSearch = BluetoothDeviceSearch(this,bleClient)

        // Without the extra, deviceMacAddress stays an empty string. With the extra present, the
        // !! requires its value to be non-null.
        if (intent.hasExtra("extra_mac_address")) {
            deviceDataModel.deviceMacAddress = intent.getStringExtra("extra_mac_address")!!
            deviceDataModel.deviceIsDS4WS = intent.getBooleanExtra("extra_device_name", false)
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.device_configuration)
        }

        (findViewById(R.id.navigation_bar) as NavigationBar)
            .findViewById<Button>(R.id.navigation_bar_save_button).visibility = View.INVISIBLE

        (findViewById(R.id.navigation_bar) as NavigationBar).setOnSaveButtonClickListener {
            // Saving flow: show a non-cancelable overlay, run saveChangesObservable(), then hide
            // the overlay on success or pass the error to processError.
            showLoading(
                textTitleId = R.string.please_wait,
                textMessageId = R.string.saving_information,
                hideScrollView = true
            )

            // Results are moved to the main thread because hideLoading and processError touch
            // views and show dialogs.
            saveChangesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                }, {
                    processError(it)
                })
        }

        // This check runs after the toolbar and save listener are set up. Finishing and returning
        // here skips the cancel wiring and the first fragment transaction.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "BLE not supported", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Logs the battery level computed by getBatteryPercentage; the value is not used anywhere
        // else.
        Timber.d("TAG BATTERY LEVEL %s", getBatteryPercentage(this))

        // This default listener only publishes on cancelCommandObservable. showLoading replaces it
        // whenever it is given a cancelAction.
        findViewById<TextView>(R.id.cancelLoadingTextView).isClickable = true

        findViewById<TextView>(R.id.cancelLoadingTextView).setOnClickListener {
            cancelCommandObservable.onNext(true)
        }


        // Places the configuration fragment in the container under the tag "configuration" and
        // records the transaction on the back stack.
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, deviceConfigurationFragment, "configuration")
            .addToBackStack("configuration")
            .commit()

    }

    /**
     * Builds an intent with the feature id, property name, a fixed selected index of 1 and the
     * data. Only the side effect lasts: non-null data is stored in newValuePassed, and null keeps
     * the previous value.
     */
    fun passData(data : String?) {

        val passDataIntent = Intent().apply {
            putExtra("extra_feature_id", deviceDataModel.featureID)
            putExtra("extra_selected_index", 1)
            putExtra("extra_property_name", deviceDataModel.proteryName)
            putExtra("extra_items", data)

            if (data != null) {
                deviceDataModel.newValuePassed = data
            }
        }
    }

    /**
     * Replaces the container with the reused calibration fragment under the tag "calibration" and
     * adds the transaction to the back stack without a name.
     */
    fun swapFragments(){
        // swap fragments
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, wssCalibrationFragment, "calibration")
            .apply {
                addToBackStack(null)
            }
            .commit()
    }

    /**
     * Puts the configuration fragment back in the container. Detaching and re-attaching it in the
     * same transaction makes it rebuild its view, so it redraws from the current shared data.
     */
    fun swapBackFragments(){
        // swap fragments
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, deviceConfigurationFragment, "configuration")
            .apply {
                addToBackStack(null)
            }
            .detach(deviceConfigurationFragment)
            .attach(deviceConfigurationFragment)
            .commit()
    }
    /**
     * Order matters: tear down any old link, reset the flags, get a manager and check permissions.
     * It may return early to wait for a grant, then checks the adapter state, registers callbacks
     * and connects.
     */
    fun connect() {
            Timber.d("TAG connect")

            // Disconnecting first disposes the previous manager, and sends the done command if the
            // old link is still up, before a new manager is obtained for the same MAC.
            disconnect()

            mIsConnecting = true

            isCancelled = false

            val context = this

            // The manager is assigned before the permission check, so connection is non-null even
            // when this call returns early to wait for permission.
            connection = BluetoothConnectionManager.getInstance(bleClient,
                deviceDataModel.deviceMacAddress,
                context
            )

            // A true result means a permission request is now showing. connect() returns, and
            // onRequestPermissionsResult calls it again if permission is granted.
            if (DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(
                    this,
                    REQ_PERMISSION_CODE
                )
            ) {
                mIsRequestingPermission = true
                return
            }

            // Set by either adapter-state error branch below, so the connection attempt is skipped
            // while a dialog is waiting for the user.
            var hasErrors = false

            // The overlay's cancel action marks the session cancelled, tears down the link and
            // closes the activity.
            if (!isInstallerAllowed) {
                showLoading(
                    textMessageId = R.string.connecting,
                    textTitleId = R.string.please_wait,
                    hideScrollView = true
                ) {
                    isCancelled = true
                    disconnect()
                    finish()
                }
            }

            // BLUETOOTH_NOT_AVAILABLE ends the activity, and BLUETOOTH_NOT_ENABLED offers a retry.
            // Any other RxBleClient state, including READY, falls through and the connection is
            // attempted.
            when (bleClient.state) {
                RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                    hasErrors = true
                    mIsConnecting = false
                    Timber.d("Bluetooth not available")
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = (AlertDialog.Builder(context))
                        .setTitle(R.string.bluetooth_not_available)
                        .setMessage(R.string.bluetooth_not_available_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            mShouldConnect = false
                            // With no Bluetooth hardware, accepting the dialog only closes the
                            // screen.
                            disconnect()
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                }
                RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                    hasErrors = true
                    mIsConnecting = false
                    Timber.d("Bluetooth not enabled")
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = (AlertDialog.Builder(context))
                        .setTitle(R.string.bluetooth_deactivated)
                        .setMessage(R.string.bluetooth_deactivated_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            mShouldConnect = true
                            disconnect()
                            dialog.dismiss()
                            // OK calls connect() again, which reads the adapter state afresh. The
                            // same dialog comes back if Bluetooth is still off.
                            connect()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            mShouldConnect = false
                            disconnect()
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                }
                else -> {
                    Timber.d("Everything is ok")
                }
            }

            // A connection is attempted unless a Bluetooth-state error occurred.
            if (!hasErrors) {

                // The callbacks are registered before connecting, so a drop or error during or
                // right after the connect reaches this activity.
                setupConnectionDelegates()
                try {
                        // The success callback chooses between onConnectedSiren and onConnected
                        // from deviceIsDS4WS.
                        connection!!.connectInstallerMode(
                            {
                                if(deviceDataModel.deviceIsDS4WS){
                                    onConnectedSiren()
                                }else{
                                    onConnected()
                                }
                            },
                            { throwable ->
                                Timber.e(throwable, "Error - connection!!.connect")
                                // Asynchronous failure: hide the overlay, dispose the manager
                                // registered for this MAC and offer a retry.
                                hideLoading()

                                connection?.let {
                                    // Disposes the manager registered for this MAC but leaves the
                                    // connection field set. The retry's own disconnect() then
                                    // clears it.
                                    BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                                }

                                mIsConnecting = false
                                currentAlertDialog?.dismiss()
                                currentAlertDialog = (AlertDialog.Builder(this))
                                    .setTitle(R.string.error_connecting)
                                    .setMessage(R.string.error_connecting_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.yes) { dialog, _ ->
                                        mShouldConnect = false
                                        dialog.dismiss()
                                        // Yes starts the whole connect() sequence again, including
                                        // the adapter state check.
                                        connect()
                                    }
                                    .setNegativeButton(R.string.no) { dialog, _ ->
                                        disconnect()
                                        dialog.dismiss()
                                        mShouldConnect = false
                                        finish()


                                    }
                                    .show()
                            }
                        )
                } catch (e: Throwable) {
                    // Handles an exception thrown straight out of connectInstallerMode. It shows
                    // the same retry dialog, whose No also stops keep-alive before finishing.
                    Timber.e(e, "Error - connection!!.connect")
                    hideLoading()

                    connection?.let {
                        BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                    }

                    mIsConnecting = false
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = (AlertDialog.Builder(context))
                        .setTitle(R.string.error_connecting)
                        .setMessage(R.string.error_connecting_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            mShouldConnect = false
                            dialog.dismiss()
                            connect()
                        }
                        .setNegativeButton(R.string.no) { dialog, _ ->
                            runKeepAlive(false)
                            disconnect()
                            dialog.dismiss()
                            mShouldConnect = false
                            finish()

                        }
                        .show()
                }
            }
        }


    /**
     * Unlike connect(), there is no Bluetooth state check here. Success leads to onConnectedToWSS,
     * and the error dialog's yes reconnects.
     */
    fun connectWss(){
        Timber.d("TAG connect Only WSS")

        // Clears any previous link exactly as connect() does before a manager is obtained for the
        // same MAC.
        disconnect()

        mIsConnecting = true

        isCancelled = false

        val context = this

        connection = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceDataModel.deviceMacAddress,
            context
        )

            // If permission must be requested, the grant callback in onRequestPermissionsResult
            // calls connect(), not connectWss().
            if (DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(
                    this,
                    REQ_PERMISSION_CODE
                )
            ) {
                mIsRequestingPermission = true
                return
            }

            // Same cancelable connecting overlay as in connect(), shown only when installer access
            // is not already allowed.
            if (!isInstallerAllowed) {
                showLoading(
                    textMessageId = R.string.connecting,
                    textTitleId = R.string.please_wait,
                    hideScrollView = true
                ) {
                    isCancelled = true
                    disconnect()
                    finish()
                }
            }


            // Registers the same disconnect and error callbacks as connect(). Their retry buttons
            // call connect(), while this method's own error dialogs call connectWss().
            setupConnectionDelegates()
            try {
                    connection!!.connectInstallerMode(
                        {
                            // Success skips data loading and goes straight to pairing permission
                            // and keep-alive.
                            onConnectedToWSS()
                        },
                        { throwable ->
                            Timber.e(throwable, "TAG Error WSS - connection!!.connect")
                            hideLoading()

                            connection?.let {
                                BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                            }

                            mIsConnecting = false
                            currentAlertDialog?.dismiss()
                            currentAlertDialog = (AlertDialog.Builder(this))
                                .setTitle(R.string.error_connecting)
                                .setMessage(R.string.error_connecting_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.yes) { dialog, _ ->
                                    mShouldConnect = false
                                    dialog.dismiss()
                                    // Yes retries through connectWss(), so the adapter state is
                                    // not checked again.
                                    connectWss()
                                }
                                .setNegativeButton(R.string.no) { dialog, _ ->
                                    disconnect()
                                    dialog.dismiss()
                                    mShouldConnect = false
                                    finish()
                                }
                                .show()
                        }
                    )
            } catch (e: Throwable) {
                Timber.e(e, "TAG Error WSS - connection!!.connect")
                hideLoading()

                connection?.let {
                    BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
                }

                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = (AlertDialog.Builder(context))
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        mShouldConnect = false
                        dialog.dismiss()
                        // Same retry path as the asynchronous failure, reached when
                        // connectInstallerMode throws instead of calling its error callback.
                        connectWss()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        runKeepAlive(false)
                        disconnect()
                        dialog.dismiss()
                        mShouldConnect = false
                        finish()
                    }
                    .show()
            }
    }

    /**
     * Clears the connecting and lost flags, records the device name and publishes true. It then
     * hands off to disconnectAndAllowUserPairing, which starts the keep-alive on success. It
     * leaves the intro overlay untouched and loads no data.
     */
    private fun onConnectedToWSS() {
        mIsConnecting = false
        mLostConnection = false

        Timber.d("TAG Wss onConnected")
        deviceDataModel.deviceName = connection?.device?.name ?: ""

        connectionStatusObservable.onNext(true)
        disconnectAndAllowUserPairing()
    }

    /**
     * Loads device data straight away, with no network check. loadData() itself hides the intro
     * and loading overlays.
     */
    private fun onConnectedSiren() {
        mIsConnecting = false
        mLostConnection = false

        Timber.d("TAG onConnected Siren")
        deviceDataModel.deviceName = connection?.device?.name ?: ""

        connectionStatusObservable.onNext(true)

        loadData()
    }

    /**
     * Hides the intro overlay and publishes the connected state. The installer-allowed path stops
     * there. Otherwise data is loaded only if a network is available, because the later steps call
     * the web API.
     */
    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false

        Timber.d("TAG onConnected")
        deviceDataModel.deviceName = connection?.device?.name ?: ""

        hideIntroLoading()
        connectionStatusObservable.onNext(true)

        if (isInstallerAllowed) {
            hideLoading()
            return
        } else {


            // Without a network, the user can check again or finish. Yes loads data if a network
            // has appeared since, and closes the activity if not.
            if (isNetworkAvailable(this)) {
                loadData()
            } else {
                currentAlertDialog?.dismiss()
                currentAlertDialog = (AlertDialog.Builder(this))
                    .setTitle(R.string.attention)
                    .setMessage(R.string.exception_message_no_connection)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        mShouldConnect = false
                        dialog.dismiss()
                        // validateAndStartScan only repeats the network check. Nothing is scanned.
                        val green = validateAndStartScan()
                        if (green) loadData() else finish()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        runKeepAlive(false)
                        disconnect()
                        dialog.dismiss()
                        mShouldConnect = false
                        finish()
                    }
                    .show()
            }


        }
    }

    /**
     * Returns true only when the active network has a cellular or Wi-Fi transport. A null context,
     * no active network, or any other transport alone gives false. Below Android Q the check goes
     * to hasNetwork using this activity rather than the argument.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                }
            }
            return false
        } else {
            return hasNetwork(this)
        }
    }

    /**
     * Looks up the ConnectivityManager from the given context and defers to checkConnected.
     */
    private fun hasNetwork(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return checkConnected(connectivityManager)
    }

    /**
     * Same transport test as the Q+ branch. It returns false as soon as the active network or its
     * capabilities are null.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkConnected(connectivityManager: ConnectivityManager): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Returns the result of isNetworkAvailable(this) unchanged.
     */
    private fun validateAndStartScan(): Boolean {
        return if (isNetworkAvailable(this)) {
            true
        } else {
            false
        }
    }

    /**
     * Stops keep-alive unless the device is DS4WS. For each emission of the connection observable
     * it runs the fragment's saveToWSSObservable and maps every result to true. connection must be
     * non-null when this is called, or the trailing !! throws.
     */
    fun saveChangesObservable(): Observable<Boolean> {
        if(!deviceDataModel.deviceIsDS4WS){
            runKeepAlive(false)
        }
        Timber.d("TAG Saving Features")

        return connection?.getConnectionObservable()
            ?.concatMap {
                return@concatMap deviceConfigurationFragment.saveToWSSObservable()?.toObservable()
            }
            ?.concatMap {
                Observable.just(true)
            }!!
    }

    /**
     * The pairing command goes through the manager registered for the MAC. Success starts the
     * 90-second keep-alive; a failure is only logged and no keep-alive starts.
     */
    fun disconnectAndAllowUserPairing() {

        Timber.d("TAG sending from connect Only to run keep alive")

            AllowUserPairingCommand(
                connectionManager =
                BluetoothConnectionManager.getInstance(
                    bleClient,
                    deviceDataModel.deviceMacAddress,
                    context = this
                )
            ).getSendCommandObservable(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    runKeepAlive(true)
                    Timber.d("TAG Is run keep Alive set to true")
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Builds one keep-alive round: for each connection emission, send AllowUserPairing and emit
     * true when it completes. connection must be non-null, which the timer's onFinish checks
     * before calling this.
     */
    fun connectKeepAliveObservable(): Observable<Boolean> {
        return connection?.getConnectionObservable()
            ?.concatMap { _ ->
                return@concatMap AllowUserPairingCommand(
                    connectionManager =
                    BluetoothConnectionManager.getInstance(
                        bleClient,
                        deviceDataModel.deviceMacAddress,
                        context = this
                    )
                ).getSendCommandObservable(null)
                    .toObservable()
                    .concatMap {
                        Observable.just(true)
                    }
            }!!
    }

    /**
     * true starts a 90000 ms countdown. When it ends, onFinish sends the pairing command, and a
     * success calls runKeepAlive(true) again to arm the next 90 s. retry(2) resubscribes twice on
     * error, so three attempts in all before processError. false cancels the timer and clears
     * isRunKeepAliveActive.
     */
    fun runKeepAlive(status: Boolean){
        Timber.d("TAG keep Alive set to %s", status)

        if(status) {
            countDownTimer = object : CountDownTimer(waitTimeForReconnectWss, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // If the session was torn down while the countdown ran, no command is sent and
                    // the cycle ends.
                    if (connection == null) return

                    connectKeepAliveObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry(2)
                        .subscribe({
                            runKeepAlive(true)
                        }, {
                            processError(it)
                        })
                }
            }
            countDownTimer.start()
        }else{
            // Guards against cancelling a timer that was never created, since runKeepAlive(false)
            // is called on many teardown paths.
            if (::countDownTimer.isInitialized) {
                countDownTimer.cancel()
            }
            isRunKeepAliveActive = false
            Timber.d("TAG stopping keep alive")
        }

    }

    /**
     * Registers the manager's connecting, disconnected and error callbacks. Nothing is registered
     * when connection is null.
     */
    @SuppressLint("MissingPermission")
    private fun setupConnectionDelegates() {
        connection?.let {
            it.onConnecting = {
                Timber.d("onConnecting")
            }

            // A drop is ignored when firmwareUpdated or isDeviceReceivedWss is set. Otherwise the
            // session is marked lost and cancelled, torn down and published as false, and the user
            // may reconnect or finish.
            it.onDisconnected = {

                if (!firmwareUpdated && !isDeviceReceivedWss) {

                    // mLostConnection also makes the next onStart reconnect if the activity goes
                    // to the background while the dialog is up.
                    mLostConnection = true
                    mIsConnecting = false
                    isCancelled = true

                    Timber.d("onDisconnected")

                    disconnect()
                    connectionStatusObservable.onNext(false)
                    currentAlertDialog?.dismiss()
                    if (!isDeviceReceivedWss) {
                        currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.connection_lost)
                            .setMessage(R.string.connection_lost_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes) { dialog, _ ->
                                mShouldConnect = false
                                disconnect()
                                dialog.dismiss()
                                // Reconnects through connect(), whatever path created the original
                                // session.
                                connect()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                mShouldConnect = false
                                disconnect()
                                dialog.dismiss()
                                finish()
                            }
                            .show()

                    }
                }
            }

            // Unlike a disconnect, an error does not set mLostConnection and does not tear down at
            // once. Both buttons call disconnect() first and then retry or finish.
            it.onConnectionError = { throwable ->
                mIsConnecting = false
                isCancelled = true

                Timber.e(throwable, "onConnectionError")

                connectionStatusObservable.onNext(false)
                currentAlertDialog?.dismiss()
                currentAlertDialog = (AlertDialog
                    .Builder(this))
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        mShouldConnect = false
                        disconnect()
                        dialog.dismiss()
                        connect()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        mShouldConnect = false
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the loading overlay is visible or backButtonEnabled is false.
        // super is never called, so a back press closes the activity rather than popping a
        // fragment transaction.
        if (findViewById<ConstraintLayout>(R.id.loadingLayout).visibility != View.VISIBLE && backButtonEnabled) {
            // With unsaved queued changes, the positive "cancel" button stays on the screen. The
            // negative "finish" button drops the queue, stops keep-alive and closes.
            if (deviceConfigurationFragment.queuedToSave.size > 0){
                currentAlertDialog?.dismiss()
                currentAlertDialog = (AlertDialog
                    .Builder(this))
                    .setTitle(R.string.warning)
                    .setMessage(R.string.back_btn_warning_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.finish) { dialog, _ ->
                        disconnect()
                        dialog.dismiss()
                        deviceConfigurationFragment.queuedToSave.clear()
                        runKeepAlive(false)
                        finish()
                    }
                    .show()
            }else{
                finish()
            }
        }
        // Runs on every back press, including ones that were ignored or that finished the
        // activity.
        deviceHasMaster = if (deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()) false else true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow closes the screen unless the loading overlay is showing.
                // The event counts as handled either way.
                if (findViewById<ConstraintLayout>(R.id.loadingLayout).visibility != View.VISIBLE) {
                    finish()
                }
                true
            }
            else -> {
                false
            }
        }
    }

    // LIFECYCLE METHODS

    override fun onStart() {
        super.onStart()
        Timber.d("TAG onStart Config Activity")
        // && binds tighter than ||, so this is (idle && not requesting && should connect &&
        // close-on-pause) || lost. For example, with mIsConnecting true but mLostConnection true,
        // connect() still runs.
        if (!mIsConnecting && !mIsRequestingPermission && mShouldConnect && mShouldCloseConnectionOnPause || mLostConnection) {
            connect()
        }
        // Resetting here means a pause that follows will disconnect unless something clears the
        // flag in between.
        mShouldCloseConnectionOnPause = true
    }


    override fun onResume() {
        super.onResume()
        mShouldCloseConnectionOnPause = true
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed before the possible disconnect, so no dialog outlives the
        // visible activity.
        currentAlertDialog?.dismiss()
        if (mShouldCloseConnectionOnPause) {
            disconnect()
        }
    }

    override fun onDestroy() {
        // Tears the link down before the activity is destroyed. disconnect() may still finish
        // asynchronously after this returns.
        disconnect()
        currentAlertDialog?.dismiss()
        super.onDestroy()
    }

//  ------------- logic and models methods ----------------------

    fun loadData() {
        // Loads device and web data as one sequential Rx chain. It does nothing if the session is
        // cancelled or the link is not CONNECTED.
        Timber.d("TAG loadData")
        // The four response models are nulled first, so a failed run leaves no results from an
        // earlier run behind.
        deviceDataModel.nvfsDumpModel = null
        deviceDataModel.generalInfoModel = null
        deviceDataModel.productInfoResModel = null
        deviceDataModel.firmwareFeaturesResModel = null


        // Drops any earlier load subscription and the manager's pending command subscriptions
        // before new commands are sent.
        mCompositeDisposable.clear()
        connection?.commandCompositeDisposable?.clear()

        hideIntroLoading()
        hideLoading()


        // The overlays were hidden above, so a cancelled session ends with nothing showing.
        if(isCancelled){
            return
        }

        // Requires both a live RxBleConnection and a CONNECTED device state. Otherwise the method
        // ends with the overlays hidden and nothing is emitted.
        if (connection?.connection != null && connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {

            // Cancelling at any point sets isCancelled, which makes the next step in the chain
            // fail with OperationCanceledException.
            showLoading(
                textTitleId = R.string.please_wait,
                textMessageId = R.string.retrieving_information_device,
                hideScrollView = true
            ) {
                isCancelled = true
                disconnect()
                finish()
            }

            // Step one of the chain: general info → NVFS dump → pairing permission (WSS only) →
            // product info → firmware features → true. Each later step starts only after the
            // previous one emits.
            val generalInfoObservable =
                GeneralInfoCommand(
                    connectionManager = connection!!
                ).getSendCommandObservable(null).toObservable()


            val nvfsDumpObservable = generalInfoObservable
                .concatMap {
                    Timber.d("General Info - Success")

                    deviceDataModel.generalInfoModel = it
                    // The device type read here decides isDeviceReceivedWss. That changes how link
                    // drops are handled from now on and whether pairing permission is sent below.
                    val type = DeviceType.from(it.type)
                    isDeviceReceivedWss = type.isWssDevice()

                    // A cancel is checked before and after the NVFS dump.
                    // OperationCanceledException makes processError hide the overlay without
                    // showing a dialog.
                    if (isCancelled) {
                        return@concatMap Observable.error<NvfsDumpResModel>(
                            OperationCanceledException()
                        )
                    }

                    return@concatMap NvfsDumpCommand(
                        connectionManager = connection!!
                    ).getSendCommandObservable(null)
                        .toObservable()
                        .concatMap { nvfs ->
                            if (isCancelled) {
                                Observable.error<NvfsDumpResModel>(OperationCanceledException())
                            } else {
                                Observable.just(nvfs)
                            }
                        }
                }

            val allowUserPairingObservable = nvfsDumpObservable
                .concatMap {
                    // For WSS devices the pairing command is sent, and the NVFS dump result is
                    // passed on unchanged. Other devices pass it straight through.
                    if (isDeviceReceivedWss) {
                        AllowUserPairingCommand(
                            connectionManager =
                            BluetoothConnectionManager.getInstance(
                                bleClient,
                                deviceDataModel.deviceMacAddress,
                                context = this
                            )
                        ).getSendCommandObservable(null).toObservable()
                            .concatMap { _ ->
                                return@concatMap Observable.just(it)
                            }
                    } else {
                        return@concatMap Observable.just(it)
                    }
                }

            val productInfoObservable = allowUserPairingObservable
                .concatMap {

                    // The NVFS dump is stored before the web phase begins. The overlay change is
                    // posted to the UI thread because this step may run off the main thread.
                    deviceDataModel.nvfsDumpModel = it
                    runOnUiThread {
                        showLoading(
                            textTitleId = R.string.please_wait,
                            textMessageId = R.string.retrieving_information_web,
                            hideScrollView = true
                        ) {
                            isCancelled = true
                            disconnect()
                            finish()
                        }
                    }

                    if (isCancelled) {
                        return@concatMap Observable.error<ProductInfoResModel>(
                            OperationCanceledException()
                        )
                    }

                    // Safe to read with !! here because the general info step earlier in this
                    // chain always sets it.
                    val type = DeviceType.from(deviceDataModel.generalInfoModel!!.type)

                    // Both product and firmwareName come from type.toProductName(). When
                    // User.getInstance() gives no user, the user id sent is 0.
                    return@concatMap DirectFirmwareApiManager.getProductInfoObservable(
                        product = type.toProductName(),
                        firmwareName = type.toProductName(),
                        currentFirmwareVersion = deviceDataModel.generalInfoModel!!.softwareVersion,
                        hardwareVersion = deviceDataModel.generalInfoModel!!.formattedHwVersion,
                        lang = mLang,
                        isInstaller = true,
                        isUser = false,
                        directechsUserId = User.getInstance()?.id ?: 0
                    )
                }

            // Stores the product info, checks for a cancel, then asks for firmware features with
            // the same version and language arguments except the user id.
            val featuresObservable = productInfoObservable
                .concatMap {
                    Timber.d("GetProductInfo - Success")
                    deviceDataModel.productInfoResModel = it

                    if (isCancelled) {
                        return@concatMap Observable.error<FirmwareFeaturesResModel>(
                            OperationCanceledException()
                        )
                    }

                    val type = DeviceType.from(deviceDataModel.generalInfoModel!!.type)

                    return@concatMap DirectFirmwareApiManager.getFirmwareFeaturesObservable(
                        product = type.toProductName(),
                        firmwareName = type.toProductName(),
                        currentFirmwareVersion = deviceDataModel.generalInfoModel!!.softwareVersion,
                        hardwareVersion = deviceDataModel.generalInfoModel!!.formattedHwVersion,
                        lang = mLang,
                        isInstaller = true,
                        isUser = false
                    )
                }

            // The last step stores the features and emits true. subscribeOn puts the chain on the
            // io scheduler, and results are delivered on the main thread.
            val finalObservable = featuresObservable
                .concatMap {
                    Timber.d("Get Firmware Features - Success")
                    deviceDataModel.firmwareFeaturesResModel = it

                    if (isCancelled) {
                        return@concatMap Observable.error<Boolean>(
                            OperationCanceledException()
                        )
                    }

                    return@concatMap Observable.just(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // Added to mCompositeDisposable, so a later loadData() or clearConnection() disposes
            // it.
            mCompositeDisposable.add(finalObservable
                .subscribe({

                    System.gc()

                    // Subscribers receive the same DataModel instance this activity keeps
                    // changing, not a snapshot.
                    dataLoadedObservable.onNext(deviceDataModel)
                    hideLoading()
                    mIsConnecting = false
                }, {
                    processError(it)
                }))
        }
    }

    /**
     * Maps an error to a dialog. The checks run in order, so ProductNotFoundException and the
     * firmware/feature exceptions are matched before the general ApiException branch.
     * OperationCanceledException only hides the overlay. Any other type offers retry or finish.
     */
    internal fun processError(e: Throwable) {
        hideLoading()
        if (e is ProductNotFoundException) {
            currentAlertDialog?.dismiss()
            currentAlertDialog = (AlertDialog
                .Builder(this))
                .setTitle(R.string.error)
                .setMessage(R.string.product_not_found)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    disconnect()
                    dialog.dismiss()
                    finish()
                }
                .show()
        } else if (e is NoFeaturesFoundException || e is FirmwareNotFoundException) {
            // With softwareVersion "2.1" the message is the firmware_not_found text followed by "
            // (2.1)". With no general info it ends in " (-)".
            val swVersion = deviceDataModel.generalInfoModel?.softwareVersion ?: "-"
            val msg = "%s (%s)".format(getString(R.string.firmware_not_found), swVersion)

            currentAlertDialog?.dismiss()
            currentAlertDialog = (AlertDialog
                .Builder(this))
                .setTitle(R.string.error)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    disconnect()
                    dialog.dismiss()
                    finish()
                }
                .show()
        } else if (e is ApiException) {

            currentAlertDialog?.dismiss()
            currentAlertDialog = (AlertDialog
                .Builder(this))
                .setTitle(R.string.error)
                .setMessage(e.message ?: e.code)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    disconnect()
                    dialog.dismiss()
                    finish()
                }
                .show()
        } else if (e is BluetoothException) {
            when (e.exceptionType) {
                // NVFS_CORRUPTED has its own message. Other Bluetooth errors show the exception
                // message, or the enum name when that is null.
                BluetoothExceptionType.NVFS_CORRUPTED -> {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = (AlertDialog
                        .Builder(this))
                        .setTitle(R.string.error)
                        .setMessage(R.string.nvfs_is_corrupted_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            disconnect()
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                }
                else -> {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = (AlertDialog
                        .Builder(this))
                        .setTitle(R.string.error)
                        .setMessage(e.message ?: e.exceptionType.name)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            disconnect()
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                }
            }
        } else if (e !is OperationCanceledException) {
            currentAlertDialog?.dismiss()
            currentAlertDialog = (AlertDialog
                .Builder(this))
                .setTitle(R.string.error)
                .setMessage(e.message ?: e.javaClass.simpleName)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { dialog, _ ->
                    mShouldConnect = false
                    dialog.dismiss()
                    // connect() runs as the continuation of disconnect, so the new attempt starts
                    // only after the done command has succeeded or failed.
                    disconnect { connect() }
                }
                .setNegativeButton(R.string.finish) { dialog, _ ->
                    disconnect()
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

    /**
     * then() defaults to doing nothing. connect() and connectWss() start with this call, so every
     * new attempt first closes out the previous session.
     */
    internal fun disconnect(then: () -> Unit = {}) {
        // The done command is sent only over a live link. The connection is cleared on both
        // success and error, but keep-alive is stopped only on success; then() runs after either.
        if (connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            BleDoneCommand(connection!!)
                .sendCommandAsync(
                    null,
                    onSuccess = {
                        clearConnection()
                        runKeepAlive(false)
                        then()
                    },
                    onError = {
                        clearConnection()
                        then()
                    }
                )

        } else {
            // Without a CONNECTED device, teardown and then() run at once, on the caller's thread.
            clearConnection()
            then()
        }
    }

    /**
     * Only when a manager exists does this clear load subscriptions, publish false and dispose the
     * manager for its MAC. The field is always nulled, so a second call just sets null again.
     */
    private fun clearConnection() {
        connection?.let {
            mCompositeDisposable.clear()
            connectionStatusObservable.onNext(false)
            BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
        }
        connection = null
    }

    /**
     * Resolves both string resources and delegates to the String overload.
     */
    fun showMessage(
        titleResId: Int,
        messageResId: Int,
        onOkClick: () -> Unit = {}
    ) {
        showMessage(getString(titleResId), getString(messageResId), onOkClick)
    }


    /**
     * Replaces any dialog on screen with a non-cancelable one. OK dismisses it before running
     * onOkClick, so the callback may safely show a new dialog.
     */
    fun showMessage(title: String, message: String, onOkClick: () -> Unit = {}) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = (AlertDialog.Builder(this))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onOkClick.invoke()
            }
            .show()
    }

    /**
     * Sets the overlay texts and shows it. With a cancelAction, the cancel label appears and its
     * click listener is replaced so that a tap hides the overlay, then runs the action. Without
     * one the label is hidden but keeps its previous listener.
     */
    fun showLoading(
        @StringRes textTitleId: Int,
        @StringRes textMessageId: Int,
        hideScrollView: Boolean = false,
        cancelAction: (() -> Unit)? = null
    ) {
        findViewById<TextView>(R.id.loadingTitleTextView).setText(textTitleId)
        findViewById<TextView>(R.id.loadingMessageTextView).setText(textMessageId)
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE


        if (cancelAction != null) {
            findViewById<TextView>(R.id.cancelLoadingTextView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.cancelLoadingTextView).setOnClickListener {
                hideLoading()
                cancelAction.invoke()
            }
        } else {
            findViewById<TextView>(R.id.cancelLoadingTextView).visibility = View.GONE
        }
    }

    /**
     * The intro overlay is separate from loadingLayout, so onBackPressed and the up button do not
     * check it.
     */
    private fun showIntroLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayoutFirst).visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the intro overlay's space in the layout, while hideLoading below uses GONE.
     */
    private fun hideIntroLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayoutFirst).visibility = View.INVISIBLE
    }
    fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * Shows the toolbar and puts the configuration fragment back without a back stack entry,
     * unlike swapBackFragments.
     */
    fun navigateToDeviceConfiguration() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE

        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, deviceConfigurationFragment)
            .commit()
    }

    /**
     * Disposes the manager registered for this MAC first. disconnect() then still sees the same
     * connection reference and decides from its state whether to send the done command.
     */
    fun disconnectWithNoCallback() {
        connection?.let {
            BluetoothConnectionManager.disposeInstance(connection!!.deviceMacAddress)
        }
        disconnect()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, acceptedCallback resets the flag and retries connect(). On a denial, a
        // dialog disconnects and finishes.
        if (requestCode == REQ_PERMISSION_CODE) {
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
                acceptedCallback = {
                    mIsRequestingPermission = false
                    connect()
                },
                onDenied = { status, isDeviceBroken ->
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = (AlertDialog.Builder(this))
                        .setTitle(R.string.sorry)
                        .setMessage(R.string.no_permission_to_proceed_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            // Dismisses before disconnecting so the teardown and finish happen
                            // with no dialog left on screen.
                            disconnect()
                            finish()
                        }
                        .show()
                },
                onAlertDialogButtonClick = {
                    unblockUI()
                }
            )
        }
    }

    private fun unblockUI() {
    }

    /**
     * Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
     * intent. The level is divided by the scale and truncated to a percentage. Example: level 45,
     * scale 100 → 0.45 → 45.
     */
    fun getBatteryPercentage(context: Context): Int {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent = context.registerReceiver(null, iFilter)!!

        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        val batteryPct = level / scale.toDouble()

        return (batteryPct * 100).toInt()
    }
}
