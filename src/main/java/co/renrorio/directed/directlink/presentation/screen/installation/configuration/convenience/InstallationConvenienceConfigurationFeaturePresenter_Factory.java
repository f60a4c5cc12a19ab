/*
 * Creates InstallationConvenienceConfigurationFeaturePresenter instances for dependency injection.
 * The factory holds one provider per constructor argument. Each get() pulls all three values and
 * passes them to newInstance, which calls the constructor. create builds the factory from the
 * providers, and newInstance can also be called on its own with ready values.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterConvenienceFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationConvenienceConfigurationFeaturePresenter_Factory implements Factory<InstallationConvenienceConfigurationFeaturePresenter> {
  private final Provider<FilterConvenienceFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationConvenienceConfigurationFeaturePresenter_Factory(Provider<FilterConvenienceFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationConvenienceConfigurationFeaturePresenter get() {  
    // Fetches the arguments in constructor order: use case, installation, vehicle. Nothing is
    // cached here, so each call builds a new presenter.
    return newInstance(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationConvenienceConfigurationFeaturePresenter_Factory create(Provider<FilterConvenienceFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
    return new InstallationConvenienceConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must supply all three dependencies themselves.
   */
  public static InstallationConvenienceConfigurationFeaturePresenter newInstance(FilterConvenienceFeaturesUseCase useCase, Installation installation, Vehicle vehicle) {
    return new InstallationConvenienceConfigurationFeaturePresenter(useCase, installation, vehicle);
  }
}
