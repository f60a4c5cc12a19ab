/*
 * An Android screen that prepares a Bluetooth LE client and device search for the signed-in user,
 * asks for the permissions it needs, checks the Bluetooth state and reports problems through alert
 * dialogs. It is open, so subclasses build on the client, the search object and the dialog
 * helpers. onCreate must run first, because it assigns bleClient, and both deviceSearch and
 * validateBluetoothConnectivity depend on it. All dialogs share the single currentAlertDialog
 * slot: each new dialog dismisses the one before, and onStop clears the slot.
 * mIsRequestingPermission links onResume to onRequestPermissionsResult, so only one permission
 * request is outstanding at a time.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.model.session.Session
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity

import com.google.android.material.appbar.MaterialToolbar
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

open class SearchDevicesActivityDs4CCMPair : AbstractActivity() {

    /**
     * disposable to hold all the subscriptions
     */
    protected var compositeDisposable = CompositeDisposable()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch
    /**
     * Set in onResume when the helper starts a request and cleared only by the success callback in
     * onRequestPermissionsResult, so a resume while that request is open does not start another.
     */
    var mIsRequestingPermission = false
    /**
     * Holds the one dialog currently shown, so any later dialog or onStop can dismiss it before
     * replacing it.
     */
    var currentAlertDialog: AlertDialog? = null
    /**
     * Open so subclasses can supply their own list; the default holds a single entry.
     */
    open var filterNames: MutableList<String> = mutableListOf("DEIP")

    var ds4CCMName = ""
    var ds4ThMacAddress = ""
    var ds4CCMMacAddress = ""
    var ds4ThName = ""

    /**
     * The same layout id that onCreate passes to setContentView.
     */
    override val contentView: Int = R.layout.activity_search_devices_ds4ccm_pair

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_devices_ds4ccm_pair)
        // The flag applies only while this activity's window is showing, so the screen stays on
        // during the search.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Must be assigned before the BluetoothDeviceSearch on the later line, which receives this
        // client.
        bleClient = BLESingletron.getRxBleClientInstance(this@SearchDevicesActivityDs4CCMPair)


        val toolbar: MaterialToolbar = findViewById(R.id.navigation_top_bar)
        // Stores the toolbar in the property inherited from AbstractActivity, then makes it the
        // action bar.
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setTitle(getString(co.renrorio.directed.directlink.presentation.R.string.devices))
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(false)
        (findViewById(R.id.imageViewLogoTop) as ImageView).visibility = View.GONE


        val application = application
        // The cast throws ClassCastException if the application is not an AndroidApplication, and
        // applicationComponent may be null. The safe calls below pass that null on, so active, and
        // with it directechsUserId, can end up null.
        val applicationComponent = (application as AndroidApplication).applicationComponent
        val userRepository = applicationComponent?.sessionRepository()
        val active: Session? = userRepository?.active

        // Built after bleClient is set, and given the active session's user id, which may be null.
        deviceSearch = BluetoothDeviceSearch(this@SearchDevicesActivityDs4CCMPair, bleClient)
        deviceSearch.directechsUserId = active?.userId
        (findViewById(R.id.progressLayout) as ConstraintLayout).visibility = View.INVISIBLE


    }


    override fun onResume() {
        super.onResume()
        // Skips the check while a request is pending, since the system permission dialog can pause
        // and resume the activity.
        if (!mIsRequestingPermission) {
            if (DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this,
                    REQ_PERMISSION_CODE)
            ) {
                // The flag is set only when the helper reports that it started a request.
                mIsRequestingPermission = true
            }
        }
    }


    /**
     * Used to stop the scanning and erase all the data from the view
     */
    protected fun stopScanning() {
        // clear() disposes every current subscription but leaves the container usable, so a later
        // scan can add new ones.
        compositeDisposable.clear()
        Timber.d("TAG Stopped Scanning")
        BluetoothConnectionManager.disposeAllInstances()

    }

    /**
     * Method used to display a AlertDialog to alert the user has no internet connection
     */
    private fun showMessageNoInternet() {
        // The loading overlay is hidden first so it does not remain on screen behind the dialog.
        hideLoading()
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        // The retry listener is empty, so that button only closes the dialog, while cancel
        // finishes the activity.
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(co.renrorio.directed.directlink.presentation.R.string.attention)
            .setMessage(co.renrorio.directed.directlink.presentation.R.string.exception_message_no_connection)
            .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.retry,
                DialogInterface.OnClickListener { dialog, which ->
                })
            .setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> finish() }).show()
    }

    /**
     * Show a error alert dialog with a ok button. With a predefined title
     *
     * @param messageId Is used to set the message that will be displayed with the error
     */
    protected fun showErrorMessage(messageId: Int) {
        // Uses R.string.error as the title for the two-argument overload.
        showErrorMessage(co.renrorio.directed.directlink.presentation.R.string.error, messageId)
    }

    /**
     * Show a error alert dialog with a ok button
     *
     * @param titleId Is used to set the title that will be displayed with the error
     * @param messageId Is used to set the message that will be displayed with the error
     */
    protected fun showErrorMessage(titleId: Int, messageId: Int) {
        hideLoading()
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = AlertDialog.Builder(this).setTitle(titleId).setMessage(messageId)
            .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Validates if all the Bluetooth requirements are in place (Bluetooth available, enabled and location service enabled) to perform certain actions
     * This method should be called whenever the connection state of the Bluetooth changes
     *
     * @return If all the Bluetooth requirements are met
     */
    protected open fun validateBluetoothConnectivity(): Boolean {
        // Each state that blocks use shows a dialog and falls through to return false, and any
        // other state returns true. For example, BLUETOOTH_NOT_ENABLED shows a non-cancelable
        // dialog whose OK keeps the activity and whose cancel finishes it, and the call returns
        // false.
        val state = bleClient.state
        when (state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")

                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                // This dialog is not cancelable, and its only button finishes the activity.
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(co.renrorio.directed.directlink.presentation.R.string.bluetooth_not_available)
                    .setMessage(co.renrorio.directed.directlink.presentation.R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.yes) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }.show()
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(co.renrorio.directed.directlink.presentation.R.string.bluetooth_deactivated)
                    .setMessage(co.renrorio.directed.directlink.presentation.R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }.show()
            }
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                if (currentAlertDialog != null) {
                    currentAlertDialog!!.dismiss()
                }
                // Same OK and cancel behaviour as the Bluetooth-disabled case.
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(co.renrorio.directed.directlink.presentation.R.string.location_services_deactivated)
                    .setMessage(co.renrorio.directed.directlink.presentation.R.string.location_services_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }.show()
            }
            else -> {
                Timber.d("Everything is ok")
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this class's own request code are handled here.
        if (requestCode == REQ_PERMISSION_CODE) {
            // The first callback clears mIsRequestingPermission. The second receives an index and
            // a permission and shows a non-cancelable dialog whose OK finishes the activity. The
            // third is empty.
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(this, requestCode,
                permissions, grantResults,
                { mIsRequestingPermission = false },
                { idx, permission ->
                    if (currentAlertDialog != null) {
                        currentAlertDialog!!.dismiss()
                    }
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(co.renrorio.directed.directlink.presentation.R.string.sorry)
                        .setMessage(co.renrorio.directed.directlink.presentation.R.string.no_permission_to_proceed_message)
                        .setCancelable(false)
                        .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, which ->
                            dialog.dismiss()
                            finish()
                        }.show()
                },
                {
                })
        }
    }

    /**
     * Shows loading layout
     */
    fun showLoading(textId: String) {
        // Posted to the UI thread, so this can be called from background threads. hideLoading has
        // no such wrapper and must be called on the UI thread.
        this.runOnUiThread {

            (findViewById(R.id.loadingMessageTextView) as TextView).text = textId
            (findViewById(R.id.progressLayout) as ConstraintLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Hides loading layout
     */
    fun hideLoading() {
        (findViewById(R.id.progressLayout) as ConstraintLayout).visibility = View.GONE
    }

    /**
     * Unlike the Int overloads, this one does not hide the loading overlay. Its OK button starts
     * SearchPeripheralDevices without finishing this activity.
     */
    fun showErrorMessage(errorMessage: String) {
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(co.renrorio.directed.directlink.presentation.R.string.error)
            .setMessage(errorMessage)
            .setCancelable(false)
            .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, which ->

                startActivity(Intent(this, SearchPeripheralDevices::class.java))

                // Dismissed after startActivity, so the new screen is already requested when the
                // dialog closes.
                dialog.dismiss()


            }.show()
    }

    /**
     * Dismisses the open dialog before the activity stops and nulls the slot, so a later dialog
     * does not try to dismiss a stale one.
     */
    override fun onStop() {
        if (currentAlertDialog != null) {
            currentAlertDialog!!.dismiss()
        }
        currentAlertDialog = null
        super.onStop()
    }

    companion object {
        /**
         * The same code is passed to the helper in onResume and compared in
         * onRequestPermissionsResult, so both must use this constant.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }
}
