/*
 * Runs a CCM firmware update over Bluetooth from a status fragment. It reads the device and
 * firmware details from its arguments and gets the shared connection manager for the MAC address.
 * After a 1.5 second delay it either asks the user to put the unit in pairing mode or connects at
 * once. When a ping succeeds, or a link already exists, start() builds a new CcmBleFirmwareUpdate
 * and maps its state and progress streams onto the base fragment's progress, success and error
 * views. Each subscription made here goes into one CompositeDisposable, which the done button and
 * onDestroyView clear along with the updater and any open dialog.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.ds4ccm

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.ccm.CcmFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron

import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.ccm.CcmBleFirmwareUpdate
import com.ixsafen.voxxware.ble.ccm.CcmBleFirmwareUpdateState
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.directLink.api.req.ReportErrorReqModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CcmFirmwareUpdateFragment : BluetoothOperationStatusFragment()  {

    /**
     * Passed to each new updater in start(). The code sets it to false before a retry, when the
     * update is blocked with no file, and when the state stream fails.
     */
    private var _forceInitialConnection: Boolean = false
    private lateinit var _rxBleClient: RxBleClient
    /**
     * Holds the updater for the current attempt. start() disposes the previous one before it
     * builds a replacement, and createReportErrorModel() reads its log.
     */
    private var _updater: CcmBleFirmwareUpdate? = null
    /**
     * This is the shared manager for this MAC address, taken from getInstance. connectToCCM()
     * checks its live link, and the done button releases it through disposeInstance.
     */
    var connection: BluetoothConnectionManager? = null
    private var decodedFromFile: Boolean = false

    /**
     * Kept so that the done button and onDestroyView can dismiss the pairing-mode prompt if it is
     * still showing.
     */
    private var _currentAlertDialog: AlertDialog? = null

    private var _deviceName: String = ""

    private var _deviceMacAddress: String = ""

    private var _firmwareDownloadUrl: String = ""

    private val _compositeDisposable = CompositeDisposable()

    private var _deviceImageUrl: String = ""

    private var _isInstallerAllowed: Boolean = true

    private var _isPairingMode: Boolean = false

    private var _newFirmwareVersion: String = ""

    private var fwFIleName: String = ""
    private var directory: String = ""
    private var fwSigUrl: String = ""
    private var fwTrUrl: String = ""

    private var _sendReportDisposable: Disposable? = null

    /**
     * requireActivity() throws if the fragment is detached, and the cast fails unless the host is
     * a CcmFirmwareUpdateActivity.
     */
    val parent: CcmFirmwareUpdateActivity
        get() = requireActivity() as CcmFirmwareUpdateActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _rxBleClient = BLESingletron.getRxBleClientInstance(requireActivity().applicationContext)

        // Any missing key falls back to the default given here: an empty string, installer allowed
        // true, pairing mode false, or decode from file false.
        if (arguments != null) {
            _deviceName = arguments!!.getString("extra_device_name", "")
            _deviceMacAddress = arguments!!.getString("extra_mac_address", "")
            _firmwareDownloadUrl = arguments!!.getString("extra_download_file_url", "")
            _deviceImageUrl = arguments!!.getString("extra_device_image_url", "")
            _newFirmwareVersion = arguments!!.getString("extra_firmware_version", "")
            _isInstallerAllowed = arguments!!.getBoolean("extra_installer_allowed", true)
            _isPairingMode = arguments!!.getBoolean("extra_pairing_mode", false)

            fwFIleName = arguments!!.getString("extra_filename","")
            directory = arguments!!.getString("extra_directory", "")
            fwSigUrl = arguments!!.getString("extra_signature_download_file_url", "")
            fwTrUrl = arguments!!.getString("extra_file_tr_uri", "")
            decodedFromFile = arguments!!.getBoolean("extra_decode_path_from_file", false)
        }
        Timber.d("APP OTA CCM received FwUpdateFrg :: $_deviceName :: $_deviceMacAddress :: $_newFirmwareVersion :: $_firmwareDownloadUrl :: $fwFIleName ::: $directory :: $fwSigUrl  :: $fwTrUrl:: $decodedFromFile")
        connection = BluetoothConnectionManager.getInstance(_rxBleClient, _deviceMacAddress, requireContext())

        requireView().findViewById<TextView>(R.id.doneButton).isClickable = true
        // Tears down in order: the updater, the link, the subscriptions, the dialog and the shared
        // manager for this address. Only then does it return to device configuration.
        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            _updater?.dispose()
            connection?.disconnect()
            _compositeDisposable.clear()
            _currentAlertDialog?.dismiss()
            _currentAlertDialog = null
            BluetoothConnectionManager.disposeInstance(_deviceMacAddress)
            parent.navigateToDeviceConfiguration()
        }

        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).isClickable = true
        // A retry skips the ping and builds a new updater straight away through start().
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).setOnClickListener {
            _forceInitialConnection = false
            start()
        }

        setInitialState()

        // Waits 1.5 seconds on the io scheduler, then switches to the main thread so that the
        // dialog and the views can be touched.
        Observable
            .just(true)
            .delay(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Drops earlier subscriptions. It also disposes this delayed subscription, which
                // has already delivered its only value.
                _compositeDisposable.clear()
                if (_isPairingMode) {

                    // OK continues to connectToCCM(). Cancel finishes the whole activity, so no
                    // update is attempted.
                    _currentAlertDialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.information)
                        .setMessage(R.string.update_firmware_put_ccm_in_pairing_mode_message)
                        .setPositiveButton(R.string.ok)  { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            connectToCCM()
                        }
                        .setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            activity?.finish()
                        }
                        .show()
                } else {
                    Timber.e("::: Connecting to CCM...")
                    connectToCCM()
                }
            }.addTo(_compositeDisposable)
    }

    private fun connectToCCM() {
        if (connection?.connection == null) {
            // With no live link yet, a ping runs over each connection the manager emits, and each
            // successful ping calls start(). A failed ping over a live link runs connectToCCM()
            // again, which then starts the update. A failed connection leaves no link: it shows
            // the connection error, and the try again button starts the update.
            connection?.getConnectionObservable()?.concatMap { connectionManager ->
                PingCommand(connectionManager).getSendCommandObservable(null).toObservable()
            }?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { _ ->
                    start()
                },
                { throwable ->
                    if (connection?.connection == null) {
                        hideLoading()
                        setErrorState(R.string.error_connecting, R.string.error_connecting_message, throwable)
                    } else {
                        connectToCCM()
                    }
                    Timber.d("Error %s", throwable)
                }
            )?.addTo(_compositeDisposable)
        } else {
            start()
        }
    }

    /**
     * This state, the connecting state and the uploading state clear the stored throwable, so a
     * report made later does not carry an earlier failure.
     */
    private fun setInitialState() {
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
        setProgressImageUnique(_deviceImageUrl)
        setProgressIndeterminate(R.string.connecting)
    }

    /**
     * Downloading uses the base fragment's download view unchanged.
     */
    private fun setDownloadingFirmwareState() {
        setDownloadingState()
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

    /**
     * Resets the bar to 0.0 and shows the sending image. Values from the progress stream then move
     * the bar from there.
     */
    private fun setUploadingFirmwareState() {
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.uploading_file_to_the_device)
        setProgress(0.0, R.string.uploading_file_to_the_device, false)
        setProgressImageDirectionSending(_deviceImageUrl)
    }

    /**
     * Every attempt starts from the initial view with a new updater built from the same arguments.
     * The state and progress streams are subscribed before _updater.start() is called, so the
     * fragment is listening when the update begins.
     */
    fun start() {
        setInitialState()
        _updater?.dispose()

        _updater = CcmBleFirmwareUpdate(
            requireContext().applicationContext,
            _rxBleClient,
            _deviceMacAddress,
            _isPairingMode,
            _forceInitialConnection,
            _firmwareDownloadUrl,
            _newFirmwareVersion,
            directory,
            fwFIleName,
            fwSigUrl,
            fwTrUrl,
            decodedFromFile)

        // The state stream is handled on the computation scheduler and its results are delivered
        // on the main thread, because every branch updates views.
        val updaterUpdateStateObservable = _updater!!
                .updateStateObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

        _compositeDisposable.add(
        updaterUpdateStateObservable.subscribe(
                { updateState ->
                    if (updateState != null) {
                        // Each state switches the screen to its matching view, and any other state
                        // leaves the screen as it is. For example, CONNECTING shows the device
                        // image with an indeterminate bar, and UPLOADING_FIRMWARE then replaces it
                        // with a determinate bar starting at 0.0.
                        when (updateState) {
                            CcmBleFirmwareUpdateState.INITIAL -> {
                                setInitialState()
                            }
                            CcmBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE -> {
                                setSearchingDeviceInPairingModeState()
                            }
                            CcmBleFirmwareUpdateState.CONNECTING -> {
                                setConnectingState()
                            }
                            CcmBleFirmwareUpdateState.DOWNLOADING_FIRMWARE -> {
                                setDownloadingFirmwareState()
                            }
                            CcmBleFirmwareUpdateState.UPLOADING_FIRMWARE -> {
                                setUploadingFirmwareState()
                            }
                            CcmBleFirmwareUpdateState.SUCCESS -> {
                                setSuccessState(R.string.firmware_update, R.string.firmware_update)
                                // The new version string fills the placeholder in the success
                                // message. If that argument was missing, the placeholder is filled
                                // with an empty string.
                                requireView().findViewById<TextView>(R.id.statusMessageTextView).text = String.format(getString(R.string.firmware_update_successfully_message), _newFirmwareVersion)
                            }
                            // Shows an error without a throwable, so operationThrowable keeps
                            // whatever value it had.
                            CcmBleFirmwareUpdateState.BLOCKED_NO_FILE -> {
                                _forceInitialConnection = false
                                hideLoading()
                                setErrorState(R.string.error, R.string.error_transferring_content_to_the_device)
                            }
                            else -> {
                            }
                        }
                    }
                },
                { throwable ->
                    _forceInitialConnection = false
                    // Stores the failure so that the base fragment's error report can include it.
                    operationThrowable = throwable
                    hideLoading()
                    setErrorState(R.string.error, R.string.error_during_ble_card_update_message,  throwable)
                }
        ))

        val updaterProgressObservable = _updater!!
                .progressObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

        // Each progress value only moves the bar. The state stream alone decides which view is
        // shown.
        _compositeDisposable.add(
            updaterProgressObservable.subscribe { progress ->
                setProgress(progress, null, false)
            }
        )

        _updater!!.start()
    }

    /**
     * Stops the updater, the subscriptions and the dialog when the view goes away. Unlike the done
     * button, it leaves the connection and the shared manager in place.
     */
    override fun onDestroyView() {
        _updater?.dispose()
        _compositeDisposable.clear()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null
        super.onDestroyView()
    }

    /**
     * Adds this fragment's class name and the updater's log to the base report model. The log is
     * an empty string if no updater has been built yet.
     */
    override fun createReportErrorModel(): ReportErrorReqModel {
        val reqModel = super.createReportErrorModel()
        reqModel.screen = this::class.java.simpleName
        reqModel.log = _updater?.log() ?: ""
        return reqModel
    }
}
