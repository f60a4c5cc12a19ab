/*
 * Fills the features fragment's presenter field. injectMembers takes a presenter from the stored
 * provider and passes it to the static injectMPresenter, which assigns the package-visible field
 * directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFeaturesConfigurationFragment_MembersInjector implements MembersInjector<InstallationFeaturesConfigurationFragment> {

  private final Provider<InstallationFeaturesConfigurationPresenter> mPresenterProvider;

  public InstallationFeaturesConfigurationFragment_MembersInjector(Provider<InstallationFeaturesConfigurationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFeaturesConfigurationFragment> create(Provider<InstallationFeaturesConfigurationPresenter> mPresenterProvider) {
    return new InstallationFeaturesConfigurationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationFeaturesConfigurationFragment instance) {
    // The provider is asked on every call, so whether the presenter is shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationFeaturesConfigurationFragment instance, InstallationFeaturesConfigurationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
