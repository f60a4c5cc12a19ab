/*
 * Runs the installer's DS4 flow from a scan result to the next setup screen. A tap on a finished
 * DS4, DS4_PLUS or DS4_LIGHT result opens an installer-mode BLE link and asks the user to turn the
 * ignition off. The flow then polls the two-way status until the ignition reads off and dumps the
 * device's NVFS. The dump's platform and kit id look up the product, and the dump fills the
 * VehicleDescriptor built from the search result, which becomes a Vehicle. An identified vehicle
 * hands its link to the connection manager and runs ExtractDataFromDeviceUseCase before the
 * installation main menu; any other vehicle opens the year screen. The steps share state through
 * fields (connection, the descriptor fields, platformId, productId and bundle), so they must run
 * in this order.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.prefs
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.android.material.appbar.MaterialToolbar
import com.google.common.base.Charsets
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.BleDoneCommand
import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand
import com.ixsafen.voxxware.ble.commands.ds4.TwoWayStatusCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.DirectedException
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel
import com.ixsafen.voxxware.ble.ngmm.Ds4Device
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.useCase.CoreUseCase
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTProductRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProduct
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProductResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Subscription

import timber.log.Timber

/**
 * Uses the base activity's stopScanning, adapter, currentAlertDialog, showLoading, hideLoading,
 * shouldStartSearchAuto and handleItemClickError, and adds the DS4 connection, ignition check,
 * dump and routing on top.
 */
class SearchDs4ThDevicesActivity : SearchDevicesActivity() {

    /**
     * Injected only in onCreate after super.onCreate, so it is unusable before then. It holds the
     * Ds4Device that onResume, onStop and the later connect steps release with unmanageAll.
     */
    @Inject
    lateinit var mConnectionManager: NgmmDeviceConnectionManager
    @Inject
    lateinit var mBleClient: RxBleClient

    /**
     * Unsubscribed in both onStop and onDestroy, so an extraction in flight stops when the screen
     * leaves the foreground.
     */
    @Inject
    lateinit var mExtractDataFromDeviceUseCase: ExtractDataFromDeviceUseCase
    /**
     * Assigned by hand in onCreate from the active session rather than injected; the extraction
     * use case later receives it.
     */
    lateinit var mSession: Session
    private var mSubscription: Subscription? = null

    override  var filterNames: List<String> =  mutableListOf("DEI-")


    /**
     * extractDataDump sets this field and mExtractedVehicleDescriptor to the same object.
     * updateVehicleDescriptor writes through this one, and showTurnIgnitionOffWarningDialog reads
     * the other, so the reader sees the dump's values.
     */
    private var mVehicleDescriptor: VehicleDescriptor? = null
    var mExtractedVehicleDescriptor: VehicleDescriptor? = null
    /**
     * Set in conn and read with !! by extractDataDump, so the dump can only run after conn has
     * obtained a manager for the tapped device.
     */
    var connection: BluetoothConnectionManager? = null


    /**
     * Both ids stay at -1 until setIntentToSend gets a product, and navigateToYearVehicleActivity
     * forwards whatever they hold at that moment.
     */
    private var platformId = -1
    private var productId =  -1
    private var languageId = -1
    private var softwareVersion =  -1

    /**
     * One Bundle lives for the life of the activity and collects softwareVersion, platformId and
     * productId. Keys are overwritten, never cleared, so a value from an earlier device stays when
     * a later run skips its put.
     */
    private var bundle: Bundle = Bundle()



