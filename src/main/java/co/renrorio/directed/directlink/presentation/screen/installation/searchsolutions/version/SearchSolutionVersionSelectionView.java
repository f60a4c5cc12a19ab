/*
 * Declares what the presenter may ask of the version-selection screen: show a firmware list, or
 * open details for a firmware with its vehicle. The empty-state calls come from the two inherited
 * view interfaces.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

public interface SearchSolutionVersionSelectionView extends LoadDataView, LoadContentView {

    void updateFirmwares(List<Firmware> firmwares);

    void navigateToSolutionDetails(Firmware firmware, Vehicle vehicle);
}
