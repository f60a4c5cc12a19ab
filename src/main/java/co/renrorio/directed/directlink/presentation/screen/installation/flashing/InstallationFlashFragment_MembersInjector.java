/*
 * Sets the fragment's presenter field from a Dagger Provider, one presenter per injectMembers call
 * on the fragment passed in.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFlashFragment_MembersInjector implements MembersInjector<InstallationFlashFragment> {
  private final Provider<InstallationFlashPresenter> mPresenterProvider;

  public InstallationFlashFragment_MembersInjector(Provider<InstallationFlashPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFlashFragment> create(Provider<InstallationFlashPresenter> mPresenterProvider) {
    return new InstallationFlashFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationFlashFragment instance) {  
    // Asks the provider on each injection, so the provider's scoping decides whether fragments
    // share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set it without a provider.
   */
  public static void injectMPresenter(InstallationFlashFragment instance, InstallationFlashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
