/*
 * Hosts the firmware update fragment in a portrait, screen-on activity, copying the launch
 * intent's extras into that fragment's arguments. The mandatory flag, MAC address, device name and
 * new firmware version are also kept in fields so that navigateToDeviceConfiguration can choose
 * where to go next. For a mandatory update it restarts pairing with reconnect extras; otherwise it
 * opens the main menu. It then finishes this activity in either case. Back presses are ignored.
 */
package co.renrorio.directed.directlink.presentation.activities.ccm

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.PairingActivity
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.ds4ccm.CcmFirmwareUpdateFragment
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import timber.log.Timber

class CcmFirmwareUpdateActivity : AppCompatActivity() {

    var isMandatoryUpdate: Boolean = false
    /**
     * One fragment instance is created with the activity; its arguments are filled in onCreate
     * before the transaction adds it.
     */
    val fragment: CcmFirmwareUpdateFragment = CcmFirmwareUpdateFragment()

    var newFirmwareVersion = ""
    var macAddress: String = ""
    var deviceName: String = ""

    /**
     * When the activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep screen activated
        this.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Locks the Orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Inflates the corresponding layout
        setContentView(R.layout.activity_ds4_ble_firmware_update)

        // The field changes only when the extra is present, so a missing version leaves it as the
        // empty string.
        intent.getStringExtra("extra_firmware_version")?.let { newFirmwareVersion = it }
        isMandatoryUpdate = intent.getBooleanExtra("isMandatoryUpdate", false)
        val args = Bundle()
        args.putString("extra_device_name", intent.getStringExtra("extra_device_name"))
        // Reading back with a default turns a missing intent extra (stored as null) into "", which
        // keeps the non-null field valid.
        deviceName = args.getString("extra_device_name", "")
        args.putString("extra_mac_address", intent.getStringExtra("extra_mac_address"))
        macAddress = args.getString("extra_mac_address", "")
        args.putString("extra_download_file_url", intent.getStringExtra("extra_download_file_url"))
        args.putString("extra_device_image_url", intent.getStringExtra("extra_device_image_url"))
        args.putString("extra_filename", intent.getStringExtra("extra_filename"))
        args.putString("extra_firmware_version", intent.getStringExtra("extra_firmware_version"))
        // Unlike the other boolean flags, installer permission defaults to true when the caller
        // omits it.
        args.putBoolean("extra_installer_allowed", intent.getBooleanExtra("extra_installer_allowed", true))
        args.putBoolean("extra_pairing_mode", intent.getBooleanExtra("extra_pairing_mode", false))

        args.putString("extra_directory", intent.getStringExtra("extra_directory"))
        args.putString("extra_signature_download_file_url", intent.getStringExtra("extra_signature_download_file_url"))
        args.putBoolean("extra_decode_path_from_file", intent.getBooleanExtra("extra_decode_path_from_file", false))
        args.putString("extra_file_tr_uri", intent.getStringExtra("extra_file_tr_uri"))

        // Arguments must be attached before the fragment is committed; the fragment reads them
        // rather than the intent.
        fragment.arguments = args

        supportFragmentManager.beginTransaction().replace(R.id.mainLayout, fragment).commit()

    }

    override fun onDestroy() {

        Timber.e("::: onDestroy: -> $isMandatoryUpdate")
        super.onDestroy()
    }

    fun navigateToDeviceConfiguration() {

        val intent = Intent(this, MenuActivity::class.java)

        // In the mandatory case the pairing screen receives connectImmediately, the new version
        // and the device identity.
        if (this.isMandatoryUpdate) {

            val intent2 = Intent(this, PairingActivity::class.java)
            intent2.putExtra("connectImmediately", true)
            intent2.putExtra("newFirmwareVersion", this.newFirmwareVersion)
            intent2.putExtra("extra_mac_address", this.macAddress)
            intent2.putExtra("extra_device_name", this.deviceName)
            // Marks the new BLE firmware version as current in the shared installation state
            // before pairing restarts.
            Installation.shared.ccmBLEFirmwareVersion = Installation.shared.ccmNewBLEFirmawareVersion
            startActivity(intent2)
            finish()
        } else {
            startActivity(intent)
            finish()
        }

        Timber.e("::: isMandatoryUpdate, $isMandatoryUpdate")
        Timber.e("::: newFirmwareVersion, $newFirmwareVersion")

    }

    /**
     * Not calling super means the system back action never runs, so this screen cannot be
     * dismissed with back.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    /**
     * Finishes as soon as it is created and shows no layout of its own.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }
}
