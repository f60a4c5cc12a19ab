/*
 * Scans for nearby BLE devices whose names match a prefix filter, lets the installer pick a
 * DS4-family unit, connects to it, checks that the ignition is off, reads its NVFS dump and looks
 * up the matching product before opening the next installation screen. Scanning always goes
 * through validateAndStartScan. That method checks internet access, then the Bluetooth state, and
 * then streams DeviceSearchResult items into VehicleScanningAdapter. A click stops the scan and
 * calls conn, which chains request2way, recheckIgn and lastCheckIgn into extractDataDump, then the
 * product request and finally navigateToActivity. Data passes between these steps through the
 * Installation singleton and the mVehicleDescriptor field. Scan and state subscriptions are held
 * in compositeDisposable, and each new dialog stored in currentAlertDialog dismisses the one
 * before it.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.exception.ErrorBundle
import co.renrorio.directed.directlink.presentation.data.model.session.Session
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.helpers.Util
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.prefs
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.TroubleshootingActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.help.BluetoothPairingActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.help.PairingFromActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity

import com.google.common.base.Charsets
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.exceptions.BluetoothException
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable
import com.ixsafen.voxxware.ble.useCase.CoreUseCase
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.directLink.data.database.models.BleCard
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTProductRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProductResponse
import com.ixsafen.voxxware.utils.DeviceNamePrefix

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.android.synthetic.main.activity_search_devices.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Also acts as the swipe-to-refresh listener, so a pull gesture leads to onRefresh and a fresh
 * validated scan.
 */
class SearchDs4ThDevices : AbstractActivity(), SwipeRefreshLayout.OnRefreshListener {

    //BluetoothConnect
    lateinit var deviceSearch: BluetoothDeviceSearch
    /**
     * Comes from BLESingletron in onCreate. It is shared by the scan, the Bluetooth state checks
     * and every BluetoothConnectionManager created in conn.
     */
    lateinit var bleClient: RxBleClient

    /**
     * Holds the scan results that the click handlers and navigateToActivity read back. addOrUpdate
     * is the only way results and status changes enter it here.
     */
    val adapter = VehicleScanningAdapter()
    private var mMenu: Menu? = null
    /**
     * The action view inflated in onCreateOptionsMenu. It is null until the menu exists, so
     * startLoading and stopLoading do nothing before then.
     */
    private var mScanView: View? = null
    private var mScanImageView: AppCompatImageView? = null
    /**
     * Assigned only in startLoading. onCreateOptionsMenu calls startLoading after mScanImageView
     * is set, so the scan icon's click listener always finds it initialised.
     */
    private lateinit var anim: Animation
    private var mScanMenuItem: MenuItem? = null
    private var rotate: Animation? = null
    /**
     * Single slot for the dialog on screen. Each builder here dismisses the old value before
     * storing the new one, and onStop and onBackPressed close it.
     */
    var currentAlertDialog : AlertDialog? = null
    /**
     * Set in conn to the instance for the clicked device's MAC. stopScanning releases every
     * instance through disposeAllInstances.
     */
    var connection: BluetoothConnectionManager? = null

    /**
     * Holds the internet check, the Bluetooth state watcher, the scan, the device-info refresh and
     * the credentials query. Calling clear() cancels all of them together, which is how a scan is
     * stopped or replaced.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * When false, the next onResume skips the automatic scan. conn sets it false so the app does
     * not rescan while connected. onResume then sets it back to true, so the skip happens only
     * once.
     */
    var shouldStartSearchAuto = true
    /**
     * Built from the clicked search result in conn or request2way, then filled from the NVFS dump.
     * navigateToActivity requires it to be non-null.
     */
    private var mVehicleDescriptor: VehicleDescriptor? = null
    private var bleFwVersion = 0
    /**
     * Read from the intent extra isPairingRequested. In navigateToActivity an identified vehicle
     * goes to the pairing screen instead of StartConfigurationActivity when this is set.
     */
    private var isPairingRequested = false
    private var isDS4 = false
    /**
     * Stops onResume from asking for permissions again while a request is pending. The grant
     * callback in onRequestPermissionsResult sets it back to false.
     */
    var mIsRequestingPermission = false

    /**
     * Name prefixes passed to startScanDl. Only devices matching one of these prefixes are
     * reported.
     */
    var filterNames = mutableListOf(DeviceNamePrefix.DEI.value)

    private fun getInstallation() = Installation.shared

    lateinit var mSession: Session
    var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null     // Data base Install Module

    override val contentView: Int
        get() = R.layout.activity_search_devices