    /**
     * The static AppServicesApi fields are filled before super.onCreate runs. The injected fields
     * only become usable after the inject call that follows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Both the application component and an active session are required here; the !! fails the
        // activity's creation when the repository call yields null.
        mSession = (application as AndroidApplication).applicationComponent?.sessionRepository()!!.getActive()

        val token =  mSession.getToken()
        AppServicesApi.sessionKey = token
        AppServicesApi.userId = mSession.getUserId()
        AppServicesApi.appVersion = "1.0.3"
        AppServicesApi.tool = 10
        // This authToken is what extractDataDump later sends with the product request.
        AppServicesApi.authToken = prefs.currentUserSessionId.toString()
        Timber.e("::: TOKEN: -> set")

        super.onCreate(savedInstanceState)
        (application as AndroidApplication).applicationComponent?.inject(this)


        findViewById<MaterialToolbar>(R.id.navigation_top_bar).also { toolbar = it }
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.ds4_th_devices)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<ImageView>(R.id.imageViewLogoTop).visibility = View.GONE

        // Up navigation clears compositeDisposable, then replaces this screen with the menu
        // instead of returning to the previous screen.
        toolbar?.setNavigationOnClickListener {
            compositeDisposable.clear()
            startActivity(Henson.with(this).gotoMenuActivity().build())
            finish()
        }


    }

    /**
     * Each return to this screen drops every device the connection manager held, so a new tap
     * starts from no managed device.
     */
    override fun onResume() {
        super.onResume()
        mConnectionManager.unmanageAll()
    }

    override fun onDestroy() {
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        if (mSubscription != null && !mSubscription!!.isUnsubscribed) {
            mSubscription!!.unsubscribe()
        }
        super.onDestroy()
    }

    /**
     * shouldStartSearchAuto is false once a DS4 was tapped, so a device managed for the next
     * screens stays managed when this screen stops. Before any tap, every managed device is
     * released.
     */
    override fun onStop() {
        if (shouldStartSearchAuto) {
            mConnectionManager.unmanageAll()
        }
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        super.onStop()
    }

    /**
     * Builds the descriptor that request2way passes through the ignition checks. Make, model and
     * year come from the first vehicleDTInfo entry; product and general info are copied as they
     * are.
     */
    private fun createVehicleDescriptorFromDeviceSearchResult(device: DeviceSearchResult): VehicleDescriptor {
        val vehicleDescriptor = VehicleDescriptor()
        vehicleDescriptor.deviceDescriptor = NgmmDeviceDescriptor(device.macAddress, device.deviceName)
        vehicleDescriptor.identifier = device.deviceName
        // A missing vehicle id or year becomes 0, and so does an empty vehicleDTInfo list.
        vehicleDescriptor.vehicleId = VehicleId(device.vehicleId ?: 0)
        vehicleDescriptor.vehicleMake = device.vehicleDTInfo?.firstOrNull()?.vehicleMakeName
        vehicleDescriptor.vehicleModel = device.vehicleDTInfo?.firstOrNull()?.vehicleModel
        vehicleDescriptor.vehicleYear = device.vehicleDTInfo?.firstOrNull()?.vehicleYear ?: 0
        vehicleDescriptor.productInfo = device.productInfo
        vehicleDescriptor.generalInfo = device.generalInfo
        return vehicleDescriptor
    }

    /**
     * Copies the descriptor field by field into a Vehicle. The kit id and brand become null when
     * the descriptor has none.
     */
    private fun convertVehicleDescriptorToVehicle(vehicleDescriptor: VehicleDescriptor): Vehicle {
        val vehicle = Vehicle()
        vehicle.id = vehicleDescriptor.vehicleId
        vehicle.make = vehicleDescriptor.vehicleMake
        vehicle.model = vehicleDescriptor.vehicleModel
        vehicle.setModelImageUri(vehicleDescriptor.modelImageUri)
        vehicle.note = vehicleDescriptor.vehicleNote
        vehicle.setHasOemRemoteFunctionality(vehicleDescriptor.hasVehicleOemRemoteFunctionality())
        vehicle.setNgmmDeviceDescriptor(vehicleDescriptor.deviceDescriptor)
        vehicle.vin = vehicleDescriptor.vehicleVin
        vehicle.setKitId(vehicleDescriptor.getKitId()?.value)
        vehicle.year = vehicleDescriptor.vehicleYear
        vehicle.setHasPreviousInstallation(vehicleDescriptor.hasPreviousInstallation())
        vehicle.brand = vehicleDescriptor.getProductBrand()?.id
        vehicle.setProduct(vehicleDescriptor.product)
        vehicle.bleCard = vehicleDescriptor.bleCard
        vehicle.setGeneralInfo(vehicleDescriptor.generalInfo)
        vehicle.setProductInfo(vehicleDescriptor.productInfo)
        return vehicle
    }



