/*
 * Gives the injector the Vehicle held by a VehicleModule through the Factory interface.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final VehicleModule module;

  public VehicleModule_ProvideVehicleFactory(VehicleModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    return provideVehicle(module);
  }

  public static VehicleModule_ProvideVehicleFactory create(VehicleModule module) {
    return new VehicleModule_ProvideVehicleFactory(module);
  }

  public static Vehicle provideVehicle(VehicleModule instance) {
    // The same Vehicle comes back on every call; a module built with null makes this throw
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicle());
  }
}
