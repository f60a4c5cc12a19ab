/*
 * Contract the vehicle year screen fulfils for VehicleYearPresenter: it adds displaying the year
 * list and moving on to make selection with the updated Vehicle to the loading behaviour of
 * LoadDataView and LoadContentView.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.LoadContentView
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleYear

/**
 * Interface representing loading vehicles data view.
 */
interface VehicleYearView : LoadDataView, LoadContentView {

    fun navigateToVehicleMake(pairingScreenTarget: PairingScreenTarget?, vehicle: Vehicle )

    fun updateVehicleYears(vehicleYears: List<VehicleYear>)

}
