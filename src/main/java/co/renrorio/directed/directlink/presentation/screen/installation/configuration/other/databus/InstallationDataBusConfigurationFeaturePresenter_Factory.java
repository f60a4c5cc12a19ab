/*
 * Creates data bus presenters for dependency injection. It keeps one provider for each constructor
 * argument. On every get() it takes a value from each provider and calls the constructor. create()
 * wraps providers into a factory, and newInstance() builds a presenter from values the caller
 * already has.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterDataBusFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationDataBusConfigurationFeaturePresenter_Factory implements Factory<InstallationDataBusConfigurationFeaturePresenter> {
  /**
   * Supplies the data bus feature filter use case that get() passes as the first constructor
   * argument.
   */
  private final Provider<FilterDataBusFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationDataBusConfigurationFeaturePresenter_Factory(Provider<FilterDataBusFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationDataBusConfigurationFeaturePresenter get() {
    // Nothing is cached here: each call builds a new presenter and asks each provider for its
    // value again.
    return new InstallationDataBusConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationDataBusConfigurationFeaturePresenter_Factory create(Provider<FilterDataBusFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
      // Stores the three providers unchanged. None is called until get() runs.
      return new InstallationDataBusConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }

  public static InstallationDataBusConfigurationFeaturePresenter newInstance(FilterDataBusFeaturesUseCase filterDataBusFeaturesUseCase, Installation installation, Vehicle vehicle) {
    // Skips the providers entirely, so callers pass ready instances in constructor order: use
    // case, installation, vehicle.
    return new InstallationDataBusConfigurationFeaturePresenter(filterDataBusFeaturesUseCase, installation, vehicle);
  }
}
