/*
 * Contract that the vehicle model screen implements for VehicleModelPresenter: it receives the
 * loaded list and carries out the four navigations chosen in onVehicleModelClicked. It also
 * inherits the loading and content behaviour of LoadDataView and LoadContentView.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.LoadContentView
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleModel

interface VehicleModelView : LoadDataView, LoadContentView {

    fun updateVehicleModels(vehicleModels: List<VehicleModel>)

    fun navigateToWiringInstructionsFirmwareSelection(vehicle: Vehicle, pairingScreenTarget: PairingScreenTarget)

    fun navigateToInstallationMainMenu(vehicle: Vehicle)

    fun navigateToDirectWire(mVehicle: Vehicle)

    fun navigateToSolutionResult(mVehicle: Vehicle)
}
