/*
 * Runs a Bluetooth LE firmware update for one device and mirrors its progress in the status screen
 * inherited from BluetoothOperationStatusFragment. The fragment arguments supply the address,
 * firmware URL, version and pairing flag. After a 1.5 second delay, and in pairing mode only after
 * the user confirms a dialog, start() builds a fresh Ds4BleFirmwareUpdate, subscribes to its state
 * and progress streams, and maps each state to one of the private set...State methods that redraw
 * the shared progress view. An error switches the screen to an error state and keeps the throwable
 * for error reports, whose log also comes from the updater. onStop and onDestroy tear down the
 * updater, the dialog and all connection manager instances, and the try again button runs start()
 * again.
 */
package co.renrorio.directed.directlink.presentation.fragments.ds4BleFirmwareUpdate

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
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

class Ds4BleFirmwareUpdateFragment : BluetoothOperationStatusFragment() {

    /**
     * Stays null until the first start(), which disposes any previous updater and replaces it; the
     * done button, onStop and createReportErrorModel all read it.
     */
    private var _updater: Ds4BleFirmwareUpdate? = null
    private var _deviceName: String = ""
    private var _deviceMacAddress: String = ""
    private var _deviceImageUrl: String = ""
    private var _isInstallerAllowed: Boolean = true
    private var _firmwareDownloadUrl: String = ""
    private var _isPairingMode: Boolean = false
    private lateinit var _rxBleClient: RxBleClient
    /**
     * First holds only the delayed start subscription, which clears itself; after that it holds
     * the state and progress subscriptions added by each start() call, until onDestroy clears it.
     */
    private var _compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var _currentAlertDialog: AlertDialog? = null
    private var _newFirmwareVersion: String = ""
    private var _sendReportDisposable: Disposable? = null
    /**
     * Passed to each new updater; it is reset to false on try again and whenever the state stream
     * reports an error.
     */
    private var _forceInitialConnection: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the application context so the shared client does not keep a reference to this
        // activity.
        _rxBleClient = BLESingletron.getRxBleClientInstance(this.requireActivity().applicationContext)
        // A key that is missing falls back to its default here: an empty string, true for
        // installer allowed and false for pairing mode.
        arguments?.let {
            _deviceName = it.getString("extra_device_name", "")
            _deviceMacAddress = it.getString("extra_mac_address", "")
            _firmwareDownloadUrl = it.getString("extra_download_file_url", "")
            _deviceImageUrl = it.getString("extra_device_image_url", "")
            _newFirmwareVersion = it.getString("extra_firmware_version", "")
            _isInstallerAllowed = it.getBoolean("extra_installer_allowed", true)
            _isPairingMode = it.getBoolean("extra_pairing_mode", false)
        }

