/*
 * Shows a device configuration screen with a ping button and an unpair button, both labelled with
 * the same fixed device name. onCreate inflates the layout before ButterKnife binds the click
 * handlers, and copies an optional MAC address extra into a data model. Each click only opens an
 * alert dialog held in currentAlertDialog. The ping dialog is cancelable with OK, and the unpair
 * dialog asks yes or no.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import butterknife.OnClick
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import com.f2prateek.dart.Dart

class WssUnpairFromDs4 : AppCompatActivity() {
    lateinit var pairingScreenTarget: PairingScreenTarget
    /**
     * Holds the dialog on screen. Each show method dismisses it first, so at most one of this
     * screen's dialogs is open at a time.
     */
    var currentAlertDialog: AlertDialog? = null
    var deviceDataModel = DeviceConfigurationActivity.DataModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unpair_ds4_wss)

        Dart.inject(this)
        ButterKnife.bind(this)

        // The MAC address is copied only when this extra is present; otherwise the data model
        // keeps its default value.
        if (intent.hasExtra("extra_mac_address")) {
            deviceDataModel.deviceMacAddress =
                getIntent().getStringExtra("extra_mac_address").toString()
        }

        findViewById<Toolbar>(R.id.toolbar).let {
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.device_configuration)
            }
        }

        findViewById<Button>(R.id.btn_ping_ds4)!!.text = getString(R.string.wss_ping_ds4_device, "DEI-802022")
        findViewById<Button>(R.id.btn_unpair_ds4)!!.text = getString(R.string.wss_unpair_ds4, "DEI-802022")
    }

    @OnClick(R.id.btn_ping_ds4)
    fun handlePingDs4() {
        showPingSuccessDialog(R.string.wss_ping_command_title, R.string.wss_ping_command_msg)
    }

    @OnClick(R.id.btn_unpair_ds4)
    fun handleUnPairDs4() {
        // The unpair button uses the non-cancelable yes/no dialog, filled with the
        // clearing-success title and message.
        showPingErrorDialog(
            R.string.wss_command_clearing_success_title,
            R.string.wss_command_clearing_success_msg
        )
    }

    private fun showPingSuccessDialog(title: Int, msg: Int) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(getString(msg))
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showPingErrorDialog(title: Int, msg: Int) {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(getString(msg))
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
