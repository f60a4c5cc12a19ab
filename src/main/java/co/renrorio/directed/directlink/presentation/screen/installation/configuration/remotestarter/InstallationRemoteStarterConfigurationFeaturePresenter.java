/*
 * Presenter for the remote starter configuration list. All list and selection behaviour comes from
 * the base feature configuration presenter; this class only chooses the remote starter filter use
 * case as the source of features. Injection builds it through the constructor, using the
 * installation and vehicle available in the component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterRemoteStarterFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

public class InstallationRemoteStarterConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationRemoteStarterConfigurationFeaturePresenter(FilterRemoteStarterFeaturesUseCase getConfigurationFeaturesUseCase,
                                                                  Installation installation,
                                                                  Vehicle vehicle) {
        // The base constructor takes the use case last, so the order here differs from this
        // constructor's parameter order.
        super(installation, vehicle, getConfigurationFeaturesUseCase);
    }
}
