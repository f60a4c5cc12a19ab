/*
 * Builds presenters for a Dagger graph. create stores four providers, and every get call takes one
 * value from each provider and passes them to newInstance, which calls the presenter's
 * constructor. Nothing is cached here, so each get builds a new presenter. Whether the
 * installation, vehicle and use cases are shared between presenters depends on how those providers
 * are bound.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSmartStartPresenter_Factory implements Factory<InstallationSmartStartPresenter> {
  /**
   * Providers are kept instead of values so each get reads them afresh when the presenter is
   * built.
   */
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<GetTempSensorsUseCase> getTempSensorsUseCaseProvider;

  public InstallationSmartStartPresenter_Factory(Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetTempSensorsUseCase> getTempSensorsUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getTempSensorsUseCaseProvider = getTempSensorsUseCaseProvider;
  }

  /**
   * The four providers are read in constructor order for every call, so a new presenter comes back
   * each time.
   */
  @Override
  public InstallationSmartStartPresenter get() {
    return newInstance(installationProvider.get(), vehicleProvider.get(), getFeaturesUseCaseProvider.get(), getTempSensorsUseCaseProvider.get());
  }

  public static InstallationSmartStartPresenter_Factory create(
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetTempSensorsUseCase> getTempSensorsUseCaseProvider) {
    return new InstallationSmartStartPresenter_Factory(installationProvider, vehicleProvider, getFeaturesUseCaseProvider, getTempSensorsUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four values build a presenter without going through
   * providers.
   */
  public static InstallationSmartStartPresenter newInstance(Installation installation,
      Vehicle vehicle, GetFeaturesUseCase getFeaturesUseCase,
      GetTempSensorsUseCase getTempSensorsUseCase) {
    return new InstallationSmartStartPresenter(installation, vehicle, getFeaturesUseCase, getTempSensorsUseCase);
  }
}
