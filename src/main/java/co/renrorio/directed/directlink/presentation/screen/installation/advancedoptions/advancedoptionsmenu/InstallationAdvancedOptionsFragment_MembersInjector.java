/*
 * Takes the presenter from its provider and assigns it to the fragment's mPresenter field. Each
 * injectMembers call receives whatever the provider returns at that time.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationAdvancedOptionsFragment_MembersInjector implements MembersInjector<InstallationAdvancedOptionsFragment> {
  private final Provider<InstallationAdvancedOptionsPresenter> mPresenterProvider;

  public InstallationAdvancedOptionsFragment_MembersInjector(
      Provider<InstallationAdvancedOptionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationAdvancedOptionsFragment> create(
      Provider<InstallationAdvancedOptionsPresenter> mPresenterProvider) {
    return new InstallationAdvancedOptionsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationAdvancedOptionsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Sets the field directly, for a caller that already holds a presenter.
   */
  public static void injectMPresenter(InstallationAdvancedOptionsFragment instance,
      InstallationAdvancedOptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
