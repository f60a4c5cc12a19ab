/*
 * Dagger members injector for TrustedDevicesFragment: it holds a presenter provider and, on
 * injectMembers, writes one presenter into the fragment's package-private mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrustedDevicesFragment_MembersInjector implements MembersInjector<TrustedDevicesFragment> {
  private final Provider<TrustedDevicesPresenter> mPresenterProvider;

  public TrustedDevicesFragment_MembersInjector(
      Provider<TrustedDevicesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrustedDevicesFragment> create(
      Provider<TrustedDevicesPresenter> mPresenterProvider) {
    return new TrustedDevicesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrustedDevicesFragment instance) {
    // A new get call runs on each injection, so the provider's scope decides whether presenters
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      TrustedDevicesFragment instance, TrustedDevicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
