/*
 * Sets the fragment's presenter field during injection. injectMembers takes one presenter from the
 * provider and assigns it straight to the package-visible field. injectMPresenter can also assign
 * a presenter that is already at hand.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationDataBusConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationDataBusConfigurationFeatureFragment> {
  private final Provider<InstallationDataBusConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationDataBusConfigurationFeatureFragment_MembersInjector(Provider<InstallationDataBusConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationDataBusConfigurationFeatureFragment> create(Provider<InstallationDataBusConfigurationFeaturePresenter> mPresenterProvider) {
      return new InstallationDataBusConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationDataBusConfigurationFeatureFragment instance) {
    // Calls get() again on each injection. Whether the same presenter comes back depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationDataBusConfigurationFeatureFragment instance, InstallationDataBusConfigurationFeaturePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
