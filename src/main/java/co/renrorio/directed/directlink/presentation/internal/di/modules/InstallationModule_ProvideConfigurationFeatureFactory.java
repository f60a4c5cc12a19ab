/*
 * Lets the injector obtain the ConfigurationFeature that InstallationModule supplies for one
 * installation. get() and the static method both end in the module's method, guarded against a
 * null return.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationModule_ProvideConfigurationFeatureFactory implements Factory<ConfigurationFeature> {
  private final InstallationModule module;

  public InstallationModule_ProvideConfigurationFeatureFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationFeature get() {
    return provideConfigurationFeature(module);
  }

  public static InstallationModule_ProvideConfigurationFeatureFactory create(InstallationModule module) {
    return new InstallationModule_ProvideConfigurationFeatureFactory(module);
  }

  public static ConfigurationFeature provideConfigurationFeature(InstallationModule instance) {
    // InstallationModule builds a new ConfigurationFeature on each call, so this factory on its
    // own yields a fresh object per get().
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationFeature());
  }
}
