/*
 * Scans for nearby BLE devices whose names match filterNames and lists each result in a
 * RecyclerView adapter, where the user can retry a failed entry or read its error. onResume drives
 * the flow: once permissions are settled it checks internet access, then Bluetooth and location
 * state through RxBleClient, and only then starts the search. Every Rx subscription goes into one
 * CompositeDisposable, which is cleared before each new scan, when scanning stops and on destroy;
 * its size also tells the menu whether to show the scan button as busy. Most dialogs share the
 * currentAlertDialog slot, so the dialog already showing is dismissed before a new one opens.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.helpers.Util
import co.renrorio.directed.directlink.presentation.navigation.Henson

import com.google.android.material.appbar.MaterialToolbar
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Open so that subclasses can replace filterNames, the connectivity check, startScan and both item
 * click handlers.
 */
open class SearchDevicesActivityForCCM : AppCompatActivity() {

    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch
    var currentAlertDialog: AlertDialog? = null
    /**
     * Stops onResume from starting a second permission request while one is pending; only the
     * grant callback in onRequestPermissionsResult sets it back to false.
     */
    var mIsRequestingPermission = false
    var toolbar: MaterialToolbar? = null
    private var mMenu: Menu? = null
    private var mScanMenuItem: MenuItem? = null
    private var mScanView: View? = null
    private var mScanImageView: AppCompatImageView? = null
    /**
     * Holds every DeviceSearchResult on screen; results from the scan and from the retry lookups
     * are pushed in through addOrUpdate.
     */
    val adapter = VehicleScanningAdapterForCCM()
    /**
     * Shared by the internet check, the Bluetooth state watcher, the scan and the retry lookups,
     * so one clear() stops all of them together.
     */
    protected var compositeDisposable = CompositeDisposable()
    /**
     * onItemClick sets this to false so the next onResume skips the automatic scan; onResume sets
     * it back to true, so only one resume is skipped.
     */
    var shouldStartSearchAuto = true
    /**
     * Passed unchanged to deviceSearch.startScan as the name filter; subclasses can supply a
     * different list.
     */
    open var filterNames = mutableListOf("DEIP")

    companion object {
        // Matched in onRequestPermissionsResult so that only this screen's request is handled
        // there.
        private const val REQ_PERMISSION_CODE = 6587
    }

