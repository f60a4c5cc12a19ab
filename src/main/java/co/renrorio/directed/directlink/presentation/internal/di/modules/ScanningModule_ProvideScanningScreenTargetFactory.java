/*
 * Gives the injector the ScanningScreenTarget held by a ScanningModule through the Factory
 * interface.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanningModule_ProvideScanningScreenTargetFactory implements Factory<ScanningScreenTarget> {
  private final ScanningModule module;

  public ScanningModule_ProvideScanningScreenTargetFactory(ScanningModule module) {
    this.module = module;
  }

  @Override
  public ScanningScreenTarget get() {
    return provideScanningScreenTarget(module);
  }

  public static ScanningModule_ProvideScanningScreenTargetFactory create(ScanningModule module) {
    return new ScanningModule_ProvideScanningScreenTargetFactory(module);
  }

  /**
   * The static method lets code that already holds the module skip the factory object.
   */
  public static ScanningScreenTarget provideScanningScreenTarget(ScanningModule instance) {
    // The module returns its constructor argument unchanged, so every get() yields the same
    // target; a null one throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideScanningScreenTarget());
  }
}
