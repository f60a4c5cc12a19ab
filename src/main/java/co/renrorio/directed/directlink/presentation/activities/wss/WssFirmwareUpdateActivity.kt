/*
 * Hosts the firmware update screen. It copies the launching intent's device and firmware extras
 * into the arguments of a WssFirmwareUpdateFragment and places that fragment in the mainLayout
 * container. The screen stays on, is locked to portrait and ignores the back key.
 * navigateToDeviceConfiguration() opens MenuActivity and then finishes. Destroying the activity
 * calls BluetoothConnectionManager.disposeAllInstances().
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssFirmwareUpdateFragment
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

class WssFirmwareUpdateActivity : AppCompatActivity() {

    /**
     * Created along with the activity object; onCreate gives it its arguments before the
     * transaction commits it.
     */
    val fragment: WssFirmwareUpdateFragment = WssFirmwareUpdateFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_ds4_ble_firmware_update)

        // Missing string extras are stored as null. The two flags fall back to their defaults, so
        // an intent carrying only extra_mac_address yields extra_installer_allowed=true and
        // extra_pairing_mode=false.
        val bundle = Bundle()
        bundle.apply {
            putString("extra_device_name", intent.getStringExtra("extra_device_name"))
            putString("extra_mac_address", intent.getStringExtra("extra_mac_address"))
            putString("extra_download_file_url", intent.getStringExtra("extra_download_file_url"))
            putString("extra_device_image_url", intent.getStringExtra("extra_device_image_url"))
            putString("extra_filename", intent.getStringExtra("extra_filename"))
            putString("extra_firmware_version", intent.getStringExtra("extra_firmware_version"))
            putBoolean("extra_installer_allowed", intent.getBooleanExtra("extra_installer_allowed", true))
            putBoolean("extra_pairing_mode", intent.getBooleanExtra("extra_pairing_mode", false))
        }

        fragment.arguments = bundle

        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.mainLayout,
                        fragment)
                .commit()
    }

    /**
     * The empty override stops the back key from finishing this activity while the update screen
     * is shown.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onDestroy() {
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    fun navigateToDeviceConfiguration() {
        val intentDeviceConfiguration = Intent(this, MenuActivity::class.java)
        startActivity( intentDeviceConfiguration )
        // Calling finish() after startActivity removes this screen from the back stack, so going
        // back from MenuActivity does not return here.
        finish()
    }

    /**
     * Finishes at once in onCreate, so starting it shows no screen of its own.
     */
    class NotificationActivity : Activity() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }
}
