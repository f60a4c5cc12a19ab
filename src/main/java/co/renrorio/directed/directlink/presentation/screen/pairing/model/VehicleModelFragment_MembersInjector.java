/*
 * Sets the presenter field of a VehicleModelFragment from a Provider under Dagger's
 * MembersInjector contract. create wraps a provider in an injector. Each injectMembers call asks
 * the provider for a presenter and passes it to the static injectPresenter, which writes the
 * field.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleModelFragment_MembersInjector
        implements MembersInjector<VehicleModelFragment> {
  private final Provider<VehicleModelPresenter> presenterProvider;

  public VehicleModelFragment_MembersInjector(Provider<VehicleModelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleModelFragment> create(
      Provider<VehicleModelPresenter> presenterProvider) {
    return new VehicleModelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleModelFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      VehicleModelFragment instance, VehicleModelPresenter presenter) {
    // The field is written directly, so the fragment's presenter field cannot be made private
    // without breaking this assignment.
    instance.presenter = presenter;
  }
}
