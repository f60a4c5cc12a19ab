/*
 * Dagger members injector that assigns a VehicleYearPresenter to a VehicleYearFragment's presenter
 * field. injectMembers gets the presenter from the stored provider on each call and delegates to
 * the static injectPresenter, which writes the field directly.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleYearFragment_MembersInjector implements MembersInjector<VehicleYearFragment> {
  private final Provider<VehicleYearPresenter> presenterProvider;

  public VehicleYearFragment_MembersInjector(
      Provider<VehicleYearPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleYearFragment> create(
      Provider<VehicleYearPresenter> presenterProvider) {
    return new VehicleYearFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleYearFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field without any check, so a null presenter is stored as null.
   */
  public static void injectPresenter(VehicleYearFragment instance, VehicleYearPresenter presenter) {
    instance.presenter = presenter;
  }
}
