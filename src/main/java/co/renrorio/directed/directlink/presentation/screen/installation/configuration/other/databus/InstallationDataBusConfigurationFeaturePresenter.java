/*
 * Presenter for the data bus configuration screen. It adds no behaviour of its own. It only gives
 * the base presenter the installation, the vehicle and the use case that filters data bus
 * features.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterDataBusFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

/**
 * The presenter for displaying the configuration data bus features.
 */
public class InstallationDataBusConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationDataBusConfigurationFeaturePresenter(FilterDataBusFeaturesUseCase filterDataBusFeaturesUseCase, Installation installation, Vehicle vehicle) {
        // The base constructor takes its arguments in a different order: installation and vehicle
        // first, then the use case.
        super(installation, vehicle, filterDataBusFeaturesUseCase);
    }
}
