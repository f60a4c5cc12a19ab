package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.View;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

/**
 * Contract the presenter drives: one list update plus one navigation method per pairing target it
 * handles.
 */
public interface VehicleSelectionView extends View {
    /**
     * We will navigate to the wiring instructions firmware selection screen.
     *
     * @param vehicle  The vehicle to show the wiring instructions for
     * @param target   the source screen target that triggered this wiring instructions
     */
    void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget target);

    /**
     * Navigate to the Installation Main Menu screen
     *
     * @param vehicle   The vehicle used by the installation main menu screen
     */
    void navigateToInstallationMainMenu(Vehicle vehicle);

    /**
     * Navigate the user to the Directwire screen.
     *
     * @param vehicle  The vehicle to wire.
     */
    void navigateToDirectWire(Vehicle vehicle);

    /**
     * Navigate the user to the Solution search screen.
     *
     * @param vehicle  The vehicle to search solutions for.
     */
    void navigateToSolutionResult(Vehicle vehicle);

    /**
     * Update the vehicle selection list with given vehicles.
     *
     * @param vehicles The vehicles to show.
     */
    void updateVehicleSelectionList(List<Vehicle> vehicles);
}
