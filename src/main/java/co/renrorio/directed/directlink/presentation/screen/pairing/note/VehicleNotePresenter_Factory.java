/*
 * Builds VehicleNotePresenter instances for injection from a Vehicle provider and an Installation
 * provider. get reads one value from each provider, vehicle first, and passes them to newInstance,
 * which calls the presenter constructor, so every call yields a new presenter. create builds the
 * factory from providers, and newInstance builds a presenter from values that are already
 * resolved.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleNotePresenter_Factory implements Factory<VehicleNotePresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Installation> installationProvider;

  public VehicleNotePresenter_Factory(
      Provider<Vehicle> vehicleProvider, Provider<Installation> installationProvider) {
    this.vehicleProvider = vehicleProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public VehicleNotePresenter get() {
    return newInstance(vehicleProvider.get(), installationProvider.get());
  }

  public static VehicleNotePresenter_Factory create(
      Provider<Vehicle> vehicleProvider, Provider<Installation> installationProvider) {
    return new VehicleNotePresenter_Factory(vehicleProvider, installationProvider);
  }

  /**
   * The argument order matches the VehicleNotePresenter constructor: the vehicle, then the
   * installation.
   */
  public static VehicleNotePresenter newInstance(Vehicle vehicle, Installation installation) {
    return new VehicleNotePresenter(vehicle, installation);
  }
}
