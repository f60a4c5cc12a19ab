/*
 * Lets Dagger build InstallationOtherFeaturesSelectorPresenter. get pulls one Installation and one
 * Vehicle from their providers and calls the constructor, so each call yields a new presenter.
 * create wraps the two providers in a factory, and newInstance builds a presenter directly from
 * given values without going through the providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationOtherFeaturesSelectorPresenter_Factory implements Factory<InstallationOtherFeaturesSelectorPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationOtherFeaturesSelectorPresenter_Factory(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationOtherFeaturesSelectorPresenter get() {
    // The installation is read before the vehicle, the same order as the constructor's parameters.
    return newInstance(installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationOtherFeaturesSelectorPresenter_Factory create(Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationOtherFeaturesSelectorPresenter_Factory(installationProvider, vehicleProvider);
  }

  public static InstallationOtherFeaturesSelectorPresenter newInstance(Installation installation, Vehicle vehicle) {
    return new InstallationOtherFeaturesSelectorPresenter(installation, vehicle);
  }
}
