/*
 * Gives the injector the identified Vehicle held by a VehicleSelectionModule.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSelectionModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final VehicleSelectionModule module;

  public VehicleSelectionModule_ProvideVehicleFactory(VehicleSelectionModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    return provideVehicle(module);
  }

  public static VehicleSelectionModule_ProvideVehicleFactory create(VehicleSelectionModule module) {
    return new VehicleSelectionModule_ProvideVehicleFactory(module);
  }

  public static Vehicle provideVehicle(VehicleSelectionModule instance) {
    // Every call returns the vehicle passed to the module's constructor; a null one throws
    // NullPointerException here, so the selection screen never receives a null vehicle from this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicle());
  }
}