        requireView().findViewById<TextView>(R.id.doneButton).isClickable = true
        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            // Disposing the updater before finishing stops an update that is still running.
            _updater?.dispose()
            activity?.finish()
        }

        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).isClickable = true
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).setOnClickListener {
            // Rebuilds the updater from scratch instead of resuming the one that failed.
            _forceInitialConnection = false
            start()
        }

        // Shows the initializing state during the 1.5 second wait before the first start.
        setInitialState()

        _compositeDisposable.add(
            Observable.just(true)
                .delay(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clearing disposes this one-shot delay subscription, so that the composite
                    // holds only the subscriptions that start() adds from here on.
                    _compositeDisposable.clear()

                    // In pairing mode the user must first put the device in pairing mode; OK
                    // starts the update and Cancel closes the activity without starting it.
                    if (_isPairingMode) {
                        //show message and wait while user confirmation
                        _currentAlertDialog =
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.information)
                                .setMessage(R.string.update_firmware_put_ds4_in_pairing_mode_message)
                                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                    start()
                                }
                                .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                    activity?.finish()
                                }
                                .show()
                    } else
                        start()
                }
        )
    }

    /**
     * Runs every time the fragment stops, so leaving the screen aborts a running update and a
     * pending report upload; the state and progress subscriptions stay in the composite until
     * onDestroy clears them.
     */
    override fun onStop() {
        _sendReportDisposable?.dispose()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null
        BluetoothConnectionManager.disposeAllInstances()
        _updater?.dispose()
        super.onStop()
    }

    /**
     * Repeats the dialog and connection teardown in case onStop was skipped, and drops the
     * delayed start and update subscriptions.
     */
    override fun onDestroy() {
        _compositeDisposable.clear()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    private fun setInitialState() {
        // Clears any earlier error so that it does not carry over into a new run.
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.initializing)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
        setProgressIndeterminate(R.string.initializing)
    }

    private fun setSearchingDeviceInPairingModeState() {
        setProgressState(R.string.firmware_update, R.string.waiting_device_in_pairing_mode)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
        setProgressIndeterminate(R.string.waiting_device_in_pairing_mode)
    }

    private fun setConnectingState() {
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.connecting)
        // From connecting on, the device image loaded from its URL replaces the hourglass
        // drawable.
        setProgressImageUnique(_deviceImageUrl)
        setProgressIndeterminate(R.string.connecting)
    }

    private fun setDownloadingFirmwareState() {
        // Downloading reuses the base screen's generic downloading state.
        setDownloadingState()
    }

    private fun setWaitingIgnitionOffState() {
        setProgressState(R.string.firmware_update, R.string.waiting)
        setProgress(null, null, false)
        setProgressImageUnique(_deviceImageUrl)
        // The ignition prompt is shown as a loading overlay, which setUpdatingNvfsState and the
        // error handler later remove with hideLoading.
        showLoading(R.string.to_proceed_turn_off_ignition)
    }

    private fun setUpdatingNvfsState() {
        hideLoading()
        setProgressState(R.string.firmware_update, R.string.updating_nvfs_message)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.updating_nvfs_message)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setPreparingForReconnectionState() {
        setProgressState(R.string.firmware_update, R.string.preparing_for_reconnection)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_for_reconnection)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
    }

    private fun setReconnectingState() {
        setProgressState(R.string.firmware_update, R.string.reconnecting)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.reconnecting)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setSendingDfuState() {
        setProgressState(R.string.firmware_update, R.string.preparing_the_device)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_the_device)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setScanningDfuDeviceState() {
        setProgressState(R.string.firmware_update, R.string.waiting_device_until_device_is_ready_to_update)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.waiting_device_until_device_is_ready_to_update)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setInitializingDfuState() {
        setProgressState(R.string.firmware_update, R.string.preparing_to_upload_firmware)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_to_upload_firmware)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setUploadingFirmwareState() {
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.uploading_file_to_the_device)
        // Upload progress starts at 0.0, and progressObservable then feeds each new value to
        // setProgress.
        setProgress(0.0, R.string.uploading_file_to_the_device, false)
        setProgressImageDirectionSending(_deviceImageUrl)
    }

    /**
     * Resets the screen, disposes the previous updater and builds a new one from the current
     * fields. It attaches the state and progress subscriptions before it calls start on the
     * updater.
     */
    fun start() {
        setInitialState()
        _updater?.dispose()
        _updater = Ds4BleFirmwareUpdate(
            context = requireContext().applicationContext,
            rxBleClient = _rxBleClient,
            deviceMacAddress = _deviceMacAddress,
            isPairingMode = _isPairingMode,
            forceInitialConnection = _forceInitialConnection,
            firmwareUrl = _firmwareDownloadUrl,
            newFirmwareNumber = _newFirmwareVersion
        )

        _compositeDisposable.add(
            _updater!!.updateStateObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        state?.let {
                            when (it) {
                                Ds4BleFirmwareUpdateState.INITIAL -> {
                                    setInitialState()
                                }
                                Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE -> {
                                    setSearchingDeviceInPairingModeState()
                                }
                                Ds4BleFirmwareUpdateState.CONNECTING -> {
                                    setConnectingState()
                                }
                                Ds4BleFirmwareUpdateState.DOWNLOADING_FIRMWARE -> {
                                    setDownloadingFirmwareState()
                                }
                                Ds4BleFirmwareUpdateState.WAITING_IGNITION_OFF -> {
                                    setWaitingIgnitionOffState()
                                }
                                Ds4BleFirmwareUpdateState.UPDATING_NVFS -> {
                                    setUpdatingNvfsState()
                                }
                                Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION -> {
                                    setPreparingForReconnectionState()
                                }
                                Ds4BleFirmwareUpdateState.RECONNECTING -> {
                                    setReconnectingState()
                                }
                                Ds4BleFirmwareUpdateState.SENDING_DFU -> {
                                    setSendingDfuState()
                                }
                                Ds4BleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU -> {
                                    setScanningDfuDeviceState()
                                }
                                Ds4BleFirmwareUpdateState.INITIALIZING_DFU -> {
                                    setInitializingDfuState()
                                }
                                Ds4BleFirmwareUpdateState.UPLOADING_FIRMWARE -> {
                                    setUploadingFirmwareState()
                                }
                                Ds4BleFirmwareUpdateState.SUCCESS -> {
                                    setSuccessState(R.string.firmware_update, R.string.firmware_update)
                                    // Replaces the generic success text with the formatted
                                    // message, which has _newFirmwareVersion filled into its
                                    // placeholder.
                                    requireView().findViewById<TextView>(R.id.statusMessageTextView).text = String.format(
                                        getString(R.string.firmware_update_successfully_message), _newFirmwareVersion
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                    },
                    {
                        // After onError the subscription ends, so the screen stays in the error
                        // state until try again calls start().
                        _forceInitialConnection = false
                        operationThrowable = it
                        // Removes the ignition overlay in case the error came while it was still
                        // shown.
                        hideLoading()
                        setErrorState(R.string.error, R.string.error_during_ble_card_update_message, it)
                    }
                )
        )
        _compositeDisposable.add(
            _updater!!.progressObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each progress value is shown with no label, and the bar stays determinate.
                    setProgress(it, null, false)
                }
        )
        _updater!!.start()
    }

    /**
     * Extends the base report with this class's simple name as the screen and with the updater's
     * log; the log is an empty string when no updater exists yet or when its log is null.
     */
    override fun createReportErrorModel(): ReportErrorReqModel {
        val reportErrorReqModel = super.createReportErrorModel()

        var screen = this::class.java.simpleName
        reportErrorReqModel.screen = screen

        var log = ""
        _updater?.let {
            log = it.log() ?: ""
        }
        reportErrorReqModel.log = log

        return reportErrorReqModel
    }

}
