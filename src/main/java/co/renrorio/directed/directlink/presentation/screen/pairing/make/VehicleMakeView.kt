package co.renrorio.directed.directlink.presentation.screen.pairing.make

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.LoadContentView
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMake

/**
 * The presenter drives this contract: navigation to model selection and rendering of makes, plus
 * the loading, empty and content states from the base views.
 */
interface VehicleMakeView : LoadDataView, LoadContentView {
    /**
     * Navigate to the vehicle model selection.

     * @param vehicle            The partial vehicle configuration.
     */
    fun navigateToVehicleModel(pairingScreenTarget: PairingScreenTarget?, vehicle: Vehicle?)

    /**
     * Render the vehicle makes.

     * @param vehicleMakes The vehicle makes.
     */
    fun updateVehicleMakes(vehicleMakes: List<VehicleMake>)
}
