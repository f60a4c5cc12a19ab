/*
 * Shows the configuration screen for a CCM device hosted by Ds4CCMDeviceConfigurationActivity.
 * When the activity signals that device data is ready, it fills the version, name, image and
 * pairing views and asks the firmware API for packages of product 708. If the newest non-internal
 * version differs from the installed one, it prompts for an update and launches the firmware
 * update activity with URLs chosen during that check. The pairing button either opens the DS4
 * search screen or sends an unpair command over the activity's Bluetooth connection. RxJava
 * subscriptions are kept in fields so they can be replaced when the view is recreated and disposed
 * when it is destroyed.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.ds4ccm

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.ccm.CcmFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.Ds4CCMDeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevices
import com.squareup.picasso.Picasso
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.BluetoothCommandInterface
import com.ixsafen.voxxware.ble.commands.UnPairWithDS4Command
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwarePackageRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwarePackage.DTFirmwarePackageResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Locale

class Ds4CCMDeviceConfigurationFragment : Fragment() {

    companion object {
        val TAG: String = Ds4CCMDeviceConfigurationFragment::class.java.simpleName
        /**
         * Product id sent in every firmware package request made by requestFirmwareVersion.
         */
        const val CCM_PRODUCT_ID = 708
    }

    var allowDisposeCommand: Boolean = false
    private var cancelCommandDisposable: Disposable? = null
    /**
     * Disposed whenever the connection status observable reports true and when the view is
     * destroyed.
     */
    var currentCommand: BluetoothCommandInterface? = null
    /**
     * Casts the hosting activity on every access, so this fragment works only inside
     * Ds4CCMDeviceConfigurationActivity; any other host throws ClassCastException.
     */
    val parent: Ds4CCMDeviceConfigurationActivity
        get() = requireActivity() as Ds4CCMDeviceConfigurationActivity

    private var connectionStatusDisposable: Disposable? = null
    private var dataLoadedDisposable: Disposable? = null
    private var firmwareDisposable: Disposable? = null
    var isLoaded = false

    var deviceAlias: String? = null
    var masterName: String? = null

    private lateinit var clickHandler: Handler

    /**
     * Written by the tap listener and by the clearCounter runnable; both run through the main
     * looper.
     */
    @Volatile
    private var clickCount = 0

    var ccmHasMaster = false
    var loadFileAndSaveDisposable: Disposable? = null
    var isSendingPairTo = false

    /**
     * Element type comes from the feature API response model.
     */
    var queuedToSave: MutableList<FeatureResModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_8812_configuration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler uses the main looper, so the delayed counter reset runs on the same thread
        // as the tap listener.
        clickHandler = Handler(parent.mainLooper)
        clickCount = 0

        // Each subscription is disposed before it is replaced, because the view can be created
        // again on the same fragment instance, for example after returning from the back stack,
        // and old subscriptions would otherwise keep firing.
        connectionStatusDisposable?.dispose()
        // A false status means the link dropped, which cancels any file load-and-save in progress.
        connectionStatusDisposable =
            parent.connectionStatusObservable.subscribe { if (!it) onConnectionLost() }

        cancelCommandDisposable?.dispose()
        // A true status cancels whatever command is still pending, so a command started before a
        // reconnect does not keep running against the new link.
        cancelCommandDisposable =
            parent.connectionStatusObservable.subscribe { if (it) currentCommand?.disposeCommand() }


        dataLoadedDisposable?.dispose()
        // loadData touches views, so the data-loaded signal is handled on the main thread.
        dataLoadedDisposable = parent.dataLoadedObservable
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadData()
            }

        // Seven quick taps on the device image open the advanced configuration
        requireView().findViewById<ImageView>(R.id.imageViewDeviceImg).setOnClickListener {
            // Each tap cancels the pending reset, so the counter is cleared only after a 4-second
            // gap between taps. For example, six taps followed by a five-second pause bring the
            // count back to 0.
            clickHandler.removeCallbacks(clearCounter)
            clickCount++

            if (clickCount == 7) {
                clickCount = 0
                // With no live connection the count is already reset and the advanced screen does
                // not open.
                val connectionManager = parent.connection ?: return@setOnClickListener

                // Replaces the activity's container with the advanced fragment and adds it to the
                // back stack, so Back returns to this screen and its view is created again.
                parent.supportFragmentManager.beginTransaction()
                    .replace(
                        com.norlera.android.directlink.retrax.R.id.containerLayout,
                        CcmAdvancedConfigFragment(),
                        "configuration"
                    )
                    .addToBackStack("configuration")
                    .commit()
            } else {
                clickHandler.postDelayed(clearCounter, 4000)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        parent.backButtonEnabled = true
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels the load-and-save work so it does not continue while the screen is not
        // visible.
        loadFileAndSaveDisposable?.dispose()
    }

    override fun onDestroyView() {
        // Cancels the pending command and all view-scoped subscriptions before the view goes away,
        // so no callback can reach requireView() afterwards.
        currentCommand?.disposeCommand()
        connectionStatusDisposable?.dispose()
        cancelCommandDisposable?.dispose()
        dataLoadedDisposable?.dispose()
        firmwareDisposable?.dispose()
        super.onDestroyView()
    }

    private fun onConnectionLost() {
        loadFileAndSaveDisposable?.dispose()
    }

    private fun loadData() {
        Timber.d("TAG FRG Load Data started")

        deviceAlias = parent.deviceDataModel.generalInfoModel?.aliasName
        masterName = parent.deviceDataModel.masterName
        val softVers = parent.deviceDataModel.generalInfoModel?.softwareVersion
        val hardVers = parent.deviceDataModel.generalInfoModel?.formattedHwVersion
        // The software version must be present and numeric. It is stored before the firmware
        // request, so the later comparison and the update dialog use the installed version rather
        // than the initial -1.
        currentFirmwareVersion = softVers!!.toInt()
        Timber.d("APP received SW:: $softVers and HW :: $hardVers current is $currentFirmwareVersion")
        requireView().findViewById<TextView>(R.id.textViewFwV).text = softVers
        requireView().findViewById<TextView>(R.id.textViewHwV).text = hardVers

        // The paired-to views stay at their layout visibility unless a master name is known.
        if (!masterName.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.view3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textViewPaired).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textViewPairedToName).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textViewPairedToName).text = masterName
        }

        val imageUrl = parent.deviceDataModel.productInfoResModel?.productImageUrl

        // With no image URL, the image is set to transparent, which clears any picture left from
        // an earlier load.
        if (!imageUrl.isNullOrBlank()) {
            Picasso.get()
                .load(imageUrl)
                .into(requireView().findViewById<ImageView>(R.id.imageViewDeviceImg))
        } else {
            requireView().findViewById<ImageView>(R.id.imageViewDeviceImg).setImageResource(
                android.R.color.transparent
            )
        }

        requireView().findViewById<TextView>(R.id.textViewDeviceName).text =
            parent.deviceDataModel.deviceName

        // The firmware request is asynchronous; the pairing button is set up right away and does
        // not wait for the response.
        requestFirmwareVersion()

        updateFirmwareVersion()

        // Set only after all views are filled, just before the activity's loading indicator is
        // hidden.
        isLoaded = true
        parent.hideLoading()
    }


    private fun updateFirmwareVersion() {
        requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE
        Timber.d("TAG master name? %s has master %s", parent.deviceDataModel.masterName, parent.deviceHasMaster)
        // The button pairs when there is no master name and the parent reports no master.
        // Otherwise it unpairs (tag 2) and ccmHasMaster is set.
        if (parent.deviceDataModel.masterName.isNullOrEmpty() && !parent.deviceHasMaster) {
            requireView().findViewById<Button>(R.id.btnPairToDs4).text =
                getString(R.string.ccm_pair_to_ds4).uppercase(Locale.ROOT)
            requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 1
        } else {
            requireView().findViewById<Button>(R.id.btnPairToDs4).text = getString(R.string.wss_unpair_ds4, parent.deviceDataModel.masterName)
            requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 2
            ccmHasMaster = true
        }
        requireView().findViewById<Button>(R.id.btnPairToDs4).isClickable = true
        requireView().findViewById<Button>(R.id.btnPairToDs4).setOnClickListener {
            // The tag set above picks the action: tag 1 starts DS4 pairing and any other value
            // asks before unpairing.
            if (it.tag as Int == 1) {
                // Passes this device's address, name and BLE firmware version to the search
                // screen, with a flag marking the request as pairing.
                val intent = Intent(context, SearchDs4ThDevices::class.java)
                intent.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
                intent.putExtra("extra_device_name", parent.deviceDataModel.deviceName)
                intent.putExtra(
                    "ccmBLEFirmwareVersion",
                    parent.deviceDataModel.softwareBleVersion
                )
                intent.putExtra("isPairingRequested", true)
                Timber.e("::: MAC: - ${parent.deviceDataModel.deviceMacAddress} >>> Name: - ${parent.deviceDataModel.deviceName}")
                Timber.e("::: MAC: - ${parent.deviceDataModel.firmwareVersion}")
                startActivity(intent)
                // The activity's connection is cleared after the search screen is started, leaving
                // the CCM link free for the pairing flow.
                parent.clearConnection()
            } else {
                parent.hideLoading()
                // The dialog cannot be cancelled; only OK sends the unpair command, and No just
                // closes it.
                parent.currentAlertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.warning)
                    .setCancelable(false)
                    .setMessage(R.string.wss_unpair_to_ds4)
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                        sendUnpairCommand()
                    }
                    .setNegativeButton(R.string.no) { di, _ ->
                        di.dismiss()
                    }
                    .show()
            }

        }
    }

    var firstTimeUpdateMessage = true
    var deviceTypeReceived = ""

    var featureID = ""
    private val resUrlHashMap = HashMap<String, String>()

    /**
     * Stays -1 until loadData parses the installed software version.
     */
    private var currentFirmwareVersion = -1
    /**
     * Stays -1 until a firmware package response has been checked.
     */
    private var latestFirmwareVersion = -1

    private var fwUrl = ""
    private var fwSigUrl = ""
    private var fwTrUrl = ""
    private var fwReleaseNotes = ""

    private fun updateFirmware() {

        // getFirmwareUrl also refreshes fwUrl from the version map. The file name is the last path
        // segment, so a URL ending in a/b/fw.bin gives fw.bin, and a URL with no slash is used
        // whole.
        val strings = getFirmwareUrl().split("/").toTypedArray()
        val myFileName = strings[strings.size - 1]
        Timber.d("OTA CCM file name :: $myFileName")

        val bundle = Bundle().apply {
            putInt("extra_delay_before_show_success", 4)
            putString(
                "extra_directory",
                parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationDirectory
            )
            putString(
                "extra_download_file_url",
                parent.deviceDataModel.productInfoResModel!!.newFirmware!!.downloadLink
            )
            putString(
                "extra_signature_download_file_url",
                parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareSignatureDownloadLink
                    ?: ""
            )
            putString(
                "extra_filename",
                parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationFilename
            )
            putString(
                "extra_firmware_version",
                parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareVersion
            )
            putBoolean(
                "extra_decode_path_from_file",
                parent.deviceDataModel.productInfoResModel!!.newFirmware!!.decodeFirmwarePathFromFile
            )
        }

        // The intent carries the URLs chosen in getLatestFirmwareVersion together with directory
        // and decode settings from the product info. The decode setting is force-unwrapped, so
        // product info and its new firmware entry must be present.
        val intent = Intent(activity, CcmFirmwareUpdateActivity::class.java)
        intent.putExtra("extra_device_name", parent.deviceDataModel.deviceName)
        intent.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
        intent.putExtra("extra_download_file_url", fwUrl)
        intent.putExtra("extra_device_image_url", parent.deviceDataModel.productInfoResModel?.productImageUrl)
        intent.putExtra("extra_filename", myFileName)
        intent.putExtra("extra_delete_nvfs", false)
        // The target version sent is the latest number found in the package list, not the version
        // string from the product info.
        intent.putExtra("extra_firmware_version", latestFirmwareVersion.toString())
        intent.putExtra("extra_installer_allowed", parent.isInstallerAllowed)
        intent.putExtra(
            "extra_directory",
            parent.deviceDataModel.productInfoResModel?.newFirmware?.firmwareDestinationDirectory ?: ""
        )
        intent.putExtra("extra_signature_download_file_url", fwSigUrl)
        intent.putExtra("extra_file_tr_uri", fwTrUrl)
        intent.putExtra(
            "extra_decode_path_from_file",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.decodeFirmwarePathFromFile
        )

        // Marks the update on the activity before the update screen starts. isLoaded is then
        // cleared so the screen counts as not loaded afterwards.
        parent.firmwareUpdated = true
        startActivity(intent)
        isLoaded = false
    }

    fun removeSig(range: Int, url: String) = url.take(range)

    private fun removeName(range: Int, url: String) = url.takeLast(range)

    var updateAvailable: String? = null

    private fun confirmFirmwareUpdate() {
        // Updates are blocked at or below 10 percent battery; for example, 10 percent shows the
        // warning and 11 percent continues.
        if (parent.getBatteryPercentage(requireContext()) <= 10) {
            // Show a message that battery is too low to proceed with the update
            parent.currentAlertDialog?.dismiss()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.write_installation_battery_warning_title)
                .setMessage(R.string.write_installation_battery_warning)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { di, _ ->
                    di.dismiss()
                }
                .show()
        } else {
            // Dismisses any dialog the activity already holds before setting this one, so the
            // activity tracks a single current dialog.
            firstTimeUpdateMessage = false
            parent.currentAlertDialog?.dismiss()
            val title = getString(R.string.firmware_update_mandatory_available)
            val messageText = getString(R.string.firmware_update_mandatory_available_message_th)
            // The message is filled with the installed and latest versions in that order, for
            // example 5 and 7.
            val message = String.format(messageText, currentFirmwareVersion, latestFirmwareVersion)
            // The dialog cannot be cancelled and has only a Proceed button, so the user can only
            // go on to the update.
            parent.currentAlertDialog = AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed) { di, _ ->
                    di.dismiss()
                    updateFirmware()
                }
                .show()
        }
    }

    private fun showReleaseNotes(releaseNotes: String) {
        requireView().findViewById<EditText>(R.id.releaseNotesEditText).setText(releaseNotes)
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
            View.VISIBLE
    }

    /**
     * Runs 4 seconds after the last tap that did not reach seven and sets the tap count back to 0.
     */
    private val clearCounter = Runnable {
        clickCount = 0
    }

    fun sendUnpairCommand() {
        parent.showLoading(R.string.please_wait, R.string.wss_loading_please_wait)
        // defer reads the activity's connection at subscription time, so each retry uses whatever
        // connection is current then. The connection must not be null at that point.
        Observable.defer { parent.connection!!.getConnectionObservable() }.concatMap {
            EmptyResModel()
            // For each connection emission, the unpair command is sent with the stored master
            // name, which must be set. concatMap waits for each send to finish before starting the
            // next.
            sendUnPairingCommandObservable(parent.deviceDataModel.masterName!!).toObservable()
        }.retry(3).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    parent.hideLoading()
                    // On success the activity is closed and the app goes back to the main menu.
                    parent.finish()
                    Timber.d("TAG Finished sending Unpair CMD ")
                    parent.navigateToMainMenu()
                },
                {
                    parent.hideLoading()
                    parent.currentAlertDialog?.dismiss()
                    parent.currentAlertDialog = AlertDialog.Builder(context)
                        .setTitle(R.string.error_saving)
                        .setCancelable(false)
                        .setMessage(R.string.sending_command_error_message)
                        .setPositiveButton(R.string.retry) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // Retry starts the whole sequence again, including the loading
                            // indicator and a fresh set of three retries.
                            sendUnpairCommand()
                        }
                        .setNegativeButton(R.string.no) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .show()
                    Timber.d("Error %s", it)
                })
    }

    private fun sendUnPairingCommandObservable(deviceName: String): Single<EmptyResModel> {
        // Builds the command on the current connection with the device name as its payload; the
        // returned Single sends the command when subscribed.
        return UnPairWithDS4Command(parent.connection!!)
            .getSendCommandObservable(UnPairDS4Model(deviceName))
    }

    private fun sendDisconnectAllowUserPairingCommandObservable(): Single<EmptyResModel> {
        return AllowUserPairingCommand(parent.connection!!)
            .getSendCommandObservable(null)
    }

    private fun successSendingCommand() {
        allowDisposeCommand = false
        parent.hideLoading()
    }

    private fun errorSendingCommand(it: Throwable) {
        Timber.e(it)
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.error)
            .setMessage(R.string.sending_command_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
                parent.hideLoading()
                currentCommand = null
                allowDisposeCommand = false
            }
            .show()
    }

    fun requestFirmwareVersion() {

        val firmwareRequest = DTFirmwarePackageRequest(CCM_PRODUCT_ID)

        // Requires both the preferences object and a current session id; either one being null
        // throws.
        val currentUserSessionId = AndroidApplication.prefs!!.currentUserSessionId!!

        val firmwareObservables = ApiObservablesManager().getFirmwarePackage(firmwareRequest, currentUserSessionId)

        // Any earlier firmware request is disposed so only one response is handled. A null
        // response is ignored.
        firmwareDisposable?.dispose()
        firmwareDisposable = firmwareObservables.subscribe(
            { firmwarePackage: DTFirmwarePackageResponse? ->
                firmwarePackage?.let {
                    checkFirmwareVersion(it)
                }
            }, { error: Throwable ->
                val code = error.message?.takeLast(2)
                Timber.d("OTA got an Error response from Observable " + error.message + " CODE : " + code)
                if (code != null && code == "12") {
                    parent.updateUserSession()
                }
            })

    }

    private fun checkFirmwareVersion(firmwareResponse: DTFirmwarePackageResponse) {
        latestFirmwareVersion = getLatestFirmwareVersion(firmwareResponse)
        // Any mismatch opens the update prompt and marks the firmware cell, whether the latest
        // number is higher or lower than the installed one.
        if (latestFirmwareVersion != currentFirmwareVersion) {
            confirmFirmwareUpdate()
            updateFirmwareUpdateCell()
        }
        // Called for its side effect of refreshing fwUrl from the version map; the returned value
        // is not used here.
        getFirmwareUrl()
        Timber.d("APP Is FW CCM Updated : current : $currentFirmwareVersion new $latestFirmwareVersion is true ${latestFirmwareVersion == currentFirmwareVersion}")
    }

    private fun updateFirmwareUpdateCell() {
        requireView().findViewById<TextView>(R.id.textViewUpdate).text = getString(
            R.string.current_new_firmware_versions, currentFirmwareVersion, latestFirmwareVersion
        )
        requireView().findViewById<TextView>(R.id.textViewUpdate).setTextColor(Color.RED)
        requireView().findViewById<TextView>(R.id.textViewUpdate).isClickable = true
        // Tapping the cell opens the update activity directly, without going through the battery
        // check in confirmFirmwareUpdate.
        requireView().findViewById<ConstraintLayout>(R.id.firmwareUpdateCell).setOnClickListener {
            updateFirmware()
        }
    }


    /**
     * Versions are sorted by number. Entries whose state is "Internal" are skipped when picking the
     * latest; with none left, the installed version is returned.
     */
    private fun getLatestFirmwareVersion(firmwares: DTFirmwarePackageResponse): Int {
        val sortedFirmwarePackage =
            firmwares.firmwarePackage?.sortedByDescending {
                Timber.d("APP ::: Sorted-Firm Version-URl : -> ${it.version} ->${it.url} TR -> ${it.tr} -> SIG -> ${it.sig} Notes -> ${it.releaseNotes}")
                it.version.toIntOrNull()
            }

        // The first entry whose state is not "Internal" supplies the URLs. If "10" is Internal and
        // "3" is not, the links come from "3".
        val latestFirmware = sortedFirmwarePackage?.firstOrNull { it.state != "Internal" }

        // When no entry qualifies, toString on null stores the text "null" in all four fields.
        fwUrl = latestFirmware?.url.toString()
        fwTrUrl = latestFirmware?.tr.toString()
        fwSigUrl = latestFirmware?.sig.toString()
        fwReleaseNotes = latestFirmware?.releaseNotes.toString()
        Timber.d("OTA Firm Version-URl: -> ${latestFirmware?.version} -- ${latestFirmware?.url} ->${latestFirmware?.tr} ->${latestFirmware?.sig} -> ${latestFirmware?.releaseNotes}")


        // The map is keyed by the raw version string; a later entry with the same version replaces
        // an earlier one.
        firmwares.firmwarePackage?.forEach {
            resUrlHashMap[it.version] = it.url
            Timber.d("OTA Sorted-Firm Version-URl: -> ${it.version} ->${it.url}")
        }
        sortedFirmwarePackage?.forEach {
            Timber.d("::: Sorted-Firm: -> ${it.version}")
        }

        // Uses the same pick as above, so the returned number matches the entry whose links were
        // stored. If no entry qualifies, the installed version is returned, and the caller then
        // sees no difference.
        return sortedFirmwarePackage?.filter { it.state != "Internal" }?.firstOrNull()?.version?.toInt()
            ?: currentFirmwareVersion
    }

    private fun getFirmwareUrl(): String {

        // The lookup key is the integer version turned back into a string, so it only matches a
        // map key written in that same plain form; otherwise fwUrl stays as it is.
        fwUrl = resUrlHashMap[latestFirmwareVersion.toString()] ?: fwUrl
        // This value is only written to the log.
        val cf = fwUrl.drop(57)
        Timber.d("OTA Config URl is $fwUrl File Name $cf")
        return fwUrl
    }
}
