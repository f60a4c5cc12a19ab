/*
 * Dagger members injector that sets a VehicleVinScannerFragment's presenter field from a provider.
 * injectMembers takes one presenter from the provider on each call and passes it to the static
 * injectPresenter, which callers can also use directly with a ready presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleVinScannerFragment_MembersInjector
    implements MembersInjector<VehicleVinScannerFragment> {
  private final Provider<VehicleVinScannerPresenter> presenterProvider;

  public VehicleVinScannerFragment_MembersInjector(
      Provider<VehicleVinScannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleVinScannerFragment> create(
      Provider<VehicleVinScannerPresenter> presenterProvider) {
    return new VehicleVinScannerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleVinScannerFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on the
    // scope of the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      VehicleVinScannerFragment instance, VehicleVinScannerPresenter presenter) {
    instance.presenter = presenter;
  }
}
