/*
 * Runs the DS4 BLE firmware update screen. It reads the device and firmware details from the
 * fragment arguments, then after a short delay either asks the user to put the device in pairing
 * mode or starts the update straight away. start() builds a fresh Ds4BleFirmwareUpdate each time,
 * subscribes to its state and progress streams on the main thread, and maps each state to a
 * progress screen from the base status fragment. All subscriptions share one CompositeDisposable.
 * onStop and onDestroy both drop BLE connections and the updater, and an error keeps its throwable
 * so the error report can carry the updater's log.
 */
package co.renrorio.directed.directlink.presentation.fragments.ds4BleFirmwareUpdate

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.pairing.help.BluetoothPairingActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.help.PairingFromActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity

import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.ds4.Ds4BleFirmwareUpdate
import com.ixsafen.voxxware.directLink.api.req.ReportErrorReqModel
import com.ixsafen.voxxware.enumerators.Ds4BleFirmwareUpdateState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class Ds4ThBleFirmwareUpdateFragment : Ds4ThBluetoothOperationStatusFragment() {

    /**
     * Set only by showDeviceDisconnectedAlert, so onDestroy can dismiss the pairing-mode prompt if
     * it is still open.
     */
    private var _currentAlertDialog: AlertDialog? = null
    /**
     * Read into each new updater when start() builds it; the try-again handler and the error
     * handler reset it to false.
     */
    private var _forceInitialConnection = false
    /**
     * Chooses the startup path: prompt for pairing mode, or start directly. It is also passed into
     * the updater.
     */
    private var _isPairingMode = false
    private lateinit var _rxBleClient: RxBleClient
    private var _sendReportDisposable: Disposable? = null
    /**
     * Replaced on every start(); the previous instance is disposed before the new one is built.
     */
    private var _updater: Ds4BleFirmwareUpdate? = null

    private var _deviceName = ""
    private var _deviceMacAddress = ""
    private var _firmwareDownloadUrl = ""
    /**
     * Shared by the startup delay and every updater subscription. clear() disposes the contents
     * but keeps the container usable, so later add calls still subscribe.
     */
    private var _compositeDisposable = CompositeDisposable()
    private var _isInstallerAllowed = true
    private var _newFirmwareVersion = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireActivity().applicationContext
        _rxBleClient = BLESingletron.getRxBleClientInstance(context)

        // Missing arguments leave the defaults: empty strings, installer allowed and pairing mode
        // off. Empty strings are still handed to the updater as they are.
        arguments?.apply {
            _deviceName = getString("extra_device_name", "")
            _deviceMacAddress = getString("extra_mac_address", "")
            _firmwareDownloadUrl = getString("extra_download_file_url", "")
            _newFirmwareVersion = getString("extra_firmware_version", "")
            _isInstallerAllowed =
                getBoolean("extra_installer_allowed", true)
            _isPairingMode =
                getBoolean("extra_pairing_mode", false)
        }

        Timber.d(
            "Ds4 BLE received : DeviceName:" +
                    "$_deviceName\nMac:$_deviceMacAddress\nFWURL:$_firmwareDownloadUrl\nFW Version: $_newFirmwareVersion"
        )

        // Done disposes the updater and records the new firmware version on the shared
        // installation's vehicle info. It then opens the start configuration screen and finishes
        // this activity.
        requireView().findViewById<TextView>(R.id.doneButton).isClickable = true
        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            _updater?.dispose()
            val intent = Intent(activity, StartConfigurationActivity::class.java)
            // If vehicle or generalInfo is null, the safe-call chain skips the assignment.
            Installation.shared.vehicle?.generalInfo?.softwareVersion = _newFirmwareVersion
            startActivity(intent)
            activity?.finish()
        }

        // Try again clears the forced-connection flag and runs start(), which replaces the updater
        // and resets the screen.
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).isClickable = true
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).setOnClickListener {
            _forceInitialConnection = false
            start()
        }

        // Shows the initializing state right away, so the screen has content during the 1500 ms
        // wait below.
        setInitialState()

        // Picks the path once after 1.5 s. The emission is observed on the main thread because
        // both branches touch views or dialogs.
        _compositeDisposable.add(
            Observable.just(true)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clears before start() runs. If it ran afterwards, clear() would also dispose
                    // the state and progress subscriptions that start() adds.
                    _compositeDisposable.clear()
                    // In pairing mode, every existing BLE connection is closed before the user is
                    // asked to put the device in pairing mode.
                    if (_isPairingMode) {
                        BluetoothConnectionManager.disposeAllInstances()
                        showDeviceDisconnectedAlert()
                    } else {
                        start()
                    }
                }
        )
    }

    private fun showDeviceDisconnectedAlert() {
        // Waits a further 1000 ms, so the prompt appears about 2.5 s after the view is created.
        // The isAdded check stops requireContext() from throwing if the fragment was detached in
        // that time.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.information)
                .setMessage(R.string.update_firmware_put_ds4_in_pairing_mode_message)
                .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Cancel goes back to the start configuration screen; this activity is not
                    // finished here.
                    startActivity(
                        Intent(
                            requireContext(),
                            StartConfigurationActivity::class.java
                        )
                    )
                }
                .setPositiveButton(R.string.continue_word) { dialogInterface, _ ->
                    start()
                    // Continue has already run start() before this dismiss, so the update is under
                    // way when the dialog closes.
                    dialogInterface.dismiss()
                }
                .setNeutralButton(getString(R.string.pairing_mode_instructions)) { dialogInterface, _ ->
                    val intent = Intent(requireContext(), BluetoothPairingActivity::class.java)
                    // Tags the pairing help screen so it knows it was opened from the firmware
                    // update.
                    intent.putExtra("pairingFrom", PairingFromActivity.FIRMWARE_UPDATE)
                    startActivity(intent)
                    dialogInterface.dismiss()
                }
                .create()
            // Stored before show() so onDestroy can dismiss it.
            _currentAlertDialog = dialog
            dialog.show()
            // getButton returns the buttons only after show(). Each of the three buttons is
            // stretched to the full dialog width.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }, 1000)

    }

    /**
     * Leaving the screen stops the update. It cancels any pending error report, drops all BLE
     * connections and disposes the updater. The pairing-mode prompt stays for the user's return;
     * onDestroy closes it.
     */
    override fun onStop() {
        _sendReportDisposable?.dispose()

        BluetoothConnectionManager.disposeAllInstances()
        _updater?.dispose()
        super.onStop()
    }


    override fun onDestroy() {
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null

        // Disposes the state and progress subscriptions and any startup delay still pending.
        // Unlike onStop, this also closes the prompt.
        _compositeDisposable.clear()
        _updater?.dispose()

        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    /*
    UI States
     */
    private fun setInitialState() {
        // Clears any error kept from an earlier attempt, so a later report does not carry a stale
        // throwable.
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.initializing)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
        setProgressIndeterminate(R.string.initializing)
    }

    /**
     * Unlike the initial and connecting states, this leaves operationThrowable as it is.
     */
    private fun setSearchingDeviceInPairingModeState() {
        setProgressState(R.string.firmware_update, R.string.waiting_device_in_pairing_mode)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
        setProgressIndeterminate(R.string.waiting_device_in_pairing_mode)
    }

    private fun setConnectingState() {
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.connecting)
        setProgressImageUnique(R.drawable.ic_ds4_light)
        setProgressIndeterminate(R.string.connecting)
    }

    private fun setDownloadingFirmwareState() {
        setDownloadingState()
    }

    private fun setWaitingIgnitionOffState() {
        setProgressState(R.string.firmware_update, R.string.waiting)
        // Starts a determinate bar at 0.0 and shows a loading overlay asking for the ignition to
        // be turned off. The next states call hideLoading to remove it.
        setProgress(0.0, null, false)
        setProgressImageUnique(R.drawable.ic_ds4_light)
        showLoading(R.string.to_proceed_turn_off_ignition)
    }

    private fun setUpdatingNvfsState() {
        // Removes the ignition overlay from the waiting state before switching to an indeterminate
        // bar.
        hideLoading()
        setProgressState(R.string.firmware_update, R.string.updating_nvfs_message)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.updating_nvfs_message)
        setProgressImageUnique(R.drawable.ic_ds4_light)
    }

    private fun setPreparingForReconnectionState() {
        hideLoading()
        setProgressState(R.string.firmware_update, R.string.preparing_for_reconnection)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_for_reconnection)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
    }

    private fun setReconnectingState() {
        setProgressState(R.string.firmware_update, R.string.reconnecting)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.reconnecting)
        setProgressImageUnique(R.drawable.ic_ds4_light)
    }

    private fun setSendingDfuState() {
        hideLoading()
        setProgressState(R.string.firmware_update, R.string.preparing_the_device)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_the_device)
        setProgressImageUnique(R.drawable.ic_ds4_light)
    }

    private fun setScanningDfuDeviceState() {
        setProgressState(R.string.firmware_update, R.string.waiting_device_until_device_is_ready_to_update)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.waiting_device_until_device_is_ready_to_update)
        setProgressImageUnique(R.drawable.ic_ds4_light)
    }

    private fun setInitializingDfuState() {
        setProgressState(R.string.firmware_update, R.string.preparing_to_upload_firmware)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_to_upload_firmware)
        setProgressImageUnique(R.drawable.ic_ds4_light)
    }

    private fun setUploadingFirmwareState() {
        // The bar starts at 0.0 and determinate; values from progressObservable then fill it.
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.uploading_file_to_the_device)
        setProgress(0.0, R.string.uploading_file_to_the_device, false)
        setProgressImageDirectionSending(R.drawable.ic_ds4_light)
    }

    /**
     * Start to update the BLE card
     */
    fun start() {
        // Resets the screen before the new updater begins reporting states.
        setInitialState()

        // Stops an earlier attempt before a new one is built on the same device.
        _updater?.dispose()

        // Every argument is read at this call. For example, a retry after an error passes
        // forceInitialConnection as false.
        _updater =
            Ds4BleFirmwareUpdate(
                requireContext().applicationContext,
                _rxBleClient,
                _deviceMacAddress,
                _isPairingMode,
                _forceInitialConnection,
                _firmwareDownloadUrl,
                _newFirmwareVersion
            )

        // State values are delivered on the main thread, so each setter below can update views
        // directly.
        _compositeDisposable.add(
            _updater!!
                .updateStateObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    when (state) {
                        Ds4BleFirmwareUpdateState.INITIAL -> setInitialState()
                        Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE -> setSearchingDeviceInPairingModeState()
                        Ds4BleFirmwareUpdateState.CONNECTING -> setConnectingState()
                        Ds4BleFirmwareUpdateState.DOWNLOADING_FIRMWARE -> setDownloadingFirmwareState()
                        Ds4BleFirmwareUpdateState.WAITING_IGNITION_OFF -> setWaitingIgnitionOffState()
                        Ds4BleFirmwareUpdateState.UPDATING_NVFS -> setUpdatingNvfsState()
                        Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION -> setPreparingForReconnectionState()
                        Ds4BleFirmwareUpdateState.RECONNECTING -> setReconnectingState()
                        Ds4BleFirmwareUpdateState.SENDING_DFU -> setSendingDfuState()
                        Ds4BleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU -> setScanningDfuDeviceState()
                        Ds4BleFirmwareUpdateState.INITIALIZING_DFU -> setInitializingDfuState()
                        Ds4BleFirmwareUpdateState.UPLOADING_FIRMWARE -> setUploadingFirmwareState()
                        // The success screen uses a status line formatted with the new version,
                        // for example the version string from the extra_firmware_version argument.
                        Ds4BleFirmwareUpdateState.SUCCESS -> {
                            setSuccessState(R.string.firmware_update, R.string.firmware_update)
                            requireView().findViewById<TextView>(R.id.statusMessageTextView).text = String.format(
                                getString(R.string.firmware_update_successfully_message),
                                _newFirmwareVersion
                            )
                        }
                        else -> {
                        }
                    }
                },
                    { throwable ->
                        _forceInitialConnection = false
                        // Kept so the error report built from this screen can include the failure.
                        // The error ends this subscription, so a retry must go through start().
                        operationThrowable = throwable
                        // Removes the ignition overlay in case the error came while waiting for
                        // ignition off.
                        hideLoading()
                        setErrorState(
                            R.string.error,
                            R.string.error_during_ble_card_update_message,
                            throwable
                        )
                    })
        )

        // Each emitted value drives the determinate bar set up by the uploading state.
        _compositeDisposable.add(
            _updater!!
                .progressObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progress -> setProgress(progress, null, false) }
        )

        _updater!!.start()
    }

    /**
     * Adds this fragment's class name and the updater's log to the base report. The log is empty
     * when no updater has been created yet.
     */
    override fun createReportErrorModel(): ReportErrorReqModel {
        val reportErrorReqModel = super.createReportErrorModel()
        reportErrorReqModel.screen = this::class.java.simpleName
        reportErrorReqModel.log = _updater?.log() ?: ""
        return reportErrorReqModel
    }
}
