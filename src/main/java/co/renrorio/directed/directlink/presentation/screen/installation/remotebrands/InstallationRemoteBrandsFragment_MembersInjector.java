/*
 * Fills the fragment's package-visible mPresenter field from a presenter provider. A new value is
 * requested from the provider on each injectMembers call, and the static helper allows a field to
 * be set directly with a given presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemoteBrandsFragment_MembersInjector
    implements MembersInjector<InstallationRemoteBrandsFragment> {
  private final Provider<InstallationRemoteBrandsPresenter> mPresenterProvider;

  public InstallationRemoteBrandsFragment_MembersInjector(
      Provider<InstallationRemoteBrandsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationRemoteBrandsFragment> create(
      Provider<InstallationRemoteBrandsPresenter> mPresenterProvider) {
    return new InstallationRemoteBrandsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationRemoteBrandsFragment instance) {
    // The presenter comes from the provider at injection time, not at construction time, so a
    // scoped or unscoped binding decides whether fragments share an instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationRemoteBrandsFragment instance, InstallationRemoteBrandsPresenter mPresenter) {
    // Direct assignment works only because the field is not private and this class is in the
    // fragment's package.
    instance.mPresenter = mPresenter;
  }
}
