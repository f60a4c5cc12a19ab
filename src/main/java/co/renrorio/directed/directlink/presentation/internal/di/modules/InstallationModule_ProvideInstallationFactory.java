/*
 * Gives the injector the Installation object of InstallationModule through the Factory interface,
 * with a null check on what the module returns.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationModule_ProvideInstallationFactory implements Factory<Installation> {
  private final InstallationModule module;

  public InstallationModule_ProvideInstallationFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public Installation get() {
    return provideInstallation(module);
  }

  public static InstallationModule_ProvideInstallationFactory create(InstallationModule module) {
    return new InstallationModule_ProvideInstallationFactory(module);
  }

  public static Installation provideInstallation(InstallationModule instance) {
    // The module creates a new Installation each time, so this factory by itself never hands out
    // the same Installation twice.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallation());
  }
}
