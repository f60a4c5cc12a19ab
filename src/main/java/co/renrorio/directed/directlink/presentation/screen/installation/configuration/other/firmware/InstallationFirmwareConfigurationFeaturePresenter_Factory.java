/*
 * Creates firmware presenters for dependency injection. It holds one provider for each constructor
 * argument. Every get() takes a value from each provider and calls the constructor. create()
 * builds a factory from providers, and newInstance() builds a presenter from values the caller
 * already has.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterFirmwareFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFirmwareConfigurationFeaturePresenter_Factory implements Factory<InstallationFirmwareConfigurationFeaturePresenter> {
  /**
   * Supplies the firmware feature filter use case that get() passes as the first constructor
   * argument.
   */
  private final Provider<FilterFirmwareFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationFirmwareConfigurationFeaturePresenter_Factory(Provider<FilterFirmwareFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationFirmwareConfigurationFeaturePresenter get() {
    // No caching: every call builds a new presenter and asks all three providers for fresh values.
    return new InstallationFirmwareConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationFirmwareConfigurationFeaturePresenter_Factory create(Provider<FilterFirmwareFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
      // Keeps the providers as given. None is called until get() runs.
      return new InstallationFirmwareConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }

  public static InstallationFirmwareConfigurationFeaturePresenter newInstance(FilterFirmwareFeaturesUseCase filterFirmwareFeaturesUseCase, Installation installation, Vehicle vehicle) {
    // Does not use the providers, so the caller passes ready instances in constructor order: use
    // case, installation, vehicle.
    return new InstallationFirmwareConfigurationFeaturePresenter(filterFirmwareFeaturesUseCase, installation, vehicle);
  }
}
