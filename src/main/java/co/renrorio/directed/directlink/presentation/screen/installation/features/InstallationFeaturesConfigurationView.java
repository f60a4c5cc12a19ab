package co.renrorio.directed.directlink.presentation.screen.installation.features;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

/**
 * Screen contract the presenter drives. Each navigation method receives the installation and
 * vehicle the presenter was built with.
 */
public interface InstallationFeaturesConfigurationView extends LoadDataView {

    /**
     * Navigates back to the InstallationOverview
     * @param installation the {@link Installation} to be passed along
     * @param vehicle the {@link Vehicle} associated with the {@code installation}
     */
    void navigateToOverview(Installation installation, Vehicle vehicle);

    void navigateToConfigureSecurityFeatures(Installation installation, Vehicle vehicle);

    void navigateToConfigureConvenienceFeatures(Installation installation, Vehicle vehicle);

    void navigateToConfigureRemoteStarterFeatures(Installation installation, Vehicle vehicle);

    void navigateToConfigureOtherFeatures(Installation installation, Vehicle vehicle);

    /**
     * The presenter calls this only for security systems, right after the view is created.
     */
    void hideRemoteStartMenu();
}