    /**
     * A result whose first vehicleDTInfo entry already has a year goes straight on. Otherwise the
     * user must first confirm the install, and No only closes the dialog.
     */
    override fun onItemClick(device: DeviceSearchResult) {

        if (device.vehicleDTInfo?.get(0)?.vehicleYear != null) {
            onItemClicked(device)
        } else {
            AlertDialog.Builder(this)
                .setTitle("Disclaimer")
                .setCancelable(false)
                .setMessage("Do you confirm your system (DS4 & CCM) is properly installed?")
                .setPositiveButton(R.string.yes) { dialog, _ ->

                    onItemClicked(device)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Only FINISHED and ERROR results react; a tap during any other search status is ignored.
     */
    private fun onItemClicked(device: DeviceSearchResult) {

        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> when (device.deviceType) {
                // Scanning stops and auto search is turned off before connecting, which also keeps
                // onStop from unmanaging the device picked here.
                DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                    stopScanning()
                    shouldStartSearchAuto = false
                    conn(device)
                }
                // DS4WS devices only get a warning naming their type; this screen never connects
                // to them.
                DeviceType.DS4WS -> {
                    val msg = getString(R.string.we_cannot_connect_to_this_type_of_device_from_here)
                    val info = String.format(msg, device.deviceType.toStringDescription())
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setCancelable(false)
                        .setMessage(info)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                else -> {
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            // The base class decides what an errored result shows.
            DeviceSearchStatus.ERROR -> handleItemClickError(device)
            else -> {
            }
        }
    }


    /**
     * Connects in installer mode. On success it starts the ignition dialog and also has the
     * connection manager manage a Ds4Device at the same address; on failure deviceError picks the
     * message.
     */
    private fun conn(device: DeviceSearchResult) {
        showLoading(R.string.connecting)
        stopScanning()

        // The returned manager is kept in the connection field, which extractDataDump reads later.
        connection = BluetoothConnectionManager.getInstance(mBleClient, device.macAddress, this)


        connection?.apply {
            onConnected = { Timber.d("APP Process Connected to: ${deviceMacAddress}") }
            onConnecting = { Timber.d("APP Process Connecting...") }
            // Disconnect and connection errors only log and drop the spinner; neither shows a
            // message here.
            onDisconnected = {
                Timber.d("APP Process Disconnected from: ${device.macAddress}")
                hideLoading()
            }
            onConnectionError = {
                hideLoading()
                Timber.d("APP Process Connection Error: ${it.localizedMessage}")
            }
            connectInstallerMode({

                hideLoading()
                // The instance is read back from the field, which this call has just set.
                request2way(this@SearchDs4ThDevicesActivity.connection!!, device)
                Timber.d("APP Process Installer Connection success")
                val rxBleDevice = mBleClient.getBleDevice(device.macAddress)
                mConnectionManager.manage(Ds4Device(rxBleDevice,this@SearchDs4ThDevicesActivity))

            }, {
                Timber.d("APP Process Failed to connect to: ${device.macAddress}")
                deviceError(device)

            })
        }

    }

    /**
     * Checks are in order, so a device flagged both as pairing mode and as installer allowed gets
     * the pairing message.
     */
    fun deviceError(device: DeviceSearchResult) {

        if (device.isPairingMode) {
            showErrorMessage(
                R.string.unable_to_connect,
                R.string.unable_to_connect_to_ds4_pairing
            )
        } else if (device.isInstallerAllowed) {
            showErrorMessage(
                R.string.unable_to_connect,
                R.string.unable_to_connect_to_ds4_installer
            )
        } else {
            showErrorMessage(
                R.string.unable_to_connect,
                R.string.failed_to_connect_to_device
            )
        }


    }


    /**
     * First two-way status request. Its reply only opens the ignition-off prompt, and the
     * descriptor built here travels through recheckIgn and lastCheckIgn into extractDataDump.
     */
    private fun request2way(connection: BluetoothConnectionManager, device: DeviceSearchResult) {
        Timber.d("APP Sending cmd 2way")
        val vehicleDescriptor = createVehicleDescriptorFromDeviceSearchResult(device)
        TwoWayStatusCommand(connection).sendCommandAsync(
            null,
            {
                Timber.d("APP 2Way resp $it")
                currentAlertDialog?.dismiss()

                // OK starts the ignition recheck. Cancel ends the session on the device:
                // AllowUserPairing in pairing mode, BleDone otherwise. The dialog closes whether
                // the command succeeds or fails.
                currentAlertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.attention_title)
                    .setMessage(R.string.to_proceed_turn_off_ignition)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok_ignition_is_off) { dialog, _ ->
                        dialog.dismiss()
                        recheckIgn(connection, device, vehicleDescriptor)
                    }
                    .setNeutralButton(R.string.cancel) { dialog, _ ->
                        if (device.isPairingMode) {
                            Timber.d("Disconnect using AllowUserPairing")
                            AllowUserPairingCommand(connection).sendCommandAsync(null, {

                                dialog.dismiss()
                            }, { dialog.dismiss() })
                        } else {
                            Timber.d("Disconnect using BLE Done")
                            BleDoneCommand(connection).sendCommandAsync(null, {
                                dialog.dismiss()
                            }, { dialog.dismiss() })
                        }
                    }
                    .show()
            },
            {
                // Any failed status request in this chain reports through deviceError with the
                // same device flags.
                Timber.d("APP req 2way error $it")
                deviceError(device)
            }
        )
    }

    /**
     * Second status read, made after the user says the ignition is off. On it leads to one
     * immediate final read; off leads to the dump.
     */
    private fun recheckIgn(
        connection: BluetoothConnectionManager,
        device: DeviceSearchResult,
        vehicleDescriptor: VehicleDescriptor
    ) {
        TwoWayStatusCommand(connection).sendCommandAsync(
            null,
            {
                Timber.d("APP 2Way re check resp ${it.ignition}")
                if (it.ignition) {
                    Timber.d("APP Ignition is ON")
                    lastCheckIgn(connection, device, vehicleDescriptor)
                } else {
                    Timber.d("APP Ignition is OFF")

                    // The dump starts 1200 ms later on the main looper, and the ignition prompt is
                    // dismissed in the same delayed step.
                    val myHandler = Handler(Looper.getMainLooper())
                    myHandler.postDelayed(
                        {
                            extractDataDump(vehicleDescriptor)
                            currentAlertDialog?.dismiss()

                        }, 1200
                    )
                }

            },
            {

                Timber.d("APP req 2way error $it")
                deviceError(device)
            }
        )
    }

    /**
     * Final status read. Ignition still on: the device is released and the flow stops with an
     * error. Off: the dump starts at once, with no delay.
     */
    private fun lastCheckIgn(
        connection: BluetoothConnectionManager,
        device: DeviceSearchResult,
        vehicleDescriptor: VehicleDescriptor
    ) {
        TwoWayStatusCommand(connection).sendCommandAsync(
            null,
            {
                Timber.d("APP 2Way re check resp ${it.ignition}")
                if (it.ignition) {
                    Timber.d("APP Ignition is ON")
                    // The error message is shown only from the callback, so it appears after the
                    // disconnect step has finished or failed.
                    disconnectSetDeviceInPairingMode(device, connection) {
                        showErrorMessage(R.string.unable_to_proceed_ignition_on)
                    }
                } else {
                    Timber.d("APP Ignition is OFF")
                    extractDataDump(vehicleDescriptor)
                    currentAlertDialog?.dismiss()
                }
            },
            {

                Timber.d("APP req 2way error $it")
                deviceError(device)
            }
        )
    }

    /**
     * connectionInfo must exist and be connected, and the device must be in pairing mode, for the
     * AllowUserPairing command to be sent.
     */
    private fun disconnectSetDeviceInPairingMode(
        device: DeviceSearchResult,
        connection: BluetoothConnectionManager,
        callback: () -> Unit
    ) {
        // When connected in pairing mode the callback runs once AllowUserPairing completes or
        // fails; otherwise it runs right away after unmanaging.
        if (mConnectionManager.mConnectionInfo != null && mConnectionManager.mConnectionInfo!!.connected && device.isPairingMode) {
            showLoading(R.string.disconnecting_from_device)
            // Only the first reply counts. Success and error both hide the spinner, unmanage every
            // device and then run the callback on the main thread.
            AllowUserPairingCommand(connection).getSendCommandObservable(null)
                .toObservable()
                .take(1).doOnNext {
                    Timber.d("App AllowUserPairing Completed")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    mConnectionManager.unmanageAll()
                    callback()
                }, {
                    Timber.d("App AllowUserPairing Error $it")
                    hideLoading()
                    mConnectionManager.unmanageAll()
                    callback()
                })
        } else {
            // Nothing is sent to the device on this path; it is only unmanaged before the
            // callback.
            mConnectionManager.unmanageAll()
            callback()
        }
    }


    /**
     * Dumps the NVFS over the stored connection, logs each property, derives the strings for the
     * product lookup, then fills the descriptor. The spinner stays up on success, and only a dump
     * error hides it here.
     */
    private fun extractDataDump(vehicleDescriptor: VehicleDescriptor) {

        Timber.d("APP EXTRACT DUMP START")
        showLoading(R.string.vehicle_scanning_progress_dialog_extracting_message)
        // Both fields point to this one object from here on; updateVehicleDescriptor and
        // showTurnIgnitionOffWarningDialog rely on them.
        mExtractedVehicleDescriptor = vehicleDescriptor
        mVehicleDescriptor = vehicleDescriptor
        NvfsDumpCommand(connection!!, true).sendCommandAsync(null, { res: NvfsDumpResModel ->

            res.data.forEach {
                Timber.d("Prop: " + it.name)
                if (it.value != null) {
                    Timber.d("value " + Arrays.toString(it.value))
                } else {
                    Timber.d("Value: " + (it.valueAsString ?: "-NULL-"))
                }
            }
            // These extensions live only inside this callback and format fields of the dump reply
            // for logging and for the product request.
            fun NvfsDumpResModel.fwString() = String.format("%s %s", mFirmwareName, mFirmwareVersion)
            fun NvfsDumpResModel.bootString() = String.format("%s", mBootVersion)
            fun NvfsDumpResModel.platformString() = String.format("%s", mPlatform)
            // Kit id is the last seven characters of the ID2 property, or of ID when ID2 has no value
            fun NvfsDumpResModel.KitIdString(): String {
                // Stays -1 when the chosen ASCII value is shorter than seven characters. For
                // "AB1234567" the last seven characters "1234567" give 1234567. Both first lookups
                // need their named entry, and ID is read only when ID2's value is null.
                var KitId = -1
                (data.first { it.name.equals("ID2") }.value?.toString(Charsets.US_ASCII)
                    ?: data.first { it.name.equals("ID") }.value?.toString(Charsets.US_ASCII))
                    ?.let { str ->
                        if (str.length >= 7) {
                            // toInt needs those seven characters to be digits.
                            KitId = str.substring(str.length - 7).toInt()
                        }
                    }
                return KitId.toString()
            }

            val firmw = res.fwString()

            val boot = res.bootString()

            val platform = res.platformString()

            // Returned as text, so a kit id that was not found is sent to the product request as
            // "-1".
            val kitIdString = res.KitIdString()

            Timber.e("APP DUMP FW $firmw BLE: $boot Platform : $platform KitId: -> $kitIdString")

            Timber.e("ver-" +res.mFirmwareVersion+" >> "+res.data.size)


            // The product request carries only the platform text and the kit id text.
            val dt = DTProductRequest()
            dt.platformName = platform
            dt.kitId = kitIdString

            // Each try is cut off after 5 seconds and one retry follows a failure. Any failure
            // left after that becomes an empty DTProductResponse, so the success branch still runs
            // and the descriptor is filled even without a product.
            ApiObservablesManager()
                .getProduct(dt, AppServicesApi.authToken)
                .timeout(5,TimeUnit.SECONDS)
                .retry(1)
                .onErrorResumeNext { Single.just(DTProductResponse()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        // A null product list gives setIntentToSend(null), which keeps the ids at
                        // -1, and so does an empty list.
                        setIntentToSend(it.product?.firstOrNull())
                        // res.nvfsDump is passed through; updateVehicleDescriptor needs it
                        // non-null.
                        updateVehicleDescriptor(res.nvfsDump)
                    }

                }, {
                    Timber.d("Get Product got an Error response from Observable $it")
                })

        }, {
            // A failed dump only logs and hides the spinner; the user gets no message and the link
            // stays as it is.
            Timber.d("APP DUMP Error $it ")
            hideLoading()
        })
    }

