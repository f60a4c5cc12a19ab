package co.renrorio.directed.directlink.presentation.screen.pairing.scanning

import android.content.Context
import android.net.Uri

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.device.ScanDevicesUseCase
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.Iterables
import com.google.common.collect.Multimap
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager
import com.ixsafen.voxxware.ble.ngmm.Ds4Device
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner.Result
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@PerActivity
class VehicleScanningPresenter @Inject
constructor(private val mContext: Context,
            private val mConnectionManager: NgmmDeviceConnectionManager,
            private val mScanDevicesUseCase: ScanDevicesUseCase,
            private val mScanningScreenTarget: ScanningScreenTarget) : LoadDataBasePresenter<VehicleScanningView>() {

    private var mExtractedVehicleDescriptor: VehicleDescriptor? = null
    /**
     * Member used internally to identify if the scanning permission has already been granted or not.
     * This variable is used in conjunction with the variable responsible to tell if the view is being
     * constructed or not ([VehicleScanningPresenter.mIsInitializing]).
     */
    private var mIsScanningPermissionGranted: Boolean = false
    /**
     * Descriptors of vehicles found while scanning for devices, keyed by device mac address.
     */
    private val mVehicles: Multimap<String?, VehicleDescriptor> = ArrayListMultimap.create()
    private var mIsInitializing = true //True: View is being created; False: View has been created

    override fun onViewCreated(view: VehicleScanningView) {
        super.onViewCreated(view)

        // Every manager is unmanaged each time a view attaches, before the permission request or
        // any results are shown, so no device stays managed from an earlier screen.
        Timber.d("Unmaning all using connection manager instance [%s].", System.identityHashCode(mConnectionManager))
        // Unmanaging all right away
        mConnectionManager.unmanageAll()

        // The permission is asked only on the first view creation; later view creations skip the
        // request because mIsInitializing is already false.
        if (mIsInitializing && !mIsScanningPermissionGranted) {
            view.askScanningPermission()
        }

        // The stored results are pushed again to the new view, so the list survives a view being
        // recreated while this presenter lives on.
        if (!mVehicles.isEmpty) {
            view.addVehicles(mVehicles.values())
        }

        mIsInitializing = false
    }

    private fun startScan() {
        if (view!!.isBluetoothEnabled()) {
            Timber.d("Starting device scanning.")
            showLoading("interface co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningView.scanning")
            mScanDevicesUseCase.execute(onSubscriber(ScanDevicesSubscriber(mContext)))
        } else {
            view!!.showBluetoothDisabledMessage()
        }
    }

    fun onScanningPermissionAllowed() {
        Timber.d("Scanning permission has been granted, starting scanning")
        mIsScanningPermissionGranted = true
        startScan()
    }

    fun onScanningPermissionDenied() {
        Timber.d("Scanning permission has been denied, finishing activity.")
        view!!.finish()
    }

    fun onScanRefresh() {
        // The pull-to-refresh indicator is cleared at once, and progress is shown through
        // showLoading instead.
        view!!.clearRefreshingState()
        rescan()
    }

    fun rescan() {
        // Stopping before clearing keeps results of the old scan from being added after the list
        // is emptied.
        stopScan()
        clearResults()
        startScan()
    }

    private fun stopScan() {
        Timber.d("Stopping device scanning.")
        unsubscribeAll()
    }

    private fun clearResults() {
        view!!.clearAll()
        mVehicles.clear()
    }

    fun onItemClicked(vehicleDescriptor: VehicleDescriptor?) {
        // Scanning stops on any click. The debug target opens the debug screen; the others ask to
        // turn the ignition off before going on with the clicked vehicle.
        stopScan()
        if (ScanningScreenTarget.DEBUG == mScanningScreenTarget) {
            view!!.navigateToBleDebug(convertVehicleDescriptorToVehicle(vehicleDescriptor))
        } else {
            mExtractedVehicleDescriptor = vehicleDescriptor
            view!!.showTurnIgnitionOffWarningDialog()
        }
    }

    private fun convertVehicleDescriptorToVehicle(vehicleDescriptor: VehicleDescriptor?): Vehicle {
        val vehicle = Vehicle()
        // A null descriptor fails here. Absent kit id and brand become null on the vehicle.
        vehicle.id = vehicleDescriptor!!.vehicleId
        vehicle.make = vehicleDescriptor.vehicleMake
        vehicle.model = vehicleDescriptor.vehicleModel
        vehicle.modelImageUri = vehicleDescriptor.modelImageUri
        vehicle.note = vehicleDescriptor.vehicleNote
        vehicle.setHasOemRemoteFunctionality(vehicleDescriptor.hasVehicleOemRemoteFunctionality())
        vehicle.ngmmDeviceDescriptor = vehicleDescriptor.deviceDescriptor
        vehicle.vin = vehicleDescriptor.vehicleVin
        vehicle.kitId = vehicleDescriptor.getKitId()?.value
        vehicle.year = vehicleDescriptor.vehicleYear
        vehicle.setHasPreviousInstallation(vehicleDescriptor.hasPreviousInstallation())
        vehicle.brand = vehicleDescriptor.getProductBrand()?.id
        vehicle.product = vehicleDescriptor.product
        vehicle.bleCard = vehicleDescriptor.bleCard
        vehicle.generalInfo = vehicleDescriptor.generalInfo
        return vehicle
    }

    /**
     * Adds a vehicle found via scanning to the scanning results, setting its device descriptor and identifier and,
     * when the vehicle is identified, its model image.
     *
     * @param ngmmDeviceDescriptor The details of the device the vehicle was found through.
     * @param vehicleDescriptor The descriptor containing the information related to the vehicle.
     */
    private fun onVehicleIdentified(ngmmDeviceDescriptor: NgmmDeviceDescriptor, vehicleDescriptor: VehicleDescriptor) {
        Timber.d("About to add an identified vehicle to scanning results.")
        vehicleDescriptor.deviceDescriptor = ngmmDeviceDescriptor
        // The debug target shows the full descriptor text so devices can be told apart. Other
        // targets show only the broadcast name.
        vehicleDescriptor.identifier = if (mScanningScreenTarget == ScanningScreenTarget.DEBUG)
            ngmmDeviceDescriptor.toString()
        else
            ngmmDeviceDescriptor.broadcastName

        if (vehicleDescriptor.isIdentified) {
            // Locale.US keeps the number in ASCII digits whatever the device locale is. A vehicle
            // id value of 42 gives ".../vehiclephoto42_0.jpg".
            vehicleDescriptor.modelImageUri = Uri.parse(String.format(Locale.US, VEHICLE_IMAGE_URL_BASE, vehicleDescriptor.vehicleId?.value()))
        }

        // The first result of any kind hides the loading indicator.
        hideLoading()
        // The stored results are updated before the view, so a recreated view gets the same list.
        addOrUpdateVehicle(vehicleDescriptor)
        view!!.addOrUpdateVehicle(vehicleDescriptor)
    }

    /**
     * Adds a vehicle found via scanning whose make and model are unknown to the scanning results.
     *
     * @param ngmmDeviceDescriptor The details of the device the vehicle was found through.
     * @param vehicleDescriptor The descriptor containing the information related to the vehicle that is unknown.
     */
    private fun onVehicleUnidentified(ngmmDeviceDescriptor: NgmmDeviceDescriptor, vehicleDescriptor: VehicleDescriptor) {
        Timber.d("About to add an unidentified vehicle to scanning results.")
        // The same path is used, and only the model image depends on isIdentified there.
        onVehicleIdentified(ngmmDeviceDescriptor, vehicleDescriptor)
    }

    /**
     * Handles the situation where a previously installable vehicle whose information was already added to the results was
     * updated to be determined to be not installable anymore.
     *
     * @param deviceDescriptor The details from the device from where the vehicle wasn't installable anymore.
     */
    private fun onVehicleInstallerNotAllowedAnymore(deviceDescriptor: NgmmDeviceDescriptor) {
        // Every vehicle found through this device is dropped, not only one of them.
        mVehicles.removeAll(deviceDescriptor.macAddress)
        view!!.removeVehicle(deviceDescriptor)
    }

    // Entries are grouped by device MAC address. With no entry for the MAC, the descriptor is
    // added. With no vehicle id, the first entry is replaced. Otherwise any entry with the same
    // vehicle id is replaced. For example, MAC M holding ids 7 and 9 that receives a new id 9
    // keeps 7 and the new 9.
    private fun addOrUpdateVehicle(descriptor: VehicleDescriptor) {
        val deviceDescriptor = descriptor.deviceDescriptor

        // First try to find the descriptors that are related to the very same device.
        val macAddress = deviceDescriptor?.macAddress
        val sameMacAddressDescriptors = mVehicles.get(macAddress)
        if (sameMacAddressDescriptors.isEmpty()) {
            mVehicles.put(macAddress, descriptor)
        }
        // Next check if the descriptor we are trying to add is an unidentified descriptor or not
        else if (descriptor.vehicleId == null) {
            updateUnidentified(sameMacAddressDescriptors, descriptor)
        } else {
            // Here we know that descriptor has a vehicle id so let's remove any object with the same device
            // and same vehicle id (basically an update of this vehicle)
            Iterables.removeIf(sameMacAddressDescriptors) { descriptor.vehicleId == it.vehicleId }
            sameMacAddressDescriptors.add(descriptor)
        }
    }

    /**
     * Update unidentified vehicle descriptor making sure that a previous entry for the same device gets removed
     * before adding a new entry with the updated descriptor.
     *
     * @param sameMacAddressDescriptors The collection of descriptors that are related to the same device mac address.
     * @param descriptor                The descriptor updated.
     */
    private fun updateUnidentified(sameMacAddressDescriptors: MutableCollection<VehicleDescriptor>, descriptor: VehicleDescriptor) {
        // The caller reaches this only when the collection is non-empty, so iterator().next()
        // cannot fail. With several entries the choice is ambiguous, so it is logged and the first
        // one is replaced.
        if (sameMacAddressDescriptors.size > 1) {
            Timber.e(IllegalStateException(), "Impossible to find out item to update, descriptor does not have a vehicle id, this should not happen. Updating first one.")
        }

        // Since we know that descriptor does not have a vehicle id, replace the first entry made for this exact same
        // device.
        sameMacAddressDescriptors.remove(sameMacAddressDescriptors.iterator().next())
        sameMacAddressDescriptors.add(descriptor)
    }

    private fun getNgmmDeviceDescriptor(ngmmDevice: Ds4Device): NgmmDeviceDescriptor {
        return NgmmDeviceDescriptor(ngmmDevice.macAddress, ngmmDevice.broadcastName)
    }

    fun onTurnOffIgnitionAccepted() {
        // When user accepts the turn off the ignition dialog, the vehicle information extracted from the vehicle
        // shall always be available at this time.
        val vehicle = convertVehicleDescriptorToVehicle(mExtractedVehicleDescriptor)
        // An identified vehicle goes straight to the installation menu. An unidentified one first
        // needs its VIN scanned.
        if (mExtractedVehicleDescriptor!!.isIdentified) {
            view!!.navigateToInstallationMainMenu(vehicle)
        } else {
            view!!.navigateToVehicleVinScanner(vehicle, PairingScreenTarget.VEHICLE_SELECTED)
        }
    }

    /**
     * Subscriber used to handle events related to the scanning of BLE devices.
     */
    private inner class ScanDevicesSubscriber(context: Context) : ErrorReportingSubscriber<Result>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            Timber.e(exception, "Received an exception while trying to scan for NGMM devices.")
            hideLoading()
            // Stopping unsubscribes every subscription, including lookups still pending, so no
            // result arrives after the error.
            stopScan()
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(scanResult: Result?) {
            Timber.d("Processing NGMM device result [%s].", scanResult)
            val device = mapToNgmmDevice(scanResult!!)
            val deviceDescriptor = getNgmmDeviceDescriptor(device)

            processScanResult(scanResult, device, deviceDescriptor)
        }

        private fun processScanResult(scanResult: Result, device: Ds4Device, deviceDescriptor: NgmmDeviceDescriptor) {
            // The debug target lists raw devices with no vehicle lookup.
            if (mScanningScreenTarget == ScanningScreenTarget.DEBUG) {
                // Debug target lists raw devices without doing a vehicle lookup
                val vehicleDescriptor = VehicleDescriptor()
                vehicleDescriptor.deviceDescriptor = deviceDescriptor
                onVehicleUnidentified(deviceDescriptor, vehicleDescriptor)
            } else if (scanResult.isInstallerAllowed) {
                view!!
                        .createGetVehicleFromDeviceUseCase()
                        .prepare(device)
                        .execute(onSubscriber(GetVehicleFromDeviceSubscriber(context, deviceDescriptor)))
            } else {
                onVehicleInstallerNotAllowedAnymore(deviceDescriptor)
            }
        }

        private fun mapToNgmmDevice(result: Result): Ds4Device {
            Timber.d("Scan record for device [%s@%s] is [%s] with an RSSI of [%d db].", result.broadcastName, result.macAddress, Bytes.bytesToHex(result.scanRecord.bytes), result.rssi)
            return Ds4Device(result.bleDevice, mContext)
        }
    }

    /**
     * Subscriber adding the vehicles retrieved from a scanned device to the scanning results.
     */
    private inner class GetVehicleFromDeviceSubscriber(context: Context, var mNgmmDeviceDescriptor: NgmmDeviceDescriptor) : ErrorReportingSubscriber<List<Vehicle?>>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            Timber.e(exception, "An error occurred while retrieving vehicle from the device, this should never happen.")

        }

        override fun onNext(vehicles: List<Vehicle?>?) {
            // Each vehicle returned for the device becomes its own entry under the same MAC
            // address.
            for (vehicle in vehicles!!) {
                val descriptor = toVehicleDescriptor(vehicle!!)
                if (vehicle.isIdentified) {
                    onVehicleIdentified(mNgmmDeviceDescriptor, descriptor)
                } else {
                    onVehicleUnidentified(mNgmmDeviceDescriptor, descriptor)
                }
            }
            // Only the first list is handled. The subscription is dropped right after it.
            unsubscribe()
        }

        private fun toVehicleDescriptor(vehicle: Vehicle): VehicleDescriptor {
            val descriptor = VehicleDescriptor()
            descriptor.identifier = mNgmmDeviceDescriptor.broadcastName
            descriptor.vehicleVin = vehicle.vin
            descriptor.vehicleId = vehicle.id
            descriptor.vehicleMake = vehicle.make
            descriptor.vehicleModel = vehicle.model
            descriptor.vehicleYear = vehicle.year
            descriptor.vehicleNote = vehicle.note
            descriptor.setVehicleHasOemRemoteFunctionality(vehicle.hasOemRemoteFunctionality())
            descriptor.modelImageUri = vehicle.modelImageUri
            descriptor.setHasPreviousInstallation(vehicle.hasPreviousInstallation())
            descriptor.deviceDescriptor = mNgmmDeviceDescriptor
            return descriptor
        }
    }

    private inner class ExtractInformationFromDeviceSubscriber(context: Context) : ErrorReportingSubscriber<VehicleDescriptor>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)

            // The loading indicator is hidden on both the error and the success path.
            onFinish()

            Timber.e(exception, "An error occurred while extracting information from vehicle.")

            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(vehicleDescriptor: VehicleDescriptor?) {
            onFinish()
            // This is stored before the dialog is shown, because accepting the dialog reads it in
            // onTurnOffIgnitionAccepted.
            mExtractedVehicleDescriptor = vehicleDescriptor
            view!!.showTurnIgnitionOffWarningDialog()
        }

        private fun onFinish() {
            Timber.d("Finished extracting information from vehicle.")
            hideLoading()
        }
    }

    companion object {

        const val VEHICLE_IMAGE_URL_BASE = "https://vehicle-photos.example/vehiclephotosgray/vehiclephoto%d_0.jpg"
    }
}
