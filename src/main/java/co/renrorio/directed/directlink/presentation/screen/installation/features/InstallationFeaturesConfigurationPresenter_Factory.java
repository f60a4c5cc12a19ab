/*
 * Dagger factory for the features presenter. It keeps one provider for the Installation and one
 * for the Vehicle. On each get() it pulls a value from both and passes them to the presenter
 * constructor through newInstance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFeaturesConfigurationPresenter_Factory implements Factory<InstallationFeaturesConfigurationPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationFeaturesConfigurationPresenter_Factory(
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationFeaturesConfigurationPresenter get() {
    // Providers are read in constructor order, installation first and then vehicle, and every call
    // creates a new presenter instance rather than returning a cached one.
    return newInstance(installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationFeaturesConfigurationPresenter_Factory create(
      Provider<Installation> installationProvider,
      Provider<Vehicle> vehicleProvider) {
    return new InstallationFeaturesConfigurationPresenter_Factory(installationProvider, vehicleProvider);
  }

  public static InstallationFeaturesConfigurationPresenter newInstance(Installation installation,
      Vehicle vehicle) {
    return new InstallationFeaturesConfigurationPresenter(installation, vehicle);
  }
}
