/*
 * Declares the calls the system type presenter makes on its screen: filtering the visible choices,
 * moving on to smart start or transmission, and finishing with the chosen type and features.
 * FEATURES_LOADING_TAG is the tag the presenter passes to showLoading and the fragment checks when
 * configuring the dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

interface InstallationSystemTypeView extends LoadDataView {
    String FEATURES_LOADING_TAG = "features";

    void filterSystemTypes(Installation installation);

    void navigateToSmartStart(Installation installation, Vehicle vehicle);

    void navigateToTransmission(Installation installation, Vehicle vehicle);

    void finishWithResult(SystemType systemType, List<ConfigurationFeature> configurationFeatures);
}
