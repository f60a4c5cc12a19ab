package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.View;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

/**
 * View interface for representing vehicle note
 *
 */
public interface VehicleNoteView extends View {

    /**
     * Updates vehicle note view
     * @param vehicleNote vehicle note as HTML
     */
    void updateVehicleNote(String vehicleNote);

    /**
     * Updates title
     * @param vehicleTitle vehicle name
     */
    void updateVehicleTitle(String vehicleTitle);

    /**
     * Go to next activity
     * @param vehicle current vehicle
     * @param installation current installation
     */
    void navigateToFirmwareList(Vehicle vehicle, Installation installation);

}
