/*
 * Presenter for the security feature list. It adds no behaviour of its own and hands the security
 * filtering use case, the installation and the vehicle to the shared feature configuration
 * presenter base.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterSecurityFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

public class InstallationSecurityConfigurationFeaturePresenter
        extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationSecurityConfigurationFeaturePresenter(
            FilterSecurityFeaturesUseCase useCase,
            Installation installation,
            Vehicle vehicle) {
        // The base constructor takes its arguments in a different order: installation, then
        // vehicle, then the use case.
        super(installation, vehicle, useCase);
    }
}
