/*
 * Sets DirectWireFragment's package-visible mPresenter field, taking a value from the provider on
 * each injectMembers call. Whether that value is a new presenter or a shared one depends on how
 * the provider is scoped.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectWireFragment_MembersInjector
    implements MembersInjector<DirectWireFragment> {
  private final Provider<DirectWirePresenter> mPresenterProvider;

  public DirectWireFragment_MembersInjector(Provider<DirectWirePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DirectWireFragment> create(
      Provider<DirectWirePresenter> mPresenterProvider) {
    return new DirectWireFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DirectWireFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DirectWireFragment instance, DirectWirePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
