/*
 * Scans for nearby Bluetooth LE devices whose names match `filterNames`, lists each result in
 * `VehicleScanningAdapter`, and on a tap opens the configuration screen that fits the device type.
 * Control runs from `onResume` through a permission check, then `validateAndStartScan` (internet
 * check), then `startScan` (Bluetooth state check), and finally `deviceSearch.startScanDl`, whose
 * results update the adapter. The internet check, the scan, the Bluetooth state observer and
 * device-info reloads all live in the single `compositeDisposable`, so clearing it stops every one
 * of them at once. The toolbar's scan action view spins while a scan subscription is alive and is
 * disabled until that subscription is disposed. `shouldStartSearchAuto` skips one automatic rescan
 * when the user comes back from a screen opened by a tap.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.Ds4CCMDeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.helpers.Util
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.help.PairingInstructionsActivity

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

open class SearchDevicesActivity : AbstractActivity() {

    /**
     * Built in `onCreate` from `bleClient` and the active session's user id; it supplies both the
     * filtered scan stream and the per-device info reload.
     */
    lateinit var deviceSearch: BluetoothDeviceSearch

    /**
     * Shared client from `BLESingletron`; its `state` decides whether `startScan` may proceed, and
     * its state-change stream can stop a running scan.
     */
    lateinit var bleClient: RxBleClient

    private var rotate: Animation? = null

    /**
     * Dialogs stored here are dismissed before a replacement is shown, dismissed again in
     * `onStop`, and closed first by the back key. The warning dialogs in `onItemClick` are not
     * stored here.
     */
    var currentAlertDialog: AlertDialog? = null

    val adapter: VehicleScanningAdapter = VehicleScanningAdapter()

    override val contentView: Int = R.layout.activity_search_devices

    /**
     * A single container shared by every subscription in this screen; `clear()` disposes all of
     * them but leaves the container usable for new ones.
     */
    protected var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * `onItemClick` sets this to false, so the next `onResume` skips the scan once and then sets
     * it back to true. While it is false, `onStop` leaves the loading overlay visible.
     */
    var shouldStartSearchAuto = true
    private var mMenu: Menu? = null
    private var mScanMenuItem: MenuItem? = null
    private var mHelpMenuItem: MenuItem? = null
    private var mHelpView: View? = null
    private var mScanView: View? = null
    private var mScanImageView: AppCompatImageView? = null
    private var mHelpIconView: AppCompatImageView? = null

    /**
     * Name filters passed to `startScanDl`. It holds one entry by default and is open so
     * subclasses can supply their own list.
     */
    open var filterNames: List<String> = ArrayList<String>().apply {
        add("DEIP")
    }

    /**
     * Becomes true once a DS4WS row is tapped and is never reset here.
     */
    var isSirenClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before the content view is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_devices)

        showRefreshIcon = true
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        toolbar = findViewById<MaterialToolbar>(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.also {
            it.title = getString(R.string.devices)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayUseLogoEnabled(false)
        }
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // The top logo is hidden because the toolbar shows the "devices" title instead.
        findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE

        // The toolbar navigation icon replaces this screen with the menu screen rather than simply
        // going back.
        toolbar?.setNavigationOnClickListener {
            startActivity(Henson.with(this)
                .gotoMenuActivity()
                .build())
            finish()
        }

        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)

        val appComponent = (application as AndroidApplication).applicationComponent
        // Null if there is no application component or no active session; the search's user id is
        // then null too.
        val session = appComponent?.sessionRepository()?.active

        deviceSearch = BluetoothDeviceSearch(this, bleClient).apply {
            directechsUserId = session?.userId
        }

        adapter.onItemClick = { onItemClick(it) }
        adapter.onItemLongClick = { onItemLongClick(it) }


        // This overrides the `setDisplayHomeAsUpEnabled(true)` set a few lines above, so the up
        // arrow starts hidden even though its click listener stays registered.
        disableBackButton(true)

        findViewById<RecyclerView>(R.id.devicesRecyclerView).layoutManager =
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        findViewById<RecyclerView>(R.id.devicesRecyclerView).adapter = adapter

        hideSystemUI()
    }

    private fun hideSystemUI() {
        // Hide the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The controller is bound to the main container view, and it hides the system bars only
        // once, here in `onCreate`.
        WindowInsetsControllerCompat(window, findViewById<LinearLayout>(R.id.mainContainer)).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())

            // Configure the app to show the bars again if the user swipes from a screen edge
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun disableBackButton(disable: Boolean) {
        if (disable) {
            supportActionBar?.also { it.setDisplayHomeAsUpEnabled(false) }
        } else {
            supportActionBar?.also { it.setDisplayHomeAsUpEnabled(true) }
        }
    }

    /**
     * When the permission helper returns true, the flag is set and the method returns before any
     * scan. While the flag stays true the helper is not asked again, so execution falls through to
     * the scan. `onRequestPermissionsResult` resets the flag only when permission is accepted.
     */
    override fun onResume() {
        super.onResume()
        // We will request permission if user has not yet been asked for it
        // If the permission is already requested, then we proceed.
        if (!mIsRequestingPermission && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(
                this,
                REQ_PERMISSION_CODE
            )
        ) {
            mIsRequestingPermission = true
            return
        }

        hideLoading()

        // After a tap, the screen that was opened returns here without triggering a rescan; the
        // flag is then re-armed for later resumes.
        if (shouldStartSearchAuto) {
            validateAndStartScan()
        }
        shouldStartSearchAuto = true
    }

    /**
     * Returns false only for rows in ERROR status. If that error has a non-blank message, it is
     * also shown in a dialog; `localizedMessage` is used only when `message` is null. Every other
     * status returns true.
     */
    protected open fun onItemLongClick(device: DeviceSearchResult): Boolean {
        if (device.searchStatus == DeviceSearchStatus.ERROR) {
            val message = device.error?.message ?: device.error?.localizedMessage ?: null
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
        return true
    }

    /**
     * Only FINISHED rows open a screen or show a dialog, and ERROR rows retry the info lookup.
     * Rows in any other status are ignored, apart from turning off the automatic rescan.
     */
    protected open fun onItemClick(device: DeviceSearchResult) {
        shouldStartSearchAuto = false
        if (device.searchStatus == DeviceSearchStatus.FINISHED) {
            Timber.d("TAG Device received is  %s", device.deviceType)

            if (device.deviceType == DeviceType.DS4WS) isSirenClicked = true

            when (device.deviceType) {
                DeviceType.DS4WS,
                DeviceType.WSS_A,
                DeviceType.WSS,
                DeviceType.APS -> {
                    // These device types first show the overlay and stop the scan, which also
                    // marks any rows still LOADING as ERROR, and only then navigate.
                    showLoading()

                    // Stopping the devices search prematurely
                    stopScanning()

                    // Handle device found here.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            startActivity(Intent(this, DeviceConfigurationActivity::class.java).apply {
                                putExtra("extra_mac_address", device.macAddress)
                                // In this branch, `extra_device_name` holds a Boolean that is true
                                // only for DS4WS. The DS4CCM branch puts the device name string
                                // under the same key.
                                putExtra("extra_device_name", device.deviceType == DeviceType.DS4WS)
                            })

                            this@SearchDevicesActivity.runOnUiThread {
                                hideLoading()
                            }
                        },
                        250,
                    )
                }

                // DS4CCM opens its own configuration screen after the same 250 ms delay, but
                // without showing the overlay or stopping the scan first.
                DeviceType.DS4CCM -> {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            startActivity(
                                Intent(
                                    this,
                                    Ds4CCMDeviceConfigurationActivity::class.java
                                ).apply {
                                    putExtra(
                                        "extra_mac_address",
                                        device.macAddress
                                    )
                                    putExtra(
                                        "extra_device_name",
                                        device.deviceName
                                    )
                                })

                            this@SearchDevicesActivity.runOnUiThread {
                                hideLoading()
                            }
                        }, 250)
                }

                // These types are recognised but are not configurable from this screen, so a
                // warning is shown naming the type through `toStringDescription()`.
                DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT ->
                    AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(
                            String.format(
                                getString(R.string.we_cannot_connect_to_this_type_of_device_from_here),
                                device.deviceType.toStringDescription()
                            )
                        )
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                else -> AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.please_wait_until_ds4ws_device_confirmation)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()

            }

        } else if (device.searchStatus == DeviceSearchStatus.ERROR) {
            // Trying to load the device info again
            handleItemClickError(device)
        }
    }

    /**
     * Sets the row to LOADING and redraws it, then fetches the info off the main thread. On
     * success the returned result replaces the row; on failure the row goes back to ERROR carrying
     * the new error. The request is added to `compositeDisposable`, so any later `clear()` cancels
     * it.
     */
    protected fun handleItemClickError(device: DeviceSearchResult) {
        device.searchStatus = DeviceSearchStatus.LOADING
        adapter.addOrUpdate(device)
        compositeDisposable.add(
            deviceSearch.getDeviceInfo(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("TAG Searchdevices got click info : " + it.productInfo?.productIconUrl)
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
     * Retry runs the whole check and scan sequence again; cancel stops scanning and closes the
     * screen.
     */
    private fun showMessageNoInternet() {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.attention)
            .setMessage(R.string.exception_message_no_connection)
            .setPositiveButton(R.string.retry) { _, _ ->
                validateAndStartScan()
            }.setNegativeButton(R.string.cancel) { _, _ ->
                stopScanning()
                finish()
            }.show()
    }

    /**
     * `compositeDisposable.clear()` runs inside both callbacks, before the next step. This
     * disposes the check itself together with any scan, state observer or info reload that is
     * still active. No scheduler is set here, so the callback thread depends on what
     * `Util.hasInternetConnection()` emits on.
     */
    private fun validateAndStartScan() {
        compositeDisposable.add(Util.hasInternetConnection()
            .subscribe({
                compositeDisposable.clear()
                if (it) {
                    startScan()
                } else {
                    showMessageNoInternet()
                }
            }, {
                compositeDisposable.clear()
                showErrorMessage(R.string.unable_to_validate_internet_connection)
            }))
    }

    protected fun showErrorMessage(messageId: Int) {
        showErrorMessage(R.string.error, messageId)
    }

    /**
     * Hides the overlay first so the dialog is not shown on top of a loading screen.
     */
    protected fun showErrorMessage(title: Int, messageId: Int) {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Returns true for any state other than the three handled here. Each handled state shows a
     * non-cancelable dialog and returns false. The OK buttons for disabled Bluetooth and disabled
     * location rerun `validateAndStartScan`, and the other buttons finish the activity.
     */
    protected open fun validateBluetoothConnectivity(): Boolean {
        when (bleClient.state) {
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

    /**
     * The list is cleared before the Bluetooth check, so it ends up empty even when the check
     * fails and no scan starts.
     */
    protected open fun startScan() {
        adapter.clearItems()
        if (validateBluetoothConnectivity()) {
            // Disposes earlier subscriptions so only one state observer and one scan stream are
            // active at a time.
            compositeDisposable.clear()

            compositeDisposable.add(bleClient.observeStateChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A non-READY state is checked again. If that check fails, a dialog is already
                    // showing, and clearing the container stops the scan, which also stops the
                    // spinner through `doOnDispose`.
                    if (it != RxBleClient.State.READY) {
                        if (!validateBluetoothConnectivity()) {
                            compositeDisposable.clear()
                        }
                    }
                }
            )

            compositeDisposable.add(
                deviceSearch.startScanDl(filterNames)
                .doOnDispose(::stopLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Device Found =)")
                    adapter.addOrUpdate(it)
                }, {
                    Timber.e(it, "Device Error =(")
                }))

            // Starts the spinner only after both subscriptions exist; it is stopped again when the
            // scan subscription is disposed.
            startLoading()
        }
    }

    /**
     * Clears every subscription, disposes all `BluetoothConnectionManager` instances, and marks
     * rows still LOADING as ERROR so that tapping them retries the info lookup.
     */
    protected fun stopScanning() {
        compositeDisposable.clear()
        BluetoothConnectionManager.disposeAllInstances()
        adapter.items.filter { it.searchStatus == DeviceSearchStatus.LOADING }.apply {
            forEach {
                it.searchStatus = DeviceSearchStatus.ERROR
                adapter.addOrUpdate(it)
            }
        }
        stopLoading()
    }

    /**
     * Does nothing to the icon before the menu exists, since `mScanImageView` is still null.
     * Disabling the scan view blocks repeated scan taps while a scan is running.
     */
    private fun startLoading() {
        if (mScanImageView != null){
            val aniRotate = AnimationUtils.loadAnimation(this, R.anim.rotate)
            aniRotate.interpolator = LinearInterpolator()
            mScanImageView?.startAnimation(aniRotate)
        }
        mScanView?.isEnabled = false
    }

    private fun stopLoading() {
        if (mScanImageView != null){
            mScanImageView?.clearAnimation()
        }
        mScanView?.isEnabled = true
    }

    /**
     * Builds two always-visible action views: help, which stops scanning and opens the pairing
     * instructions, and scan, which reruns `validateAndStartScan`.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu

        mScanMenuItem = menu.add(R.string.scan).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }


            mHelpMenuItem = menu.add("HelpIcon").apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        mHelpView = View.inflate(this, R.layout.menu_item_help_icon, null)

        mHelpMenuItem?.setActionView(mHelpView)

        mHelpIconView = mHelpView?.findViewById(R.id.help_icon_view)

        mHelpIconView?.isEnabled = true

        mHelpView?.setOnClickListener {
            stopScanning()
            startActivity(Intent(this, PairingInstructionsActivity::class.java))
        }

        mScanView = View.inflate(this, R.layout.menu_item_search_device, null)
        mScanMenuItem!!.actionView = mScanView

        mScanView!!.isClickable = true

        mScanView!!.setOnClickListener {
            validateAndStartScan()
        }

        mScanImageView = mScanView!!.findViewById(R.id.scanImageView)
        // The image is made non-clickable so taps reach the parent scan view's listener.
        mScanImageView!!.isClickable = false
        // The menu starts in the scanning look because `onResume` has usually started a scan
        // already; `stopLoading` re-enables it.
        startLoading()
        mScanView!!.isEnabled = false
        return true
    }

    /**
     * The home item closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Set while a permission request issued from `onResume` is pending, and cleared only on
     * acceptance.
     */
    var mIsRequestingPermission = false

    companion object {
        private const val REQ_PERMISSION_CODE = 6587
    }

    /**
     * Permission acceptance resets the flag and starts the check and scan sequence. Denial shows a
     * non-cancelable dialog that finishes the activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_PERMISSION_CODE) {
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
                acceptedCallback = {
                    mIsRequestingPermission = false
                    validateAndStartScan()
                },
                onDenied = { _, _ ->
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.sorry)
                        .setMessage(R.string.no_permission_to_proceed_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                },
                onAlertDialogButtonClick = {}
            )
        }
    }

    /**
     * With the default `textId` of 0 (or any value of 0 or less), the message is cleared and only
     * the overlay is shown.
     */
    fun showLoading(textId: Int = 0) {
        if (textId > 0) {
            this.findViewById<TextView>(R.id.loadingMessageTextView).setText(textId)
        } else {
            this.findViewById<TextView>(R.id.loadingMessageTextView).setText("")
        }
        this.findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
    }

    fun hideLoading() {
        this.findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * The stored dialog is dropped so it cannot stay open after the activity stops. The overlay is
     * left visible when a tap has turned off the automatic rescan.
     */
    override fun onStop() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = null
        if (this.shouldStartSearchAuto) {
            hideLoading()
        }
        super.onStop()
    }

    /**
     * Disposes the scan, state observer and any pending info lookup, which also stops the spinner
     * through `doOnDispose`.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * The back key first closes a tracked dialog that is showing, and only otherwise performs the
     * normal back behavior.
     */
    override fun onBackPressed() {
        if (currentAlertDialog?.isShowing == true) {
            currentAlertDialog?.dismiss()
        } else super.onBackPressed()
    }
}