    /**
     * A null product leaves platformId and productId unchanged, which is -1 for the first device
     * and the earlier values after that.
     */
    fun setIntentToSend(product: DTProduct?){

        product?.let {
            this.platformId =  product.platformID
            this.productId =  product.productID
        }


    }

    /**
     * Fills the descriptor from the dump using CoreUseCase extractors, and stores the dump on its
     * device descriptor. Its last step routes the flow on.
     */
    private fun updateVehicleDescriptor(res: NvfsDumpResult?) {
        Timber.d("APP NVFS DUMP update ${res?.getFirmwareName()}")
        // mVehicleDescriptor, res and deviceDescriptor are all dereferenced with !!, so all three
        // must be set by the time the product reply arrives.
        mVehicleDescriptor!!.apply {
            firmwareName = res?.getFirmwareName()
            firmwareVersion = res?.getFirmwareVersion()
            setKitId(CoreUseCase().extractKitId(res!!))

            setHasPreviousInstallation(CoreUseCase().extractHasPreviousInstallation(res))
            setProductBrand(CoreUseCase().extractBrand(res))
            setSystemType(CoreUseCase().extractSystemType(res))
            platform = CoreUseCase().extractPlatform(res)
            bleCard = CoreUseCase().extractBleCard(res)
            // The temperature sense variable is set only when an extractor returns a value; the
            // other fields take the result as it comes, null included.
            CoreUseCase().extractTempSenseVariable(res)?.let { setmTempSenseVariable(it) }
            deviceDescriptor!!.nvfsDumpResult = res

            // Called inside apply, so it sees the descriptor with every field above filled in.
            showTurnIgnitionOffWarningDialog()
        }
    }

