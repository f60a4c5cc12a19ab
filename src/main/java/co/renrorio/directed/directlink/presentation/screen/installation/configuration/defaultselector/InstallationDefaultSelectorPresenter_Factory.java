/*
 * Creates InstallationDefaultSelectorPresenter for dependency injection. get() pulls an
 * Installation from the provider and passes it to newInstance, which calls the constructor, so
 * each get() builds a new presenter. create builds the factory from the provider.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationDefaultSelectorPresenter_Factory implements Factory<InstallationDefaultSelectorPresenter> {
  private final Provider<Installation> installationProvider;

  public InstallationDefaultSelectorPresenter_Factory(Provider<Installation> installationProvider) {  
    this.installationProvider = installationProvider;
  }

  @Override
  public InstallationDefaultSelectorPresenter get() {  
    return newInstance(installationProvider.get());
  }

  public static InstallationDefaultSelectorPresenter_Factory create(Provider<Installation> installationProvider) {  
    return new InstallationDefaultSelectorPresenter_Factory(installationProvider);
  }

  /**
   * Can be called directly with a ready Installation. The presenter reads its type immediately, so
   * the installation must not be null.
   */
  public static InstallationDefaultSelectorPresenter newInstance(Installation installation) {
    return new InstallationDefaultSelectorPresenter(installation);
  }
}
