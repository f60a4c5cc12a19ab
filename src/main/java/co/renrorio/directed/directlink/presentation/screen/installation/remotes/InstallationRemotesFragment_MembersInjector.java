/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter each time it runs, so whether an instance is reused depends on the provider.
 * injectMPresenter writes the package-private field directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemotesFragment_MembersInjector implements MembersInjector<InstallationRemotesFragment> {
  private final Provider<InstallationRemotesPresenter> mPresenterProvider;

  public InstallationRemotesFragment_MembersInjector(Provider<InstallationRemotesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationRemotesFragment> create(Provider<InstallationRemotesPresenter> mPresenterProvider) {
    return new InstallationRemotesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationRemotesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationRemotesFragment instance, InstallationRemotesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
