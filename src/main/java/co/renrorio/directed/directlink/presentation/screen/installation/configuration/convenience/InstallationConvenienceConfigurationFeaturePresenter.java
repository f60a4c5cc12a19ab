/*
 * Presenter for the convenience feature screen. It adds no behavior of its own and only hands the
 * convenience-filtering use case, the installation and the vehicle to
 * BaseFeatureConfigurationPresenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterConvenienceFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

public class InstallationConvenienceConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationConvenienceConfigurationFeaturePresenter(
            FilterConvenienceFeaturesUseCase useCase, Installation installation, Vehicle vehicle) {
        // The base constructor takes these in a different order from this one: installation,
        // vehicle, then use case.
        super(installation, vehicle, useCase);
    }
}
