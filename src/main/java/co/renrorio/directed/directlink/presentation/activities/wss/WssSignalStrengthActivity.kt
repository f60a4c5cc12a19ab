/*
 * Shows the master signal strength of a WSS unit as a five-level meter, over a Bluetooth LE link
 * to the MAC address passed in the launching intent. onCreate reads the address and an initial raw
 * strength, draws that level, then calls connect(). connect() checks the adapter state and opens
 * an installer-mode connection through a per-address BluetoothConnectionManager. Each press of the
 * signal button sends a GeneralInfoCommand, and its response goes into setSignalState, which maps
 * the raw value to a meter level. Dialogs go through currentAlertDialog, so a new one dismisses
 * the last, and onDestroy disposes every manager instance.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.WssSignalStrenghView
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class WssSignalStrengthActivity : AppCompatActivity() {

    /**
     * Stays empty unless the launching intent carries extra_mac_address; without it, the manager
     * is requested for this empty address.
     */
    var deviceMacAddress = ""

    /**
     * Raw strength from the intent, which defaults to 1 (meter level 2) when extra_items is
     * missing.
     */
    var deviceRSSI = 0

    lateinit var bleClient: RxBleClient

    /**
     * Replaced on every connect() call, and getMasterStrength force-unwraps it, so it must be set
     * before the signal button is pressed.
     */
    var connection: BluetoothConnectionManager? = null


    /**
     * Set at the start of connect() and cleared by onConnected or by any failure path.
     */
    var mIsConnecting = false

    var mLostConnection = false

    var isCancelled = false

    /**
     * Only one dialog is tracked at a time; every path that shows a dialog dismisses this one
     * first so none is left orphaned.
     */
    var currentAlertDialog: AlertDialog? = null
    private var backIsAllowed = true


    /**
     * Collects what is learned about the unit: generalInfoModel is filled by getMasterStrength and
     * deviceName by onConnected.
     */
    class DataModel {
        var generalInfoModel: GeneralInfoResModel? = null
        var deviceName = ""
        var deviceMacAddress = ""
    }

    var deviceDataModel = DataModel()

    /**
     * Used to observe the connection with the device
     */
    val connectionStatusObservable = PublishSubject.create<Boolean>()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The screen is kept on and held in portrait while the meter is on display.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_signial_strength)


        findViewById<NavigationBar>(R.id.navigation_bar).setOnHelpButtonClickListener { _ ->
            showMessage(
                R.string.wss_master_signal_help_title,
                R.string.wss_master_signal_help_dialog
            )
        }

        // The meter stays hidden until the first button press, even though setSignalState below
        // already sets its level.
        findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView).visibility = View.INVISIBLE

        if (intent.hasExtra("extra_mac_address")) {
            deviceMacAddress = intent.getStringExtra("extra_mac_address").toString()
            deviceRSSI = intent.getIntExtra("extra_items", 1)
            // The initial value is drawn before any connection exists; with the default of 1 the
            // hidden meter is set to level 2.
            setSignalState(deviceRSSI)
        }

        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        connection = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceMacAddress,
            this
        )
        // connect() asks getInstance again for the same address, so the manager fetched just above
        // is replaced.
        connect()


        findViewById<Button>(R.id.wss_signal_button).setOnClickListener { _ ->
            val temp: String = findViewById<Button>(R.id.wss_signal_button).text.toString()
            // Reveals the meter on the first press and keeps it visible afterwards.
            findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView).visibility = View.VISIBLE
            getMasterStrength()
            findViewById<Button>(R.id.wss_signal_button).setText(R.string.wss_master_signal_button_refresh)
            // temp holds the label read before setText replaces it. On the first press, while the
            // label is not yet "Refresh", one request is sent; on later presses this branch sends
            // a second one. The check compares the literal text, not the string resource.
            if (temp == "Refresh") {
                getMasterStrength()
            }


        }
    }


    /**
     * Sets signal image icons based on wired value
     */
    fun setSignalState(signalState: Int) {
        // Any strength update, whether from the intent or from a command response, also sets
        // backIsAllowed back to true.
        backIsAllowed = true
        // 0 or -127 gives level 1, 1..50 level 2, 51..100 level 3, 101..200 level 4 and 255 level
        // 5. Any other value, such as 230, leaves the meter unchanged.
        when (signalState) {
            0, -127 ->
                findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)!!.signalStrength = 1

            in 1..50 ->
                findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)!!.signalStrength = 2

            in 51..100 ->
                findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)!!.signalStrength = 3


            in 101..200 ->
                findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)!!.signalStrength = 4

            255 ->
                findViewById<WssSignalStrenghView>(R.id.wssSignalStrenghView)!!.signalStrength = 5
        }
    }

    /**
     * Display device messages
     */
    protected fun showMessage(title: Int, message: Int) {
        // The previous dialog is closed first, so help dialogs never stack.
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Display error messages
     */
    protected fun showErrorMessage(title: Int, message: Int) {
        currentAlertDialog?.dismiss()
        // Has the same structure as showMessage but uses a yes button, and it too replaces any
        // dialog already shown.
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }


    /**
     * Uses the general info command to get the MASTERS signal strength
     * Then calls the *setSignalState()* method to display strength
     */
    fun getMasterStrength() {
        // Gets the wired signal strength value from Master WSS
        val com = GeneralInfoCommand(connection!!)
        // The reply arrives asynchronously. On success the response is stored and the meter is
        // updated; for example, a masterStrengthSignal of 75 becomes level 3. On failure the error
        // is only logged and the meter keeps its previous level. A null masterStrengthSignal
        // throws inside the success callback.
        com.sendCommandAsync(
            EmptyReqModel(), { res ->
                Timber.d("GOT %s ", res.masterStrengthSignal)
                deviceDataModel.generalInfoModel = res
                // Master Strength comes from the general info response
                setSignalState(res.masterStrengthSignal!!)
            }, { t -> Timber.e(t, "Failed to load gen info") })
    }


    /**
     * Attempt a connection with the device based on its mac address
     */
    fun connect() {
        Timber.d("connect WSS")


        mIsConnecting = true
        var canContinue = true
        // Each attempt starts with fresh flags; canContinue decides whether the adapter check
        // below lets the connection go ahead.
        isCancelled = false

        // The manager is requested again for the current address, so a retry after disposeInstance
        // asks getInstance for a manager again.
        connection = BluetoothConnectionManager.getInstance(
            bleClient,
            deviceMacAddress,
            this
        )

        // Check if bluetooth is available
        when (bleClient.state) {
            // A missing adapter cannot be recovered from here, so the non-cancelable dialog's only
            // button closes the activity.
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                // Cannot continue if Bluetooth is not available
                canContinue = false
                mIsConnecting = false
                Timber.d("Bluetooth not available")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_not_available)
                    .setMessage(R.string.bluetooth_not_available_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }.show()
            }

            // OK simply reruns connect(), which checks the state again. If Bluetooth is still
            // disabled, the same dialog comes back; Cancel closes the activity.
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                // Cannot continue if Bluetooth is not enabled
                canContinue = false
                mIsConnecting = false
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_deactivated)
                    .setMessage(R.string.bluetooth_deactivated_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        // Wait until Bluetooth is enable then restart connection
                        dialog.dismiss()
                        connect()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }.show()
            }
            else -> Timber.d("Everything is ok with WSS")
        }

        // Connect in installer mode
        if (canContinue)
            // The catch handles exceptions thrown synchronously by connectInstallerMode, while
            // failures reported later go to the error lambda. Both paths do the same cleanup and
            // show the same retry dialog.
            try {
                connection!!.connectInstallerMode(
                    { this.onConnected() },
                    { throwable ->
                        Timber.e(throwable, "Wss Error - connection!!.connect")

                        // The manager for this address is disposed before the retry dialog, so a
                        // retry goes through getInstance for a manager again.
                        connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
                        mIsConnecting = false
                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(
                            this
                        )
                            .setTitle(R.string.error_connecting)
                            .setMessage(R.string.error_connecting_message)
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.yes
                            ) { dialog, _ ->
                                dialog.dismiss()
                                // Retrying recurses into connect(), which repeats the adapter
                                // check and the connection attempt.
                                connect()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }.show()
                    })
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Wss Error - connection!!.connect")
                // Same cleanup as the asynchronous error path: dispose the manager, clear
                // mIsConnecting and offer a retry.
                connection?.let { BluetoothConnectionManager.disposeInstance(it.deviceMacAddress) }
                mIsConnecting = false
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(
                    this
                )
                    .setTitle(R.string.error_connecting)
                    .setMessage(R.string.error_connecting_message)
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.yes
                    ) { dialog, _ ->
                        dialog.dismiss()
                        connect()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }.show()
            }

    }


    /**
     * Success callback of connectInstallerMode; it resets the connection flags, records the device
     * name and signals observers.
     */
    private fun onConnected() {

        mIsConnecting = false
        mLostConnection = false
        Timber.d("Wss onConnected")
        // Falls back to an empty name when either the device or its name is null.
        deviceDataModel.deviceName = connection?.device?.name ?: ""
        // A PublishSubject delivers this true only to observers subscribed at this moment; later
        // subscribers do not receive it.
        connectionStatusObservable.onNext(true)
    }


    override fun onDestroy() {
        // All manager instances are disposed, not only the one for deviceMacAddress, before the
        // activity is torn down.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

}
