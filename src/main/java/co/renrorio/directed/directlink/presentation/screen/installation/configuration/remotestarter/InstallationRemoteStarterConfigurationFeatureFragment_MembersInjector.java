/*
 * Fills the fragment's injected presenter field. It keeps a presenter provider, and injectMembers
 * takes a presenter from it and writes it straight into the fragment's package-private mPresenter
 * field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationRemoteStarterConfigurationFeatureFragment> {
  private final Provider<InstallationRemoteStarterConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector(Provider<InstallationRemoteStarterConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationRemoteStarterConfigurationFeatureFragment> create(Provider<InstallationRemoteStarterConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationRemoteStarterConfigurationFeatureFragment instance) {
    // Every call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationRemoteStarterConfigurationFeatureFragment instance, InstallationRemoteStarterConfigurationFeaturePresenter mPresenter) {
    // The direct write works because mPresenter is package-private and this class is in the same
    // package.
    instance.mPresenter = mPresenter;
  }
}
