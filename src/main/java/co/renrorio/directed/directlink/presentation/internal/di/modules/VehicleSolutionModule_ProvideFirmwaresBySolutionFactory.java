/*
 * Hands the solution-to-firmware multimap held by a VehicleSolutionModule to the dependency graph.
 * get passes the stored module to the static provideFirmwaresBySolution, which calls the module
 * each time.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;

import com.google.common.collect.Multimap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSolutionModule_ProvideFirmwaresBySolutionFactory implements Factory<Multimap<Solution, Firmware>> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideFirmwaresBySolutionFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public Multimap<Solution, Firmware> get() {
    return provideFirmwaresBySolution(module);
  }

  public static VehicleSolutionModule_ProvideFirmwaresBySolutionFactory create(VehicleSolutionModule module) {
    return new VehicleSolutionModule_ProvideFirmwaresBySolutionFactory(module);
  }

  /**
   * Only the module's map constructor sets the multimap, so for a module built any other way this
   * throws a NullPointerException.
   */
  public static Multimap<Solution, Firmware> provideFirmwaresBySolution(VehicleSolutionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirmwaresBySolution());
  }
}