    /**
     * Adds the device's error code to DirectedException messages. A message "M" with code 7
     * becomes "M (7)"; other exceptions show the factory text alone. Any open dialog is replaced.
     */
    fun showErrorMessage(ex: DefaultErrorBundle) {
        var message = getErrorMessage(ex)
        if (ex.exception is DirectedException) {
            message =
                String.format("%s (%s)", message, (ex.exception as DirectedException).errorCode.code)
        }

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
     * Routes the dumped device and shows no dialog. It builds the Vehicle, takes flags from the
     * matching scan result, starts the installation component, then goes either to extraction and
     * the main menu or to the year screen.
     */
    fun showTurnIgnitionOffWarningDialog() {
        Timber.d("APP Show turn off")
        val vehicle = convertVehicleDescriptorToVehicle(mExtractedVehicleDescriptor!!)
        // The tapped device must still be in the adapter list under the same MAC; first throws if
        // no item matches.
        val result = adapter.items.first { it.macAddress == vehicle.ngmmDeviceDescriptor.macAddress }



        Timber.e("::: Vehicle " + vehicle )
        Timber.e("::: Vehicle-ID: ->  " + vehicle.id)
        Timber.e("::: Vehicle-year: ->  " + vehicle.year)
        Timber.e("::: Vehicle-make: ->  " + vehicle.make)
        Timber.e("::: Vehicle-kitId: ->  " + vehicle.kitId)
        Timber.e("::: Vehicle-bleCard: ->  " + vehicle.bleCard)
        Timber.e("::: Vehicle-makeId: ->  " + vehicle.makeId)
        Timber.e("::: Vehicle-brand: ->  " + vehicle.brand)
        Timber.e("::: Vehicle-displayName: ->  " + vehicle.displayName)
        Timber.e("::: Vehicle-generalInfo: ->  " + vehicle.generalInfo)
        Timber.e("::: Vehicle-generalInfo-size: ->  " + vehicle.generalInfo?.data?.size)
        Timber.e("::: Vehicle-generalInfo-softwareVersion: ->  " + vehicle.generalInfo?.softwareVersion)
        Timber.e("::: Vehicle-generalInfo-type: ->  " + vehicle.generalInfo?.type)
        Timber.e("::: Vehicle-isIdentified: ->  " + vehicle.isIdentified)
        Timber.e("::: Vehicle-ImodelD: ->  " + vehicle.model)
        Timber.e("::: Vehicle-IproductInfoD: ->  " + vehicle.productInfo)
        Timber.e("::: Vehicle-vin: ->  " + vehicle.vin)

        // softwareVersion enters the bundle only when general info has one. Otherwise any earlier
        // value stays in the shared bundle.
        vehicle.generalInfo?.let {  generalInfo ->
            generalInfo.softwareVersion?.let {  softwareVersion ->
                bundle.putInt("softwareVersion", softwareVersion.toInt())
            }
        }



        // The vehicle's descriptor takes the installer and pairing flags from the current scan
        // result.
        vehicle.ngmmDeviceDescriptor.isInstallerAllowed = result.isInstallerAllowed
        vehicle.ngmmDeviceDescriptor.isPairingMode = result.isPairingMode

        (application as AndroidApplication).initInstallationComponent(vehicle)

        if (mExtractedVehicleDescriptor!!.isIdentified) {
            // The search's own link is released, so the connection manager, which could not
            // connect beside it in conn, connects for the installation screens.
            BluetoothConnectionManager.disposeInstance(result.macAddress)
            // The earlier manage in conn failed beside that link and ended connectionSubject; a
            // fresh one carries the connection to the extraction, whose product the vehicle takes
            // before the menu opens.
            mConnectionManager.unmanageAll()
            // Read after unmanageAll and before manage, so the extraction waits on this new manage
            // call's subject and takes only its first emission.
            val connected = mConnectionManager.connectionSubject.take(1)
            mConnectionManager.manage(Ds4Device(mBleClient.getBleDevice(result.macAddress), this))
            // The extraction uses the same descriptor object the dump filled and reports to a
            // subscriber that holds the Vehicle built above.
            mExtractDataFromDeviceUseCase
                .prepare(connected, mExtractedVehicleDescriptor, mSession)
                .execute(ExtractInformationFromDeviceSubscriber(vehicle))
        } else {
            // For an unidentified vehicle the device's address and name go into the shared
            // installation, and the spinner is hidden once the year screen is started.
            Installation.shared.ds4Mac = result.macAddress
            Installation.shared.ds4Name = result.deviceName
            navigateToYearVehicleActivity(vehicle)
            hideLoading()

        }
    }

    /**
     * Bound to one Vehicle. An error hides the spinner and shows the error dialog; a result copies
     * its product onto that vehicle before the main menu opens.
     */
    private inner class ExtractInformationFromDeviceSubscriber(private val vehicle: Vehicle) :
        ErrorReportingSubscriber<VehicleDescriptor>(this@SearchDs4ThDevicesActivity) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            hideLoading()
            Timber.e(exception, "An error occurred while extracting information from vehicle.")
            // The Throwable is cast to Exception to build the error bundle, whose
            // DirectedException code showErrorMessage appends.
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(vehicleDescriptor: VehicleDescriptor) {
            vehicle.setProduct(vehicleDescriptor.product)
            navigateToInstallationMainMenu()
            hideLoading()
        }
    }

