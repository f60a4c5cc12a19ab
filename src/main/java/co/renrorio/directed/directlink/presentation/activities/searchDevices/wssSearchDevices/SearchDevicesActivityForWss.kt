/*
 * Searches for nearby Bluetooth devices, lists them, and lets the user inspect or retry entries
 * whose lookup failed. On resume it checks permissions, then internet access, then Bluetooth and
 * location state, and only then starts a scan whose results go into the adapter on the main
 * thread. Every Rx subscription (internet check, state watcher, scan, per-device info lookups)
 * lives in one CompositeDisposable, so each clear() cancels all of them at once. Only one dialog
 * is kept in currentAlertDialog; each new dialog dismisses the previous one first. The scan
 * spinner in the toolbar action view is driven by mIsScanning, so it survives the menu being built
 * after scanning began.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices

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

open class SearchDevicesActivityForWss : AppCompatActivity() {
    companion object {
        /**
         * Request code used when asking for permissions; onRequestPermissionsResult only acts on
         * this value.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }
    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch
    var toolbar: MaterialToolbar? = null
    val adapter = VehicleScanningAdapterForWss()
    /**
     * Shared by all subscriptions in this screen. Calling clear() disposes everything, including a
     * running scan and any pending device-info retries, but the container stays usable for later
     * add() calls.
     */
    protected var compositeDisposable = CompositeDisposable()
    /**
     * Set once a permission request is in flight so onResume does not ask again while the system
     * dialog is covering the screen; reset only when permissions are granted.
     */
    var mIsRequestingPermission = false
    /**
     * Name filters passed to deviceSearch.startScan; subclasses may override the default single
     * entry.
     */
    open var filterNames: MutableList<String> = mutableListOf("DEIP")

    private var mMenu: Menu? = null
    private var mScanMenuItem: MenuItem? = null
    private var mScanImageView: AppCompatImageView? = null
    private var mScanView: View? = null
    private var mIsScanning = false
    var currentAlertDialog: AlertDialog? = null
    /**
     * Cleared by onItemClick so the next onResume skips one automatic scan; onResume then sets it
     * back to true.
     */
    var shouldStartSearchAuto = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_devices_wss_pair)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(getString(R.string.devices))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE
        // Set after setSupportActionBar, so this listener replaces the one that call installed:
        // the up arrow opens the menu activity and then closes this screen.
        toolbar?.setNavigationOnClickListener {
            startActivity(Henson.with(this).gotoMenuActivity().build())
            finish()
        }
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        val androidApplication = application as AndroidApplication
        val applicationComponent = androidApplication.applicationComponent!!
        val active = applicationComponent.sessionRepository().active
        deviceSearch = BluetoothDeviceSearch(this, bleClient)
        // active may be null when no session exists, in which case the search gets a null user id.
        deviceSearch.directechsUserId = active?.userId
        adapter.onItemClick = { onItemClick(it) }
        adapter.onItemLongClick = { onItemLongClick(it) }

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.devicesRecyclerView).layoutManager = manager
        findViewById<RecyclerView>(R.id.devicesRecyclerView).adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // The early return keeps the rest of onResume from running while permissions are being
        // requested; the scan then starts from onRequestPermissionsResult instead.
        if (!mIsRequestingPermission && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this, REQ_PERMISSION_CODE)) {
            mIsRequestingPermission = true
            return
        }
        hideLoading()
        if (shouldStartSearchAuto) {
            validateAndStartScan()
        }
        // Restored on every resume, so a click suppresses the automatic scan only once.
        shouldStartSearchAuto = true
    }

    /**
     * Returns false for an ERROR entry, whether or not a dialog is shown, and true for every other
     * status.
     */
    protected open fun onItemLongClick(device: DeviceSearchResult): Boolean {
        when (device.searchStatus) {
            DeviceSearchStatus.ERROR -> {
                // message is tried first and localizedMessage is the fallback; a null or blank
                // result shows no dialog.
                val message = device.error?.message ?: device.error?.localizedMessage
                if (message.isNullOrBlank()) return false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
                return false
            }
            else -> {
            }
        }
        return true
    }

    protected open fun onItemClick(device: DeviceSearchResult) {
        // Marks the next resume as not needing a rescan, since a click may lead away from and back
        // to this screen.
        shouldStartSearchAuto = false
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {
                when (device.deviceType) {
                    // These three types get a warning that names the type through
                    // toStringDescription; any other finished type gets a please-wait notice.
                    DeviceType.DS4,
                    DeviceType.DS4_PLUS,
                    DeviceType.DS4_LIGHT,
                    -> {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(
                                String.format(
                                    getString(
                                        R.string.we_cannot_connect_to_this_type_of_device_from_here
                                    ),
                                    device.deviceType.toStringDescription()
                                )
                            )
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                    else -> {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.please_wait_until_ds4ws_device_confirmation)
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            }
            // Tapping an entry that failed retries its info lookup.
            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }
            else -> {
            }
        }
    }

    /**
     * Shows the entry as LOADING, then fetches its info off the main thread. On success the
     * returned result replaces the entry; on failure the same object goes back to ERROR with the
     * new cause. Because this uses compositeDisposable, a later clear() cancels a pending retry
     * and leaves the entry in LOADING unless stopScanning converts it.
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
                }, {
                    device.error = it
                    device.searchStatus = DeviceSearchStatus.ERROR
                    adapter.addOrUpdate(device)
                    Timber.e(it, "Device error, should not happen")
                })
        )
    }

    /**
     * Retry runs the whole check again; Cancel tears down the scan and connections before closing
     * the screen.
     */
    private fun showMessageNoInternet() {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this@SearchDevicesActivityForWss)
            .setTitle(R.string.error)
            .setMessage(R.string.unable_to_connect_to_the_server)
            .setPositiveButton(R.string.retry) { _, _ ->
                validateAndStartScan()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                stopScanning()
                finish()
            }.show()
    }

    /**
     * Every scan entry point goes through this check before startScan.
     */
    private fun validateAndStartScan() {
        compositeDisposable.add(
            Util.hasInternetConnection()
                .subscribe({
                    // Clears every subscription, including this check's own, so a previous scan
                    // and its state watcher are gone before a new scan or dialog starts.
                    compositeDisposable.clear()
                    if (it) {
                        startScan()
                    } else {
                        showMessageNoInternet()
                    }
                }, {
                    // A failed check is treated the same way and cancels everything before showing
                    // the error.
                    compositeDisposable.clear()
                    showErrorMessage(R.string.unable_to_validate_internet_connection)
                })
        )
    }

    protected fun showErrorMessage(messageId: Int) {
        showErrorMessage(R.string.error, messageId)
    }

    /**
     * Hides the loading overlay first so the dialog is not shown over it.
     */
    protected fun showErrorMessage(titleId: Int, messageId: Int) {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Returns true only for states that fall into the else branch, READY and any state not listed
     * here. Each listed failure state shows a non-cancelable dialog and returns false. The OK
     * buttons re-run the whole validation, and the other buttons close the activity.
     */
    protected open fun validateBluetoothConnectivity(): Boolean {
        val bleState = bleClient.state
        when (bleState) {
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
            }
            // Logs the same text as the not-enabled branch, even though this case concerns
            // location services.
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
            }
            else -> {
                Timber.d("Everything is ok")
                return true
            }
        }
        return false
    }

    protected open fun startScan() {
        // The list is emptied even when validation fails, so an aborted rescan leaves it blank.
        adapter.clearItems()
        if (validateBluetoothConnectivity()) {
            // Drops any earlier scan and watcher before adding new ones, so at most one scan
            // subscription is kept here.
            compositeDisposable.clear()
            compositeDisposable.add(bleClient.observeStateChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { newState ->
                    if (newState != RxBleClient.State.READY) {
                        // If Bluetooth drops during the scan, a failed check disposes the scan,
                        // which fires doOnDispose and stops the spinner. A non-READY state that
                        // the validator still accepts leaves the scan running.
                        if (!validateBluetoothConnectivity()) {
                            compositeDisposable.clear()
                        }
                    }
                })
            compositeDisposable.add(
                deviceSearch.startScan(filterNames)
                    .doOnDispose(this::stopLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Device Found =)")
                        adapter.addOrUpdate(it)
                    }, {
                        Timber.e(it, "Device Error =(")
                        stopLoading()
                    })
            )
            // Called after subscribing, so a scan that fails synchronously may have stopped
            // loading before the spinner starts.
            startLoading()
        }
    }

    /**
     * Cancels all subscriptions and connections. Entries still LOADING would never get a result
     * after this, so they are shown as ERROR, which lets a tap retry them.
     */
    protected fun stopScanning() {
        compositeDisposable.clear()
        BluetoothConnectionManager.disposeAllInstances()
        adapter.items.filter { it.searchStatus == DeviceSearchStatus.LOADING }
            .forEach {
                it.searchStatus = DeviceSearchStatus.ERROR
                adapter.addOrUpdate(it)
            }
        stopLoading()
    }

    private fun startLoading() {
        // The image view is null until the options menu exists; mIsScanning is still recorded so
        // onCreateOptionsMenu can start the animation later.
        mScanImageView?.let {
            val startRotateAnimation =
                AnimationUtils.loadAnimation(this, R.anim.rotate)
            startRotateAnimation.interpolator = LinearInterpolator()
            it.startAnimation(startRotateAnimation)
        }
        mIsScanning = true
        // Disables the scan button while scanning so repeated taps cannot restart the scan.
        mScanView?.isEnabled = false
    }

    private fun stopLoading() {
        mScanImageView?.clearAnimation()
        mIsScanning = false
        mScanView?.isEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        mScanMenuItem = menu.add(R.string.scan).also {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // A custom action view is used so the icon can rotate; the click listener is set on this
        // view, not handled through onOptionsItemSelected.
        mScanView = View.inflate(this, R.layout.menu_item_search_device, null)
        mScanMenuItem!!.actionView = mScanView
        mScanView!!.isClickable = true
        mScanView!!.setOnClickListener {
            validateAndStartScan()
        }
        mScanImageView = mScanView!!.findViewById(R.id.scanImageView)
        // Leaves the image non-clickable so taps reach the parent view's listener.
        mScanImageView!!.isClickable = false
        // Restores the spinner and disabled state if scanning began before the menu was created.
        if (mIsScanning) startLoading()
        mScanView!!.isEnabled = !mIsScanning
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes the screen directly, without the menu navigation done by the toolbar listener.
        return if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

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
                        // On grant the flag is reset so later resumes may check permissions again,
                        // and the scan starts here because onResume already returned early.
                        mIsRequestingPermission = false
                        validateAndStartScan()
                    }, { _, _ ->
                        currentAlertDialog?.dismiss()
                        // On denial a non-cancelable dialog leaves only the option to close the
                        // screen.
                        currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.sorry)
                            .setMessage(R.string.no_permission_to_proceed_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }.show()
                    }, {
                        // not used
                    }
                )
            }
        }
    }

    /**
     * A textId of 0, the default, or any non-positive value clears the message instead of reading
     * a resource.
     */
    fun showLoading(@StringRes textId: Int = 0) {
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
     * Dialogs are dropped because they cannot outlive a stopped activity. The loading overlay is
     * kept only when an item click set shouldStartSearchAuto to false.
     */
    override fun onStop() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = null
        if (shouldStartSearchAuto) {
            hideLoading()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Disposes the scan, watcher and lookups; the scan's doOnDispose then runs stopLoading.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The first back press only closes an open dialog; the next one leaves the screen.
        if (currentAlertDialog?.isShowing == true) {
            currentAlertDialog?.dismiss()
            return
        }
        super.onBackPressed()
    }
}
