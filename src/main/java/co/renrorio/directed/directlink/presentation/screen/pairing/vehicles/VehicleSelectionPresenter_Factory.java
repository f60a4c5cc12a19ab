/*
 * Creates VehicleSelectionPresenter instances for Dagger. get draws the vehicle, the vehicle list
 * and the pairing screen target from their providers in constructor order. create wraps three
 * providers into a factory, and newInstance calls the constructor directly with values already in
 * hand.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class VehicleSelectionPresenter_Factory implements Factory<VehicleSelectionPresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<List<Vehicle>> vehiclesProvider;

  private final Provider<PairingScreenTarget> pairingScreenTargetProvider;

  public VehicleSelectionPresenter_Factory(
      Provider<Vehicle> vehicleProvider,
      Provider<List<Vehicle>> vehiclesProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider) {
    this.vehicleProvider = vehicleProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.pairingScreenTargetProvider = pairingScreenTargetProvider;
  }

  @Override
  public VehicleSelectionPresenter get() {
    // All three providers are queried on every get, so each presenter built here gets whatever
    // they return at that moment.
    return newInstance(
        vehicleProvider.get(), vehiclesProvider.get(), pairingScreenTargetProvider.get());
  }

  public static VehicleSelectionPresenter_Factory create(
      Provider<Vehicle> vehicleProvider,
      Provider<List<Vehicle>> vehiclesProvider,
      Provider<PairingScreenTarget> pairingScreenTargetProvider) {
    return new VehicleSelectionPresenter_Factory(
        vehicleProvider, vehiclesProvider, pairingScreenTargetProvider);
  }

  /**
   * Lets callers that already hold the three values build a presenter without going through
   * providers.
   */
  public static VehicleSelectionPresenter newInstance(
      Vehicle vehicle, List<Vehicle> vehicles, PairingScreenTarget pairingScreenTarget) {
    return new VehicleSelectionPresenter(vehicle, vehicles, pairingScreenTarget);
  }
}
