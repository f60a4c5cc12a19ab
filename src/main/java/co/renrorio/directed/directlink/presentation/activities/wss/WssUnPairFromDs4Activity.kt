/*
 * Connects to the BLE device whose MAC address comes in the launching intent, then reads its
 * general info to learn the master name, and only then shows the unpair button. Tapping the button
 * sends an unpair command carrying that name through a connection manager for the same MAC. The
 * outcomes of connecting, the info read and the unpair command are all shown in one alert dialog,
 * held in currentAlertDialog, which each new dialog replaces. After a successful unpair, the
 * dialog's OK button opens the main menu.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity

import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand
import com.ixsafen.voxxware.ble.commands.UnPairWithDS4Command
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class WssUnPairFromDs4Activity : AppCompatActivity() {

    /**
     * The dialog currently on screen. Both show methods dismiss it before building the next one,
     * so error and success alerts never stack.
     */
    var currentAlertDialog: AlertDialog? = null
    var mLostConnection = false
    var mIsConnecting = false
    lateinit var bleClient: RxBleClient
    private var backIsAllowed = true
    var isCancelled = false
    var connection: BluetoothConnectionManager? = null
    val connectionStatusObservable: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Stays empty until the general-info response arrives, which is why the unpair button starts
     * hidden.
     */
    var deviceMasterName: String =""
    /**
     * Stays empty when the intent has no "extra_mac_address", and is passed unchanged to
     * getInstance.
     */
    var deviceMacAddress: String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_unpair_ds4)

        if(this.intent.hasExtra("extra_mac_address")){
            // If the extra exists but holds null, toString() gives the text "null" rather than
            // leaving the field empty.
            deviceMacAddress =  this.intent.getStringExtra("extra_mac_address").toString()
        }
        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)
        // getInstance is called again with the same client and MAC when the unpair command is
        // built.
        connection = BluetoothConnectionManager.getInstance(bleClient,deviceMacAddress, this)
        // The master name the unpair command needs comes from the device's general info.
        connection?.connectInstallerMode({
            // connection is assigned just above, before connecting starts, so the !! here refers
            // to an already set value.
            GeneralInfoCommand(connection!!).sendCommandAsync(EmptyReqModel(), {
                deviceMasterName = it.masterName ?: ""
                // A null masterName is stored as "". The button is shown through runOnUiThread so
                // the change reaches the view on the main thread.
                runOnUiThread { findViewById<Button>(R.id.wss_unpair_ds4).visibility = View.VISIBLE }
            }, { showErrorMessage() })
        }, { showErrorMessage() })

        // The button stays hidden until the master name arrives, so a click cannot send an empty
        // name unless the info read has succeeded.
        findViewById<Button>(R.id.wss_unpair_ds4).visibility = View.GONE
        findViewById<Button>(R.id.wss_unpair_ds4).setOnClickListener{
            this.sendWssUnPairCommand(this.deviceMacAddress, this.deviceMasterName);
        }
    }

    /**
     * Builds the command on the manager for the given MAC and wraps the name in UnPairDS4Model.
     * The result is reported only through the dialogs, and nothing is returned.
     */
    private fun sendWssUnPairCommand(device:String, deviceName: String) {
        var unPairDS4Command = UnPairWithDS4Command(BluetoothConnectionManager.getInstance(bleClient, device, this))
        val model = UnPairDS4Model(deviceName)
        unPairDS4Command.sendCommandAsync(model,
                {
                    Timber.d("UnPairing command done - onComplete")
                    showSuccessMessage()
                },
                { error ->
                    Timber.d("UnPairing command Error - onError %s", error)
                    showErrorMessage()
                }
        )
    }

    /**
     * The dialog cannot be cancelled, and OK only closes it, so the user stays on this screen.
     */
    fun showErrorMessage() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this).setTitle(R.string.error)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_select_pairing_error))
                .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
                .show()
    }

    private fun showSuccessMessage() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this).setTitle(R.string.wss_pair_to_ds4)
                .setCancelable(false)
                .setMessage(getString(R.string.wss_select_pairing_success))
                .setPositiveButton(R.string.ok) { dialog, which ->
                    startActivity(Intent(this, MenuActivity::class.java))
                    dialog.dismiss()
                }.show()
    }
}
