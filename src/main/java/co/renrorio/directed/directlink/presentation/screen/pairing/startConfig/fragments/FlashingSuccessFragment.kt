/*
 * Shows the screen after a successful flash and, once the continue button is confirmed, moves on
 * to the next pairing step or back to the main menu. On "yes", the target is PairingActivity with
 * the stored ccm address and name when both are non-empty, otherwise SearchPeripheralDevices with
 * a pairedDevice flag. If the DS4 link is CONNECTED and the installer is allowed, a ping, rpm and
 * allow-user-pairing command chain runs first, and the next screen starts once it emits or fails.
 * On "no", the connection is dropped and its cached manager removed before the menu opens. The
 * command subscription is also held in viewDisposables, which is cleared when the view is
 * destroyed.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.PairingActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices
import co.renrorio.directed.directlink.presentation.databinding.FragmentFlashingSuccessBinding
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class FlashingSuccessFragment : Fragment() {

    private lateinit var binding: FragmentFlashingSuccessBinding
    /**
     * Read from Installation.shared on every access, so values changed elsewhere are seen when the
     * dialog button is pressed.
     */
    private val installation : Installation
        get() =  Installation.shared

    private lateinit var bleClient: RxBleClient
    private lateinit var connectionManager: BluetoothConnectionManager
    /**
     * Holds the command chain started from the dialog so it does not outlive the view.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlashingSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the container usable if the view is created again for the same
        // fragment instance.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as DataConfigurationActivity).apply {
            // Keeps the display on while the user reads the result and the commands run.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.title = getString(R.string.flashing_success).uppercase()
        }

        bleClient = BLESingletron.getRxBleClientInstance(requireContext())
        // The manager is keyed by the DS4 MAC, falling back to the empty string when ds4Mac is
        // null; the "no" branch removes it with the same key.
        connectionManager = BluetoothConnectionManager.getInstance(bleClient, installation.ds4Mac ?: "", requireContext())


        binding.continueButton.setOnClickListener {

            AlertDialog.Builder(context)
                .setTitle(R.string.attention)
                .setCancelable(false)
                .setMessage(getString(R.string.proceed_if_no_cover_module_paired))
                .setPositiveButton(R.string.yes) { di, _ ->


                    var intent = Intent(context, SearchPeripheralDevices::class.java)
                    //if we have an DS4 & CoverModule installd at the past
                    if (!installation.ccmMACAddress.isEmpty() && !installation.ccmName.isEmpty()) {
                        // Replaces the search intent, so the pairedDevice extra below is only set
                        // on the search path.
                        intent = Intent(context, PairingActivity::class.java)
                        intent.putExtra("extra_mac_address", installation.ccmMACAddress)
                        intent.putExtra("extra_device_name", installation.ccmName)
                    } else {
                        intent.putExtra("pairedDevice",true)
                    }


                    // Only a CONNECTED link runs the command chain; every other state skips it and
                    // goes straight to the next screen.
                    if (connectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                        if (installation.isInstallerAllowed())  {
                            // Disposed in the success callback, so only the first emitted true
                            // starts the next screen. On error, a log line is written and the
                            // next screen starts anyway.
                            val disposable = CompositeDisposable()
                            putDS4InPairingMode()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ success ->

                                    disposable.dispose()

                                    // Only the success path drops all cached connection managers
                                    // before leaving; the error path and the skipped-command paths
                                    // keep them.
                                    BluetoothConnectionManager.disposeAllInstances()
                                    startActivity(intent)
                                    di.dismiss()

                                }, { err ->
                                    Timber.e("::: putDS4InPairingMode-Error: -> ${err} ${err.printStackTrace()}")
                                    startActivity(intent)
                                    di.dismiss()

                                }).addTo(disposable).addTo(viewDisposables)
                        } else {
                            startActivity(intent)
                            di.dismiss()
                        }
                    } else {
                        // Logs the state name, for example DISCONNECTED, and then continues
                        // exactly as when connected.
                        Timber.e("::: DisConnected ${connectionManager.device.connectionState.name}")

                        startActivity(intent)
                        di.dismiss()
                    }

                }
                .setNegativeButton(R.string.no) { di, _ ->
                    connectionManager.disconnect()
                    // Uses the same key as getInstance, the empty string when ds4Mac is null.
                    BluetoothConnectionManager.disposeInstance(installation.ds4Mac ?: "")
                    // The flash result is not carried into the menu; only the connection is closed
                    // first.
                    startActivity(Intent(context, MenuActivity::class.java))
                    di.dismiss()
                }
                .show()
        }


    }


    /**
     * Sends ping, then rpm, then allow-user-pairing, each started by concatMap after the previous
     * one emits, and maps the last result to true. An error in any command ends the chain at once
     * with that error, and the later commands are never sent. Ping is subscribed on the io
     * scheduler, but its result is moved to the main thread, so the later commands are subscribed
     * from there.
     */
    private fun putDS4InPairingMode(): Observable<Boolean> {
        return PingCommand(connectionManager).getSendCommandObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnComplete { Timber.e("::: PingCommand-Sent") }
                .concatMap {
                    // The log runs when this command's observable completes, not when it emits.
                    RpmCommand(connectionManager).getSendCommandObservable(null)
                            .toObservable()
                            .doOnComplete { Timber.e("::: RpmCommand-Sent") }
                }
                .concatMap {
                    AllowUserPairingCommand(connectionManager).getSendCommandObservable(null)
                            .toObservable()
                            .doOnNext { Timber.e("::: AllowUserPairingCommand-Sent") }
                }
                .map { true }

    }

}
