/*
 * Fills the presenter field of a VehicleScanningFragment. On each call, injectMembers takes one
 * presenter from the Provider and passes it to injectPresenter, which assigns the field directly.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleScanningFragment_MembersInjector implements MembersInjector<VehicleScanningFragment> {
  private final Provider<VehicleScanningPresenter> presenterProvider;

  public VehicleScanningFragment_MembersInjector(Provider<VehicleScanningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleScanningFragment> create(Provider<VehicleScanningPresenter> presenterProvider) {
    return new VehicleScanningFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleScanningFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VehicleScanningFragment instance,
      VehicleScanningPresenter presenter) {
    // Direct assignment needs presenter to be visible from this package, so the field cannot be
    // private.
    instance.presenter = presenter;
  }
}
