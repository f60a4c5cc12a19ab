/*
 * Turns a scanned barcode into a vehicle lookup and routes the user according to the injected
 * pairing target. A scan is trimmed to VIN length, and only Code 39 scans start a lookup. The
 * lookup is the use case run with an inner subscriber. The subscriber hides the loading dialog,
 * then resumes scanning on error or on no match, navigates by target on a single match, or opens
 * vehicle selection on several. The injected vehicle is shared state: it is merged with a single
 * match and is the instance handed to every navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import android.content.Context

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleByVinUseCase
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.zxing.BarcodeFormat
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleVin

import javax.inject.Inject

import timber.log.Timber

@PerActivity
class VehicleVinScannerPresenter @Inject
/**
 * mVehicle is the vehicle injected for this activity scope; mPairingScreenTarget alone picks the
 * destination after a single match.
 */
constructor(private val mGetVehicleByVinUseCase: GetVehicleByVinUseCase, private val mVehicle: Vehicle,
            private val mPairingScreenTarget: PairingScreenTarget) : LoadDataBasePresenter<VehicleVinScannerView>() {

    fun processScanResult(barcodeText: String, barcodeFormat: BarcodeFormat) {
        var barcodeText = barcodeText
        // Longer scans keep only their last 17 characters before logging and lookup.
        barcodeText = trimVinIfTooLong(barcodeText)
        Timber.d("Handling barcode data [%s] (format %s).", barcodeText, barcodeFormat)
        // Any other format shows a message with the format's name and leaves decoding running.
        if (barcodeFormat == BarcodeFormat.CODE_39) {
            // Decoding stays paused during the lookup and restarts in onError or when nothing matches.
            view!!.pause()
            handleValidScanResult(barcodeText)
        } else {
            view!!.showWrongBarCodeFormatError(barcodeText, barcodeFormat.name)
        }
    }

    private fun trimVinIfTooLong(vin: String): String {
        var vin = vin
        // Example: a 20-character scan gives substring(3), which keeps indices 3 to 19, the last
        // 17; scans of 17 or fewer pass through unchanged.
        if (vin.length > VIN_MAX_CHARACTERS) {
            vin = vin.substring(vin.length - VIN_MAX_CHARACTERS)
        }
        return vin
    }

    private fun handleValidScanResult(vin: String) {
        Timber.d("Retrieving vehicle id using vin [%s].", vin)
        // Loading is shown before the lookup and hidden by onFinish on both the success and error
        // paths.
        showLoading("")
        // The subscriber is built with the view's context, so a view must be attached when a scan
        // arrives.
        mGetVehicleByVinUseCase.prepare(VehicleVin.of(vin)).execute(onSubscriber(GetVehicleByVinSubscriber(view!!.context())))
    }

    private fun navigateWithDefaultVehicle(vehicle: Vehicle) {
        Timber.d("Retrieved vehicle [%s], navigating to vehicle connected.", vehicle)
        // The fetched vehicle is merged into mVehicle, and mVehicle rather than the fetched
        // instance is what gets passed on.
        mVehicle.mergeWith(vehicle)
        // Each known target maps to exactly one navigation call; for any other target only an
        // error is logged and no navigation happens.
        if (mPairingScreenTarget === PairingScreenTarget.VEHICLE_SELECTED) {
            view!!.navigateToInstallationMainMenu(mVehicle)
        } else if (mPairingScreenTarget === PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            view!!.navigateToWiringInstructionsFirmwareSelection(mVehicle, mPairingScreenTarget)
        } else if (mPairingScreenTarget === PairingScreenTarget.DIRECTWIRE) {
            view!!.navigateToDirectWire(mVehicle)
        } else if (mPairingScreenTarget === PairingScreenTarget.SEARCH_SOLUTIONS) {
            view!!.navigateToSolutionResult(mVehicle)
        } else {
            Timber.e("Unhandled pairing screen target [%s].", mPairingScreenTarget)
        }
    }

    // region Classes
    // region Subscriber
    private inner class GetVehicleByVinSubscriber(context: Context) : ErrorReportingSubscriber<List<Vehicle>>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            // The loading dialog is hidden before the error message is shown, and decoding then
            // restarts.
            onFinish()
            Timber.e(exception, "An error occurred while fetching vehicle information.")
            showErrorMessage(DefaultErrorBundle(exception as Exception?))
            view!!.resume()
        }

        override fun onNext(vehicles: List<Vehicle>) {
            onFinish()
            Timber.d("Retrieved [%s] vehicles, navigating to vehicle connected.", vehicles.size)
            // With no match, the loading dialog is hidden and scanning restarts.
            if (vehicles.isEmpty()) {
                view!!.resume()
                return
            }
            // Exactly one match navigates by target; two or more open the selection screen with
            // the full list and the injected vehicle.
            if (vehicles.size == 1) {
                navigateWithDefaultVehicle(vehicles[0])
            } else {
                view!!.navigateToVehicleSelection(mVehicle, vehicles, mPairingScreenTarget)
            }
        }

        private fun onFinish() {
            Timber.d("Finished fetching vehicle information.")
            hideLoading()
        }
    }
    // endregion

    // endregion

    companion object {

        /**
         * Length of a VIN. Longer scans keep only their last characters, dropping extra leading ones.
         */
        private const val VIN_MAX_CHARACTERS = 17
    }
}
