/*
 * Creates InstallationSystemTypePresenter instances for dependency injection. It keeps one
 * provider per constructor argument, and get asks each provider for a value and passes them to
 * newInstance, so each call builds a new presenter. create builds the factory from providers,
 * while newInstance can be called directly with ready values.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSystemTypePresenter_Factory
    implements Factory<InstallationSystemTypePresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationSystemTypePresenter_Factory(
      Provider<Installation> installationProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationSystemTypePresenter get() {
    // Argument order matches the presenter constructor: installation, use case, vehicle. An
    // exception from any provider propagates, and no presenter is built.
    return newInstance(
        installationProvider.get(), getFeaturesUseCaseProvider.get(), vehicleProvider.get());
  }

  public static InstallationSystemTypePresenter_Factory create(
      Provider<Installation> installationProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationSystemTypePresenter_Factory(
        installationProvider, getFeaturesUseCaseProvider, vehicleProvider);
  }

  public static InstallationSystemTypePresenter newInstance(
      Installation installation,
      GetFeaturesUseCase getFeaturesUseCase,
      Vehicle vehicle) {
    return new InstallationSystemTypePresenter(installation, getFeaturesUseCase, vehicle);
  }
}
