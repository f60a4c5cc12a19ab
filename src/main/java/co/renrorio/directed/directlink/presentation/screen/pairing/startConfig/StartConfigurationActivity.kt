/*
 * Shows the start screen for the vehicle held in the shared Installation state, and checks the BLE
 * card firmware against the newest server package before the user may continue. onCreate binds a
 * connection manager to the stored ds4Mac and then does one of two things: it requests the
 * firmware package list, or in maintenance mode it enables the start option at once. The package
 * response sets latestFirmwareVersion and fwUrl, which the mandatory update alert and the firmware
 * update screen then read. A session error looks up stored credentials and opens a fresh session,
 * after which the package request runs again. The skip path either hands off to device search or
 * first sends ping, RPM and allow-pairing commands in order. Every Rx subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4ThBleFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices
import co.renrorio.directed.directlink.presentation.components.UserSessionManager
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.databinding.ActivityStartConfigurationBinding
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.ModelVehicleActivity
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.PingCommand
import com.ixsafen.voxxware.ble.commands.RpmCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwarePackageRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwarePackage.DTFirmwarePackageResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity for the start or edit step of a configuration, depending on installation.isEdit().
 */
class StartConfigurationActivity : AbstractActivity(), InjectableActivity {

    private lateinit var binding: ActivityStartConfigurationBinding
    lateinit var connectionManager: BluetoothConnectionManager
    private lateinit var bleClient: RxBleClient
    /**
     * Set in onCreate and read only through safe calls in updateUserSession, so a missing database
     * skips the credential lookup.
     */
    private var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null
    /**
     * Becomes true only when the latest package version differs from the installed one, and gates
     * the firmware update row's click handler.
     */
    private var needsUpdate = false

    /**
     * -1 stands for a version that is not known; the current value comes from the vehicle's
     * software version at the end of onCreate.
     */
    private var currentFirmwareVersion = -1
    private var latestFirmwareVersion = -1

    /**
     * The getter reads Installation.shared on every access, so each use sees the current shared
     * object.
     */
    private val installation
        get() = Installation.shared


    override val contentView: Int = R.layout.activity_start_configuration

    /**
     * Keeps its previous value when no package URL matches the latest version.
     */
    private var fwUrl = ""
    /**
     * Maps each package's version string to its download URL. When two packages share a version,
     * the URL of the later one in the list is kept.
     */
    private val resUrlHashMap = hashMapOf<String, String>()

    /**
     * clear() in the navigation and skip paths cancels pending work but leaves the container
     * usable; dispose() in onDestroy ends it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading()
        bleClient = BLESingletron.getRxBleClientInstance(this)
        // The instance is looked up by MAC address, with an empty string used when no ds4Mac is
        // stored.
        connectionManager = BluetoothConnectionManager.getInstance(
            bleClient,
            macAddress = installation.ds4Mac ?: "",
            context = this
        )

        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(this.toolbar)
        supportActionBar?.title = installation.vehicle?.displayName ?: "Vehicle"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)
        // For a new installation, Up returns to model selection and leaves the connection alone.
        // Otherwise it cancels subscriptions and disposes every connection manager before it opens
        // the menu.
        toolbar?.setNavigationOnClickListener {
            val intent: Intent
            if (installation.isNew()) {
                intent = Intent(this, ModelVehicleActivity::class.java)
            } else {
                compositeDisposable.clear()
                BluetoothConnectionManager.disposeAllInstances()
                intent = Intent(this, MenuActivity::class.java)
            }
            startActivity(intent)
        }
        binding.startConfiguration.setTitle(if (installation.isEdit()) "Edit" else "Start")

        // In edit mode the subtitle is filled only after the flashed firmware has been looked up;
        // otherwise it is filled at once from the current firmwareSelection.
        if (installation.isEdit()) {
            fetchFlashedVehicleFirmware()
        } else {
            updateStartConfigurationSubTitileText()
        }

        // Outside maintenance mode the start option gets its click listener only in
        // checkBLECardFirmwareVersion, so it stays inert until a package response has been
        // checked.
        if (!installation.ds4DeviceSearchResult.isMaintenanceMode) {
            requestBLECardFirmwareVersion()
        } else {
            hideLoading()
            setStartOptionClickListeners()
        }

        binding.skipButton.visibility = if (installation.isEdit()) View.VISIBLE else View.INVISIBLE
        binding.skipButton.setOnClickListener {
            presentSkipButtonAlert()
        }

        // The click does nothing until a version mismatch has set needsUpdate.
        binding.firmwareUpdate.setOnClickListener {
            if (needsUpdate) {
                navigateToBleCardFirmwareUpdate()
            }
        }

        // For example, "42" gives 42, while a null or non-integer value such as "4.2" leaves -1.
        currentFirmwareVersion = installation.vehicle?.generalInfo?.softwareVersion?.toIntOrNull() ?: -1
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Finds the firmware the vehicle was flashed with by matching the id extracted from the stored
     * XPRESSKIT_ID NVFS bytes against the server's firmware list.
     */
    private fun fetchFlashedVehicleFirmware() {
        val userSessionId = AndroidApplication.prefs?.currentUserSessionId.orEmpty()

        val request = DTFirmwareRequest(
            productId = installation.productId ?: 707,
            vehicleId = installation.vehicle?.id?.value() ?: -1,
            countryId = installation.countryId,
            languageId = installation.languageId,
        )

        // Falls back to an empty byte array when the NVFS dump has no such variable.
        val xpressKit = installation.nvfsDump[NvfsVariable.XPRESSKIT_ID.internalName] ?: byteArrayOf()

        ApiObservablesManager()
            .getFirmwares(request, userSessionId)
            .map { it.firmwares }
            .flatMap { firmwares ->
                val firmwareId = NvfsVariable.extractFirmwareId(xpressKit)
                // If no firmware matches, a default DTFirmware is used, so the selection is built
                // from an empty record instead of failing the chain.
                Single.just(firmwares.find { it.firmwareID == firmwareId } ?: DTFirmware())
            }
            .map {
                // Stored on the shared installation so that later screens see the same selection.
                installation.firmwareSelection = FirmwareSelection.fromDTFirmware(it)
                installation.firmwareSelection
            }
            .subscribe(
                { updateStartConfigurationSubTitileText() }
            ) { Timber.e("::: Error -> $it --- ${it.printStackTrace()}") }
            .addTo(compositeDisposable)
    }

