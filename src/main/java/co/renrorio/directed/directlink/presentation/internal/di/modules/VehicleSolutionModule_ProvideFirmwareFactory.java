/*
 * Hands the single firmware stored in a VehicleSolutionModule to the dependency graph. get
 * forwards to the static provideFirmware, which reads the module on each call and throws a
 * NullPointerException when the firmware is null, as it is for modules built from a firmware list
 * or map.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSolutionModule_ProvideFirmwareFactory implements Factory<Firmware> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideFirmwareFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public Firmware get() {
    return provideFirmware(module);
  }

  public static VehicleSolutionModule_ProvideFirmwareFactory create(VehicleSolutionModule module) {
    return new VehicleSolutionModule_ProvideFirmwareFactory(module);
  }

  public static Firmware provideFirmware(VehicleSolutionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirmware());
  }
}
