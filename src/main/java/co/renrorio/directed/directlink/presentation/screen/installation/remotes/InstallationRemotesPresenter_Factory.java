/*
 * Creates InstallationRemotesPresenter for dependency injection. Each get call takes one value
 * from each of the three providers, in the order use case, installation, vehicle, and passes them
 * to newInstance, which calls the constructor directly. create only stores the providers, so
 * nothing is resolved until get runs.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetRemotesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationRemotesPresenter_Factory implements Factory<InstallationRemotesPresenter> {
  private final Provider<GetRemotesUseCase> getRemotesUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationRemotesPresenter_Factory(
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getRemotesUseCaseProvider = getRemotesUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * Builds a new presenter on every call, using whatever each provider returns at that moment.
   */
  @Override
  public InstallationRemotesPresenter get() {
    return newInstance(
        getRemotesUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationRemotesPresenter_Factory create(
      Provider<GetRemotesUseCase> getRemotesUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationRemotesPresenter_Factory(
        getRemotesUseCaseProvider, installationProvider, vehicleProvider);
  }

  public static InstallationRemotesPresenter newInstance(
      GetRemotesUseCase getRemotesUseCase,
      Installation installation,
      Vehicle vehicle) {
    return new InstallationRemotesPresenter(getRemotesUseCase, installation, vehicle);
  }
}
