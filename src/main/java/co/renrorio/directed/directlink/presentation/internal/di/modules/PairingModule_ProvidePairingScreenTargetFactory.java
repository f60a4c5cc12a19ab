/*
 * Gives the injector the PairingScreenTarget that a PairingModule was built with, through the
 * Factory interface.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingModule_ProvidePairingScreenTargetFactory implements Factory<PairingScreenTarget> {
  private final PairingModule module;

  public PairingModule_ProvidePairingScreenTargetFactory(PairingModule module) {
    this.module = module;
  }

  @Override
  public PairingScreenTarget get() {
    return providePairingScreenTarget(module);
  }

  public static PairingModule_ProvidePairingScreenTargetFactory create(PairingModule module) {
    return new PairingModule_ProvidePairingScreenTargetFactory(module);
  }

  public static PairingScreenTarget providePairingScreenTarget(PairingModule instance) {
    // PairingModule returns the target passed to its constructor, so every get() yields that same
    // object; a null target throws NullPointerException here instead of reaching the screen.
    return Preconditions.checkNotNullFromProvides(instance.providePairingScreenTarget());
  }
}
