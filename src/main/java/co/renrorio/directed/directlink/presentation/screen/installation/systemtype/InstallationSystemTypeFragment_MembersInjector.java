/*
 * Sets the fragment's mPresenter field from a presenter provider. create and the constructor keep
 * the provider, and injectMembers fetches one presenter per call and assigns it through
 * injectMPresenter. injectMPresenter writes the package-private field directly, which requires
 * this class to sit in the fragment's package.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSystemTypeFragment_MembersInjector
    implements MembersInjector<InstallationSystemTypeFragment> {
  private final Provider<InstallationSystemTypePresenter> mPresenterProvider;

  public InstallationSystemTypeFragment_MembersInjector(
      Provider<InstallationSystemTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSystemTypeFragment> create(
      Provider<InstallationSystemTypePresenter> mPresenterProvider) {
    return new InstallationSystemTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSystemTypeFragment instance) {
    // A presenter is taken from the provider on every call, so injecting twice may replace the
    // presenter the fragment already holds.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationSystemTypeFragment instance,
      InstallationSystemTypePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
