/*
 * Builds presenters for injection. get pulls an installation and a vehicle from their providers
 * and passes them to the constructor, create wraps the providers, and newInstance builds a
 * presenter straight from values.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationLockStartPresenter_Factory implements Factory<InstallationLockStartPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationLockStartPresenter_Factory(Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationLockStartPresenter get() {
    // Each get makes a new presenter and asks both providers again; any sharing of instances comes
    // only from the providers' scopes.
    return newInstance(installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationLockStartPresenter_Factory create(
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationLockStartPresenter_Factory(installationProvider, vehicleProvider);
  }

  public static InstallationLockStartPresenter newInstance(Installation installation,
      Vehicle vehicle) {
    return new InstallationLockStartPresenter(installation, vehicle);
  }
}
