/*
 * Defines the screen contract the VIN presenter drives: error display, one navigation per
 * destination, and pausing or resuming decoding.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

interface VehicleVinScannerView : LoadDataView {

    fun showWrongBarCodeFormatError(barcodeValue: String?, barcodeFormatName: String?)

    fun navigateToInstallationMainMenu(vehicle: Vehicle?)

    fun navigateToWiringInstructionsFirmwareSelection(vehicle: Vehicle?, pairingScreenTarget: PairingScreenTarget?)

    fun navigateToDirectWire(vehicle: Vehicle?)

    fun navigateToSolutionResult(vehicle: Vehicle?)

    fun navigateToVehicleSelection(vehicle: Vehicle?, vehicles: List<Vehicle>?, pairingScreenTarget: PairingScreenTarget?)

    /**
     * The presenter pauses decoding while a lookup runs and resumes it after an error or an empty
     * result.
     */
    fun pause()

    fun resume()

}
