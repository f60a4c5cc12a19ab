/*
 * Shows a portrait-locked screen, kept awake, from the fragment_wss_switch_select layout. It marks
 * the first option as checked at start and closes when the navigation bar's done button is tapped.
 * On destroy it calls the static BluetoothConnectionManager.disposeAllInstances() before the
 * framework teardown.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

class WssContactSwitchSelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is added to the window before setContentView, so the display stays on while
        // this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.fragment_wss_switch_select)

        // Initial State
        findViewById<ImageView>(R.id.imageViewChecked1).visibility = View.VISIBLE

        findViewById<NavigationBar>(R.id.navigation_bar).setOnDoneButtonClickListener {
            // finish() leads to onDestroy, which runs the Bluetooth disposal below.
            finish()
        }

        findViewById<ImageView>(R.id.imageViewOpen).isClickable = true
        findViewById<ImageView>(R.id.imageViewOpen).setOnClickListener {
        }
        findViewById<ImageView>(R.id.imageViewClosed).isClickable = true
        findViewById<ImageView>(R.id.imageViewClosed).setOnClickListener {
        }
    }

    override fun onDestroy() {
        // Disposal runs before super.onDestroy(), while the activity is still alive.
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }
}
