/*
 * Runs a firmware update of a WSS device over Bluetooth LE and mirrors its progress on the shared
 * status screen of BluetoothOperationStatusFragment. onViewCreated reads the arguments and opens a
 * BluetoothConnectionManager for the MAC address. After a 1.5 second delay it either asks the user
 * to put the device in pairing mode or connects at once. Once the device answers a ping, start()
 * builds a WssBleFirmwareUpdate and maps its state and progress streams onto the screen's
 * progress, success and error views. Every subscription shares one CompositeDisposable, and the
 * current updater is kept so that Done, retry and onStop can dispose it.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron

import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.wss.WssBleFirmwareUpdate
import com.ixsafen.voxxware.ble.wss.WssBleFirmwareUpdateState
import com.ixsafen.voxxware.directLink.api.req.ReportErrorReqModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class WssFirmwareUpdateFragment : BluetoothOperationStatusFragment() {

    /**
     * requireActivity throws when the fragment is detached, and the cast throws if the fragment is
     * hosted by any activity other than WssFirmwareUpdateActivity.
     */
    val parent: WssFirmwareUpdateActivity get() = requireActivity() as WssFirmwareUpdateActivity
    private lateinit var _rxBleClient: RxBleClient
    private var _deviceName = ""
    private var _deviceMacAddress = ""
    private var _firmwareDownloadUrl = ""
    private var _updater: WssBleFirmwareUpdate? = null
    /**
     * Holds the startup delay, the connection and ping subscription, and the updater's state and
     * progress subscriptions. It is cleared in onDestroyView and at the start of the delay
     * callback.
     */
    private val _compositeDisposable = CompositeDisposable()
    private var _deviceImageUrl = ""
    private var _newFirmwareVersion = ""
    private var _isInstallerAllowed = true
    private var _isPairingMode = false
    private var _currentAlertDialog: AlertDialog? = null
    /**
     * Passed to every WssBleFirmwareUpdate that start() builds. It is reset to false before a
     * retry and when the update fails.
     */
    private var _forceInitialConnection = false
    var connection: BluetoothConnectionManager? = null
    private var _sendReportDisposable: Disposable? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The client comes from BLESingletron and is given the application context rather than the
        // activity.
        _rxBleClient = BLESingletron.getRxBleClientInstance(requireActivity().applicationContext)

        // Without arguments, every field keeps its default: empty strings, installer allowed and
        // no pairing mode. The connection is then opened for an empty MAC address.
        val extras = arguments
        if (extras != null) {
            _deviceName = extras.getString(
                "extra_device_name",
                ""
            )
            _deviceMacAddress = extras.getString(
                "extra_mac_address",
                ""
            )

            _firmwareDownloadUrl = extras.getString(
                "extra_download_file_url",
                ""
            )

            _deviceImageUrl = extras.getString(
                "extra_device_image_url",
                ""
            )

            _newFirmwareVersion = extras.getString(
                "extra_firmware_version",
                ""
            )

            _isInstallerAllowed = extras.getBoolean(
                "extra_installer_allowed",
                true
            )

            _isPairingMode = extras.getBoolean(
                "extra_pairing_mode",
                false
            )
        }

        // The manager is obtained through getInstance for this MAC address. onStop and onDestroy
        // tear these managers down through the static disposeAllInstances.
        connection = BluetoothConnectionManager.getInstance(
            _rxBleClient,
            _deviceMacAddress,
            requireContext()
        )

        requireView().findViewById<TextView>(R.id.doneButton).isClickable = true
        // The updater is disposed first so the update stops before the activity finishes. parent
        // still resolves here because the fragment stays attached until the finish takes effect.
        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            _updater?.dispose()
            activity?.finish()
            parent.navigateToDeviceConfiguration()
        }

        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).isClickable = true
        // Retry calls start() directly, which skips connectToWss and its ping.
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).setOnClickListener {
            _forceInitialConnection = false
            start()
        }

        // The initializing state stays on screen while the 1500 ms delay runs.
        setInitialState()

        // The timer is added to the composite, so destroying the view before the delay ends
        // cancels the connection attempt.
        _compositeDisposable.add(
            Observable.just(true)
                .delay(
                    1500,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clearing disposes this finished timer and anything else held at that moment,
                    // before connectToWss adds new subscriptions.
                    _compositeDisposable.clear()

                    // In pairing mode, OK connects and Cancel finishes the activity without
                    // connecting. The dialog is stored so onStop and onDestroy can dismiss it.
                    if (_isPairingMode) {
                        _currentAlertDialog =
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.information)
                                .setMessage(R.string.update_firmware_put_wss_in_pairing_mode_message)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                    connectToWss()
                                }
                                .setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.dismiss()
                                    activity?.finish()
                                }
                                .show()
                    } else {
                        connectToWss()
                    }
                }
        )
    }

    /**
     * Leaving the screen stops a running update. Coming back does not call onViewCreated again, so
     * the flow only restarts through the try again button.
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
     * Repeats the dialog and connection teardown of onStop. If onStop already ran, the dialog
     * reference is null and dismiss is skipped.
     */
    override fun onDestroy() {
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear() is used instead of dispose(), so the composite can still accept subscriptions
        // later. A disposed CompositeDisposable would dispose anything added to it at once.
        _compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun connectToWss() {
        // Each emission of the connection triggers a ping, and start() runs only after the device
        // answers it. A failed connection leaves no link: it shows the connection error, and the
        // try again button starts the update.
        _compositeDisposable.add(
        connection
            ?.getConnectionObservable()
            ?.concatMap {
                val response = EmptyResModel()
                // The ping returns a Single, which is turned into an Observable for concatMap.
                // This way the pings for successive connection emissions run one after another.
                PingCommand(connection!!)
                    .getSendCommandObservable(null)
                    .toObservable()
            }!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Each successful ping calls start(), which disposes any earlier updater
                    // before building a new one.
                    start()
                },
                {
                    // Over a live link, retry until the device answers the ping
                    if (connection?.connection == null) {
                        // The loading indicator is hidden before the error state is shown.
                        hideLoading()
                        setErrorState(R.string.error_connecting, R.string.error_connecting_message, it)
                    } else {
                        // The recursive call adds a fresh subscription to the composite, replacing
                        // the one that just ended in error.
                        connectToWss()
                    }
                    Timber.d(
                        "Error %s",
                        it
                    )
                }

            )
        )
    }

    /**
     * Clears operationThrowable, which the error branch of start() sets. The connecting and
     * uploading states clear it too.
     */
    private fun setInitialState() {
        operationThrowable = null
        setProgressState(
            R.string.firmware_update,
            R.string.initializing
        )
        setProgressImageUnique(
            R.drawable.ic_hourglass_empty
        )
        setProgressIndeterminate(R.string.initializing)
    }

    private fun setSearchingDeviceInPairingModeState() {
        setProgressState(
            R.string.firmware_update,
            R.string.waiting_device_in_pairing_mode
        )
        setProgressImageUnique(
            R.drawable.ic_hourglass_empty
        )
        setProgressIndeterminate(R.string.waiting_device_in_pairing_mode)
    }

    private fun setConnectingState() {
        operationThrowable = null
        setProgressState(
            R.string.firmware_update,
            R.string.connecting
        )
        setProgressImageUnique(_deviceImageUrl)
        setProgressIndeterminate(R.string.connecting)
    }

    private fun setDownloadingFirmwareState() {
        setDownloadingState()
    }

    private fun setPreparingForReconnectionState() {
        setProgressState(
            R.string.firmware_update,
            R.string.preparing_for_reconnection
        )
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_for_reconnection)
        setProgressImageUnique(
            R.drawable.ic_hourglass_empty
        )
    }

    private fun setReconnectingState() {
        setProgressState(
            R.string.firmware_update,
            R.string.reconnecting
        )
        setProgress(null, null, true)
        setProgressIndeterminate(
            R.string.reconnecting
        )
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setSendingDfuState() {
        setProgressState(
            R.string.firmware_update,
            R.string.preparing_the_device
        )
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_the_device)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setScanningDfuDeviceState() {
        setProgressState(
            R.string.firmware_update,
            R.string.waiting_device_until_device_is_ready_to_update
        )
        setProgress(null, null, true)
        setProgressIndeterminate(
            R.string.waiting_device_until_device_is_ready_to_update
        )
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setInitializingDfuState() {
        setProgressState(
            R.string.firmware_update,
            R.string.preparing_to_upload_firmware
        )
        setProgress(null, null, true)
        setProgressIndeterminate(
            R.string.preparing_to_upload_firmware
        )
        setProgressImageUnique(_deviceImageUrl)
        Timber.d("TAG   - INIT DFU ")
    }

    private fun setUploadingFirmwareState() {
        operationThrowable = null
        setProgressState(
            R.string.firmware_update,
            R.string.uploading_file_to_the_device
        )
        // Upload begins as determinate progress at 0.0. Later values come from progressObservable
        // in start().
        setProgress(
            0.0,
            R.string.uploading_file_to_the_device,
            false
        )
        setProgressImageDirectionSending(_deviceImageUrl)
    }

    /**
     * The screen is reset and the old updater disposed first. Both subscriptions are made before
     * updater.start(), so states and progress emitted once the work begins reach the screen.
     */
    fun start() {
        setInitialState()

        _updater?.dispose()

        val updater =
            WssBleFirmwareUpdate(
                requireContext().applicationContext,
                _rxBleClient,
                _deviceMacAddress,
                _isPairingMode,
                _forceInitialConnection,
                _firmwareDownloadUrl,
                _newFirmwareVersion
            )

        _updater = updater

        _compositeDisposable.add(
            updater
                .updateStateObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        when (state) {
                            // Each known state maps to one screen setter. Any state not listed
                            // falls to else and leaves the screen unchanged.
                            WssBleFirmwareUpdateState.INITIAL -> setInitialState()
                            WssBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE -> setSearchingDeviceInPairingModeState()
                            WssBleFirmwareUpdateState.CONNECTING -> setConnectingState()
                            WssBleFirmwareUpdateState.DOWNLOADING_FIRMWARE -> setDownloadingFirmwareState()
                            WssBleFirmwareUpdateState.PREPARING_FOR_RECONNECTION -> setPreparingForReconnectionState()
                            WssBleFirmwareUpdateState.RECONNECTING -> setReconnectingState()
                            WssBleFirmwareUpdateState.SENDING_DFU -> setSendingDfuState()
                            WssBleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU -> setScanningDfuDeviceState()
                            WssBleFirmwareUpdateState.INITIALIZING_DFU -> setInitializingDfuState()
                            WssBleFirmwareUpdateState.UPLOADING_FIRMWARE -> setUploadingFirmwareState()
                            WssBleFirmwareUpdateState.SUCCESS -> {
                                setSuccessState(
                                    R.string.firmware_update,
                                    R.string.firmware_update
                                )
                                // This runs after setSuccessState so the formatted text is what
                                // stays visible. For example, a format containing %s with version
                                // 2.1 shows 2.1 in place of %s.
                                requireView().findViewById<TextView>(R.id.statusMessageTextView).text =
                                    String.format(
                                        getString(R.string.firmware_update_successfully_message),
                                        _newFirmwareVersion
                                    )
                            }
                            else -> Unit
                        }

                    },
                    {
                        // operationThrowable keeps the failure for the error report. The try again
                        // button can then call start() again with the flag reset.
                        _forceInitialConnection = false
                        operationThrowable = it
                        hideLoading()
                        setErrorState(
                            R.string.error,
                            R.string.error_during_ble_card_update_message,
                            it
                        )
                    }
                )
        )

        _compositeDisposable.add(
            updater
                .progressObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each progress value is passed on as determinate progress with no label.
                    setProgress(it, null, false)
                }
        )

        updater.start()
    }

    /**
     * Extends the base report with this class's simple name and the updater's log. The log is an
     * empty string if no update has been started.
     */
    override fun createReportErrorModel(): ReportErrorReqModel {
        val reportErrorReqModel = super.createReportErrorModel()
        reportErrorReqModel.screen = javaClass.simpleName
        reportErrorReqModel.log = _updater?.log() ?: ""
        return reportErrorReqModel
    }
}
