/*
 * Runs the device configuration screen for one Bluetooth LE device, whose MAC address, name and
 * earlier data come in through the launching intent. Each onStart may call connect(). connect()
 * checks permissions and the Bluetooth state, installs the disconnect and error handlers, and
 * opens the link in installer mode. On success, loadData() reads the device's general info over
 * BLE, asks the firmware API for product info, and hands the shared DataModel to the fragment
 * through dataLoadedObservable. Flags such as mIsConnecting, mShouldConnect, mLostConnection and
 * isCancelled decide whether the next onStart reconnects and whether a pending load goes on. Most
 * failures end in a dialog that offers a retry or finishes the screen, and disconnect() sends a
 * done command before it releases the connection.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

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
import android.os.OperationCanceledException
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.ds4ccm.Ds4CCMDeviceConfigurationFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity

import com.google.android.material.appbar.MaterialToolbar
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothException
import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.models.DS4CcmModel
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
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hosts Ds4CCMDeviceConfigurationFragment and owns the BLE connection, the loading overlays and
 * the error dialogs that the fragment relies on.
 */
class Ds4CCMDeviceConfigurationActivity: AbstractActivity() {

    companion object {
        /**
         * connect() passes this request code to the permission helper, and
         * onRequestPermissionsResult handles only this code.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }

    /**
     * Filled from the intent extras in onCreate, then partly reset and refilled by loadData. The
     * same instance is pushed through dataLoadedObservable, so subscribers hold a live reference
     * rather than a snapshot.
     */
    var deviceDataModel = DataModel()
    /**
     * True from the start of connect() until a connected callback, a connection failure or an
     * unusable Bluetooth state. While it is set, onStart does not start another attempt.
     */
    var mIsConnecting = false
    /**
     * Set when connect() stops to wait for the permission prompt, and cleared in the grant
     * callback just before connect() runs again. Returning from the system prompt triggers
     * onStart, and this flag keeps onStart from starting a second attempt.
     */
    var mIsRequestingPermission = false
    /**
     * Gates the automatic connect in onStart. Most dialog buttons set it to false, so coming back
     * to the screen does not reconnect on its own. The Bluetooth-disabled OK button sets it back
     * to true.
     */
    var mShouldConnect = true
    /**
     * Set by the disconnect handler and cleared on a successful connection. onStart reconnects
     * whenever it is true, even when mShouldConnect is false or mIsConnecting is still true.
     */
    var mLostConnection = false
    /**
     * When true, onConnected only publishes the connected status and skips the network check and
     * loadData.
     */
    var isSendingPairTo = false
    /**
     * Obtained for the device MAC in connect() and set to null by clearConnection(). The code uses
     * connection!! only right after it is assigned or after its device has been checked as
     * connected.
     */
    var connection: BluetoothConnectionManager? = null
    /**
     * Created once per activity instance; onBackPressed reads its queuedToSave list to warn about
     * unsaved changes.
     */
    val deviceConfigurationFragment = Ds4CCMDeviceConfigurationFragment()
    lateinit var bleClient: RxBleClient
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Emits true from both connected callbacks and false on disconnect, connection error and
     * clearConnection. A PublishSubject does not replay, so a late subscriber sees only later
     * changes.
     */
    val connectionStatusObservable: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits the shared DataModel once the general info and, where it applies, the product info
     * steps of loadData have finished without cancellation.
     */
    val dataLoadedObservable: PublishSubject<DataModel> = PublishSubject.create()
    /**
     * The dialog currently on screen. Most paths dismiss the old one before they show a new one,
     * and onPause and onDestroy dismiss it.
     */
    var currentAlertDialog: AlertDialog? = null
    /**
     * Receives true when the user confirms cancelling in onCancelClicked.
     */
    private val cancelCommandObservable: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * When true, connect() shows no connecting overlay, and onConnected hides the overlay instead
     * of loading data.
     */
    var isInstallerAllowed = false
    /**
     * onBackPressed does nothing while this is false.
     */
    var backButtonEnabled = true
    /**
     * The active session's user id, passed to the product info request. It is null when the
     * application component, the session repository or the active session is missing.
     */
    var directechsUserId: Int? = null
    var isRunKeepAliveActive = true
    /**
     * Checked at the start of loadData and again after the product info step. While it is true no
     * load starts, and a load that is already running ends as an OperationCanceledException, which
     * processError ignores. connect() resets it to false.
     */
    var isCancelled = false
    /**
     * Read from the intent in onCreate. Each back press recomputes it from the loaded general
     * info's master name.
     */
    var deviceHasMaster = false
    /**
     * Used only by updateUserSession to read stored credentials.
     */
    var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null
    var wasBackpressed = false
    /**
     * Set in loadData from the reported device type. While it is true, a disconnect produces no
     * lost-connection dialog.
     */
    var isDeviceReceivedWss = false
    var isDeviceReceivedAPS = false
    var isDeviceReceivedCCM = false
     /**
      * Also stops the disconnect handler from showing its dialog while it is true.
      */
     var firmwareUpdated = false




    /**
     * Layout that holds the toolbar, the fragment container and both loading overlays used below.
     */
    override val contentView: Int
        get() = R.layout.activity_ds4ccm_configuration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed portrait orientation, so rotation does not recreate the activity in the middle of
        // a connection.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        hideIntroLoading()
        hideLoading()
        // The BLE client is shared through BLESingletron rather than created per screen.
        bleClient = BLESingletron.getRxBleClientInstance(this.applicationContext)

        // Extras are read only when the MAC extra is present. Because of the !!, a MAC extra
        // without a device name extra throws here.
        if (intent.hasExtra("extra_mac_address")) {
            deviceDataModel.deviceMacAddress = intent.getStringExtra("extra_mac_address")!!
            deviceDataModel.deviceName = intent.getStringExtra("extra_device_name")!!
            wasBackpressed = intent.getBooleanExtra("extra_back_pressed", false)
            deviceHasMaster = intent.getBooleanExtra("extra_has_master", false)
            Timber.e("::: Dev-Name: -> ${deviceDataModel.deviceName}")
            // The master name is read only for devices flagged as having a master; if that extra
            // is missing the name becomes "".
            if (deviceHasMaster) {
                deviceDataModel.masterName = intent.getStringExtra("extra_property_name")?.toString() ?: ""
                Timber.e("::: Master-Name-A: -> ${deviceDataModel.masterName}")
            }
            deviceDataModel.dataReceived = intent.getParcelableExtra<DS4CcmModel>("data")
            Timber.d("TAG received CCM name${deviceDataModel.deviceName} master ${deviceDataModel.dataReceived?.masterName} has $deviceHasMaster backpressed")
        }

        directechsUserId = (application as AndroidApplication).applicationComponent?.sessionRepository()?.active?.userId
        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)

