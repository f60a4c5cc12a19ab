/*
 * Scans for nearby BLE devices whose names match a prefix list, shows them in a RecyclerView and
 * sends a tapped device on to the pairing or configuration screen. onResume asks for permissions
 * first. validateAndStartScan then checks internet access, and startScan checks the Bluetooth and
 * location state before subscribing to state changes and to the scan stream, whose results feed
 * the adapter. Every Rx subscription goes into one CompositeDisposable, which is cleared before
 * each new step, when scanning stops and in onStop. Tapping a finished DS4CCM result copies its
 * data into the shared Installation, fetches product info, asks for confirmation and then opens
 * the next screen. Most dialogs go through the single currentAlertDialog slot, which is dismissed
 * before it is reassigned.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.Ds4CCMDeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.helpers.Util
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.TroubleshootingActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.help.BluetoothPairingActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.help.PairingFromActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.directLink.api.DirectFirmwareApiManager
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType
import com.ixsafen.voxxware.utils.DeviceNamePrefix

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search_devices.*

import timber.log.Timber

/**
 * Also acts as the pull-to-refresh listener, so a swipe runs the same internet, Bluetooth and scan
 * sequence as the toolbar scan button.
 */
class SearchPeripheralDevices : AbstractActivity(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * The menu fields stay null until onCreateOptionsMenu runs, which is why startLoading and
     * stopLoading reach them only through safe calls.
     */
    private var mScanView: View? = null
    private var mScanImageView: AppCompatImageView? = null
    private var mScanMenuItem: MenuItem? = null
    private var mMenu: Menu? = null

    /**
     * The one tracked dialog. Each helper dismisses it before assigning a new one, onStop
     * dismisses it and sets it to null, and onBackPressed closes it instead of leaving the screen.
     */
    var currentAlertDialog : AlertDialog? = null

    val adapter = VehicleScanningAdapter()

    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch : BluetoothDeviceSearch
    /**
     * Holds the internet check, the state watcher, the scan stream and the per-device requests.
     * clear() disposes all of them but leaves the container usable, so later steps can add to it
     * again.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Set to true on every resume and to false when a row is tapped. onStop hides the loading
     * overlay only while it is true.
     */
    var shouldStartSearchAuto = true
    /**
     * Set when the permission helper launches a request and cleared only in the grant callback.
     * While it is set, onResume skips the helper and does not ask a second time.
     */
    var mIsRequestingPermission = false
    /**
     * Set to true in startScan when any result carries a non-empty master name. Nothing in this
     * class sets it back to false.
     */
    var deviceHasMaster = false

    /**
     * Name prefixes handed to startScanDl. The list starts with a single entry.
     */
    var filterNames = mutableListOf(DeviceNamePrefix.DEIP.value)

    override val contentView get() = R.layout.activity_search_devices

    /**
     * Reads Installation.shared on every access. The tapped device's details are written there for
     * the screens that follow.
     */
    private val installation get() = Installation.shared

    /**
     * anim is created in startLoading and read by the scan button listener to tell a running scan
     * from an idle one. rotate is loaded in onCreate, but startLoading loads its own copy.
     */
    private lateinit var anim: Animation
    private lateinit var rotate: Animation

    /**
     * Request code passed to the permission helper and checked in onRequestPermissionsResult, so
     * results from other requests are ignored.
     */
    companion object {

        //permission codes
        private const val REQ_PERMISSION_CODE = 6587
    }

    /**
     * Taken from the "pairedDevice" extra. When it is true, confirming a device opens
     * PairingActivity instead of the configuration screen.
     */
    private var showOnlyPairedDevices = false

    /**
     * Wires the views, the BLE client and the search helper. It does not scan; the first scan
     * starts from onResume.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_devices)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        swipeToRefreshLayout.setOnRefreshListener(this@SearchPeripheralDevices)
        toolbar = navigation_top_bar
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.apply {
            title =  getString(R.string.configuration_8812_title).uppercase()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // The hasExtra check keeps the false default when the extra is absent.
        if (intent.hasExtra("pairedDevice"))
            showOnlyPairedDevices = intent.getBooleanExtra("pairedDevice", false)

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate)

        imageViewLogoTop.visibility = View.GONE

        // This navigation listener replaces the default up handling, so the arrow opens
        // MenuActivity and finishes this screen instead of only finishing.
        toolbar?.apply {
            setNavigationOnClickListener {
                startActivity((Intent(this@SearchPeripheralDevices , MenuActivity::class.java)))
                finish()
            }
        }

        // The client comes from the shared BLESingletron. The user id comes from the active
        // session and stays null when there is no session.
        bleClient = BLESingletron.getRxBleClientInstance(this.applicationContext)
        val applicationComponent = (application as AndroidApplication).applicationComponent
        val session = applicationComponent?.sessionRepository()?.active
        deviceSearch = BluetoothDeviceSearch(this, bleClient)
        deviceSearch.directechsUserId = session?.userId

        adapter.onItemClick = { onItemClick(it) }
        adapter.onItemLongClick = { onItemLongClick(it) }

        devicesRecyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        devicesRecyclerView.adapter = adapter

        // Scanning is stopped before leaving, so subscriptions are disposed and rows still loading
        // are marked ERROR.
        troubleshooting_button.setOnClickListener {
            stopScanning()
            val intent = Intent(this@SearchPeripheralDevices, TroubleshootingActivity::class.java)
            intent.putExtra("isDS4Trouble", false)
            startActivity(intent)
            finish()
        }

    }

    /**
     * Order matters. The flag is reset first, then permissions are checked. If the helper launches
     * a request, the method returns and the scan waits for onRequestPermissionsResult; otherwise
     * the overlay is hidden and the scan starts.
     */
    override fun onResume() {
        super.onResume()
        shouldStartSearchAuto = true
        // While a request is already pending, the helper is not called and the code falls through
        // to hide the overlay and start the scan.
        if (!mIsRequestingPermission && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this, REQ_PERMISSION_CODE)) {
            mIsRequestingPermission = true
            return
        }
        hideLoading()

        if (shouldStartSearchAuto){
            validateAndStartScan()
        }
    }

    /**
     * Only ERROR rows with a non-blank message show a dialog, and both ERROR branches return
     * false. Every other status returns true.
     */
    private fun onItemLongClick(device: DeviceSearchResult): Boolean {

        when (device.searchStatus) {
            DeviceSearchStatus.ERROR -> {
                // Falls back to localizedMessage when message is null. A null error gives a null
                // message, so no dialog is shown.
                val message = device.error?.message ?: device.error?.localizedMessage
                return if (message.isNullOrBlank()){
                    false
                } else {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                    false
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * Clearing shouldStartSearchAuto keeps the loading overlay in place through onStop. Stopping
     * the scan first also cancels any pending device request before the status branch runs.
     */
    private fun onItemClick(device: DeviceSearchResult) {
        shouldStartSearchAuto = false

        stopScanning()
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {

                Timber.d("TAG Device received is  %s", device.deviceType)

                when (device.deviceType) {

                    DeviceType.DS4CCM -> {


                        Timber.d("DS4CCM: master - ${device.masterName}" + " SV " + "${(device.generalInfo?.softwareVersion)}")
                        installation.ccmDeviceSearchResult = device
                        installation.ccmName = device.deviceName
                        installation.ccmMACAddress = device.macAddress
                        // The software version string is parsed as an Int, for example "12"
                        // becomes 12. A missing generalInfo or version gives -1.
                        installation.ccmBLEFirmwareVersion = (device.generalInfo?.softwareVersion)?.toInt() ?: -1
                        installation.ccmGeneralInfoResModel = device.generalInfo

                        Timber.e("::: onItemClick: -> " + installation.ccmName + " >>> " + installation.ccmMACAddress + " >>> " + installation.ccmBLEFirmwareVersion)




                        //### ### Adiciona a requisição Porduct Info ### ###
                        val requestProductInfo = DirectFirmwareApiManager
                            .getProductInfoObservable(
                                DeviceType.DS4CCM.toProductName(),
                                DeviceType.DS4CCM.toStringDescription() ,
                                device.generalInfo?.softwareVersion ?: "",
                                device.generalInfo?.formattedHwVersion ?: "",
                                "en",
                                true,
                                false,
                                AppServicesApi.userId)
                            .subscribeOn(Schedulers.io())
                            .retry(1)
                            .take(1)


                        // When generalInfo is null, the request is sent with blank version
                        // strings. It runs on io, retry(1) allows one resubscribe after a failure
                        // (two attempts at most), and take(1) keeps only the first result. Because
                        // the subscription sits in compositeDisposable, onStop or a new scan
                        // cancels it.
                        requestProductInfo.subscribe({productInfoResModel : ProductInfoResModel ->

                            //getProduct Info
                            installation.ccmProductInfoResModel = productInfoResModel
                            //set inside CCMDeviceSearchResult
                            installation.ccmDeviceSearchResult.productInfo = productInfoResModel

                            // There is no observeOn here, so both callbacks arrive on the io
                            // thread and the dialogs must be posted to the UI thread.
                            runOnUiThread {
                                showAttentionAlert(device=device)
                            }

                        },{throwable: Throwable ->

                            val errorMessage = throwable.toString()
                            Timber.e("::: Error: -> " + errorMessage + "\n " + throwable.printStackTrace())
                            runOnUiThread {
                                currentAlertDialog?.dismiss()
                                currentAlertDialog = AlertDialog.Builder(this@SearchPeripheralDevices)
                                    .setTitle(R.string.error)
                                    .setMessage(throwable.localizedMessage ?: errorMessage)
                                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                    .show()
                            }
                        }).addTo(compositeDisposable)

                    }
                    else ->    Timber.e("::: Unknown device type")
                }

            }

            // A device that refuses the installer gets a prompt to enter pairing mode. Confirming
            // that prompt rescans.
            DeviceSearchStatus.INSTALLER_DENIED -> {

                Timber.e("::: DeviceSearchStatus: -> Dev_search-Status: " + device.searchStatus + "  >>> Dev-Type: " + device.deviceType)
                putToParingModeAlert()
            }

            // A tapped ERROR row gets another attempt at reading its info instead of navigating.
            DeviceSearchStatus.ERROR -> handleItemClickError(device)

            else -> Timber.e("::: DeviceSearchStatus: -> " + device.searchStatus)

        }
    }

    /**
     * This dialog is not stored in currentAlertDialog, so onStop and onBackPressed do not dismiss
     * it. Yes navigates and No only closes it.
     */
    private fun showAttentionAlert(device : DeviceSearchResult){
        AlertDialog.Builder(this@SearchPeripheralDevices)
            .setTitle(R.string.attention)
            .setMessage(R.string.confirmation_8812)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                gotToActivity(device)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The dialog cannot be cancelled. OK starts the whole scan check again, and the neutral button
     * opens the pairing help with COVER_MODULE as its origin.
     */
    private fun putToParingModeAlert() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.attention))
            .setCancelable(false)
            .setMessage(getString(R.string.to_connect_put_in_pairing_mod))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                validateAndStartScan()
                dialog.dismiss()
            }
            .setNeutralButton("Pairing Mode Instructions") { dialog, _ ->
                val intent = Intent(this, BluetoothPairingActivity::class.java)
                intent.putExtra("pairingFrom", PairingFromActivity.COVER_MODULE)
                startActivity(intent)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Both branches wait 250 ms on the main looper, open the next screen and hide the overlay.
     * This activity is not finished, so returning to it resumes and rescans.
     */
    private fun gotToActivity(device: DeviceSearchResult){

        // PairingActivity is started without extras. The device's data reaches it only through
        // Installation.
        if (showOnlyPairedDevices) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                startActivity(Intent(this@SearchPeripheralDevices, PairingActivity::class.java))
                runOnUiThread { hideLoading() }
            }, 250)

        } else {

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                val intent = Intent(this@SearchPeripheralDevices, Ds4CCMDeviceConfigurationActivity::class.java)
                intent.putExtra("extra_mac_address", device.macAddress)
                intent.putExtra("extra_device_name", device.deviceName)
                intent.putExtra("extra_property_name", device.masterName)
                // The master name is read after the scan emits the row, so it is taken from this device.
                intent.putExtra("extra_has_master", !device.masterName.isNullOrEmpty())
                // The configuration screen gets the MAC address, the device name, the master name
                // and a flag for whether a master exists.
                intent.putExtra("extra_back_pressed", false)
                startActivity(intent)
                runOnUiThread { hideLoading() }
            }, 250)
        }
    }

    /**
     * Marks the row LOADING and redraws it, then asks deviceSearch for more info. Success replaces
     * the row with the richer result. Failure stores the throwable and sets ERROR, so a later long
     * press can show its message.
     */
    private fun handleItemClickError(device: DeviceSearchResult) {
        device.searchStatus = DeviceSearchStatus.LOADING
        adapter.addOrUpdate(device)
        val disposable = deviceSearch.getDeviceInfo(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deviceWithMoreInfo ->
                adapter.addOrUpdate(deviceWithMoreInfo)
            },{ throwable ->
                // Should never happen
                device.error = throwable
                device.searchStatus = DeviceSearchStatus.ERROR
                adapter.addOrUpdate(device)
                Timber.e(throwable, "Device error, should not happen")
            })

        // Tracked so that stopScanning, onStop or a new scan disposes the request. stopScanning
        // would then turn this LOADING row back into ERROR.
        compositeDisposable.add(disposable)
    }

    /**
     * Retry runs the full check again. Cancel stops scanning and closes the screen.
     */
    private fun showMessageNoInternet() {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.attention))
            .setMessage(getString(R.string.exception_message_no_connection))
            .setPositiveButton(R.string.retry) { _, _ -> validateAndStartScan() }
            .setNegativeButton(R.string.cancel) { _, _ ->
                stopScanning()
                finish()
            }
            .show()
    }


    /**
     * Turns off the swipe spinner, then checks internet access. On either result it clears
     * compositeDisposable, which disposes every earlier subscription, this one included, before
     * startScan adds new ones.
     */
    private fun validateAndStartScan() {
        swipeToRefreshLayout.isRefreshing = false

        val disposable = Util.hasInternetConnection()
            .subscribe({ hasInternet ->

                compositeDisposable.clear()

                if (hasInternet) {
                    startScan()
                } else {
                    showMessageNoInternet()
                }

            }, { throwable ->

                compositeDisposable.clear()

                showErrorMessage(R.string.unable_to_validate_internet_connection)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Single-argument form that uses R.string.error as the title.
     */
    private fun showErrorMessage(@StringRes messageId: Int) = showErrorMessage(R.string.error, messageId)

    /**
     * Hides the overlay so the dialog is not covered by it.
     */
    private fun showErrorMessage(@StringRes titleId: Int, @StringRes messageId: Int) {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Returns true for any state other than the three handled ones, READY included. Each false
     * case shows a non-cancelable dialog. Bluetooth missing finishes the screen, while Bluetooth
     * off or location off lets OK rerun validateAndStartScan and Cancel finish.
     */
    private fun validateBluetoothConnectivity(): Boolean {

        return when(bleClient.state) {

            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_not_available)
                    .setMessage(R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
                false
            }

            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_deactivated)
                    .setMessage(R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        validateAndStartScan()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
                false
            }

            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.location_services_deactivated)
                    .setMessage(R.string.location_services_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        validateAndStartScan()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
                false
            }
            else -> {
                Timber.d("Everything is ok")
                true
            }
        }
    }

    /**
     * The list is cleared and the empty message shown even when validation fails. The message is
     * hidden again as soon as the first result arrives.
     */
    private fun startScan() {

        adapter.clearItems()

        messageLayout.visibility = View.VISIBLE

        if (validateBluetoothConnectivity()) {

            // Clears any earlier scan before subscribing again, so two scans never feed the
            // adapter at once.
            compositeDisposable.clear()

            val disposable1 = bleClient.observeStateChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->

                    if (state != RxBleClient.State.READY) {
                        // Any change away from READY repeats the check. When the check fails,
                        // clearing the disposables ends the scan as well, and its doOnDispose
                        // stops the spinner.
                        if (!validateBluetoothConnectivity()) {
                            compositeDisposable.clear()
                        }
                    }

                })

            compositeDisposable.add(disposable1)

            // doOnDispose stops the spinner whenever the scan is disposed by stopScanning, onStop
            // or a new check. An error in the scan stream is only logged.
            val disposable2 = deviceSearch.startScanDl(filterNames)
                .doOnDispose { this@SearchPeripheralDevices.stopLoading() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ device ->
                    Timber.d("Device Found =)")
                    Timber.d("TAG Device LOADING ->\n NAME: ${device.deviceName}\n TYPE: ${device.deviceType}\n master ${device.masterName}")
                    if(device.masterName.isNullOrEmpty().not()){
                        Timber.d("TAG device has master")
                        deviceHasMaster = true
                    }
                    adapter.addOrUpdate(device)
                    messageLayout.visibility = View.GONE
                }, { throwable ->
                    Timber.e(throwable, "Device Error =(")
                })
            compositeDisposable.add(disposable2)

            // Called after subscribing, so the spinner turns only once a scan is actually live.
            startLoading()
        }
    }

    /**
     * Disposes everything first, then turns each row still LOADING into ERROR so that tapping it
     * goes through handleItemClickError. For example, with three rows of which one is LOADING,
     * only that row changes.
     */
    private fun stopScanning() {
        compositeDisposable.clear()
        adapter.items
            .filter { it.searchStatus == DeviceSearchStatus.LOADING }
            .forEach {
                it.searchStatus = DeviceSearchStatus.ERROR
                adapter.addOrUpdate(it)
            }
        stopLoading()
    }

    /**
     * Loads a fresh Animation each time and assigns it to anim, so the button listener always
     * checks the latest one. Before the menu exists nothing animates, and the scan view stays
     * disabled while loading.
     */
    private fun startLoading() {

        mScanImageView?.run {
            anim = AnimationUtils.loadAnimation(this@SearchPeripheralDevices, R.anim.rotate)
            anim.interpolator = LinearInterpolator()
            startAnimation(anim)
        }

        mScanView?.isEnabled = false
    }

    private fun stopLoading() {
        mScanImageView?.clearAnimation()
        mScanView?.isEnabled = true
    }

    /**
     * Builds a custom action view for the scan button. The startLoading call at the end
     * initialises anim before any click can read it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        mScanMenuItem = menu.add(R.string.scan)
        mScanMenuItem!!.run {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            mScanView = View.inflate(this@SearchPeripheralDevices, R.layout.menu_item_search_device, null)
            actionView = mScanView
            mScanImageView = mScanView!!.findViewById(R.id.scanImageView)
            mScanImageView?.setOnClickListener { view ->
                if (anim.hasStarted() && !anim.hasEnded()) {
                    stopScanning()
                    // cancel and reset clear the started state, so the next click takes the else
                    // branch and starts a new check.
                    anim.cancel()
                    anim.reset()
                    view?.clearAnimation()
                } else {
                    validateAndStartScan()
                }
            }
            mScanView!!.isClickable = true
            mScanImageView!!.isClickable = true
            mScanView!!.isEnabled = true
            startLoading()
        }
        return true
    }

    /**
     * The home item only finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Grant clears the pending flag and starts the check. Denial shows a non-cancelable dialog
     * that closes the screen. The third callback does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode != REQ_PERMISSION_CODE) {
            return
        }

        DeviceConfigurationPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, {
            mIsRequestingPermission = false
            validateAndStartScan()
        }, { _, _ ->
            currentAlertDialog?.dismiss()
            currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.sorry)
                .setMessage(R.string.no_permission_to_proceed_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.show()
        }, {})
    }

    /**
     * The default id of 0 leaves the text blank, and any positive resource id sets the message.
     */
    fun showLoading(@StringRes textId: Int = 0) {
        if (textId > 0) loadingMessageTextView.setText(textId) else loadingMessageTextView.text = ""
        loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    /**
     * The tracked dialog is dismissed and dropped here. The overlay stays up when a row was
     * tapped, because shouldStartSearchAuto is then false.
     */
    override fun onStop() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = null
        // The scan and pending requests end here; onResume starts a new scan.
        compositeDisposable.clear()
        if (shouldStartSearchAuto){
            hideLoading()
        }
        super.onStop()
    }


    /**
     * With a tracked dialog showing, back only closes that dialog. The untracked confirmation from
     * showAttentionAlert does not count here.
     */
    override fun onBackPressed() {
        if(currentAlertDialog?.isShowing == true){
            currentAlertDialog?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A swipe runs the same path as the scan button.
     */
    override fun onRefresh() {
        validateAndStartScan()
    }

}
