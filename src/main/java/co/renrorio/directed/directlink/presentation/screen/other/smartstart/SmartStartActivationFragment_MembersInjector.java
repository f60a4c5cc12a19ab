/*
 * Dagger's member injector for SmartStartActivationFragment. It holds a provider for the
 * presenter, and injectMembers writes the presenter that provider returns into the fragment's
 * mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartStartActivationFragment_MembersInjector
    implements MembersInjector<SmartStartActivationFragment> {
  private final Provider<SmartStartActivationPresenter> mPresenterProvider;

  public SmartStartActivationFragment_MembersInjector(
      Provider<SmartStartActivationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmartStartActivationFragment> create(
      Provider<SmartStartActivationPresenter> mPresenterProvider) {
    return new SmartStartActivationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmartStartActivationFragment instance) {
    // The field is assigned directly, so mPresenter must stay non-private and visible within this
    // package.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SmartStartActivationFragment instance,
      SmartStartActivationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
