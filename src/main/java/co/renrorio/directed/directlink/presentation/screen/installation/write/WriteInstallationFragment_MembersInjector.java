/*
 * Dagger members injector that sets the write fragment's presenter field from a provider.
 * injectMembers asks the provider on every call, so whether fragments share a presenter depends on
 * the provider's scope, not on this class.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteInstallationFragment_MembersInjector
    implements MembersInjector<WriteInstallationFragment> {
  private final Provider<WriteInstallationPresenter> mPresenterProvider;

  public WriteInstallationFragment_MembersInjector(
      Provider<WriteInstallationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WriteInstallationFragment> create(
      Provider<WriteInstallationPresenter> mPresenterProvider) {
    return new WriteInstallationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WriteInstallationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter it already holds without creating an injector.
   */
  public static void injectMPresenter(
      WriteInstallationFragment instance, WriteInstallationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
