/*
 * Presenter for the firmware configuration screen. It adds nothing of its own. It only gives the
 * base presenter the installation, the vehicle and the use case that filters firmware features.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterFirmwareFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

/**
 * The presenter for displaying the configuration firmware features.
 */
public class InstallationFirmwareConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationFirmwareConfigurationFeaturePresenter(FilterFirmwareFeaturesUseCase filterFirmwareFeaturesUseCase, Installation installation, Vehicle vehicle) {
        // The base constructor expects installation and vehicle before the use case, which is the
        // reverse of this constructor's order.
        super(installation, vehicle, filterFirmwareFeaturesUseCase);
    }
}
