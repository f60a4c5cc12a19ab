/*
 * Sets the presenter field of an InstallationRemotesManagementFragment from a Dagger provider.
 * injectMembers asks the provider once per call and hands the result to the static setter. The
 * setter writes the field directly, which is why mPresenter is package-visible.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemotesManagementFragment_MembersInjector
    implements MembersInjector<InstallationRemotesManagementFragment> {
  private final Provider<InstallationRemotesManagementPresenter> mPresenterProvider;

  public InstallationRemotesManagementFragment_MembersInjector(
      Provider<InstallationRemotesManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationRemotesManagementFragment> create(
      Provider<InstallationRemotesManagementPresenter> mPresenterProvider) {
    return new InstallationRemotesManagementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationRemotesManagementFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can be called on its own to set the field without going through a provider.
   */
  public static void injectMPresenter(InstallationRemotesManagementFragment instance,
      InstallationRemotesManagementPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
