/*
 * Hands the firmware list of a VehicleSolutionModule to the dependency graph. get forwards to the
 * static provideFirmwares, which reads the module on each call and throws a NullPointerException
 * if the list is null. The list is null unless the module was built from a vehicle and a list.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VehicleSolutionModule_ProvideFirmwaresFactory implements Factory<List<Firmware>> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideFirmwaresFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public List<Firmware> get() {
    return provideFirmwares(module);
  }

  public static VehicleSolutionModule_ProvideFirmwaresFactory create(VehicleSolutionModule module) {
    return new VehicleSolutionModule_ProvideFirmwaresFactory(module);
  }

  public static List<Firmware> provideFirmwares(VehicleSolutionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirmwares());
  }
}
