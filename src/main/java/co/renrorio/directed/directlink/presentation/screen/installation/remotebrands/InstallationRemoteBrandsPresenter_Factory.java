/*
 * Builds InstallationRemoteBrandsPresenter from three providers, one for each constructor
 * argument. get() takes a value from every provider and passes them to newInstance. The static
 * create and newInstance methods let callers build the factory or the presenter without calling
 * the constructors directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetRemoteBrandsUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationRemoteBrandsPresenter_Factory
    implements Factory<InstallationRemoteBrandsPresenter> {
  private final Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationRemoteBrandsPresenter_Factory(
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getRemoteBrandsUseCaseProvider = getRemoteBrandsUseCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationRemoteBrandsPresenter get() {
    // Each call asks all three providers again, so whether two presenters share a use case,
    // Installation or Vehicle depends on how those bindings are scoped.
    return newInstance(getRemoteBrandsUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationRemoteBrandsPresenter_Factory create(
      Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    // Only stores the providers; nothing is requested from them until get is called.
    return new InstallationRemoteBrandsPresenter_Factory(getRemoteBrandsUseCaseProvider, installationProvider, vehicleProvider);
  }

  public static InstallationRemoteBrandsPresenter newInstance(
      GetRemoteBrandsUseCase getRemoteBrandsUseCase, Installation installation, Vehicle vehicle) {
    // The argument order matches the presenter constructor: use case, then installation, then
    // vehicle.
    return new InstallationRemoteBrandsPresenter(getRemoteBrandsUseCase, installation, vehicle);
  }
}
