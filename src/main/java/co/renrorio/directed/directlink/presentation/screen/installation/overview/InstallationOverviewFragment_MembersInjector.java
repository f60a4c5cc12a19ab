/*
 * Dagger members injector that fills the fragment's mPresenter field from a Provider. create wraps
 * the provider, and injectMembers obtains a presenter and hands it to injectMPresenter, which
 * writes the field directly. For that reason mPresenter cannot be private and must stay in this
 * package.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationOverviewFragment_MembersInjector
    implements MembersInjector<InstallationOverviewFragment> {
  private final Provider<InstallationOverviewPresenter> mPresenterProvider;

  public InstallationOverviewFragment_MembersInjector(
      Provider<InstallationOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationOverviewFragment> create(
      Provider<InstallationOverviewPresenter> mPresenterProvider) {
    return new InstallationOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationOverviewFragment instance) {
    // Calls the provider once for each fragment injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationOverviewFragment instance, InstallationOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