        toolbar = findViewById<MaterialToolbar>(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.device_configuration).uppercase(Locale.ROOT)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        showRefreshIcon = false
        // The toolbar's navigation icon opens the menu activity and finishes this one instead of
        // popping the back stack.
        toolbar?.setNavigationOnClickListener {
            startActivity(Henson.with(this).gotoMenuActivity().build())
            finish()
        }

        // Without BLE support the activity finishes before the fragment is added, and the return
        // skips the remaining setup.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "BLE not supported", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Tapping this text asks for confirmation through onCancelClicked; showLoading hides it
        // again each time the overlay appears.
        findViewById<TextView>(R.id.cancelLoadingTextView).isClickable = true
        findViewById<TextView>(R.id.cancelLoadingTextView).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.cancelLoadingTextView).setOnClickListener {
            onCancelClicked()
        }

        // The container id comes from another module's R class, and the transaction is added to
        // the back stack under "configuration".
        supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, deviceConfigurationFragment, "configuration")
            .addToBackStack("configuration")
            .commit()
    }

    /**
     * Starts one connection attempt. Leaving early to ask for permissions, or because Bluetooth is
     * unusable, resets the flags that onStart and the dialogs rely on.
     */
    fun connect() {
        Timber.d("TAG connect")
        // Any previous connection is released first, and sent the done command if it is still
        // connected, so two managers never stay open for the device at once.
        disconnect()
        mIsConnecting = true
        isCancelled = false

        // The manager is tied to the device MAC, and BluetoothConnectionManager.disposeInstance
        // with the same MAC releases it.
        connection = BluetoothConnectionManager.getInstance(bleClient, deviceDataModel.deviceMacAddress, this)

        // If the helper starts a permission request, the attempt stops here with the manager
        // already assigned; onRequestPermissionsResult calls connect() again once permission is
        // granted.
        if (DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this, REQ_PERMISSION_CODE)) {
            mIsRequestingPermission = true
            return
        }

        // The cancel action of this overlay marks the attempt as cancelled, releases the
        // connection and closes the screen.
        if (!isInstallerAllowed) {
            showLoading(
                R.string.please_wait,
                R.string.connecting,
                true
            ) {
                isCancelled = true
                disconnect()
                finish()
            }
        }

        // No hardware Bluetooth leads to a dialog that can only close the screen. Bluetooth
        // switched off leads to a dialog whose OK button calls connect() again, which shows the
        // same dialog if it is still off. Any other client state, including READY, goes on to the
        // connection attempt.
        val state = bleClient.state
        var everythingOk = true
        when (state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                mIsConnecting = false
                Timber.d("Bluetooth not available")
                everythingOk = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_not_available)
                    .setMessage(R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        mShouldConnect = false
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                mIsConnecting = false
                Timber.d("Bluetooth not enabled")
                everythingOk = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_deactivated)
                    .setMessage(R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        mShouldConnect = true
                        disconnect()
                        dialog.dismiss()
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

        // The connection attempt runs only when the Bluetooth state is usable.
        if (everythingOk) {
            // The handlers are installed before connecting, so a drop or an error during the
            // attempt already reaches the dialogs below.
            setupConnectionDelegates()
            try {
                // The success callback picks onConnectedSiren when deviceDataModel.deviceIsDS4WS
                // is true and onConnected otherwise.
                connection!!.connectInstallerMode({
                    if (deviceDataModel.deviceIsDS4WS) {
                        onConnectedSiren()
                    } else {
                        onConnected()
                    }
                }, {
                    // On an asynchronous failure the manager for this MAC is released, and the
                    // dialog offers a retry through connect() or finishes the screen.
                    Timber.e(it, "Error - connection!!.connect")
                    hideLoading()
                    connection?.let { conn ->
                        BluetoothConnectionManager.disposeInstance(conn.deviceMacAddress)
                    }
                    mIsConnecting = false
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error_connecting)
                        .setMessage(R.string.error_connecting_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            mShouldConnect = false
                            dialog.dismiss()
                            connect()
                        }
                        .setNegativeButton(R.string.no) { dialog, _ ->
                            disconnect()
                            dialog.dismiss()
                            mShouldConnect = false
                            finish()
                        }
                        .show()
                })
            } catch (e: Throwable) {
                Timber.e(e, "Error - connection!!.connect")
                hideLoading()
                connection?.let {
                    BluetoothConnectionManager.disposeInstance(it.deviceMacAddress)
                }
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        mShouldConnect = false
                        dialog.dismiss()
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
        }
    }

    /**
     * Unlike onConnected, it does not hide the intro overlay, does not check the network and
     * ignores isSendingPairTo; it goes straight to loadData.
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
     * Records the device name reported by the connection and publishes the connected status before
     * deciding whether to load data.
     */
    private fun onConnected() {
        mIsConnecting = false
        mLostConnection = false
        Timber.d("TAG onConnected")
        deviceDataModel.deviceName = connection?.device?.name ?: ""
        hideIntroLoading()
        connectionStatusObservable.onNext(true)

        if (!isSendingPairTo) {

            if (isInstallerAllowed) {
                hideLoading()
            } else {
                // loadData calls the firmware API, so without a network the user is asked first.
                // Yes rechecks the network and finishes the screen if there is still none.
                if (isNetworkAvailable(this)) {
                    loadData()
                } else {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.attention)
                        .setMessage(R.string.exception_message_no_connection)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ ->
                            mShouldConnect = false
                            dialog.dismiss()
                            if (validateAndStartScan()) {
                                loadData()
                            } else {
                                finish()
                            }
                        }
                        .setNegativeButton(R.string.no) { dialog, _ ->
                            disconnect()
                            dialog.dismiss()
                            mShouldConnect = false
                            finish()
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Returns true only when the active network has cellular or Wi-Fi transport, so a network with
     * only other transports, such as Ethernet, counts as unavailable. Below Android Q the same
     * test runs through hasNetwork and checkConnected; a null context gives false.
     */
    private fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    else -> false
                }
            } else {
                false
            }
        } else {
            hasNetwork(this)
        }
    }

    /**
     * Wraps checkConnected for the path below Android Q.
     */
    private fun hasNetwork(context: Context): Boolean {
        var isConnected = false // Initial Value
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (checkConnected(connectivityManager)) isConnected = true
        return isConnected
    }

    /**
     * Returns false when there is no active network or it reports no capabilities; otherwise the
     * result depends on Wi-Fi or cellular transport.
     */
    private fun checkConnected(connectivityManager: ConnectivityManager): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Only rechecks the network; no scan is started here.
     */
    private fun validateAndStartScan(): Boolean {
        return isNetworkAvailable(this)
    }

    /**
     * Attaches callbacks to the current manager; if connection is null nothing is attached.
     */
    private fun setupConnectionDelegates() {
        connection?.let { conn ->
            conn.onConnecting = {}

            // The drop is ignored after a firmware update or for a WSS device type. Otherwise the
            // activity marks the connection as lost, so onStart will reconnect, and cancels any
            // running load.
            conn.onDisconnected = {

                if (!firmwareUpdated && !isDeviceReceivedWss) {
                    mLostConnection = true
                    mIsConnecting = false
                    isCancelled = true
                    Timber.d("TAG onDisconnected")
                    // The device is no longer connected at this point, so disconnect() only clears
                    // the connection and skips the done command.
                    disconnect()
                    connectionStatusObservable.onNext(false)
                    hideLoading()
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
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

            // Same retry-or-finish dialog as a drop. It neither releases the connection before the
            // dialog nor sets mLostConnection, so later onStart calls follow only mShouldConnect
            // and mIsConnecting.
            conn.onConnectionError = {
                mIsConnecting = false
                isCancelled = true
                Timber.e(it, "TAG onConnectionError")
                connectionStatusObservable.onNext(false)
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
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

    /**
     * Back is ignored while the loading overlay is visible or back is disabled. With changes still
     * queued, a warning lets the user stay, or drop the queue and close.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val isLoadingVisible = findViewById<ConstraintLayout>(R.id.loadingLayout).visibility == View.VISIBLE

        if(!isLoadingVisible && backButtonEnabled) {
            // In this dialog the positive button, labelled cancel, only closes the dialog. The
            // negative button, labelled finish, disconnects, clears the queue and finishes.
            if (deviceConfigurationFragment.queuedToSave.isNotEmpty()) {
                currentAlertDialog?.dismiss()

                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.back_btn_warning_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.finish) { dialog, _ ->
                        disconnect()
                        dialog.dismiss()
                        deviceConfigurationFragment.queuedToSave.clear()  // clear on finish
                        finish()

                    }
                    .show()
            }else{
                finish()
            }
        }
        // This runs on every back press, whichever branch was taken; a missing general info model
        // gives false.
        deviceHasMaster = !deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()
    }

    /**
     * Home closes the screen only while the loading overlay is hidden. It still returns true, so
     * the event does not reach other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if(findViewById<ConstraintLayout>(R.id.loadingLayout).visibility != View.VISIBLE) {
                    finish()
                }
                true
            }
            else -> false
        }
    }

    /**
     * Example: on return from the permission prompt mIsRequestingPermission is true, so nothing
     * happens; after a drop, mLostConnection forces a reconnect whatever the other flags say.
     */
    override fun onStart() {
        super.onStart()

        Timber.d("TAG onStart Config Activity")
        if ((!mIsConnecting && !mIsRequestingPermission && mShouldConnect) || mLostConnection) {
            connect()
        }
    }



    override fun onResume() {
        super.onResume()
    }

    /**
     * Dismissing here means none of the dialog's button actions run; the flags stay as they were,
     * and onStart's check decides what happens on return.
     */
    override fun onPause() {
        super.onPause()

        currentAlertDialog?.dismiss()
    }

    /**
     * disconnect() runs before super so the done command is sent, or the connection cleared, while
     * the activity still exists.
     */
    override fun onDestroy() {
        disconnect()
        currentAlertDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Mutable holder shared by this activity and the fragment; the four response models are reset
     * to null at the start of each load.
     */
    class DataModel {
        var nvfsDumpModel: NvfsDumpResModel? = null
        var generalInfoModel: GeneralInfoResModel? = null
        var productInfoResModel: ProductInfoResModel? = null
        var firmwareFeaturesResModel: FirmwareFeaturesResModel? = null
        var deviceName = ""
        var deviceMacAddress = ""
        var firmwareVersion = ""
        var masterName = ""
        /**
         * Holds the software version string from general info parsed as an integer, for example
         * "12" becomes 12.
         */
        var softwareBleVersion = 0
        var dataReceived: DS4CcmModel? = null
        var deviceIsDS4WS = false
    }

    /**
     * Reads general info over BLE, then product info from the API, on an IO thread; the result and
     * any error are handled on the main thread.
     */
    private fun loadData() {
        Timber.d("TAG loadData")
        // The earlier results are cleared first, so a failed reload does not leave stale models
        // behind.
        deviceDataModel.nvfsDumpModel = null
        deviceDataModel.generalInfoModel = null
        deviceDataModel.productInfoResModel = null
        deviceDataModel.firmwareFeaturesResModel = null
        // Clearing both disposables stops any earlier load and any pending BLE commands before the
        // new chain starts.
        mCompositeDisposable.clear()
        connection?.commandCompositeDisposable?.clear()

        hideIntroLoading()
        hideLoading()

        // The load returns silently, with no overlay and no dialog, when it is cancelled, when
        // there is no connection, or when the device is not in the CONNECTED state.
        if (!isCancelled) {
            if (connection?.connection != null) {

                val isConnected = connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

                if (isConnected) {

                    showLoading(
                        R.string.please_wait,
                        R.string.retrieving_information_device,
                        true
                    ) {
                        isCancelled = true
                        disconnect()
                        finish()
                    }

                    // This is the first step of the chain: a single general info command, turned
                    // into an Observable so it can be chained with concatMap.
                    GeneralInfoCommand(connection!!)
                        .getSendCommandObservable(null)
                        .toObservable()
                        .concatMap<GeneralInfoResModel> {
                            Timber.d("TAG General Info - Success")
                            deviceDataModel.generalInfoModel = it
                            Timber.d("TAG General Info - Set data model SW ${deviceDataModel.generalInfoModel?.softwareVersion}")

                            // The device type decides the WSS flag, which from then on stops the
                            // disconnect handler from showing dialogs.
                            isDeviceReceivedWss =
                                DeviceType.from(deviceDataModel.generalInfoModel!!.type)
                                    .isWssDevice()

                            Timber.d("TAG General Info - M ${it.masterName} or SW ${it.softwareVersion} or HW ${it.formattedHwVersion}")

                            // A version string that is not a whole number makes parseInt throw,
                            // and the chain then ends in processError's fallback branch.
                            deviceDataModel.softwareBleVersion = Integer.parseInt(it.softwareVersion)

                            Observable.just(it)
                        }
                        .concatMap<GeneralInfoResModel> { generalInfo ->
                            if (DeviceType.from(deviceDataModel.generalInfoModel!!.type) != DeviceType.UNKNOWN) {

                                Timber.d("TAG Device type is ${deviceDataModel.generalInfoModel?.type} not UNKNOWN")
                                // The hardware version defaults to "00" when the device reports
                                // none.
                                DirectFirmwareApiManager.getProductInfoObservable(
                                    "DS4CCM",
                                    "DS4CCM",
                                    generalInfo.softwareVersion,
                                    generalInfo.formattedHwVersion ?: "00",
                                    "en",
                                    true,
                                    false,
                                    directechsUserId
                                )
                                    .timeout(5, TimeUnit.SECONDS)
                                    .retry(1)
                                    .take(1)
                                    .map {
                                        deviceDataModel.productInfoResModel = it
                                        generalInfo
                                    }
                            } else {
                                Observable.just(generalInfo)
                            }
                        }
                        .concatMap<Boolean> {
                            Timber.d("TAG Get GetProductInfo  - Success")
                            if (isCancelled) {
                                Observable.error(OperationCanceledException())
                            } else {
                                Observable.just(true)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .run {
                            // The subscription is kept in mCompositeDisposable, so loadData and
                            // clearConnection can stop it.
                            mCompositeDisposable.add(
                                subscribe({
                                    dataLoadedObservable.onNext(deviceDataModel)
                                    hideLoading()
                                    mIsConnecting = false
                                }, {
                                    processError(it)
                                })
                            )
                        }

                }
            }
        }
    }

    /**
     * The first matching branch wins. Every specific error offers only OK, which disconnects and
     * finishes; only an unmatched error offers a retry.
     */
    private fun processError(e: Throwable) {
        hideLoading()
        when (e) {
            is ProductNotFoundException -> {
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.product_not_found)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }
            is NoFeaturesFoundException,
            is FirmwareNotFoundException -> {
                // Example: the firmware-not-found text followed by " (12)" when the device
                // reported version "12", or " (-)" when general info never arrived.
                val version = deviceDataModel.generalInfoModel?.softwareVersion ?: "-"
                val message =
                    String.format("%s (%s)", getString(R.string.firmware_not_found), version)
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }
            is ApiException -> {
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(e.message ?: e.code)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        disconnect()
                        dialog.dismiss()
                        finish()
                    }
                    .show()
            }
            is BluetoothException -> {
                when (e.exceptionType) {
                    BluetoothExceptionType.NVFS_CORRUPTED -> {
                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(this)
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
                        currentAlertDialog = AlertDialog.Builder(this)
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
            }
            is OperationCanceledException -> {}
            else -> {
                // An exception with a null message shows its class's simple name instead.
                val message = e.message ?: e::class.java.simpleName
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry) { dialog, _ ->
                        mShouldConnect = false
                        dialog.dismiss()
                        // The reconnect is passed as the disconnect callback, so it starts only
                        // after the done command completes or fails.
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
    }

    private fun disconnect(then: () -> Unit = {}) {
        // The done command is sent only to a device that is still connected. clearConnection runs
        // on both success and failure, so the field is always cleared in the end; then() runs
        // after it, so a reconnect waits for the done reply.
        if (connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {

            Timber.d("TAG Disconnecting with BLE done")
            BleDoneCommand(connection!!).sendCommandAsync(
                null,
                { clearConnection(); then() },
                { clearConnection(); then() },
                1L
            )
        } else {
            clearConnection()
            then()
        }
    }

    /**
     * When a connection exists, clears the load subscriptions, publishes false and releases the
     * manager for its MAC. The field is set to null in every case, so a second call publishes
     * nothing.
     */
    fun clearConnection() {
        connection?.let {
            mCompositeDisposable.clear()
            connectionStatusObservable.onNext(false)
            BluetoothConnectionManager.disposeInstance(it.deviceMacAddress)
        }

        connection = null
    }

    /**
     * Resolves both string resources and shows a single-button dialog that runs onOkClick after it
     * closes.
     */
    fun showMessage(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        onOkClick: () -> Unit = {}) {
        val title = getString(titleResId)
        val message = getString(messageResId)
        showMessage(title, message, onOkClick)
    }

    /**
     * Replaces any open dialog; onOkClick runs after the dialog is dismissed.
     */
    private fun showMessage(
        title: String,
        message: String,
        onOkClick: () -> Unit = {}) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onOkClick()
            }
            .show()
    }

    /**
     * Offers a reconnect after a lost connection. Both answers set mShouldConnect to false, and
     * the yes button calls connect() directly instead of relying on onStart.
     */
    fun onDisconnected() {
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.connection_lost)
            .setMessage(R.string.connection_lost_message)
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

    /**
     * Sets the overlay's title and message, shows it and hides the cancel text. This overlay's
     * visibility is what onBackPressed and the home button check before leaving.
     */
    fun showLoading(textTitleId: Int, textMessageId: Int, hideScrollView: Boolean = false, cancelAction: (() -> Unit)? = null) {
        findViewById<TextView>(R.id.loadingTitleTextView).setText(textTitleId)
        findViewById<TextView>(R.id.loadingMessageTextView).setText(textMessageId)
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.cancelLoadingTextView).visibility = View.GONE
    }

    /**
     * Yes hides the overlay, stops automatic reconnects, emits on cancelCommandObservable and goes
     * to the menu; No finishes the screen at once.
     */
    private fun onCancelClicked() {
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.warning)
            .setMessage(R.string.cancel_connection_event)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                hideLoading()
                mShouldConnect = false
                cancelCommandObservable.onNext(true)
                navigateToMainMenu()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { _, _ ->
                finish()
            }
            .show()
    }

    private fun showIntroLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayoutFirst).visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the intro overlay's space in the layout, while hideLoading uses GONE.
     */
    private fun hideIntroLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayoutFirst).visibility = View.INVISIBLE
    }

    fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * The manager is released for its MAC first; disconnect() then still checks the device state
     * and clears the connection field.
     */
    private fun disconnectWithNoCallback() {
        connection?.let {
            BluetoothConnectionManager.disposeInstance(it.deviceMacAddress)
        }
        disconnect()
    }

    /**
     * A grant clears the permission flag and calls connect() again. A denial shows a dialog whose
     * OK disconnects and finishes. The third callback is empty.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQ_PERMISSION_CODE -> {
                DeviceConfigurationPermissionHelper.onRequestPermissionsResult(
                    this,
                    requestCode,
                    permissions,
                    grantResults,
                    {
                        mIsRequestingPermission = false
                        connect()
                    },
                    { _, _ ->
                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.sorry)
                            .setMessage(R.string.no_permission_to_proceed_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                Timber.d("::: 28 ")
                                disconnect()
                                finish()
                            }
                            .show()
                    },
                    {})
            }
        }
    }

    /**
     * Reads the stored credentials on an IO thread and uses the first entry. An empty list passes
     * empty strings on, and a read error only hides the loading overlay.
     */
    fun updateUserSession() {
        var user = ""
        var pass = ""
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ users ->
                users.firstOrNull()?.let {
                    user = it.username
                    pass = it.password
                }
                getNewSession(user, pass)
            }, {
                hideLoading()
            })
    }

    fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session $user")
        GlobalScope.launch {
        }
    }

    /**
     * The connection is released before the menu activity starts, and this activity finishes.
     */
    fun navigateToMainMenu() {
        disconnectWithNoCallback()
        startActivity(Henson.with(this).gotoMenuActivity().build())
        finish()
    }

    /**
     * registerReceiver with a null receiver returns the last sticky battery broadcast without
     * registering anything. The !! requires that broadcast to exist.
     */
    fun getBatteryPercentage(context: Context): Int {
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            context.registerReceiver(null, ifilter)
        }

        val level: Int = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)


         // The level is scaled to a percentage. For example, level 45 with scale 100 gives 45, and
         // level 1 with scale 2 gives 50.
         return ((level.toDouble() / scale) * 100).toInt()
     }

}
