/*
 * Hosts the DS4 BLE firmware update screen. On creation it keeps the screen on, locks portrait,
 * and copies the launch intent's update extras into the fragment's arguments. It then tears down
 * the existing device connection and the installation component before showing the update
 * fragment. Back presses are ignored, and destroying the activity calls
 * BluetoothConnectionManager.disposeAllInstances.
 */
package co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateFragment

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

class Ds4BleFirmwareUpdateActivity : AppCompatActivity() {

    /**
     * It is created with the activity, so this same instance receives the arguments and is placed
     * in the layout in onCreate.
     */
    val fragment = Ds4BleFirmwareUpdateFragment()

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        // The flag stays on for this window's lifetime, so the display does not turn off during
        // the update.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.activity_ds4_ble_firmware_update)

        // String extras missing from the intent are stored as null. When the boolean extras are
        // absent, NVFS deletion defaults to true, installer allowed to true and pairing mode to
        // false.
        val bundle = Bundle()
        bundle.putString("extra_device_name", intent.getStringExtra("extra_device_name"))
        bundle.putString("extra_mac_address", intent.getStringExtra("extra_mac_address"))
        bundle.putString("extra_download_file_url", intent.getStringExtra("extra_download_file_url"))
        bundle.putString("extra_device_image_url", intent.getStringExtra("extra_device_image_url"))
        bundle.putString("extra_filename", intent.getStringExtra("extra_filename"))
        bundle.putString("extra_firmware_version", intent.getStringExtra("extra_firmware_version"))
        bundle.putBoolean("extra_delete_nvfs", intent.getBooleanExtra("extra_delete_nvfs", true))
        bundle.putBoolean("extra_installer_allowed", intent.getBooleanExtra("extra_installer_allowed", true))
        bundle.putBoolean("extra_pairing_mode", intent.getBooleanExtra("extra_pairing_mode", false))

        // Drop any existing device connection before the update fragment takes over
        val applicationComponent = (application as AndroidApplication).applicationComponent
        // If the application component or its connection manager is null, nothing is unsubscribed
        // or unmanaged, but the installation component is still released.
        applicationComponent?.ngmmDeviceConnectionManager()?.run {

            internalConnectionSubscription?.unsubscribe()
            mConnectionInfo?.connectionSubscription?.unsubscribe()
            mConnectionInfo?.connectionStateSubscription?.unsubscribe()

            unmanageAll()
        }
        (application as AndroidApplication).releaseInstallationComponent()

        // The arguments are set before the transaction commits, so the fragment finds them when it
        // is created.
        fragment.arguments = bundle

        supportFragmentManager?.beginTransaction()
            ?.replace(R.id.mainLayout, fragment)
            ?.commit()

    }

    /**
     * It is empty and has no super call, so the back key never leaves this screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Bluetooth connection manager instances are disposed before the activity's own teardown
        // runs.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    /**
     * It finishes in onCreate without setting any content, so launching it shows no screen.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }
}
