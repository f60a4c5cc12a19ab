/*
 * Builds the advanced options presenter from three providers: the shock sensor use case, the
 * installation and the vehicle. get asks each provider once per call and passes the results to the
 * constructor, so every get returns a new presenter. newInstance lets a caller that already holds
 * the values skip the providers. create is the static counterpart of the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationAdvancedOptionsPresenter_Factory implements Factory<InstallationAdvancedOptionsPresenter> {
  private final Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationAdvancedOptionsPresenter_Factory(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider,
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.fetchShockSensorUseCaseProvider = fetchShockSensorUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationAdvancedOptionsPresenter get() {
    // The arguments follow the constructor's parameter order, and their distinct types make a
    // swapped order fail to compile.
    return newInstance(fetchShockSensorUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationAdvancedOptionsPresenter_Factory create(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider,
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationAdvancedOptionsPresenter_Factory(fetchShockSensorUseCaseProvider, installationProvider, vehicleProvider);
  }

  public static InstallationAdvancedOptionsPresenter newInstance(
      FetchShockSensorUseCase fetchShockSensorUseCase, Installation installation, Vehicle vehicle) {
    return new InstallationAdvancedOptionsPresenter(fetchShockSensorUseCase, installation, vehicle);
  }
}
