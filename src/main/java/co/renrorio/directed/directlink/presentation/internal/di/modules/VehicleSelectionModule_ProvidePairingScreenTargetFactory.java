/*
 * Gives the injector the PairingScreenTarget held by a VehicleSelectionModule through the Factory
 * interface.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSelectionModule_ProvidePairingScreenTargetFactory implements Factory<PairingScreenTarget> {
  private final VehicleSelectionModule module;

  public VehicleSelectionModule_ProvidePairingScreenTargetFactory(VehicleSelectionModule module) {
    this.module = module;
  }

  @Override
  public PairingScreenTarget get() {
    return providePairingScreenTarget(module);
  }

  public static VehicleSelectionModule_ProvidePairingScreenTargetFactory create(VehicleSelectionModule module) {
    return new VehicleSelectionModule_ProvidePairingScreenTargetFactory(module);
  }

  public static PairingScreenTarget providePairingScreenTarget(VehicleSelectionModule instance) {
    // The module returns the target it was built with, so each get() yields that one object; a
    // null target throws NullPointerException here rather than reaching the selection screen.
    return Preconditions.checkNotNullFromProvides(instance.providePairingScreenTarget());
  }
}
