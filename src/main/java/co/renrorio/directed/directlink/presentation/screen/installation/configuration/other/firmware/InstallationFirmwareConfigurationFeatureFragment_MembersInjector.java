/*
 * Sets the firmware fragment's presenter field during injection. injectMembers gets one presenter
 * from the provider and assigns it directly to the package-visible field. The static
 * injectMPresenter sets a presenter the caller already has.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFirmwareConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationFirmwareConfigurationFeatureFragment> {
  private final Provider<InstallationFirmwareConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationFirmwareConfigurationFeatureFragment_MembersInjector(Provider<InstallationFirmwareConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFirmwareConfigurationFeatureFragment> create(Provider<InstallationFirmwareConfigurationFeaturePresenter> mPresenterProvider) {
      return new InstallationFirmwareConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationFirmwareConfigurationFeatureFragment instance) {
    // Asks the provider anew on every injection. Whether a shared or a new presenter comes back
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationFirmwareConfigurationFeatureFragment instance, InstallationFirmwareConfigurationFeaturePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
