/*
 * Builds the transmission presenter for Dagger. get takes an installation and a vehicle from their
 * providers and hands them to the presenter's constructor through newInstance. The static create
 * and newInstance let callers make the factory or a presenter without a constructor call of their
 * own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleTransmissionPresenter_Factory implements Factory<VehicleTransmissionPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public VehicleTransmissionPresenter_Factory(
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public VehicleTransmissionPresenter get() {
    // Each get call builds a new presenter; any reuse has to come from scoping outside this class.
    return newInstance(installationProvider.get(), vehicleProvider.get());
  }

  public static VehicleTransmissionPresenter_Factory create(
      Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new VehicleTransmissionPresenter_Factory(installationProvider, vehicleProvider);
  }

  public static VehicleTransmissionPresenter newInstance(Installation installation, Vehicle vehicle) {
    return new VehicleTransmissionPresenter(installation, vehicle);
  }
}
