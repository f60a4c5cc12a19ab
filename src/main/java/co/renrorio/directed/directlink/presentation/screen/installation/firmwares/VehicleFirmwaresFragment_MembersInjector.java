/*
 * Fills the firmware fragment's presenter field: injectMembers fetches one presenter from the
 * provider and assigns it straight to the field, which must be reachable from this package for the
 * direct write.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFirmwaresFragment_MembersInjector implements MembersInjector<VehicleFirmwaresFragment> {
  private final Provider<VehicleFirmwaresPresenter> presenterProvider;

  public VehicleFirmwaresFragment_MembersInjector(
      Provider<VehicleFirmwaresPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleFirmwaresFragment> create(
      Provider<VehicleFirmwaresPresenter> presenterProvider) {
    return new VehicleFirmwaresFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleFirmwaresFragment instance) {
    // The provider is asked again on every injection, so injecting the same fragment twice
    // replaces its presenter with whatever the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VehicleFirmwaresFragment instance,
      VehicleFirmwaresPresenter presenter) {
    instance.presenter = presenter;
  }
}
