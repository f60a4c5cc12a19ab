/*
 * Shows the progress of writing an installation to a device over BLE, and handles failure and
 * completion. A WriteInstallationManager is created and its flashingStateProgress stream is
 * observed on the main thread. Each event records the stage in progressStage and switches the
 * visibility and progress bars of four step rows: configuration, features, firmware and saving. On
 * error, the last recorded stage decides which row shows an error mark and which dialog appears.
 * On DONE in maintenance mode, the user is asked to power-cycle, and the device is scanned for and
 * reconnected before the success screen opens. All subscriptions share compositeDisposable, which
 * is cleared when the view is destroyed and when an error is handled.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent.Stage
import co.renrorio.directed.directlink.presentation.databinding.FragmentFlashingBinding
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.DataConfigurationViewModel
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.WriteInstallationManager
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber

class FlashingFragment : Fragment() {
    private lateinit var binding: FragmentFlashingBinding
    private lateinit var writeInstallationManager: WriteInstallationManager
    private lateinit var bleClient: RxBleClient

    private val compositeDisposable = CompositeDisposable()
    private val sharedViewModel: DataConfigurationViewModel by activityViewModels()

    /**
     * Last stage received from the manager. It starts at CONNECTING, so an error before any event
     * is treated as a configuration-step failure.
     */
    private var progressStage: Stage = Stage.CONNECTING

    /**
     * Throws if the fragment is not attached, or if its host is not a DataConfigurationActivity.
     */
    private val parent: DataConfigurationActivity
        get() = requireActivity() as DataConfigurationActivity

    /**
     * Read from Installation.shared on every access. It supplies the device name for scanning and
     * holds the last scan result.
     */
    private val installation: Installation
        get() = Installation.shared

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentFlashingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DataConfigurationActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (activity as DataConfigurationActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as DataConfigurationActivity).supportActionBar?.title =
            getString(R.string.flashing_progress)?.uppercase(Locale.ROOT)

        // In edit mode the configuration and firmware rows are hidden. writeInstallationProgress
        // still updates their views if those stages arrive.
        if (parent.installation.isEdit()) {
            binding.installationFlashConfigurationTitleTextView.visibility = GONE
            binding.installationFlashConfigurationProgressRowLinearLayout.visibility = GONE
            binding.installationFlashFirmwareTitleTextView.visibility = GONE
            binding.installationFlashFirmwareProgressRowLinearLayout.visibility = GONE
        }

        // Create client with context
        bleClient = BLESingletron.getRxBleClientInstance(requireContext())

        // Initialize WriteInstallationManager and listen on it for events
        setWriteInstallationManager()

        // Clears the status, progress and error indicators of three rows and zeroes all four bars.
        // It then checks the Bluetooth state before a new write is started.
        binding.retryButton.setOnClickListener {
            updateConfigurationStepUI()
            updateFeaturesStepUI()
            updateFirmwareStepUI()
            updateProgressBars()

            checkBluetoothConnection()
        }

        // Disposes every BluetoothConnectionManager instance before opening the menu. This
        // fragment's own subscriptions are cleared only when its view is destroyed.
        binding.cancelButton.setOnClickListener {
            BluetoothConnectionManager.disposeAllInstances()
            startActivity(
                Intent(
                    parent.applicationContext,
                    MenuActivity::class.java
                )
            )
        }
    }


    override fun onDestroyView() {
        // clear() rather than dispose() leaves the container usable, so later subscriptions can
        // still be added to it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Every call builds a new manager and a new subscription. The subscription is set up before
     * startFlashing is called, so the fragment is already listening when writing begins.
     */
    private fun setWriteInstallationManager() {
        writeInstallationManager = WriteInstallationManager(requireActivity().applicationContext)
        val disposable = writeInstallationManager.flashingStateProgress
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it?.let { event -> progressStage = event.stage; writeInstallationProgress(event) } },
                {
                    Timber.e("::: FlashingFragment-onError: -> $it\n${it.message}")
                    // Reveals the retry and cancel buttons, which are the only way forward after a
                    // failure.
                    binding.buttonsContainerLayout.visibility = VISIBLE
                    showErrorAlert(it)
                }
            )
        disposable.addTo(compositeDisposable)
        // Starts writing the installation to the device
        writeInstallationManager.startFlashing()
    }

    private fun showErrorAlert(error: Throwable) {
        // Drops the failed subscription, and any scan subscription, so that no later event can
        // change the rows behind the dialog.
        compositeDisposable.clear()

        // Example: an error during WRITING_FIRMWARE marks the firmware row as failed and shows the
        // power-reset dialog instead of the error text. An error at DONE or any other stage
        // changes nothing here.
        when (progressStage) {
            Stage.CONNECTING, Stage.CLEARING_INSTALLATION, Stage.WRITING_CONFIGURATION, Stage.WRITE_TRANSMISSION, Stage.WRITE_TEMPSENSOR -> {
                updateConfigurationStepUI(true)
                showDeviceDisconnectedAlert(error)
            }
            Stage.WRITING_FEATURES -> {
                updateFeaturesStepUI(true)
                showDeviceDisconnectedAlert(error)
            }
            Stage.FETCHING_FIRMWARE, Stage.WRITING_FIRMWARE -> {
                updateFirmwareStepUI(true)
                showResetPowerAlert()
            }
            Stage.SAVING_INSTALLATION, Stage.OPERATIONAL_MODE -> {
                showDeviceDisconnectedAlert(error)
            }
            else -> { }
        }
    }

    /**
     * Hides the row's progress and completed-status views and shows the error mark only when
     * showError is true. With the default false, retry uses this to return the row to a blank
     * state.
     */
    private fun updateConfigurationStepUI(showError: Boolean = false) {
        binding.apply {
            installationFlashConfigurationStatus.visibility = GONE
            installationFlashConfigurationProgress.visibility = GONE
            installationFlashConfigurationError.visibility = if (showError) VISIBLE else GONE
        }
    }

    private fun updateFeaturesStepUI(showError: Boolean = false) {
        binding.apply {
            installationFlashFeaturesStatus.visibility = GONE
            installationFlashFeaturesProgress.visibility = GONE
            installationFlashFeaturesError.visibility = if (showError) VISIBLE else GONE
        }
    }

    private fun updateFirmwareStepUI(showError: Boolean = false) {
        binding.apply {
            installationFlashFirmwareStatus.visibility = GONE
            installationFlashFirmwareProgress.visibility = GONE
            installationFlashFirmwareError.visibility = if (showError) VISIBLE else GONE
        }
    }

    /**
     * Zeroes every bar, the saving bar included, before a retry.
     */
    private fun updateProgressBars() {
        binding.apply {
            installationFlashConfigurationHorizontalProgress.progress = 0
            installationFlashFeaturesHorizontalProgress.progress = 0
            installationFlashFirmwareHorizontalProgress.progress = 0
            installationFlashSavingHorizontalProgress.progress = 0
        }
    }

    /**
     * Percentages are truncated by toInt, so an event carrying 57.9 sets a bar to 57.
     */
    private fun writeInstallationProgress(event: WriteInstallationEvent) {
        progressStage = event.stage
        when (event.stage) {
            // Both early stages remove an error mark left by a previous attempt and show the
            // configuration row's progress indicator.
            Stage.CONNECTING, Stage.CLEARING_INSTALLATION -> {
                binding.installationFlashConfigurationError.visibility = View.GONE
                binding.installationFlashConfigurationProgress.visibility = View.VISIBLE
            }
            Stage.WRITING_CONFIGURATION -> {
                binding.installationFlashConfigurationHorizontalProgress.progress =
                    event.percentage.toInt()
            }
            // Either stage marks the configuration row complete by swapping its progress indicator
            // for the status view.
            Stage.WRITE_TRANSMISSION,
            Stage.WRITE_TEMPSENSOR -> {
                binding.installationFlashConfigurationProgress.visibility = View.GONE
                binding.installationFlashConfigurationStatus.visibility = View.VISIBLE
            }
            // The features bar restarts at 0 each time this stage arrives. In edit mode it starts
            // at 10 instead.
            Stage.WRITING_FEATURES -> {
                binding.installationFlashFeaturesError.visibility = View.GONE

                binding.installationFlashFeaturesHorizontalProgress.progress = 0
                binding.installationFlashFeaturesProgress.visibility = View.VISIBLE

                if (parent.installation.isEdit()) {
                    binding.installationFlashFeaturesProgress.visibility = View.VISIBLE
                    binding.installationFlashFeaturesHorizontalProgress.progress = 10
                }
            }
            // Reaching this stage closes the features row (bar at 100, status shown) and starts
            // the firmware row's indicator.
            Stage.FETCHING_FIRMWARE -> {
                binding.installationFlashFirmwareError.visibility = View.GONE
                binding.installationFlashFeaturesProgress.visibility = View.GONE

                binding.installationFlashFeaturesHorizontalProgress.progress = 100
                binding.installationFlashFeaturesStatus.visibility = View.VISIBLE
                binding.installationFlashFirmwareProgress.visibility = View.VISIBLE
            }
            Stage.WRITING_FIRMWARE -> {
                Timber.d("::: WRITING_FIRMWARE: ->  Percentage: -> ${event.percentage} %" + " >>> Int-%: -> ${event.percentage.toInt()}")
                binding.installationFlashFirmwareHorizontalProgress.progress =
                    event.percentage.toInt()
            }
            // In edit mode the features row is also completed here. The firmware row is then
            // marked complete, and the saving bar follows the event percentage.
            Stage.SAVING_INSTALLATION -> {
                if (parent.installation.isEdit()) {
                    binding.installationFlashFeaturesProgress.visibility = View.GONE
                    binding.installationFlashFeaturesStatus.visibility = View.VISIBLE
                    binding.installationFlashFeaturesHorizontalProgress.progress = 100
                }
                binding.installationFlashFirmwareProgress.visibility = View.GONE
                binding.installationFlashFirmwareStatus.visibility = View.VISIBLE
                binding.installationFlashSavingProgress.visibility = View.VISIBLE
                binding.installationFlashSavingHorizontalProgress.progress =
                    event.percentage.toInt()
            }
            // Fills the saving bar to 100.
            Stage.OPERATIONAL_MODE -> {
                binding.installationFlashSavingHorizontalProgress.progress = 100
            }
            Stage.DONE -> {
                binding.installationFlashSavingProgress.visibility = View.GONE
                binding.installationFlashSavingStatus.visibility = View.VISIBLE

                // The maintenance-mode flag on the stored search result decides the next step.
                // When it is true, the success screen is reached only through the power-cycle
                // dialog and a rescan.
                if (installation.ds4DeviceSearchResult.isMaintenanceMode) {
                    showResetPowerAfterFlashingAlert()
                } else {
                    navigateToFlashingSuccess()
                }
            }
            else -> { }
        }
    }

    /**
     * replace removes this fragment from the container. Because no back-stack entry is added, Back
     * does not return to it.
     */
    private fun navigateToFlashingSuccess() {
        parentFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            FlashingSuccessFragment(),
            "flashSuccess"
        ).commit()
    }

    /**
     * Scans, with a limit of 20, for the stored device name, using an empty name when none is
     * stored. The first match is stored as the search result and turned into a connection manager
     * for its MAC address with reconnection enabled. Any error in the chain shows the
     * device-not-found dialog.
     */
    private fun searchBrickedDS4() {
        val bleSearch = BluetoothDeviceSearch(requireContext(), bleClient)
        bleSearch.loadDeviceInfo = false

        // take(1) ends the scan after the first matching device, so the later map and switchMap
        // run at most once.
        val disposable = bleSearch.startScanDl(listOf(installation.ds4Name ?: ""), 20)
            .take(1)
            .observeOn(Schedulers.io())
            .flatMap {
                Timber.d("::: Device Found =)")
                Timber.d("::: ds4Name: ${it.deviceName}")
                installation.ds4DeviceSearchResult = it
                Observable.just(it)
            }
            .map { scannedDevice ->
                BluetoothConnectionManager.getInstance(
                    bleClient,
                    scannedDevice.macAddress,
                    requireContext()
                )
            }
            .switchMap {
                // Setting shouldReconnect before subscribing lets the manager reconnect after the
                // device power-cycles.
                connectionManager ->
                connectionManager.shouldReconnect.set(true)
                connectionManager.getDs4InstallerConnectionObservable()
                    .doOnError { Timber.e("::: getConnectionManager -> $it\n${it.printStackTrace()}") }
                    // emit the connection manager for every connection event
                    .flatMap {
                        Timber.d("getConnectionManager GOT NEW connection")
                        // Each emission reaches onNext, so navigateToFlashingSuccess runs again
                        // for every connection event.
                        Observable.just(connectionManager)
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Device reconnected
                    navigateToFlashingSuccess()
                },
                {
                    // Device could not be found or reconnected
                    showDeviceNotFoundAlert()
                }
            )

        // Stored so that onDestroyView, or a later error, cancels the scan and the connection
        // stream.
        disposable.addTo(compositeDisposable)
    }

    // Check if bluetooth connection is ON
    private fun checkBluetoothConnection() {
        // Only BLUETOOTH_NOT_ENABLED leads to the dialog. Every other client state starts the
        // write at once.
        val bluetoothState = bleClient.state

        if (bluetoothState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) {
            // Pressing OK starts a new write through setWriteInstallationManager.
            AlertDialog.Builder(context)
                .setTitle(R.string.bluetooth_disconnected)
                .setMessage(R.string.bluetooth_disconnected_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                    setWriteInstallationManager()
                    dialog.dismiss()
                }
                .show()
        } else {
            setWriteInstallationManager()
        }
    }

    /**
     * The only button leaves the flow for the main menu.
     */
    private fun showDeviceNotFoundAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.flashing_process_continue_unable_to_detect_message)
            .setCancelable(false)
            .setPositiveButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
                startActivity(
                    Intent(
                        requireContext(),
                        MenuActivity::class.java
                    )
                )
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Pressing the button only closes the dialog. The retry and cancel buttons made visible by the
     * error handler stay on screen for the next step.
     */
    private fun showResetPowerAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.flashing_process_failed_message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Pressing the button here starts searchBrickedDS4, which rescans for the device and
     * reconnects.
     */
    private fun showResetPowerAfterFlashingAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.flashing_process_continue_power_cycle_message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { dialog: DialogInterface, which: Int ->
                searchBrickedDS4()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The dialog text is the throwable's message, which may be null and leave the dialog without a
     * message.
     */
    private fun showDeviceDisconnectedAlert(error: Throwable) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title)
            .setMessage(error.message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->  dialog.dismiss() }
            .show()
    }
}
