/*
 * Declares what a vehicle scanning screen must offer: changing the list of scanned vehicles,
 * ending the refresh indicator, navigating to the next pairing screens, Bluetooth and permission
 * prompts, the ignition warning, and supplying a vehicle lookup use case. The two constants tag
 * loading dialogs.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor;
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public interface VehicleScanningView extends LoadDataView {

    /**
     * Concatenating a Class uses its toString, so the tag reads "interface
     * co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningView.scanning".
     */
    String SCANNING_LOADING_DIALOG = VehicleScanningView.class + ".scanning";
    /**
     * Built the same way as SCANNING_LOADING_DIALOG, so the two tags differ only in their suffix
     * and name separate loading dialogs.
     */
    String EXTRACTING_LOADING_DIALOG = VehicleScanningView.class + ".extracting";

    void addVehicles(Iterable<VehicleDescriptor> vehicleDescriptor);

    void addOrUpdateVehicle(VehicleDescriptor vehicleDescriptor);

    /**
     * Removal is keyed by device descriptor, while additions take vehicle descriptors.
     */
    void removeVehicle(NgmmDeviceDescriptor deviceDescriptor);

    void clearRefreshingState();

    void clearAll();

    void navigateToBleDebug(Vehicle vehicle);

    void navigateToVehicleVinScanner(Vehicle vehicle, PairingScreenTarget pairingScreenTarget);

    void navigateToInstallationMainMenu(Vehicle vehicle);

    boolean isBluetoothEnabled();

    void showBluetoothDisabledMessage();

    void finish();

    GetVehicleFromDeviceUseCase createGetVehicleFromDeviceUseCase();

    void askScanningPermission();

    void showTurnIgnitionOffWarningDialog();
}