    /**
     * Retries a failed entry: it shows as LOADING, then is replaced by the result of a fresh
     * getDeviceInfo lookup, or marked ERROR with the exception stored so that a long press can
     * show it.
     */
    protected fun handleItemClickError(device: DeviceSearchResult) {
        device.searchStatus = DeviceSearchStatus.LOADING
        adapter.addOrUpdate(device)

        compositeDisposable.add(
            deviceSearch.getDeviceInfo(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter.addOrUpdate(it)
                },
                    {
                        device.error = it
                        device.searchStatus = DeviceSearchStatus.ERROR
                        adapter.addOrUpdate(device)
                        Timber.e(it, "Device error, should not happen")
                    }
                )
        )
    }

    /**
     * Retry runs the whole check again, starting from the internet test; Cancel stops all scanning
     * work and closes the screen.
     */
    private fun showMessageNoInternet() {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog
            .Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.unable_to_connect_to_the_server)
            .setPositiveButton(R.string.retry) { di, _ ->
                validateAndStartScan()
            }
            .setNegativeButton(R.string.cancel) { di, _ ->
                stopScanning()
                finish()
            }
            .show()
    }

    /**
     * Gate for every scan start. A true result from the internet check leads to startScan, which
     * still checks Bluetooth; a false result shows the retry dialog; an error shows a generic
     * message.
     */
    private fun validateAndStartScan() {
        compositeDisposable.add(
            Util.hasInternetConnection()
                .subscribe(
                    {
                        // Clearing drops this check's own subscription together with any earlier
                        // scan or state watcher, so startScan always begins from an empty
                        // container.
                        compositeDisposable.clear()
                        stopLoading()
                        if (it)
                            startScan()
                        else
                            showMessageNoInternet()
                    },
                    {
                        compositeDisposable.clear()
                        stopLoading()
                        showErrorMessage(R.string.unable_to_validate_internet_connection)
                    }
                )
        )
    }

    /**
     * Shortcut that uses the generic error title.
     */
    protected fun showErrorMessage(@StringRes messageId: Int) {
        showErrorMessage(R.string.error, messageId)
    }

    protected fun showErrorMessage(@StringRes titleId: Int, @StringRes messageId: Int) {
        // Hides the full-screen loading overlay so it does not stay on top of the dialog.
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog
            .Builder(this)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * Returns true only in the else branch, that is, for any state other than the three handled
     * here. Each failing state shows a non-cancelable dialog and returns false. If Bluetooth is
     * unavailable the only choice is to close the screen. If Bluetooth or location is off, OK
     * rechecks everything through validateAndStartScan and Cancel closes the screen.
     */
    protected open fun validateBluetoothConnectivity(): Boolean {
        when (bleClient.state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog
                    .Builder(this)
                    .setTitle(R.string.bluetooth_not_available)
                    .setMessage(R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { di, _ ->
                        di.dismiss()
                        finish()
                    }
                    .show()

            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog
                    .Builder(this)
                    .setTitle(R.string.bluetooth_deactivated)
                    .setMessage(R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                        validateAndStartScan()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                        finish()
                    }
                    .show()
            }
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog
                    .Builder(this)
                    .setTitle(R.string.location_services_deactivated)
                    .setMessage(R.string.location_services_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                        validateAndStartScan()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                        finish()
                    }
                    .show()
            }
            else -> {
                Timber.d("Everything is ok")
                return true
            }
        }

        // Reached only after one of the three dialog branches.
        return false
    }

    /**
     * The list is emptied first, so the old results disappear even when the connectivity check
     * fails and no scan starts.
     */
    protected open fun startScan() {
        adapter.clearItems()
        if (validateBluetoothConnectivity()) {
            // Removes any earlier scan and watcher so that two searches never run side by side in
            // this container.
            compositeDisposable.clear()
            compositeDisposable.add(
                bleClient.observeStateChanges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { state ->
                        if (state != RxBleClient.State.READY && !validateBluetoothConnectivity()) {
                            compositeDisposable.clear()
                        }
                    }
            )
            // doOnDispose means that any clear() of the container also resets the scan button
            // through stopLoading, not only the error path.
            compositeDisposable.add(
                deviceSearch.startScan(filterNames)
                    .doOnDispose(this::stopLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Device Found : %s", it.deviceType.toProductName())
                        adapter.addOrUpdate(it)
                    }, {
                        Timber.e(it, "Device Error =(")
                        stopLoading()
                    })
            )
            // Called after both subscriptions are added, so compositeDisposable.size() is above 0
            // while scanning; onCreateOptionsMenu relies on this when the menu is built later.
            startLoading()
        }
    }





    /**
     * Besides disposing every subscription, it closes connection instances through
     * BluetoothConnectionManager. Entries still LOADING from an unfinished retry become ERROR, so
     * the user can tap them to retry again.
     */
    protected fun stopScanning() {
        compositeDisposable.clear()
        BluetoothConnectionManager.disposeAllInstances()

        adapter.items.filter {
            it.searchStatus == DeviceSearchStatus.LOADING
        }.forEach {
            it.searchStatus = DeviceSearchStatus.ERROR
            adapter.addOrUpdate(it)
        }

        stopLoading()
    }

    /**
     * Leaves the icon still if the menu has not been built yet; the button is disabled so a second
     * scan cannot start while one runs.
     */
    private fun startLoading() {
        mScanImageView?.let {
            val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            rotation.interpolator = LinearInterpolator()
            it.startAnimation(rotation)
        }
        mScanView?.isEnabled = false
    }

    private fun stopLoading() {
        mScanImageView?.clearAnimation()
        mScanView?.isEnabled = true
    }

    /**
     * Sets up the toolbar, the BLE client, the device search and the list. Scanning does not start
     * here but in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_devices_wss_pair)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.devices)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE

        // Navigation icon returns to the menu screen
        toolbar?.setNavigationOnClickListener {
            startActivity(Henson
                .with(this)
                .gotoMenuActivity()
                .build()
            )
            finish()
        }



        // The client comes from a shared helper, keyed to the application context rather than this
        // activity.
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        val sessionRepo = (application as AndroidApplication).applicationComponent?.sessionRepository()!!
        val active = sessionRepo.getActive()
        deviceSearch = BluetoothDeviceSearch(this, bleClient)
        // Null when there is no active session.
        deviceSearch.directechsUserId = active?.userId
        // Bound as method references, so overrides in subclasses are the ones the adapter calls.
        adapter.onItemClick = this::onItemClick
        adapter.onItemLongClick = this::onItemLongClick

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.devicesRecyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.devicesRecyclerView).adapter = adapter
    }



    /**
     * If the helper starts a permission request, this resume stops early and the grant callback
     * starts the check later. While the flag is set the helper is skipped, and the resume goes on
     * to the internet check.
     */
    override fun onResume() {
        super.onResume()
        if (!mIsRequestingPermission &&
            DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this, REQ_PERMISSION_CODE)
        ) {
            mIsRequestingPermission = true
            return
        }

        hideLoading()

        if (shouldStartSearchAuto) {
            validateAndStartScan()
        }

        // Set back to true, so a tap on an item suppresses only the one resume that follows it.
        shouldStartSearchAuto = true
    }

    /**
     * Returns false for any ERROR entry, whether or not a dialog is shown, and true for all other
     * statuses.
     */
    protected open fun onItemLongClick(device: DeviceSearchResult): Boolean {
        when (device.searchStatus) {
            DeviceSearchStatus.ERROR -> {
                // Falls back to localizedMessage when message is null; a blank or missing text
                // shows no dialog.
                val message = device.error?.message ?: device.error?.localizedMessage
                if (message == null || message.isBlank())
                    return false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog
                    .Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                    }
                    .show()
                return false
            }
            else -> {}
        }

        return true
    }

    /**
     * Tapping an ERROR entry retries its lookup. A FINISHED entry only shows a warning: DS4,
     * DS4_PLUS and DS4_LIGHT cannot be connected from this screen, and every other type is told to
     * wait for confirmation. These two dialogs are not stored in currentAlertDialog, so onStop and
     * back do not dismiss them.
     */
    protected open fun onItemClick(device: DeviceSearchResult) {
        shouldStartSearchAuto = false
        when (device.searchStatus) {
            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }
            DeviceSearchStatus.FINISHED -> {
                when(device.deviceType){
                    DeviceType.DS4,
                    DeviceType.DS4_PLUS,
                    DeviceType.DS4_LIGHT -> {
                        // The resource text is filled in by String.format with the device type's
                        // description.
                        val message = getString(R.string.we_cannot_connect_to_this_type_of_device_from_here)
                        AlertDialog
                            .Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(String.format(message,device.deviceType.toStringDescription()))
                            .setPositiveButton(R.string.ok) { di, _ ->
                                di.dismiss()
                            }
                            .show()
                    }
                    else -> {
                        AlertDialog
                            .Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.please_wait_until_ds4ws_device_confirmation)
                            .setPositiveButton(R.string.ok) { di, _ ->
                                di.dismiss()
                            }
                            .show()
                    }
                }

            }
            else -> {}
        }

    }

    /**
     * Replaces the plain menu item with a custom action view; clicks on the view, not on the item,
     * start a fresh check.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        mScanMenuItem = menu.add(R.string.scan)

        mScanMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        mScanView = View.inflate(this, R.layout.menu_item_search_device, null)
        mScanMenuItem!!.actionView = mScanView
        mScanView!!.isClickable = true
        mScanView!!.setOnClickListener {
            validateAndStartScan()
        }

        mScanImageView = mScanView!!.findViewById(R.id.scanImageView)
        // The icon is set not clickable so that taps reach the parent view's listener.
        mScanImageView!!.isClickable = false

        // startLoading does nothing while mScanImageView is null, so the spinner is started here
        // once the view exists while a check or scan is tracked; the button stays disabled until
        // stopLoading runs.
        if (compositeDisposable.size() > 0) {
            startLoading()
            mScanView!!.isEnabled = false
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The action bar's home button closes the screen
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The grant callback clears the pending flag and starts the check. The denial callback shows a
     * non-cancelable dialog whose only button closes the screen. The third callback does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_PERMISSION_CODE) {
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(
                this, requestCode, permissions, grantResults,
                {
                    mIsRequestingPermission = false
                    validateAndStartScan()
                },
                { _, _ ->
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog
                        .Builder(this)
                        .setTitle(R.string.sorry)
                        .setMessage(R.string.no_permission_to_proceed_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { di, _ ->
                            di.dismiss()
                            finish()
                        }
                        .show()
                }, { }
            )
        }
    }

    /**
     * A textId of 0 or less clears the message and shows the overlay with no text.
     */
    fun showLoading(textId: Int = 0) {
        if (textId > 0) {
            findViewById<TextView>(R.id.loadingMessageTextView).setText(textId)
        } else {
            findViewById<TextView>(R.id.loadingMessageTextView).text = ""
        }
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * The overlay is hidden only when no item tap has suppressed the automatic scan; after a tap
     * it stays as it was.
     */
    override fun onStop() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = null
        if (shouldStartSearchAuto)
            hideLoading()
        super.onStop()
    }

    override fun onDestroy() {
        // Clearing also triggers doOnDispose on a running scan, so the scan button is reset as
        // well.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Back first closes the tracked dialog if one is showing; only a second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (currentAlertDialog?.isShowing == true) {
            currentAlertDialog?.dismiss()
        } else super.onBackPressed()
    }

}
