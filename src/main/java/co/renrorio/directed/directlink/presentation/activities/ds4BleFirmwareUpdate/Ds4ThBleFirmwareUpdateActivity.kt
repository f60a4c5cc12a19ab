/*
 * Hosts the DS4 Th BLE firmware update screen, using the same sequence as the other update
 * activity but without locking orientation. It keeps the screen on, builds the fragment arguments,
 * drops the current device connection and installation component, and then shows the update
 * fragment. Arguments come from the launch intent when it names a device, and from the shared
 * installation otherwise. Back presses are ignored, and destroying the activity disposes the
 * Bluetooth connection manager instances.
 */
package co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.ds4BleFirmwareUpdate.Ds4ThBleFirmwareUpdateFragment
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

class Ds4ThBleFirmwareUpdateActivity : AppCompatActivity() {

    val fragment = Ds4ThBleFirmwareUpdateFragment()
    /**
     * It is read through a getter, so each access returns whatever Installation.shared holds at
     * that moment.
     */
    private val installation: Installation
        get() = Installation.shared

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.activity_ds4_ble_firmware_update)

        // Both branches fill the same seven keys; the filename and device image URL are never set
        // here.
        val bundle = Bundle()
        // Either key alone selects the intent branch. If only the MAC address is passed, the
        // device name becomes null instead of coming from the installation.
        if (intent.hasExtra("extra_device_name") || intent.hasExtra("extra_mac_address")) {
            bundle.putString("extra_device_name", intent.getStringExtra("extra_device_name"))
            bundle.putString("extra_mac_address", intent.getStringExtra("extra_mac_address"))
            bundle.putString("extra_download_file_url", intent.getStringExtra("extra_download_file_url"))
            bundle.putString("extra_firmware_version", intent.getStringExtra("extra_firmware_version"))
            // Unlike the other update activity, NVFS deletion defaults to false here. Installer
            // allowed still defaults to true and pairing mode to false.
            bundle.putBoolean("extra_delete_nvfs", intent.getBooleanExtra("extra_delete_nvfs", false))
            bundle.putBoolean("extra_installer_allowed", intent.getBooleanExtra("extra_installer_allowed", true))
            bundle.putBoolean("extra_pairing_mode", intent.getBooleanExtra("extra_pairing_mode", false))
        } else  {
            // No device given by the caller: take it from the current installation
            bundle.putString("extra_device_name", installation.ds4Name)
            bundle.putString("extra_mac_address", installation.ds4Mac)
            bundle.putString("extra_download_file_url", installation.ds4BLEFirmwareURL)
            bundle.putString("extra_firmware_version", installation.ds4BLELatestFirmwareVersion.toString())
            // The installation branch never asks for NVFS deletion.
            bundle.putBoolean("extra_delete_nvfs", false)
            // A missing vehicle or device descriptor falls back to installer allowed true, and
            // likewise pairing mode false below.
            bundle.putBoolean("extra_installer_allowed", installation.vehicle?.ngmmDeviceDescriptor?.isInstallerAllowed ?: true)
            bundle.putBoolean("extra_pairing_mode", installation.vehicle?.ngmmDeviceDescriptor?.isPairingMode ?: false)
        }

        // Drop any existing device connection before the update fragment takes over
        val applicationComponent = (application as AndroidApplication).applicationComponent
        // This block is skipped when there is no application component or connection manager, but
        // the installation component release below runs regardless.
        applicationComponent?.ngmmDeviceConnectionManager()?.run {

            internalConnectionSubscription?.unsubscribe()
            mConnectionInfo?.connectionSubscription?.unsubscribe()
            mConnectionInfo?.connectionStateSubscription?.unsubscribe()

            unmanageAll()
        }
        (application as AndroidApplication).releaseInstallationComponent()

        // The arguments are assigned before the commit, so the fragment has them once the
        // transaction runs.
        fragment.arguments = bundle

        supportFragmentManager?.beginTransaction()
            ?.replace(R.id.mainLayout, fragment)
            ?.commit()
    }

    /**
     * It is empty and has no super call, so the back key has no effect on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and tears down the Bluetooth connection manager instances as
        // this screen goes away.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    /**
     * It finishes itself in onCreate and sets no content, so starting it shows no screen.
     */
    class NotificationActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            finish()
        }
    }
}