    /**
     * Starts YearVehicleActivity with the shared bundle under the "bundle" extra, after storing
     * the product id and the vehicle in the shared installation.
     */
    private fun navigateToYearVehicleActivity(vehicle: Vehicle) {

        // The ids are written just before the intent, so they hold whatever the last product
        // lookup left, -1 if none.
        bundle?.putInt("platformId", platformId)
        bundle?.putInt("productId", productId)
        // The year, make and model screens read the product and the vehicle from the shared
        // installation.
        Installation.shared.productId = productId
        Installation.shared.vehicle = vehicle


        Timber.e("::: SOS: -> " + "Pltf > " +platformId + " ... " + "Prod > " + productId + " >>> " + bundle?.getInt("platformId") + " ... " + bundle?.getInt("productId"))

        // Started from the application context without a navigation bundle, so no fade animation
        // applies and this activity stays open.
        val intent = Intent(this.applicationContext, YearVehicleActivity::class.java)
        intent.putExtra("bundle", bundle)

        startActivity(intent)


     }

    /**
     * Goes through navigate, so it does nothing once the activity is finishing or destroyed.
     */
    fun navigateToInstallationMainMenu() {
        navigate(object : IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState): Intent {
                return navigator.gotoInstallationMainMenuActivity().build()
            }
        })
    }
    private fun navigateToVehicleVinScanner(pairingScreenTarget: PairingScreenTarget) {
        val intent = Intent(this, VehicleIdentificationOptionsActivity::class.java).apply {
            putExtra("extra_target", pairingScreenTarget.name)
        }

        startActivity(intent)
    }


    /**
     * Lets a caller choose a destination from the Henson navigator without building the intent
     * itself.
     */
    interface IntentBuilder {
        fun build(navigator: Henson.WithContextSetState): Intent
    }
    /**
     * Checks canNavigate first, builds the intent through Henson with this activity as context,
     * logs the target class, then starts it with the fade options.
     */
    fun navigate(intentBuilder: IntentBuilder) {
        if (!canNavigate()) return

        val intent: Intent = buildIntent(intentBuilder)
        Timber.d("Navigating to [%s].", intent.component!!.shortClassName)
        startActivity(intent, buildNavigationBundle())
    }


    private fun canNavigate(): Boolean {
        return !isDestroyed && !isFinishing
    }

    private fun buildIntent(intentBuilder: IntentBuilder): Intent {
        val henson = Henson.with(this)
        return intentBuilder.build(henson)
    }


    /**
     * Fade in and fade out from the platform's animation resources, passed as the start options.
     */
    private fun buildNavigationBundle(): Bundle ? {
        return ActivityOptionsCompat.makeCustomAnimation(this,
            android.R.anim.fade_in,
            android.R.anim.fade_out).toBundle()
    }


}
