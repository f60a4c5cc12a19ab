/*
 * Supplies InstallationSensorChannelPresenter for Dagger. It holds one provider each for the
 * shock-sensor fetch use case, the values fetch use case and the vehicle. get() resolves all three
 * and builds a new presenter through newInstance, while create() and the constructor only store
 * the providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchSensorsValueUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchShockSensorUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSensorChannelPresenter_Factory implements Factory<InstallationSensorChannelPresenter> {
  /**
   * Providers are stored instead of values, so each get() resolves its dependencies at call time
   * under their own scoping.
   */
  private final Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider;

  private final Provider<FetchSensorsValueUseCase> fetchSensorsValueUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationSensorChannelPresenter_Factory(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider,
      Provider<FetchSensorsValueUseCase> fetchSensorsValueUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    this.fetchShockSensorUseCaseProvider = fetchShockSensorUseCaseProvider;
    this.fetchSensorsValueUseCaseProvider = fetchSensorsValueUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * Every call constructs a new presenter. Sharing one presenter across fragment instances depends
   * on scoping outside this class.
   */
  @Override
  public InstallationSensorChannelPresenter get() {
    return newInstance(
        fetchShockSensorUseCaseProvider.get(),
        fetchSensorsValueUseCaseProvider.get(),
        vehicleProvider.get());
  }

  public static InstallationSensorChannelPresenter_Factory create(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider,
      Provider<FetchSensorsValueUseCase> fetchSensorsValueUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationSensorChannelPresenter_Factory(fetchShockSensorUseCaseProvider, fetchSensorsValueUseCaseProvider, vehicleProvider);
  }

  /**
   * Argument order matches the presenter constructor: shock sensor fetch, channel values fetch,
   * then the vehicle.
   */
  public static InstallationSensorChannelPresenter newInstance(
      FetchShockSensorUseCase fetchShockSensorUseCase,
      FetchSensorsValueUseCase fetchSensorsValueUseCase, Vehicle vehicle) {
    return new InstallationSensorChannelPresenter(fetchShockSensorUseCase, fetchSensorsValueUseCase, vehicle);
  }
}
