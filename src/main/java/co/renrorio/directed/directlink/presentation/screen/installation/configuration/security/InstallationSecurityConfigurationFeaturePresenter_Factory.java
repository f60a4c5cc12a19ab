/*
 * Creates security feature presenters from three providers. The constructor and create only store
 * the providers. Each get call pulls a current use case, installation and vehicle and passes them
 * through newInstance, which calls the presenter's injected constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterSecurityFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSecurityConfigurationFeaturePresenter_Factory implements Factory<InstallationSecurityConfigurationFeaturePresenter> {

  private final Provider<FilterSecurityFeaturesUseCase> useCaseProvider;
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;

  public InstallationSecurityConfigurationFeaturePresenter_Factory(Provider<FilterSecurityFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationSecurityConfigurationFeaturePresenter get() {
    // The providers are queried on every call, so whether two presenters share dependencies
    // depends on how each provider is scoped.
    return newInstance(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationSecurityConfigurationFeaturePresenter_Factory create(Provider<FilterSecurityFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationSecurityConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build a presenter without any
   * providers.
   */
  public static InstallationSecurityConfigurationFeaturePresenter newInstance(FilterSecurityFeaturesUseCase useCase, Installation installation, Vehicle vehicle) {
    return new InstallationSecurityConfigurationFeaturePresenter(useCase, installation, vehicle);
  }
}
