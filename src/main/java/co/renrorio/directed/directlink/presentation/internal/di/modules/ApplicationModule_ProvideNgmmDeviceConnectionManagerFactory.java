/*
 * Supplies an NgmmDeviceConnectionManager by calling the module's
 * provideNgmmDeviceConnectionManager, with no dependency other than the module.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory implements Factory<NgmmDeviceConnectionManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NgmmDeviceConnectionManager get() {
    // This factory holds no instance, so the module method runs again on every get and decides by
    // itself whether the same manager comes back.
    return provideNgmmDeviceConnectionManager(module);
  }

  public static ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory(module);
  }

  /**
   * A null manager from the module is converted into a NullPointerException here instead of being
   * injected.
   */
  public static NgmmDeviceConnectionManager provideNgmmDeviceConnectionManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmDeviceConnectionManager());
  }
}
