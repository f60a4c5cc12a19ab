/*
 * Callbacks the transmission presenter can use to leave the screen: return the chosen transmission
 * to the caller, or open the smart-start or temperature-sensor screen with the installation and
 * vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.view.View;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public interface VehicleTransmissionView extends View{

    void finishWithResult(VehicleTransmission vehicleTransmission);
    void navigateToSmartStart(Installation installation, Vehicle vehicle);
    void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle);

}