    /**
     * Stores the kit id parsed in extractDataDump under the key kitId.
     */
    val bundle = Bundle()
    private  var ds4ClickedMac = ""
    private  var ds4ClickedName = ""
    /**
     * Stays -1 unless the launching intent carries ccmBLEFirmwareVersion. In that case the value
     * is also copied into Installation.
     */
    private  var ccmBLEFirmwareVersion = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)     // Removing default app name bar

        super.onCreate(savedInstanceState)
        setContentView(contentView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        swipeToRefreshLayout.setOnRefreshListener(this)

        getIntentExtras()
        isDS4 = intent.getBooleanExtra("isDS4", false)

        toolbar = navigation_top_bar
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.title = getString(R.string.ds4_th_devices).uppercase()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)

        val appComponent = (application as AndroidApplication).applicationComponent
        // The non-null assertion throws if the application component is null, so the screen needs
        // an active session repository to start.
        mSession = appComponent?.sessionRepository()!!.active

        // These static AppServicesApi fields are global state. retryApi later sends
        // AppServicesApi.authToken as its token, so the token must be set here before any product
        // request.
        AppServicesApi.sessionKey = mSession.token
        AppServicesApi.userId = mSession.userId
        AppServicesApi.appVersion = "1.0.3"
        AppServicesApi.tool = 10
        // The string template turns a null session id into the text "null" rather than leaving the
        // field null.
        AppServicesApi.authToken = "${prefs.currentUserSessionId}"

        imageViewLogoTop.visibility = View.GONE

        // The toolbar's up arrow cancels pending subscriptions before opening the menu screen and
        // finishing. onOptionsItemSelected handles android.R.id.home separately and only finishes.
        toolbar?.setNavigationOnClickListener {
            compositeDisposable.clear()
            startActivity(Henson.with(this).gotoMenuActivity().build())
            finish()
        }

        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        val appComponentBLE = (application as AndroidApplication).applicationComponent

        val session = appComponentBLE?.sessionRepository()?.active
        deviceSearch = BluetoothDeviceSearch(this, bleClient)
        // Tags the scanner with the active session's user id. The value is null if the component
        // or session is missing.
        deviceSearch.directechsUserId = session?.userId
        adapter.onItemClick = this::onItemClick
        adapter.onItemLongClick = this::onItemLongClick
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        devicesRecyclerView.layoutManager = linearLayoutManager
        devicesRecyclerView.adapter = adapter
        // Stops the scan and open connections before leaving, and passes isDS4Trouble so the
        // troubleshooting screen is opened in DS4 mode.
        troubleshooting_button.setOnClickListener {
           stopScanning()
            val intent=Intent(this, TroubleshootingActivity::class.java)
            intent.putExtra("isDS4Trouble",true)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        // The check runs only when no request is already in progress. If it starts a permission
        // request, this method returns early and the scan waits for onRequestPermissionsResult.
        if (!mIsRequestingPermission && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this,
                REQ_PERMISSION_CODE)) {
            mIsRequestingPermission = true
            return
        }

        hideLoading()

        // Runs the automatic scan on each resume except the first one after conn, which clears the
        // flag.
        if (shouldStartSearchAuto) {
            validateAndStartScan()
        }

        shouldStartSearchAuto = true
    }

    /**
     * Copies the CCM name, MAC and BLE firmware extras into the shared Installation, and records
     * whether pairing was requested. Missing string extras leave the Installation values
     * unchanged.
     */
    private fun getIntentExtras() {
        //Extract extras from the intent
        intent.getStringExtra("extra_device_name")?.let {
            Timber.d("::: NAME: - $it")
            getInstallation().ccmName = it
        }
        intent.getStringExtra("extra_mac_address")?.let {
            Timber.d("::: MAC: - $it")
            getInstallation().ccmMACAddress = it
        }
        val isPairingExtra = intent.getBooleanExtra("isPairingRequested", false)
        Timber.d("::: isPairingRequested: - $isPairingExtra")
        isPairingRequested = isPairingExtra

        if (intent.hasExtra("ccmBLEFirmwareVersion")) {
            ccmBLEFirmwareVersion = intent.getIntExtra("ccmBLEFirmwareVersion", -1)
            getInstallation().ccmBLEFirmwareVersion = ccmBLEFirmwareVersion
        }
    }


    /**
     * Shows the stored error for a failed result and returns false. For any other status it
     * returns true. A failed result with no readable text returns false without a dialog.
     */
    private fun onItemLongClick(device: DeviceSearchResult): Boolean {

        if (device.searchStatus == DeviceSearchStatus.ERROR) {
            // Uses the throwable's message and falls back to localizedMessage when the message is
            // null.
            var error: String? = device.error?.message
            if (device.error == null || error == null) {
                error = device.error?.localizedMessage
            }

            if(error.isNullOrBlank()) return false

            currentAlertDialog?.dismiss()
            currentAlertDialog =
                AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(error)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            return false
        }
        return true
    }

    /**
     * Used when the device refused installer access. OK rescans, and the neutral button opens the
     * cabin-module pairing instructions.
     */
    private fun putToParingModeAlert() {
        currentAlertDialog?.dismiss()
        currentAlertDialog =
            AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setCancelable(false)
                .setMessage(R.string.to_connect_put_in_pairing_mod)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    validateAndStartScan()
                    dialog.dismiss()
                }
                .setNeutralButton(getString(R.string.pairing_mode_instructions)) { dialog, _ ->
                    val intent = Intent(this, BluetoothPairingActivity::class.java)
                    intent.putExtra("pairingFrom", PairingFromActivity.CABIN_MODULE)
                    startActivity(intent)
                    dialog.dismiss()
                }.show()
    }

    /**
     * Every tap stops scanning first. The pairing-mode prompt appears only for INSTALLER_DENIED
     * results that have no vehicleDTInfo. Results that carry vehicle info, and all other statuses,
     * go straight to onItemClicked.
     */
    fun onItemClick(device: DeviceSearchResult) {
        stopScanning()
        if (!device.vehicleDTInfo.isNullOrEmpty()) {

            onItemClicked(device)

        } else if(device.searchStatus == DeviceSearchStatus.INSTALLER_DENIED) {
            putToParingModeAlert()
        } else{
            onItemClicked(device)
        }

    }


    /**
     * Only FINISHED DS4, DS4_PLUS and DS4_LIGHT results start a connection. Any other FINISHED
     * type shows a wait-for-confirmation warning, ERROR results are looked up again, and the
     * remaining statuses are ignored.
     */
    private fun onItemClicked(device: DeviceSearchResult) {

        when (device.searchStatus) {

            DeviceSearchStatus.FINISHED -> {
                when (device.deviceType) {
                    DeviceType.DS4 -> {
                        // Stops the next onResume from rescanning and clearing the list, which the
                        // connection flow and navigateToActivity still need.
                        shouldStartSearchAuto = false
                        conn(device)
                    }
                    DeviceType.DS4_PLUS -> {
                        shouldStartSearchAuto = false
                        conn(device)
                    }
                    DeviceType.DS4_LIGHT -> {
                        shouldStartSearchAuto = false
                        conn(device)
                    }
                    else -> {
                        currentAlertDialog?.dismiss()
                        currentAlertDialog =
                            AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .show()
                    }
                }
            }
            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }
            else -> {}
        }
    }

    /**
     * Puts the row back into LOADING, fetches the device info again and replaces the row with the
     * new result. The subscription is in compositeDisposable, so a later clear() cancels it.
     */
    private fun handleItemClickError(device: DeviceSearchResult) {
        device.searchStatus = DeviceSearchStatus.LOADING
        adapter.addOrUpdate(device)
        compositeDisposable.add(deviceSearch.getDeviceInfo(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ d ->
                adapter.addOrUpdate(d)
            }, {
                // Builds a timeout or server message first, but the dialog text is chosen only by
                // the checks below.
                when (it) {

                    is TimeoutException -> {
                        getString(R.string.request_timeout_message)
                    }
                    else -> {
                        it.message ?: getString(R.string.error_from_server)
                    }
                }.also { message ->
                    when {

                        // Branches are checked in order. Pairing mode wins over installer-allowed,
                        // and both win over a timeout. For example, a device in pairing mode whose
                        // request timed out still gets the pairing-mode message.
                        device.isPairingMode -> {
                            showErrorMessage(R.string.put_your_connected_device_in_pairing_mode_to_continue)
                        }
                        device.isInstallerAllowed -> {
                            showErrorMessage(R.string.please_set_your__device_to_installer_mode_to_continue)
                        }
                        it is TimeoutException -> {
                            showErrorMessage(R.string.request_timeout_message)
                        }
                        else -> {
                            showErrorMessage(R.string.retrieve_vehicle_info_error_message)
                        }
                    }
                }


            }))
    }

    /**
     * Retry runs validateAndStartScan again. Cancel stops scanning and closes the screen.
     */
    private fun showMessageNoInternet() {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog =
            AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.exception_message_no_connection)
                .setPositiveButton(R.string.retry) { _, _ -> validateAndStartScan() }
                .setNegativeButton(R.string.cancel) { _, _ -> stopScanning() ; finish() }
                .show()
    }

    private fun showErrorMessage(title: Int, message: Int) {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog =
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Entry point for every scan: resume, refresh, the menu icon, dialog retries and the
     * permission grant. The internet check must succeed before startScan runs.
     */
    private fun validateAndStartScan() {

        // Turns the pull-to-refresh spinner off straight away, because scan progress is shown by
        // the rotating menu icon.
        swipeToRefreshLayout.isRefreshing = false

        compositeDisposable.add(Util.hasInternetConnection().subscribe({ hasInternetConnection ->

            compositeDisposable.clear()
            if (hasInternetConnection) {
                startScan()
            } else {
                showMessageNoInternet()
            }

        }, { _ ->
            compositeDisposable.clear()
            showErrorMessage(R.string.unable_to_validate_internet_connection)
        }))
    }

    fun showErrorMessage(message: Int) {
        showErrorMessage(R.string.error, message)
    }

    /**
     * Returns true only for states other than the three handled below, such as a ready adapter.
     * Each handled state shows its own blocking dialog and returns false.
     */
    private fun validateBluetoothConnectivity(): Boolean {
        when (bleClient.state) {

            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                    AlertDialog.Builder(this)
                        .setTitle(R.string.bluetooth_not_available)
                        .setMessage(R.string.bluetooth_not_available_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialog, _ -> dialog.dismiss(); finish() }
                        .show()
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                    AlertDialog.Builder(this)
                        .setTitle(R.string.bluetooth_disconnected)
                        .setMessage(R.string.bluetooth_disconnected_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss(); validateAndStartScan()
                        }
                        .show()
            }
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                // This log text repeats the Bluetooth case, but the branch handles disabled
                // location services, which the scan needs.
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                    AlertDialog.Builder(this)
                        .setTitle(R.string.location_services_deactivated)
                        .setMessage(R.string.location_services_deactivated_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss(); validateAndStartScan()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss();finish()  }
                        .show()
            }
            else -> {
                Timber.d("Everything is ok")
                return true
            }
        }
        return false
    }

    /**
     * Empties the list and shows the searching message before the state check. A failed check
     * therefore leaves an empty list with only the dialog visible.
     */
    private fun startScan() {
        adapter.clearItems()
        messageLayout.visibility = View.VISIBLE
        if (validateBluetoothConnectivity()) {
            compositeDisposable.clear()
            // Watches the adapter for the whole scan. If it leaves READY and the re-check fails,
            // clearing stops both this watcher and the scan.
            compositeDisposable.add(bleClient.observeStateChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    if (state != RxBleClient.State.READY) {
                        if (!validateBluetoothConnectivity()) {
                            compositeDisposable.clear()
                        }
                    }
                })
            // doOnDispose stops the icon animation whenever the scan is cleared, whether by
            // stopScanning, the state watcher or a new scan.
            compositeDisposable.add(deviceSearch.startScanDl(filterNames)
                .doOnDispose { stopLoading() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Device Found =)")
                    Timber.d("TAG Device LOADING is NAME: " + it.deviceName + "\n TYPE: " + it.deviceType + "\n")
                    Timber.e("\nIA - " + it.isInstallerAllowed + "\nPM - " + it.isPairingMode + "\n" + it.isMaintenanceMode + "\n" + it.searchStatus)
                    // Every scan result overwrites this field, so it holds whichever device was
                    // reported last, not the one that was clicked.
                    getInstallation().ds4DeviceSearchResult = it
                    adapter.addOrUpdate(it)
                    // The searching message hides as soon as the first result arrives.
                    messageLayout.visibility = View.GONE
                }, {
                    Timber.e(it, "Device Error =(")
                    stopLoading()
                }))
            // Starts the icon animation after both subscriptions exist. It is stopped again by
            // disposal or a scan error.
            startLoading()
        }
    }

    private fun stopScanning() {
        compositeDisposable.clear()
        // Releases every connection manager, not just the one stored in the connection field.
        BluetoothConnectionManager.disposeAllInstances()
        //Once loading is stopped with the refresh button
        //All the devices that are still in loading status
        //Should go to ERROR state
        adapter.items
            .filter { it.searchStatus == DeviceSearchStatus.LOADING }
            .forEach {
                //Changing status to ERROR
                it.searchStatus = DeviceSearchStatus.ERROR
                // Passes each changed item back through addOrUpdate so its row redraws with the
                // ERROR state.
                adapter.addOrUpdate(it)
            }
        stopLoading()

    }


    /**
     * Loads a new rotate animation each time, replacing the anim field that the scan icon's click
     * listener checks.
     */
    private fun startLoading() {
        mScanImageView?.let {
            anim = AnimationUtils.loadAnimation(this, R.anim.rotate)
            anim.interpolator = LinearInterpolator()
            mScanImageView!!.startAnimation(anim)
        }
        mScanView?.let {
            mScanView!!.isEnabled=true
        }

    }

    private fun stopLoading() {
        mScanImageView?.let {
            mScanImageView!!.clearAnimation()
        }
        mScanView?.let {
            mScanView!!.isEnabled=true
        }

    }

    /**
     * Adds the scan action with a custom view. The icon toggles scanning: while the animation is
     * running a tap stops the scan, otherwise it starts a validated scan.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        mScanMenuItem= menu.add(R.string.scan)
        mScanMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        mScanView = View.inflate(this, R.layout.menu_item_search_device, null)
        mScanMenuItem!!.setActionView(mScanView)
        mScanImageView = mScanView!!.findViewById<View>(R.id.scanImageView) as AppCompatImageView?

        mScanImageView?.setOnClickListener { v ->
            if (anim.hasStarted() && !anim.hasEnded()) {
                //Stop Scanning
                stopScanning()
                anim.cancel()
                anim.reset()
                v?.clearAnimation()
            } else {
                validateAndStartScan()
            }
        }
        // The icon starts spinning as soon as the menu is built, and this also initialises anim
        // before any tap.
        startLoading()
        mScanImageView!!.isClickable=true
        mScanView!!.isClickable=true
        mScanView!!.isEnabled = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                finish(); true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Only the code used in onResume is handled. On a grant the flag is cleared and a scan starts.
     * On a denial a blocking dialog closes the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQ_PERMISSION_CODE) {
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(this,
                requestCode,
                permissions,
                grantResults,
                {
                    mIsRequestingPermission = false
                    validateAndStartScan()
                },
                { _, _ ->
                    currentAlertDialog?.dismiss()
                    currentAlertDialog =
                        AlertDialog.Builder(this)
                            .setTitle(R.string.sorry)
                            .setMessage(R.string.no_permission_to_proceed_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                },
                {})
        }
    }

    /**
     * Text ids of 0 or less clear the loading label instead of setting it, so showLoading() shows
     * the overlay with no message.
     */
    fun showLoading(textId: Int = 0) {
        if (textId > 0) {
            loadingMessageTextView.setText(textId)
        } else {
            loadingMessageTextView.text = ""
        }
        loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    /**
     * Dismisses the dialog so the window does not outlive the activity. The loading overlay stays
     * up while a connection is in progress, because conn cleared shouldStartSearchAuto.
     */
    override fun onStop() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = null

        if (shouldStartSearchAuto) {
            hideLoading()
        }
        super.onStop()
    }

    /**
     * When a dialog is showing, the first back press only closes it. A second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        currentAlertDialog?.let {
            if (it.isShowing) {
                currentAlertDialog?.dismiss()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Builds the descriptor from scan data only. A missing vehicle id or year becomes 0, and make,
     * model and year come from the first vehicleDTInfo entry, or are null or 0 when there is none.
     */
    private fun createVehicleDescriptorFromDeviceSearchResult(device: DeviceSearchResult): VehicleDescriptor {
        val vehicleDescriptor = VehicleDescriptor()
        vehicleDescriptor.deviceDescriptor =
            NgmmDeviceDescriptor(device.macAddress, device.deviceName)
        vehicleDescriptor.identifier = device.deviceName
        vehicleDescriptor.vehicleId = VehicleId(device.vehicleId ?: 0)
        vehicleDescriptor.vehicleMake = device.vehicleDTInfo?.firstOrNull()?.vehicleMakeName
        vehicleDescriptor.vehicleModel = device.vehicleDTInfo?.firstOrNull()?.vehicleModel
        vehicleDescriptor.vehicleYear = device.vehicleDTInfo?.firstOrNull()?.vehicleYear ?: 0
        vehicleDescriptor.productInfo = device.productInfo
        vehicleDescriptor.generalInfo = device.generalInfo

        return vehicleDescriptor
    }

    /**
     * Copies descriptor fields one by one into a new Vehicle. Kit id and brand are reduced to
     * their value and id, or null when they are absent.
     */
    private fun convertVehicleDescriptorToVehicle(vehicleDescriptor: VehicleDescriptor): Vehicle {
        val mVehicle = Vehicle()

        mVehicle.id = vehicleDescriptor.vehicleId
        mVehicle.make = vehicleDescriptor.vehicleMake
        mVehicle.model = vehicleDescriptor.vehicleModel
        mVehicle.modelImageUri = vehicleDescriptor.modelImageUri
        mVehicle.note = vehicleDescriptor.vehicleNote
        mVehicle.setHasOemRemoteFunctionality(vehicleDescriptor.hasVehicleOemRemoteFunctionality())
        mVehicle.ngmmDeviceDescriptor = vehicleDescriptor.deviceDescriptor
        mVehicle.vin = vehicleDescriptor.vehicleVin
        mVehicle.kitId = vehicleDescriptor.getKitId()?.value
        mVehicle.year = vehicleDescriptor.vehicleYear
        mVehicle.setHasPreviousInstallation(vehicleDescriptor.hasPreviousInstallation())
        mVehicle.brand = vehicleDescriptor.getProductBrand()?.id
        mVehicle.product = vehicleDescriptor.product
        mVehicle.bleCard = vehicleDescriptor.bleCard
        mVehicle.generalInfo = vehicleDescriptor.generalInfo
        mVehicle.productInfo = vehicleDescriptor.productInfo

        return mVehicle
    }

    /**
     * Records the clicked MAC and name in this activity and in Installation, then connects.
     * Devices that allow installer access and are in maintenance mode go straight to the dump.
     * Other devices go through the ignition checks that start in request2way.
     */
    private fun conn(device: DeviceSearchResult) {
        showLoading(R.string.connecting)
        ds4ClickedMac = device.macAddress
        ds4ClickedName = device.deviceName
        getInstallation().ds4Mac = device.macAddress
        getInstallation().ds4Name = device.deviceName
        connection = BluetoothConnectionManager.getInstance(bleClient, device.macAddress, this)
        // Turns reconnection on for this session. The cancel and pairing-mode exits later set it
        // back to false before sending their disconnect commands.
        connection?.shouldReconnect?.set(true)


   // DS4 connection same process with Installer or pairing mode
        if (device.isInstallerAllowed && device.isMaintenanceMode) {
            // On this path mVehicleDescriptor is built here, before extractDataDump, because
            // request2way, which would otherwise build it, is skipped.
            connection?.connectInstallerMode({ mVehicleDescriptor = createVehicleDescriptorFromDeviceSearchResult(device); extractDataDump(connection!!, device) },{ Timber.d("APP Installer Connection error $it"); deviceError(device) })
        } else {
            connection!!.connectDs4InstallerMode(
                { hideLoading();request2way(connection!!, device);Timber.d("APP Process Installer Connection success")},
                { deviceError(device) }
            )
        }
    }

    /**
     * Picks the failure text from the device flags in order: pairing mode first, then
     * installer-allowed, then a generic failure.
     */
    fun deviceError(device: DeviceSearchResult) {

        when {
            device.isPairingMode -> {
                showErrorMessage(R.string.unable_to_connect, R.string.unable_to_connect_to_ds4_pairing)
            }

            device.isInstallerAllowed -> {
                showErrorMessage(R.string.unable_to_connect, R.string.unable_to_connect_to_ds4_installer)
            }

            else -> {
                showErrorMessage(R.string.unable_to_connect, R.string.failed_to_connect_to_device)
            }
        }
    }

    /**
     * Rebuilds mVehicleDescriptor, then reads the two-way status. The ignition dialog appears
     * whatever the reported ignition value is. OK re-checks the ignition, and Cancel ends the
     * session with a mode-specific command.
     */
    private fun request2way(connection: BluetoothConnectionManager, device: DeviceSearchResult) {
        Timber.d("APP Sending cmd TwoWayStatusCommand")

        mVehicleDescriptor = createVehicleDescriptorFromDeviceSearchResult(device)

        TwoWayStatusCommand(connection).sendCommandAsync(
            null,
            {
                Timber.d("APP 2Way resp IGN ${it.ignition}")

                currentAlertDialog?.dismiss()
                currentAlertDialog =
                    AlertDialog.Builder(this)
                        .setTitle(R.string.attention_title)
                        .setMessage(R.string.to_proceed_turn_off_ignition)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok_ignition_is_off) { dialog, _ ->
                            recheckIgn(connection, device)
                            dialog.dismiss()
                        }
                        .setNeutralButton(R.string.cancel) { dialog, _ ->
                            if (device.isPairingMode) {
                                Timber.d("Disconnect using AllowUserPairing")
                                connection.shouldReconnect.set(false)
                                AllowUserPairingCommand(connection).sendCommandAsync(
                                    null,
                                    { Timber.d("APP AllowUserPairing success"); dialog.dismiss() },
                                    { Timber.d("APP AllowUserPairing error $it"); dialog.dismiss() }
                                )

                            } else {
                                Timber.d("Disconnect using BLE Done")
                                connection.shouldReconnect.set(false)
                                BleDoneCommand(connection).sendCommandAsync(
                                    null,
                                    { Timber.d("APP BLE Done success"); dialog.dismiss() },
                                    { Timber.d("APP BLE Done error $it"); dialog.dismiss() }
                                )
                            }
                        }.show()
            },
            {
                Timber.d("APP req 2way error $it")
                deviceError(device)
            }
        )
    }

    /**
     * Second ignition reading, taken after the user confirms. If it is off, the dump starts after
     * a 1200 ms delay posted on the main looper. If it is on, lastCheckIgn reads it once more.
     */
    private fun recheckIgn(connection: BluetoothConnectionManager, device: DeviceSearchResult) {


        TwoWayStatusCommand(connection).sendCommandAsync(
            null,
            {
                Timber.d("APP 2Way re check resp ${it.ignition}")

                if (it.ignition) {
                    Timber.d("APP Ignition is ON")
                    lastCheckIgn(connection, device)
                } else {
                    Timber.d("APP Ignition is OFF")
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ extractDataDump(connection, device); currentAlertDialog?.dismiss() }, 1200)
                }
            },
            {
                Timber.d("APP req 2way error $it")
                deviceError(device)
            }
        )
    }

    /**
     * Final ignition reading. If the ignition is still on, the device is handed back through
     * disconnectSetDeviceInPairingMode and the loading overlay is hidden. If it is now off, the
     * dump starts right away.
     */
    private fun lastCheckIgn(connection: BluetoothConnectionManager, device: DeviceSearchResult) {

        TwoWayStatusCommand(connection).sendCommandAsync(
            null,
            {
                Timber.e("APP 2Way re check resp ${it.ignition}")

                if (it.ignition) {

                    Timber.d("APP Ignition is ON")
                    disconnectSetDeviceInPairingMode(connection) { hideLoading() }

                } else {
                    Timber.d("APP Ignition is OFF")
                    extractDataDump(connection, device)
                    currentAlertDialog?.dismiss()
                }
            },
            {
                Timber.d("APP req 2way error $it")
                deviceError(device)
            }
        )
    }


    /**
     * Sends RpmCommand and then AllowUserPairing, showing the disconnecting message until the
     * callback runs.
     */
    private fun disconnectSetDeviceInPairingMode(
        connection: BluetoothConnectionManager,
         callback: () -> Unit
    ) {
        showLoading(R.string.disconnecting_from_device)
        Timber.e("::: disconnectSetDeviceInPairingMode...")
        // AllowUserPairing is sent only after RpmCommand emits, through flatMap. The callback runs
        // when both succeed, and also after an error is logged.
        RpmCommand(connection).getSendCommandObservable(null)
            .toObservable()
            .doOnComplete(Action { Timber.d("App RpmCommand Completed") })
            .flatMap {
                Timber.d("APP setAcIgnore(false)")
                // Clears reconnection before AllowUserPairing, so the handover is not followed by
                // an automatic reconnect from this side.
                connection.shouldReconnect.set(false)
                AllowUserPairingCommand(connection).getSendCommandObservable(null).toObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback()
                Timber.d("APP AllowUserPairing success:")
            }, {
                Timber.e(it,"APP AllowUserPairing Error: ")
                callback()
            })
    }


    /**
     * Reads the NVFS dump, fills mVehicleDescriptor and Installation from it, derives the kit id
     * and platform, and asks the product API for the product. A successful answer leads to
     * navigateToActivity, and a failed one to retryApi.
     */
    private fun extractDataDump(connection: BluetoothConnectionManager, device: DeviceSearchResult? = null) {
        Timber.d("APP EXTRACT NVFS DUMP START...")
        showLoading(R.string.vehicle_scanning_progress_dialog_extracting_message)

        NvfsDumpCommand(connection, true).sendCommandAsync(
            null,
            { resNvfsModel ->

                var kitId = -1
                for (property in resNvfsModel.data) {
                    Timber.d("Prop: " + property.name)
                    // Any property whose name contains BLE_INFO sets both the descriptor's BLE
                    // card and bleFwVersion. When several match, the last one wins.
                    if (property.name.contains("BLE_INFO")) {
                        mVehicleDescriptor?.bleCard = BleCard.from(property.value!!)
                        bleFwVersion = BleCard.from(property.value!!).firmwareVersion
                        Timber.d("BLE car is " + BleCard.from(property.value!!).firmwareVersion)
                    }
                }
                val fw = String.format("%s %s", resNvfsModel.mFirmwareName, resNvfsModel.mFirmwareVersion)
                val bleFw = String.format("%s", resNvfsModel.mBootVersion)
                val platform = String.format("%s", resNvfsModel.mPlatform)

                // first takes the earliest property named ID2 or ID in data order, and throws if
                // neither exists. The matched value is decoded as US-ASCII text.
                var kitIdValue = resNvfsModel.data.first { it.name == "ID2" ||  it.name == "ID" }.value?.toString(Charsets.US_ASCII)
                val nvfsDump = resNvfsModel.nvfsDump

                //ADDING DUMP TO INSTALLATION
                getInstallation().nvfsDump = resNvfsModel.nvfsDump?.values ?: emptyMap()

                // The descriptor is updated only when the dump has at least one value.
                if (nvfsDump?.values?.isNotEmpty() == true) {
                    extractBleCard(nvfsDump!!)
                    updateVehicleDescriptor(nvfsDump)
                }

                // Fall back to the "ID" property when the matched one has no value
                if (kitIdValue == null) {
                    kitIdValue = resNvfsModel.data.first { it.name == "ID" }.value?.toString(Charsets.US_ASCII)
                }
                // The kit id is the last seven characters parsed as an integer. For example,
                // "AB1234567" gives substring(2), "1234567", so kitId is 1234567. Values shorter
                // than seven characters leave kitId at -1.
                if (kitIdValue != null && kitIdValue.length >= 7) {
                    kitId = Integer.parseInt(kitIdValue.substring(kitIdValue.length - 7))
                }
                bundle.putInt("kitId", kitId)

                Timber.e("Device-DUMP: FW-$fw, BLE-$bleFw, Platform-$platform, KitId-$kitId")
                // The platform and kit id sent here are the formatted strings above, so a missing
                // platform is sent as the text "null".
                val productApiRequest = DTProductRequest(platform, kitId.toString())

                // Each attempt times out after 5 seconds, and retry(1) allows one resubscription,
                // so there are at most two attempts before the error handler runs. The token is
                // the stored session id, or an empty string when there is none.
                ApiObservablesManager().getProduct(productApiRequest, prefs.currentUserSessionId ?: "").timeout(5, TimeUnit.SECONDS).retry(1)
                    .onErrorResumeNext { throwable: Throwable -> Single.error<DTProductResponse>(throwable) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: DTProductResponse? ->
                        Timber.d("TAG DTProduct Response $response device ${device?.deviceName} KitId-$kitId")
                        response?.let {
                            // Only the first product in the response is used. If the list is
                            // present but empty, productId becomes null.
                            getInstallation().productId = it.product?.firstOrNull()?.productID
                            // A null response ends the flow without navigating or hiding the
                            // loading overlay.
                            navigateToActivity()
                        }
                    }, { error ->
                        Timber.d("Get Product got an Error response ${error.message}")
                        retryApi(productApiRequest)
                    })

            },
            {
                Timber.d("APP DUMP Error $it ")
                // Bluetooth errors during maintenance mode get a separate cabin-module dialog that
                // is not stored in currentAlertDialog. All other errors use the shared error
                // dialog.
                if(device?.isMaintenanceMode == true && it is BluetoothException){
                    AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.failed_to_connect_to_cabin_module_internal_error)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()}
                else {
                    showErrorMessage(R.string.error_retrieving_information_device)
                }
                hideLoading()
            }
        )
    }

    /**
     * Returns an empty BleCard when the dump has no BLE_INFO variable. Otherwise it returns a card
     * parsed from that variable's bytes.
     */
    private fun extractBleCard(dump: NvfsDumpResult): BleCard {
        var bleCard: BleCard = BleCard()
        if (dump.hasVariable(NvfsVariable.BLE_INFO)) {
            val bleInfoResponse = dump.getVariableByte(NvfsVariable.BLE_INFO)
            Timber.d("APP Fetch BLE card received $bleInfoResponse")
            bleCard = BleCard.from(bleInfoResponse)
        } else
            Timber.d("APP Fetch BLE card received NULL")
        return bleCard
    }

    /**
     * Reads the stored installer credentials off the main thread and hands the result, this
     * activity and the original request to SearchDs4ThDevicesUserSessionUpdater. A query error
     * only hides the loading overlay.
     */
    fun updateUserSession(productApiRequest : DTProductRequest) {
        var username = ""
        var password = ""
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { thUsersList ->
                SearchDs4ThDevicesUserSessionUpdater(Ref.ObjectRef<String>().apply { element = username }, Ref.ObjectRef<String>().apply { element = password }, this, productApiRequest)(thUsersList)
            },
            {
                hideLoading()
            }
        )?.addTo(compositeDisposable)
    }

    /**
     * Repeats the product lookup with a fresh request that copies the platform name and kit id,
     * this time sending AppServicesApi.authToken. It uses the same 5-second timeout and single
     * retry as the first request.
     */
    fun retryApi(productApiRequest : DTProductRequest) {
        val productRequest=DTProductRequest()
        productRequest.platformName=productApiRequest.platformName
        productRequest.kitId=productApiRequest.kitId
        ApiObservablesManager().getProduct(productRequest, AppServicesApi.authToken).timeout(5, TimeUnit.SECONDS).retry(1)
            .onErrorResumeNext { throwable: Throwable -> Single.error<DTProductResponse>(throwable) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                response: DTProductResponse? ->
                Timber.d("TAG DTProduct Response $response")
                response?.let {
                    getInstallation().productId =it.product?.firstOrNull()?.productID
                    navigateToActivity()
                }

            }, { error ->
                val errorCode=error.message?.takeLast(2)
                Timber.d("Get Product got an Error response from Observable ${error.message} CODE : $errorCode >>> [${error.message}]")
                errorCode.let {
                    when
                    {
                        // Only the code "12" starts the stored-credentials session refresh. Any
                        // other code, or none, just hides the loading overlay.
                        errorCode == "12" -> updateUserSession(productApiRequest)
                        else-> hideLoading()
                    }
                }
            })
    }

    /**
     * Launches the session refresh in GlobalScope, which is not tied to this activity's lifecycle.
     */
    fun getNewSession(user: String, pass: String, productApiRequest : DTProductRequest) {
        Timber.d("APP refresh Session $user")
        // Inside launch, this is the CoroutineScope; refreshSession extends the activity.
        GlobalScope.launch {
            refreshSession(user, pass, productApiRequest)
        }
    }

   /**
    * Changes the descriptor only when both the descriptor and the dump exist. Each field comes
    * from its own CoreUseCase extractor. The BLE card set here replaces the one set earlier in
    * extractDataDump.
    */
   private fun updateVehicleDescriptor(result: NvfsDumpResult?) {
       Timber.d("OLD Nvfs dump Data : FW name :" + result?.getFirmwareName() + " \nFW Version : " + result?.getFirmwareVersion())
       if (mVehicleDescriptor != null && result != null) {
           mVehicleDescriptor?.firmwareName = result?.getFirmwareName()
           mVehicleDescriptor?.firmwareVersion = result?.getFirmwareVersion()
           //Update Kit ID
           mVehicleDescriptor?.setKitId(CoreUseCase().extractKitId(result!!))
           //Update Has Previous Installation
           mVehicleDescriptor?.setHasPreviousInstallation(CoreUseCase().extractHasPreviousInstallation(result))
           //Update Product Brand
           mVehicleDescriptor?.setProductBrand(CoreUseCase().extractBrand(result))
           //Update System Type
           mVehicleDescriptor?.setSystemType(CoreUseCase().extractSystemType(result))
           //Update Platform
           mVehicleDescriptor?.platform = CoreUseCase().extractPlatform(result)
           //Update BLE Card
           mVehicleDescriptor?.bleCard = CoreUseCase().extractBleCard(result)
           //Update Temp Sense
           val mTempSenseVariable: ByteArray? = CoreUseCase().extractTempSenseVariable(result)
           // The temperature-sense bytes are copied only when the extractor returns some.
           // Otherwise the descriptor keeps its previous value.
           mTempSenseVariable?.let { mVehicleDescriptor?.setmTempSenseVariable(it) }
           //Update Device Descriptor
           mVehicleDescriptor?.deviceDescriptor!!.nvfsDumpResult = result
           Timber.e("OLD Nvfs dump Data : mVehicleDescriptor Updated " + mVehicleDescriptor?.firmwareName)
       } else {
           Timber.e("OLD Nvfs dump Data : mVehicleDescriptor null")
       }
    }

    /**
     * Turns an ErrorBundle's exception into display text through ErrorMessageFactory.
     */
    private fun getErrorMessage(error: ErrorBundle): String {
        return ErrorMessageFactory.create(this, error.exception)
    }

    /**
     * Stores the converted Vehicle in Installation, copies the installer and pairing flags from
     * the matching scan row, and then picks the next screen. mVehicleDescriptor must be set by
     * this point.
     */
    fun navigateToActivity() {
        getInstallation().vehicle = convertVehicleDescriptorToVehicle(mVehicleDescriptor!!)

        // first throws if no scan row has the vehicle's MAC. The list must therefore still hold
        // the clicked device, which is why conn stops the next resume from rescanning.
        adapter.items.first { it.macAddress == getInstallation().vehicle?.ngmmDeviceDescriptor?.macAddress }.let {
            // Replaces the firmware number read from the dump with the general-info software
            // version, or -1 when that version is missing or not an integer.
            bleFwVersion = getInstallation().vehicle?.generalInfo?.softwareVersion?.toIntOrNull() ?: -1
            getInstallation().vehicle?.ngmmDeviceDescriptor?.isInstallerAllowed =
                it.isInstallerAllowed
            getInstallation().vehicle?.ngmmDeviceDescriptor?.isPairingMode = it.isPairingMode
        }

        // Identified vehicles go to pairing when it was requested, and otherwise to configuration
        // as an EDIT installation. Unidentified vehicles go to year selection whatever the pairing
        // flag is.
        if (isPairingRequested && mVehicleDescriptor!!.isIdentified) {
            Timber.d("::: isPairingRequested: -> $isPairingRequested")
            startActivity(Intent(this, PairingActivity::class.java))
        } else if (mVehicleDescriptor!!.isIdentified) {
            getInstallation().type = Installation.Type.EDIT
            hideLoading()
            startActivity(Intent(this, StartConfigurationActivity::class.java))
        } else {
            Timber.e("::: navigateToYearVehicleActivity: -> isPairingRequested-$isPairingRequested")
            navigateToYearVehicleActivity()
        }
    }


    fun navigateToYearVehicleActivity() {
        hideLoading()
        startActivity(Intent(this, YearVehicleActivity::class.java))
    }

    fun navigateToInstallationMainMenu() {
        startActivity(Intent(this, InstallationMainMenuActivity::class.java))
    }

    companion object {

        /**
         * Request code sent with the permission request in onResume and matched in
         * onRequestPermissionsResult.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }



    /**
     * A pull-to-refresh always runs the full validation path, not a bare scan.
     */
    override fun onRefresh() {
        validateAndStartScan()
    }
}
