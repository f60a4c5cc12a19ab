/*
 * Performs Dagger field injection for InstallationSensorChannelFragment. injectMembers takes one
 * presenter from the provider and assigns it, through injectMPresenter, to the fragment's
 * package-visible mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSensorChannelFragment_MembersInjector implements MembersInjector<InstallationSensorChannelFragment> {
  private final Provider<InstallationSensorChannelPresenter> mPresenterProvider;

  public InstallationSensorChannelFragment_MembersInjector(
      Provider<InstallationSensorChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSensorChannelFragment> create(
      Provider<InstallationSensorChannelPresenter> mPresenterProvider) {
    return new InstallationSensorChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSensorChannelFragment instance) {
    // get() is called once per injection, so whether two fragment instances share a presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationSensorChannelFragment instance,
      InstallationSensorChannelPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
