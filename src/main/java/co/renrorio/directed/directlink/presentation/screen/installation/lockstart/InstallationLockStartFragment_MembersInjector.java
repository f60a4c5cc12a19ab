/*
 * Sets the fragment's presenter field from a provider, taking a new value from it on each
 * injectMembers call. The static injectMPresenter writes the field directly, which is why the
 * field cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationLockStartFragment_MembersInjector implements MembersInjector<InstallationLockStartFragment> {
  private final Provider<InstallationLockStartPresenter> mPresenterProvider;

  public InstallationLockStartFragment_MembersInjector(
      Provider<InstallationLockStartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationLockStartFragment> create(
      Provider<InstallationLockStartPresenter> mPresenterProvider) {
    return new InstallationLockStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationLockStartFragment instance) {
    // One provider call per injection, so whether two fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationLockStartFragment instance,
      InstallationLockStartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
