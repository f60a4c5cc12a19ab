/*
 * Fills the fragment's injected presenter field. injectMembers takes a presenter from the stored
 * provider and assigns it through the static injectMPresenter. That method writes the
 * package-visible field directly, which is why the field cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSecurityConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationSecurityConfigurationFeatureFragment> {

  private final Provider<InstallationSecurityConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationSecurityConfigurationFeatureFragment_MembersInjector(Provider<InstallationSecurityConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSecurityConfigurationFeatureFragment> create(Provider<InstallationSecurityConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationSecurityConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSecurityConfigurationFeatureFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter or each get a
    // fresh one depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationSecurityConfigurationFeatureFragment instance, InstallationSecurityConfigurationFeaturePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