    private fun updateStartConfigurationSubTitileText() {
        binding.startConfiguration.subTitleTextView.text = getString(
            if (installation.isEdit()) R.string.installation_overview_subtitle
            else R.string.click_to_start_flashing,
            installation.firmwareSelection?.name
        )
    }

    private fun presentSkipButtonAlert() {
        // Counts as not in pairing mode when the vehicle or its device descriptor is missing.
        val isPairingMode = installation.vehicle?.ngmmDeviceDescriptor?.isPairingMode ?: false
        // This local manager shadows the field and is fetched again for the same MAC.
        val connectionManager = BluetoothConnectionManager.getInstance(
            BLESingletron.getRxBleClientInstance(this),
            installation.ds4Mac ?: "",
            this
        )

        AlertDialog.Builder(this).setTitle(R.string.attention).setCancelable(false)
            .setMessage(R.string.proceed_if_no_cover_module_paired)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                val preparingModule = getString(R.string.preparing_cabin_module)
                showLoading(preparingModule)
                binding.skipButton.isEnabled = false
                // There are three outcomes. If the device is connected and this is an edit that is
                // not in pairing mode, it disconnects, disposes the managers and opens search. If
                // it is connected in any other case, it first puts the DS4 into pairing mode. If
                // it is not connected, it opens search directly without clearing anything.
                if (connectionManager.device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    if (installation.isEdit() && !isPairingMode) {
                        val searchView = Intent(this, SearchPeripheralDevices::class.java)
                        searchView.putExtra("pairedDevice", true)
                        compositeDisposable.clear()
                        connectionManager.disconnect()
                        BluetoothConnectionManager.disposeAllInstances()
                        startActivity(searchView)
                    } else {
                        putDS4inPairingMode()
                    }
                } else {
                    val searchView = Intent(this, SearchPeripheralDevices::class.java)
                    searchView.putExtra("pairedDevice", true)
                    startActivity(searchView)
                }

                dialog.dismiss()
            }.setNegativeButton(R.string.no) { dialog, _ ->
                connectionManager.disconnect()
                BluetoothConnectionManager.disposeInstance(installation.ds4Mac ?: "")
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(this, MenuActivity::class.java))
                    dialog.dismiss()
                }, 500)
            }.show()
    }

    private fun putDS4inPairingMode() {
        // Each concatMap step starts only after the previous one completes, and the single true
        // item makes the chain run once. Ping is sent once. RPM is delayed 1 s and retried up to 2
        // times, so it gets three attempts. isDisconnectionAllowed is set just before
        // allow-pairing, which also gets up to three attempts.
        Observable.just(true)
            .observeOn(Schedulers.io())
            .concatMap { Observable.just(true).flatMap { PingCommand(connectionManager).getSendCommandObservable(null).toObservable() } }
            .concatMap { Observable.just(true).flatMap { RpmCommand(connectionManager).getSendCommandObservable(null).delay(1000L, TimeUnit.MILLISECONDS).toObservable() }.retry(2) }
            .concatMap { BluetoothConnectionManager.isDisconnectionAllowed = true; AllowUserPairingCommand(connectionManager).getSendCommandObservable(null).retry(2).toObservable() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success it tears the connection down fully and waits 1.5 s before opening
                // device search.
                compositeDisposable.clear()
                connectionManager.disconnect()
                BluetoothConnectionManager.disposeAllInstances()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    val searchView = Intent(this, SearchPeripheralDevices::class.java)
                    searchView.putExtra("pairedDevice", true)
                    startActivity(searchView)
                }, 1500)
            }, {
                // On failure the overlay is hidden and skip is enabled again, so the user can
                // retry.
                Timber.e("::: ERROR-Subscribe-RPM-AllowUserPair: -> $it\n${it.printStackTrace()}")
                binding.loadingLayout.isVisible = false
                binding.progressLayout.isVisible = false
                binding.skipButton.isEnabled = true
            }).addTo(compositeDisposable)

    }


    /**
     * Asks the server for the firmware packages of this product; a non-null response goes on to
     * checkBLECardFirmwareVersion.
     */
    private fun requestBLECardFirmwareVersion() {
        val userSessionId = AndroidApplication.prefs!!.currentUserSessionId!!
        val firmwarePackageRequest = DTFirmwarePackageRequest(installation.productId
            ?: -1)
        ApiObservablesManager().getFirmwarePackage(firmwarePackageRequest, userSessionId)
            .subscribe({ firmwarePackageResponse ->
                firmwarePackageResponse?.let {
                    checkBLECardFirmwareVersion(it)
                }
            }, { error ->
                val errorMessage = error.message?.takeLast(2)
                Timber.d("Login got an Error response from Observable ${error.message} CODE : $errorMessage")
                if (errorMessage == "12") {
                    updateUserSession()
                } else {
                    hideLoading()
                }
            }).addTo(compositeDisposable)
    }

    /**
     * If the versions are equal, it shows the up-to-date text and hides the spinner after 500 ms.
     * If they differ, for example current 5 and latest 7, it shows both numbers in red, sets
     * needsUpdate and raises the mandatory alert. In both cases the URL is resolved and the start
     * option gets its listener.
     */
    private fun checkBLECardFirmwareVersion(firmwares: DTFirmwarePackageResponse) {
        latestFirmwareVersion = getLatestFirmwareVersion(firmwares)

        installation.ds4BLELatestFirmwareVersion = latestFirmwareVersion
        if (latestFirmwareVersion == currentFirmwareVersion) {
            binding.firmwareUpdate.subTitleTextView.text = getString(R.string.firmware_is_up_to_date_ble_fw_version, currentFirmwareVersion)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    hideLoading()
                }, 500
            )
        } else {
            counter = 0
            binding.firmwareUpdate.subTitleTextView.setTextColor(Color.RED)
            binding.firmwareUpdate.subTitleTextView.text = getString(
                R.string.current_new_firmware_versions,
                currentFirmwareVersion, latestFirmwareVersion
            )
            needsUpdate = true
            showBLECardFirmwareUpdateAlert()
        }

        // This result is only logged.
        val isFirmwareInMap = resUrlHashMap.containsKey(latestFirmwareVersion.toString())
        Timber.d("Config url map contains $latestFirmwareVersion : $isFirmwareInMap")

        getFirmwareUrl()
        setStartOptionClickListeners()
    }

    private fun getLatestFirmwareVersion(firmwares: DTFirmwarePackageResponse): Int {
        // Versions are numeric strings, so they are ordered by their numeric value
        val sortedPackages =
            firmwares.firmwarePackage?.sortedByDescending { it.version?.toIntOrNull() }
        // Keys keep the server's strings, so a later lookup by latestFirmwareVersion.toString()
        // succeeds only for plain decimal text: "7" matches, "07" does not.
        firmwares.firmwarePackage?.forEach {
            resUrlHashMap[it.version] = it.url
        }
        // Sorting by numeric value puts "10" before "9". Non-numeric versions sort last, because
        // null keys rank lowest. With no numeric package, the installed version is kept.
        return sortedPackages?.firstOrNull()?.version?.toIntOrNull() ?: currentFirmwareVersion

    }

    private fun getFirmwareUrl() {
        // For example, latest 7 with map entry "7" sets that URL; with no entry, the earlier
        // fwUrl, which may be empty, is kept and stored.
        fwUrl = resUrlHashMap[latestFirmwareVersion.toString()] ?: fwUrl
        installation.ds4BLEFirmwareURL = fwUrl
    }

    /**
     * The dialog cannot be cancelled and has only a proceed button, so its only exit is the
     * firmware update screen.
     */
    private fun showBLECardFirmwareUpdateAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.firmware_update_mandatory_available)
        builder.setMessage(
            getString(R.string.firmware_update_mandatory_available_message_th,
                currentFirmwareVersion, latestFirmwareVersion
            )
        )
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.proceed) { dialog, _ ->
            navigateToBleCardFirmwareUpdate()
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Hands the update screen the device identity, the resolved download URL and the target
     * version as a string, with NVFS deletion turned off.
     */
    private fun navigateToBleCardFirmwareUpdate() {
        val installerAllowed =
            installation.vehicle?.ngmmDeviceDescriptor?.isInstallerAllowed
        val isPairingMode = installation.vehicle?.ngmmDeviceDescriptor?.isPairingMode
        val pairedDs4TruckHero = Intent(this, Ds4ThBleFirmwareUpdateActivity::class.java)
        pairedDs4TruckHero.putExtra("extra_device_name", installation.ds4Name)
        pairedDs4TruckHero.putExtra("extra_mac_address", installation.ds4Mac)
        pairedDs4TruckHero.putExtra("extra_download_file_url", fwUrl)
        pairedDs4TruckHero.putExtra("extra_delete_nvfs", false)
        pairedDs4TruckHero.putExtra("extra_firmware_version", latestFirmwareVersion.toString())
        pairedDs4TruckHero.putExtra("extra_installer_allowed", installerAllowed)
        pairedDs4TruckHero.putExtra("extra_pairing_mode", isPairingMode)
        startActivity(pairedDs4TruckHero)
    }

    private fun showLoading() {
        binding.progressBarLoad.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // INVISIBLE hides the spinner but keeps its layout space.
        binding.progressBarLoad.visibility = View.INVISIBLE
    }

    private fun setStartOptionClickListeners() {
        // Calling this again replaces the earlier listener.
        binding.startConfiguration.setOnClickListener {
            val dataConfigurationView =
                Intent(this, DataConfigurationActivity::class.java)
            startActivity(dataConfigurationView)
        }
    }


    /**
     * Reads the stored credentials; if several rows come back, the last row's username and
     * password win.
     */
    private fun updateUserSession() {
        var username = ""
        var password = ""
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.let { flowable ->
                flowable.subscribe({ response ->
                    for (user in response) {
                        username = user.username
                        password = user.password
                    }
                    Timber.d("APP fetch user $username")
                    // An empty username means there are no usable credentials, so loading simply
                    // ends.
                    if (username.isNotEmpty()) {
                        getNewSession(username, password)
                    } else {
                        hideLoading()
                    }
                }, { error -> }).addTo(compositeDisposable)
            }
    }

    fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session $user")
        // GlobalScope is not tied to this activity, so the refresh continues after it is
        // destroyed. On success, while this activity is still active, the package check is run
        // again with the new session.
        GlobalScope.launch {
            val sessionManager = UserSessionManager()
            val isSuccess = sessionManager.updateSession(user, pass)
            if (isSuccess && !isFinishing && !isDestroyed) {
                requestBLECardFirmwareVersion()
                Timber.d("APP refresh Session Success")
            } else {
                Timber.d("APP refresh Session Error")
            }
        }
    }

    private fun showLoading(textId: String) {
        // Runs on the UI thread so that it can be called from background callbacks. It drives the
        // full-screen overlay, not progressBarLoad.
        runOnUiThread {
            binding.loadingLayout.isVisible = true
            binding.loadingMessageTextView.text = textId
            binding.progressLayout.isVisible = true
        }
    }

    companion object {
        /**
         * Shared by all instances of this activity through the companion object; this screen only
         * writes it, setting it to 0 when an update is needed.
         */
        var counter = 1
    }
}
