/*
 * Hands the vehicle list held by a VehicleSelectionModule to the dependency graph. get passes the
 * stored module to the static provideVehicles, which asks the module again on every call.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VehicleSelectionModule_ProvideVehiclesFactory implements Factory<List<Vehicle>> {
  private final VehicleSelectionModule module;

  public VehicleSelectionModule_ProvideVehiclesFactory(VehicleSelectionModule module) {
    this.module = module;
  }

  @Override
  public List<Vehicle> get() {
    return provideVehicles(module);
  }

  public static VehicleSelectionModule_ProvideVehiclesFactory create(VehicleSelectionModule module) {
    return new VehicleSelectionModule_ProvideVehiclesFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static List<Vehicle> provideVehicles(VehicleSelectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVehicles());
  }
}
