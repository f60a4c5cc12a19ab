/*
 * Navigation calls the presenter makes on its screen, one for each feature screen, each receiving
 * the installation and vehicle the presenter holds; InstallationOtherFeaturesSelectorFragment
 * implements them by starting that screen for a result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public interface InstallationOtherFeaturesSelectorView extends BaseFeatureConfigurationView {

    void navigateToDataBus(Installation installation, Vehicle vehicle);

    void navigateToFirmware(Installation installation, Vehicle vehicle);

    void navigateToInputOutput(Installation installation, Vehicle vehicle);

}
