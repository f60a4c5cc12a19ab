/*
 * Hands the vehicle held by a VehicleSolutionModule to the dependency graph. get forwards the
 * stored module to the static provideVehicle, which throws a NullPointerException when the vehicle
 * is null, as it is for a module built from a firmware alone.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSolutionModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideVehicleFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    return provideVehicle(module);
  }

  public static VehicleSolutionModule_ProvideVehicleFactory create(VehicleSolutionModule module) {
    return new VehicleSolutionModule_ProvideVehicleFactory(module);
  }

  public static Vehicle provideVehicle(VehicleSolutionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVehicle());
  }
}
