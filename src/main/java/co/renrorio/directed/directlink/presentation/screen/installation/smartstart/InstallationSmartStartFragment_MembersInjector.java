/*
 * Sets the presenter field of an InstallationSmartStartFragment: injectMembers takes a presenter
 * from the provider on each call and hands it to the static setter, which can also be called
 * directly with a ready presenter. Whether each call gets a new presenter depends on the provider.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSmartStartFragment_MembersInjector implements MembersInjector<InstallationSmartStartFragment> {
  private final Provider<InstallationSmartStartPresenter> mPresenterProvider;

  public InstallationSmartStartFragment_MembersInjector(Provider<InstallationSmartStartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSmartStartFragment> create(Provider<InstallationSmartStartPresenter> mPresenterProvider) {
    return new InstallationSmartStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSmartStartFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationSmartStartFragment instance,
      InstallationSmartStartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
