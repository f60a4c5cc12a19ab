/*
 * Sets the presenter field of VehicleSelectionFragment from a Dagger provider. injectMembers draws
 * the presenter from the provider, and the static injectMPresenter writes it into the
 * package-private field.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSelectionFragment_MembersInjector implements MembersInjector<VehicleSelectionFragment> {
  private final Provider<VehicleSelectionPresenter> mPresenterProvider;

  public VehicleSelectionFragment_MembersInjector(
      Provider<VehicleSelectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleSelectionFragment> create(
      Provider<VehicleSelectionPresenter> mPresenterProvider) {
    return new VehicleSelectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleSelectionFragment instance) {
    // Calls the provider on each injection. Whether that returns a shared or a new presenter
    // depends on the component's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VehicleSelectionFragment instance, VehicleSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
