/*
 * Lets the user pick a DS4-family device from a BLE search list and connect to it. It then polls
 * the device until the vehicle ignition reads off, extracts vehicle data, and opens either the
 * installation menu or VIN identification. Control runs onItemClick → connectToDevice →
 * checkIgnitionAndContinue → extractDataAndContinue → ExtractInformationFromDeviceSubscriber →
 * showTurnIgnitionOffWarningDialog. The connection flow lives in mSubscription, apart from
 * mSubscriptions, which the ignition check and extraction each clear before adding their own work.
 * The lifecycle callbacks release the connection manager, the use case and both kinds of
 * subscription.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.exception.ErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase
import co.renrorio.directed.directlink.presentation.data.model.session.Session
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory
import co.renrorio.directed.directlink.presentation.exception.IgnitionOnException
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivity
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.DirectedException
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.ngmm.Ds4Device
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@PerActivity
class SearchDs4DevicesActivity : SearchDevicesActivity() {

    /**
     * Not injected: onCreate reads it from the active session before anything else. It is later
     * handed to the extraction use case.
     */
    lateinit var mSession: Session

    @Inject
    lateinit var mConnectionManager: NgmmDeviceConnectionManager

    @Inject
    lateinit var mBleClient: RxBleClient

    @Inject
    lateinit var mExtractDataFromDeviceUseCase: ExtractDataFromDeviceUseCase
    /**
     * Set only by the extraction subscriber's onNext. showTurnIgnitionOffWarningDialog
     * dereferences it with !!, so that method must run after a successful extraction.
     */
    var mExtractedVehicleDescriptor: VehicleDescriptor? = null
    /**
     * Overrides the superclass search filter with the single entry "DEI-".
     */
    override var filterNames: List<String> = mutableListOf("DEI-")

    /**
     * Holds the connect-and-verify flow. It is kept apart from mSubscriptions so that clearing the
     * ignition or extraction work does not cancel it, and the reverse.
     */
    private var mSubscription: Subscription? = null

    /**
     * The session is read and written into the static AppServicesApi fields before super.onCreate.
     * The !! throws if the repository has no active session, which would end the screen at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Set new session in AppServicesApi for this Screen
        mSession = (application as AndroidApplication)
            .applicationComponent?.sessionRepository()!!.active
        // These statics are global, so every later AppServicesApi call made anywhere in the app
        // uses this token, user id, version string and tool value.
        AppServicesApi.sessionKey = mSession.getToken()
        AppServicesApi.userId = mSession.getUserId()
        AppServicesApi.appVersion = "1.0.3"
        AppServicesApi.tool = 10

        // Injection must follow super.onCreate; the injected managers and use case are unusable
        // before this line.
        super.onCreate(savedInstanceState)
        (application as AndroidApplication).applicationComponent?.inject(this)

        // The toolbar's up arrow does not pop the back stack: its listener starts the menu
        // activity and finishes this screen.
        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.ds4_devices)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE
        toolbar?.setNavigationOnClickListener {
            startActivity(
                Henson.with(this)
                    .gotoMenuActivity()
                    .build()
            )
            finish()
        }
    }

    /**
     * Each return to the screen drops every device the connection manager holds, so a new
     * selection always starts from no connection.
     */
    override fun onResume() {
        super.onResume()
        // Unsubscribe any ongoing connections.
        mConnectionManager.unmanageAll()
    }

    /**
     * Cancels extraction and ignition polling first. The null check covers the case where
     * connectToDevice was never called, so mSubscription was never set.
     */
    override fun onDestroy() {
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()

        if (mSubscription != null && !mSubscription!!.isUnsubscribed)
            mSubscription!!.unsubscribe()

        super.onDestroy()
    }

    /**
     * Devices are released on stop only while automatic search is on. onItemClick turns that flag
     * off before connecting, so a chosen device stays managed across onStop. Extraction and
     * polling are still cancelled here either way.
     */
    override fun onStop() {
        if (shouldStartSearchAuto)
            mConnectionManager.unmanageAll()
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        super.onStop()
    }

    /**
     * Fills a descriptor from the search result, with defaults for missing data. A missing
     * vehicleId becomes VehicleId(0), a missing year becomes 0 and missing notes become "". Make
     * and model stay null when vehicleInfo is null.
     */
    private fun createVehicleDescriptorFromDeviceSearchResult(device: DeviceSearchResult): VehicleDescriptor {
        val vehicleDescriptor = VehicleDescriptor()

        vehicleDescriptor.deviceDescriptor = NgmmDeviceDescriptor(device.macAddress, device.deviceName)
        vehicleDescriptor.identifier = device.deviceName
        vehicleDescriptor.vehicleId = VehicleId(device.vehicleId ?: 0)
        vehicleDescriptor.vehicleMake = device.vehicleInfo?.vehicleMakeName
        vehicleDescriptor.vehicleModel = device.vehicleInfo?.vehicleModel
        vehicleDescriptor.vehicleYear = device.vehicleInfo?.vehicleYear ?: 0
        vehicleDescriptor.productInfo = device.productInfo
        vehicleDescriptor.generalInfo = device.generalInfo
        vehicleDescriptor.vehicleNote = device.vehicleInfo?.notes?.toString() ?: ""

        return vehicleDescriptor
    }

    /**
     * Copies the extracted descriptor field by field into a Vehicle. getProductBrand()!! throws
     * unless the descriptor carries a brand, so only pass descriptors that came back from
     * extraction.
     */
    private fun convertVehicleDescriptorToVehicle(vehicleDescriptor: VehicleDescriptor): Vehicle {
        val vehicle = Vehicle()
        vehicle.setId(vehicleDescriptor.vehicleId)
        vehicle.setMake(vehicleDescriptor.vehicleMake)
        vehicle.setModel(vehicleDescriptor.vehicleModel)
        vehicle.setModelImageUri(vehicleDescriptor.modelImageUri)
        vehicle.setNote(vehicleDescriptor.vehicleNote)
        vehicle.setHasOemRemoteFunctionality(vehicleDescriptor.hasVehicleOemRemoteFunctionality())
        vehicle.setNgmmDeviceDescriptor(vehicleDescriptor.deviceDescriptor)
        vehicle.setVin(vehicleDescriptor.vehicleVin)
        vehicle.setKitId(vehicleDescriptor.getKitId()?.value)
        vehicle.setYear(vehicleDescriptor.vehicleYear)
        vehicle.setHasPreviousInstallation(vehicleDescriptor.hasPreviousInstallation())
        vehicle.setBrand(vehicleDescriptor.getProductBrand()!!.id)
        vehicle.setProduct(vehicleDescriptor.product ?: null)
        vehicle.setBleCard(vehicleDescriptor.bleCard ?: null)
        vehicle.setGeneralInfo(vehicleDescriptor.generalInfo)
        vehicle.setProductInfo(vehicleDescriptor.productInfo)
        return vehicle
    }

    /**
     * Only results whose search has FINISHED are acted on, and ERROR results go to
     * handleItemClickError. Every other status is ignored, so taps on devices still being resolved
     * do nothing.
     */
    override fun onItemClick(device: DeviceSearchResult) {
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {
                when (device.deviceType) {
                    DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                        // Turning the flag off before connecting keeps onStop from releasing the
                        // device mid-connection.
                        stopScanning()
                        shouldStartSearchAuto = false
                        connectToDevice(device)
                    }
                    DeviceType.DS4WS -> {
                        val errorMessage =
                            getString(R.string.we_cannot_connect_to_this_type_of_device_from_here)
                        // The localized text takes the device type description as a format
                        // argument, giving for example "...this type of device: DS4WS".
                        val string_alert = String.format(
                            errorMessage,
                            device.deviceType.toStringDescription()
                        )

                        // Dismissing the old dialog first keeps at most one warning on screen.
                        if (currentAlertDialog != null)
                            currentAlertDialog?.dismiss()

                        currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.warning)
                            .setCancelable(false)
                            .setMessage(string_alert)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                    else -> {

                        if (currentAlertDialog != null)
                            currentAlertDialog?.dismiss()

                        currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            }
            DeviceSearchStatus.ERROR -> handleItemClickError(device)
            else -> {
            }
        }
    }

    /**
     * Shows progress, stops the scan and disposes every existing Bluetooth connection so that only
     * the new device is managed. The 600 ms delay defers subscribing to connectionSubject until
     * after the device is registered at the end of this method. The first connection must then
     * answer request2WayStatus, with up to 3 retries (4 attempts). The whole chain fails if no
     * answer arrives within 8 s; take(1) ends it after one success.
     */
    private fun connectToDevice(device: DeviceSearchResult) {
        showLoading(R.string.connecting)
        stopScanning()
        // Clears both connection layers so no earlier device's connection can be emitted by
        // connectionSubject.
        BluetoothConnectionManager.disposeAllInstances()
        mConnectionManager.unmanageAll()

        mSubscription = Observable.just(true)
            .delay(600, TimeUnit.MILLISECONDS)
            .concatMap { mConnectionManager.connectionSubject }
            .concatMap { connection: Ds4DeviceConnection ->
                connection.d2dOp()!!
                    .request2WayStatus()
                    .retry(3)
                    .map { connection }
            }
            .timeout(8, TimeUnit.SECONDS).take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connection: Ds4DeviceConnection ->
                    mSubscription?.unsubscribe()
                    // The user must confirm the ignition is off before polling starts. OK moves to
                    // checkIgnitionAndContinue with this connection and a descriptor built from
                    // the search result; Cancel goes through disconnectAndSetDeviceInPairingMode.
                    hideLoading()
                    Timber.d("Connected to ${device.deviceName}")
                    val vehicleDescriptor =
                        createVehicleDescriptorFromDeviceSearchResult(device)
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.attention_title)
                        .setMessage(R.string.to_proceed_turn_off_ignition)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok_ignition_is_off) { dialog, _ ->
                            dialog.dismiss()
                            checkIgnitionAndContinue(device, connection, vehicleDescriptor)
                        }
                        .setNeutralButton(R.string.cancel) { dialog, _ ->
                            disconnectAndSetDeviceInPairingMode(device, connection) {
                                dialog.dismiss()
                            }
                        }.show()

                }, { error ->
                    mSubscription?.unsubscribe()
                    // Runs on the 8 s timeout or any connection failure and releases the device.
                    // The message is chosen in order: pairing mode first, then installer access,
                    // then the generic text. A device flagged both ways gets the pairing message.
                    hideLoading()
                    mConnectionManager.unmanageAll()
                    Timber.e(error, "Connecting to Device ${device.deviceName} - ${device.macAddress}")

                    when {
                        device.isPairingMode ->
                            showErrorMessage(
                                R.string.unable_to_connect,
                                R.string.unable_to_connect_to_ds4_pairing
                            )
                        device.isInstallerAllowed ->
                            showErrorMessage(
                                R.string.unable_to_connect,
                                R.string.unable_to_connect_to_ds4_installer
                            )
                        else ->
                            showErrorMessage(
                                R.string.unable_to_connect,
                                R.string.failed_to_connect_to_device
                            )
                    }
                }
            )
        // Registers the BLE device at the result's MAC address. That is what eventually makes
        // connectionSubject emit for the flow above.
        mConnectionManager.manage(Ds4Device(mBleClient.getBleDevice(device.macAddress), this))
    }

    /**
     * Polls the 2-way status with a 1 s limit per request. An absent status or an ignition-on
     * status becomes IgnitionOnException. retry resubscribes without limit on IgnitionOnException
     * and on both timeout types, and any other error ends the chain. After 30 s in all, the
     * timeout swaps in IgnitionOnException. For example, an ignition left on keeps polling until
     * 30 s and then shows unable_to_proceed_ignition_on.
     */
    private fun checkIgnitionAndContinue(
        device: DeviceSearchResult,
        connection: Ds4DeviceConnection,
        vehicleDescriptor: VehicleDescriptor
    ) {
        showLoading(R.string.to_proceed_turn_off_ignition)
        // Cancels any earlier poll or extraction so only one flow talks to the connection.
        mSubscriptions.clear()

        mSubscriptions.add(
            Observable.just(true)
                .concatMap {
                    connection.d2dOp()!!.request2WayStatus(1, TimeUnit.SECONDS)
                        .concatMap { twoWayStatusOptional ->
                            Timber.d("request2WayStatus Response-isPresent?(" + twoWayStatusOptional.isPresent + ")")
                            if (twoWayStatusOptional.isPresent)
                                Observable.just(twoWayStatusOptional.get())
                            else
                                Observable.error(IgnitionOnException())
                        }
                }.concatMap { twoWayStatus ->
                    if (twoWayStatus.isIgnitionOn) {
                        Timber.d("Ignition is ON")
                        Observable.error(IgnitionOnException())
                    } else {
                        Timber.d("Ignition is OFF")
                        Observable.just(twoWayStatus)
                    }
                }.retry { _, cause ->
                    (cause is IgnitionOnException ||
                            cause is TimeoutException ||
                            cause is NgmmStateMachineTimeoutException)
                }
                .timeout(30, TimeUnit.SECONDS, Observable.error(IgnitionOnException()))
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { twoWayStatus ->
                        mSubscriptions.clear()

                        if (twoWayStatus.isIgnitionOn)
                            disconnectAndSetDeviceInPairingMode(device, connection) {
                                showErrorMessage(R.string.unable_to_proceed_ignition_on)
                            }
                        else
                            extractDataAndContinue(connection, vehicleDescriptor)
                    }, { error ->
                        mSubscriptions.clear()
                        // An IgnitionOnException, including the one from the 30 s timeout, yields
                        // the ignition-on message. Any other error that stopped the retries yields
                        // the cannot-validate message.
                        disconnectAndSetDeviceInPairingMode(device, connection) {
                            if (error is IgnitionOnException)
                                showErrorMessage(R.string.unable_to_proceed_ignition_on)
                            else
                                showErrorMessage(R.string.unable_to_validate_ignition)
                        }
                    }
                )
        )
    }

    /**
     * If the manager reports a live connection and the device is in pairing mode, this only shows
     * a disconnecting indicator and clears mSubscriptions; the callback is not invoked in that
     * branch. Otherwise every device is released and the callback runs at once.
     */
    private fun disconnectAndSetDeviceInPairingMode(
        device: DeviceSearchResult,
        connection: Ds4DeviceConnection,
        callback: () -> Unit
    ) {
        if ((mConnectionManager.mConnectionInfo?.connected == true) &&
            device.isPairingMode
        ) {
            showLoading(R.string.disconnecting_from_device)
            mSubscriptions.clear()
        } else {
            mConnectionManager.unmanageAll()
            callback.invoke()
        }
    }

    /**
     * The subscriber joins mSubscriptions, so onStop, onDestroy or a later clear cancels the
     * extraction. The connection is wrapped in Observable.just to match the use case's input, and
     * the descriptor may be null.
     */
    private fun extractDataAndContinue(
        connection: Ds4DeviceConnection,
        vehicleDescriptor: VehicleDescriptor?
    ) {
        showLoading(R.string.vehicle_scanning_progress_dialog_extracting_message)
        mSubscriptions.clear()
        val subscriber = ExtractInformationFromDeviceSubscriber(this)
        mSubscriptions.add(subscriber)
        mExtractDataFromDeviceUseCase
            .prepare(
                Observable.just(connection),
                vehicleDescriptor,
                mSession
            )
            .execute(subscriber)
    }

    /**
     * Both outcomes hide the progress indicator through onFinish. An error shows an error dialog;
     * a result is stored and navigation continues.
     */
    private inner class ExtractInformationFromDeviceSubscriber(context: Context) :
        ErrorReportingSubscriber<VehicleDescriptor>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            this.onFinish()
            Timber.e(exception, "An error occurred while extracting information from vehicle.")
            // Wrapping the error in DefaultErrorBundle routes it through ErrorMessageFactory like
            // other errors.
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(vehicleDescriptor: VehicleDescriptor) {
            this.onFinish()
            mExtractedVehicleDescriptor = vehicleDescriptor
            showTurnIgnitionOffWarningDialog()
        }

        private fun onFinish() {
            Timber.d("Finished extracting information from vehicle.")
            hideLoading()
        }
    }

    /**
     * Takes the text from ErrorMessageFactory. For a DirectedException it appends the error code
     * in parentheses, so a text "Connection failed" with code 12 becomes "Connection failed (12)".
     */
    fun showErrorMessage(ex: DefaultErrorBundle) {
        var message = getErrorMessage(ex)
        val exception = ex.exception

        if (exception is DirectedException) {
            message = String.format("%s (%s)", message, exception.errorCode.code)
        }

        if (currentAlertDialog != null)
            currentAlertDialog?.dismiss()

        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun getErrorMessage(errorBundle: ErrorBundle): String {
        return ErrorMessageFactory.create(this, errorBundle.exception)
    }

    /**
     * Shows no dialog. It converts the extracted descriptor and matches it to the adapter row with
     * the same MAC address; first throws if the list no longer holds that device. It copies that
     * row's installer and pairing flags, starts the installation component, then navigates.
     */
    open fun showTurnIgnitionOffWarningDialog() {
        val vehicle = convertVehicleDescriptorToVehicle(mExtractedVehicleDescriptor!!)
        val result = adapter.items.first { result: DeviceSearchResult ->
            result.macAddress == vehicle.ngmmDeviceDescriptor.macAddress
        }

        vehicle.ngmmDeviceDescriptor.isInstallerAllowed = result.isInstallerAllowed
        vehicle.ngmmDeviceDescriptor.isPairingMode =
            result.isPairingMode


        (application as AndroidApplication).initInstallationComponent(vehicle)
        // Identified vehicles go straight to the installation menu. Unidentified ones go to VIN
        // identification targeting VEHICLE_SELECTED.
        if (mExtractedVehicleDescriptor!!.isIdentified) {
            navigateToInstallationMainMenu()
        } else {
            navigateToVehicleVinScanner(PairingScreenTarget.VEHICLE_SELECTED)
        }
    }

    /**
     * Goes through navigate, so it is skipped when the activity is finishing and uses the fade
     * transition.
     */
    open fun navigateToInstallationMainMenu() {
        navigate(object : IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState): Intent {
                return navigator.gotoInstallationMainMenuActivity().build()
            }
        })
    }

    /**
     * The target travels as its enum name under "extra_target". This path skips the canNavigate
     * check and the fade options that navigate applies.
     */
    private fun navigateToVehicleVinScanner(pairingScreenTarget: PairingScreenTarget) {
        //Go To VehicleIdentificationOptions
        val intent = Intent(this, VehicleIdentificationOptionsActivity::class.java)
        intent.putExtra(
            "extra_target",
            pairingScreenTarget.name
        )
        startActivity(intent)
    }
    /**
     * Lets callers pick a Henson destination while navigate supplies the context-bound navigator.
     */
    interface IntentBuilder {
        fun build(navigator: Henson.WithContextSetState): Intent
    }

    /**
     * Does nothing once the activity is destroyed or finishing. Otherwise it logs the destination
     * class and starts it with a fade-in/fade-out transition.
     */
    fun navigate(intentBuilder: IntentBuilder) {
        if (!canNavigate()) {
            return
        }

        val intent = buildIntent(intentBuilder)

        Timber.d("Navigating to [%s].", intent.component!!.shortClassName)

        startActivity(intent, buildNavigationBundle())
    }

    /**
     * Guards against starting activities from a screen that is being torn down.
     */
    private fun canNavigate(): Boolean {
        return !isDestroyed && !isFinishing
    }

    private fun buildIntent(intentBuilder: IntentBuilder): Intent {
        return intentBuilder.build(Henson.with(this))
    }

    /**
     * Uses the platform fade animations for both the entering and exiting screens.
     */
    private fun buildNavigationBundle(): Bundle? {
        return ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
            .toBundle()
    }
}
