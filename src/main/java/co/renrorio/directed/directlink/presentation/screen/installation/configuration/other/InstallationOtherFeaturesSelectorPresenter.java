/*
 * Holds the installation and vehicle supplied by injection and turns the fragment's clicks into
 * navigation calls on its view, passing both along. onFeaturesChanged hands a returned feature
 * list and mInstallation's configurations to
 * Configurations.updateInstallationModelSelectedValueIndices; it does not call the view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Configurations;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

public class InstallationOtherFeaturesSelectorPresenter extends BaseFeatureConfigurationPresenter<InstallationOtherFeaturesSelectorView> {

    @Inject
    public InstallationOtherFeaturesSelectorPresenter(Installation installation, Vehicle vehicle) {
        super(installation, vehicle);
    }

    void dataBusClicked() {
        // These handlers call getView() without a check, so they expect the view to be attached
        // through onViewCreated first.
        getView().navigateToDataBus(mInstallation, mVehicle);
    }

    void firmwareClicked() {
        getView().navigateToFirmware(mInstallation, mVehicle);
    }

    void inputOutputClicked() {
        getView().navigateToInputOutput(mInstallation, mVehicle);
    }

    void onFeaturesChanged(List<ConfigurationFeature> newFeaturesInfo) {
        Configurations.updateInstallationModelSelectedValueIndices(newFeaturesInfo
                , mInstallation.getConfigurations());
    }

}
