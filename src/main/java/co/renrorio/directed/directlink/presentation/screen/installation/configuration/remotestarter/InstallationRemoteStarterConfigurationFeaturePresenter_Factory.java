/*
 * Supplies remote starter presenters to dependency injection. The factory keeps one provider per
 * constructor argument, and each get pulls a fresh value from every provider and passes them to
 * newInstance. create builds a factory from the three providers. newInstance builds a presenter
 * from values the caller already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterRemoteStarterFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationRemoteStarterConfigurationFeaturePresenter_Factory implements Factory<InstallationRemoteStarterConfigurationFeaturePresenter> {
  /**
   * Gives the use case that filters the features shown by the presenter.
   */
  private final Provider<FilterRemoteStarterFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationRemoteStarterConfigurationFeaturePresenter_Factory(Provider<FilterRemoteStarterFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationRemoteStarterConfigurationFeaturePresenter get() {
    // Nothing is cached here, so every call constructs a new presenter and asks each of the three
    // providers again.
    return newInstance(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationRemoteStarterConfigurationFeaturePresenter_Factory create(Provider<FilterRemoteStarterFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationRemoteStarterConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }

  /**
   * Arguments go in use case, installation, vehicle order, which matches the presenter
   * constructor.
   */
  public static InstallationRemoteStarterConfigurationFeaturePresenter newInstance(FilterRemoteStarterFeaturesUseCase useCase, Installation installation, Vehicle vehicle) {
    return new InstallationRemoteStarterConfigurationFeaturePresenter(useCase, installation, vehicle);
  }
}
