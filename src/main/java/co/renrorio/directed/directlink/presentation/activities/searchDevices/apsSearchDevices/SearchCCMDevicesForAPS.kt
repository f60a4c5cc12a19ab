/*
 * Scans over Bluetooth LE for devices whose names match filterNames, lists only the CCM results in
 * a RecyclerView, and answers taps with warnings or a fresh device-info lookup for errored rows.
 * onResume asks for permissions first; once they are granted, validateAndStartScan checks internet
 * access, then startScan checks the Bluetooth state before it subscribes to state changes and to
 * the scan. Every Rx subscription lives in the one compositeDisposable, so clearing it cancels any
 * running scan, state watcher or lookup together. mIsLoading drives the spinning scan icon in the
 * toolbar, and currentAlertDialog holds the one tracked dialog, which each new tracked dialog
 * dismisses first.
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

class SearchCCMDevicesForAPS : AppCompatActivity() {
  /**
   * Set while the system permission prompt is pending, so that onResume does not ask again; both
   * permission-result callbacks below clear it.
   */
  var mIsRequestingPermission = false

  lateinit var deviceSearch: BluetoothDeviceSearch
  lateinit var bleClient: RxBleClient

  var toolbar: MaterialToolbar? = null

  val adapter = VehicleScanningAdapterForCCM()

  var currentAlertDialog: AlertDialog? = null

  protected var compositeDisposable = CompositeDisposable()

  private var mMenu: Menu? = null
  private var mScanImageView: AppCompatImageView? = null
  private var mScanView: View? = null
  private var mScanMenuItem: MenuItem? = null
  private var mIsLoading = false

  /**
   * onItemClick sets this false so that the next onResume skips the automatic scan; onResume then
   * resets it to true, so only one resume is skipped. onStop also reads it to decide whether to
   * hide the loading overlay.
   */
  var shouldStartSearchAuto = true
  /**
   * Passed to startScanDl on every scan, so changing it affects only scans started afterwards.
   */
  var filterNames = mutableListOf<String>("DEIP")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_search_devices_wss_pair)

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    setSupportActionBar(toolbar)

    toolbar = findViewById(R.id.navigation_top_bar)

    setSupportActionBar(toolbar)

    supportActionBar?.title = getString(R.string.devices)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(true)
    supportActionBar?.setDisplayUseLogoEnabled(false)

    findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE


    // The navigation arrow opens the menu activity and then finishes this one, instead of only
    // finishing.
    toolbar?.setNavigationOnClickListener {
      startActivity(Henson.with(this).gotoMenuActivity().build())
      finish()
    }

    bleClient = BLESingletron.getRxBleClientInstance(applicationContext)

    val applicationComponent = (application as AndroidApplication).applicationComponent

    val session = applicationComponent?.sessionRepository()!!.active

    deviceSearch = BluetoothDeviceSearch(this, bleClient)
    // If there is no active session, null is assigned here.
    deviceSearch.directechsUserId = session?.userId

    adapter.onItemClick = { onItemClick(it) }
    adapter.onItemLongClick = { onItemLongClick(it) }

    val linearLayoutManager = LinearLayoutManager(this)
    linearLayoutManager.orientation = RecyclerView.VERTICAL

    findViewById<RecyclerView>(R.id.devicesRecyclerView).layoutManager = linearLayoutManager
    findViewById<RecyclerView>(R.id.devicesRecyclerView).adapter = adapter
  }

  override fun onResume() {
    super.onResume()
    // While a request is pending the helper is skipped and the code goes straight to the scan.
    // When the helper reports that it showed a prompt, the method returns early, and the scan
    // starts from the granted callback in onRequestPermissionsResult instead.
    if (!mIsRequestingPermission) {
      if (DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(
          this, REQ_PERMISSION_CODE
        )
      ) {
        mIsRequestingPermission = true
        return
      }
    }
    hideLoading()
    if (shouldStartSearchAuto) {
      validateAndStartScan()
    }
    shouldStartSearchAuto = true
  }

  /**
   * Returns false when an errored row has no message or after its error dialog is shown, and true
   * for any row that is not in ERROR.
   */
  protected fun onItemLongClick(device: DeviceSearchResult): Boolean {
    if (device.searchStatus == DeviceSearchStatus.ERROR) {
      val error = device.error
      // Falls back to localizedMessage; when both are null or blank, no dialog is shown.
      val errorMessage = error?.message ?: error?.localizedMessage
      if (errorMessage.isNullOrBlank()) {
        return false
      }
      currentAlertDialog?.dismiss()
      currentAlertDialog = AlertDialog.Builder(this)
        .setTitle(R.string.error)
        .setMessage(errorMessage)
        .setPositiveButton(R.string.ok) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
      return false
    }
    return true
  }

  protected fun onItemClick(device: DeviceSearchResult) {
    shouldStartSearchAuto = false

    when (device.searchStatus) {
      DeviceSearchStatus.FINISHED -> {
        when (device.deviceType) {
          // For these three types the type's description is formatted into the resource string,
          // telling the user they can't connect to it from this screen.
          DeviceType.DS4,
          DeviceType.DS4_PLUS,
          DeviceType.DS4_LIGHT,
          -> {
            val message =
              getString(R.string.we_cannot_connect_to_this_type_of_device_from_here)
            val messageToShow = String.format(message, device.deviceType.toStringDescription())
            AlertDialog.Builder(this)
              .setTitle(R.string.warning)
              .setMessage(messageToShow)
              .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
              }
              .show()
          }
          else -> {
            // Any other finished type gets the same wait-for-confirmation warning.
            AlertDialog.Builder(this)
              .setTitle(R.string.warning)
              .setMessage(R.string.please_wait_until_ds4ws_device_confirmation)
              .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
              }
              .show()
          }
        }
      }
      // Only errored rows are retried; LOADING and other statuses ignore the tap.
      DeviceSearchStatus.ERROR -> {
        handleItemClickError(device)
      }
      else -> {
        // Do nothing
      }
    }
  }

  /**
   * Marks the row LOADING and pushes it to the adapter so the list shows progress, then runs
   * getDeviceInfo on the io scheduler and delivers the result on the main thread, where the
   * adapter is touched. On success the returned device replaces the row. On failure the row goes
   * back to ERROR with the new error, so a later long-press shows it and a tap can retry.
   */
  protected fun handleItemClickError(device: DeviceSearchResult) {
    device.searchStatus = DeviceSearchStatus.LOADING
    adapter.addOrUpdate(device)

    compositeDisposable.add(
      deviceSearch.getDeviceInfo(device)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { dev ->
            adapter.addOrUpdate(dev)
          },
          { error ->
            device.error = error
            // Restoring ERROR keeps the row retryable through onItemClick.
            device.searchStatus = DeviceSearchStatus.ERROR
            adapter.addOrUpdate(device)
            Timber.e(error, "Device error, should not happen")
          }
        )
    )
  }

  /**
   * Retry runs the whole internet check again; Cancel stops scanning and closes the screen.
   */
  private fun showMessageNoInternet() {
    hideLoading()
    currentAlertDialog?.dismiss()
    currentAlertDialog = AlertDialog.Builder(this)
      .setTitle(R.string.error)
      .setMessage(R.string.unable_to_connect_to_the_server)
      .setPositiveButton(R.string.retry) { _, _ ->
        validateAndStartScan()
      }
      .setNegativeButton(R.string.cancel) { _, _ ->
        stopScanning()
        finish()
      }
      .show()
  }

  /**
   * The first thing each callback does is clear compositeDisposable. That disposes every
   * subscription in it, including a scan already running, so a rescan from the toolbar button does
   * not run a second scan on top of the first.
   */
  private fun validateAndStartScan() {
    compositeDisposable.add(
      Util.hasInternetConnection().subscribe({ hasInternetConnection ->
        compositeDisposable.clear()
        if (hasInternetConnection) {
          startScan()
        } else {
          showMessageNoInternet()
        }
      }, {
        compositeDisposable.clear()
        showErrorMessage(R.string.unable_to_validate_internet_connection)
      })
    )
  }

  /**
   * Uses R.string.error as the title.
   */
  protected fun showErrorMessage(@StringRes message: Int) {
    showErrorMessage(R.string.error, message)
  }

  protected fun showErrorMessage(@StringRes title: Int, @StringRes message: Int) {
    hideLoading()
    currentAlertDialog?.dismiss()
    currentAlertDialog = AlertDialog.Builder(this)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(R.string.ok) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  /**
   * Returns true for any state other than the three handled here, for example READY. For those
   * three it replaces the current dialog with a non-cancelable one and returns false. The two
   * "deactivated" dialogs retry through validateAndStartScan, while "not available" only lets the
   * user close the screen.
   */
  protected fun validateBluetoothConnectivity(): Boolean {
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

  protected fun startScan() {
    // The list is cleared before validation, so old results disappear even when Bluetooth turns
    // out to be off.
    adapter.clearItems()

    if (validateBluetoothConnectivity()) {
      // Starts from an empty container, so this scan holds only the two subscriptions added below.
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

      // doOnDispose(stopLoading) resets the spinner whenever the scan is cancelled by any clear(),
      // not only when it fails.
      compositeDisposable.add(
        deviceSearch.startScanDl(filterNames)
          .doOnDispose(this::stopLoading)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { result ->

              Timber.d("Device Found : %s", result.deviceType.toProductName())

              // The scan may report other device types; only CCM results reach the list.
              if (result.deviceType == DeviceType.CCM) {
                adapter.addOrUpdate(result)
              }
            },
            { error ->
              Timber.e(error, "Device Error =(")
              stopLoading()
            }
          )
      )

      // Runs right after subscribing, so the spinner starts even if a result or an error arrives
      // later.
      startLoading()
    }
  }

  /**
   * Clears every subscription and disposes all BluetoothConnectionManager instances. Rows still
   * LOADING are then marked ERROR, so they don't stay stuck and can be retried with a tap.
   */
  protected fun stopScanning() {
    compositeDisposable.clear()

    // Stopping the connection

    BluetoothConnectionManager.disposeAllInstances()

    adapter.items
      .filter { it.searchStatus == DeviceSearchStatus.LOADING }
      .forEach { dev ->
        dev.searchStatus = DeviceSearchStatus.ERROR
        adapter.addOrUpdate(dev)
      }
    stopLoading()
  }

  /**
   * If the menu isn't built yet, mScanImageView is null and only the flag is set;
   * onCreateOptionsMenu replays this once the view exists.
   */
  private fun startLoading() {
    mIsLoading = true
    mScanImageView?.let {
      val rotateAnimation =
        AnimationUtils.loadAnimation(this, co.renrorio.directed.directlink.presentation.R.anim.rotate)
      rotateAnimation.setInterpolator(LinearInterpolator())
      it.startAnimation(rotateAnimation)
    }

    mScanView?.setEnabled(false)
  }

  private fun stopLoading() {
    mIsLoading = false
    mScanImageView?.clearAnimation()
    mScanView?.setEnabled(true)
  }

  /**
   * The scan action is a custom action view with its own click listener, so taps never go through
   * onOptionsItemSelected. The inner image is made non-clickable so that taps reach the parent
   * view.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {

    mMenu = menu
    mScanMenuItem = menu.add(R.string.scan)
    mScanMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    mScanView = View.inflate(
      this,
      R.layout.menu_item_search_device,
      null
    )
    mScanMenuItem!!.setActionView(mScanView)

    mScanView!!.isClickable = true
    mScanView!!.setOnClickListener {
      validateAndStartScan()
    }

    mScanImageView = mScanView!!.findViewById(R.id.scanImageView)
    mScanImageView!!.isClickable = false

    // Restores the spinner and the disabled state when a scan started before the menu was created,
    // for example the automatic scan from onResume.
    if (mIsLoading) {
      startLoading()
      mScanView!!.setEnabled(false)
    }
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    return when (item.itemId) {
      // Finishes without opening another activity.
      android.R.id.home -> {
        finish()
        return true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Other request codes are left to the superclass call above.
    if (requestCode == REQ_PERMISSION_CODE) {
      // Granted: clears the flag and starts the internet check. Denied: clears the flag and shows
      // a non-cancelable dialog that closes the screen. The third callback does nothing.
      DeviceConfigurationPermissionHelper.onRequestPermissionsResult(
        this, requestCode, permissions, grantResults, {
          mIsRequestingPermission = false
          validateAndStartScan()
        }, { requestCode, dontAskAgain ->
          mIsRequestingPermission = false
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
        }, {

        }
      )
    }
  }

  /**
   * A textId of 0 (the default) or less clears the message; a positive resource ID sets it.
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
   * Dismisses and forgets the dialog so that it is not kept across a stop. The overlay stays
   * visible after an item tap, because that tap set shouldStartSearchAuto to false.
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
   * Back closes a visible tracked dialog first; only a second press leaves the screen.
   */
  override fun onBackPressed() {
    if (currentAlertDialog?.isShowing == true) {
      currentAlertDialog?.dismiss()
      return
    }
    super.onBackPressed()
  }

  /**
   * Disposes every pending subscription, but does not call stopScanning, so
   * BluetoothConnectionManager instances are not disposed here.
   */
  override fun onDestroy() {
    compositeDisposable.clear()
    super.onDestroy()
  }

  companion object {
    /**
     * Matched in onRequestPermissionsResult to tell this screen's permission request apart from
     * others.
     */
    const val REQ_PERMISSION_CODE = 6587
  }
}
