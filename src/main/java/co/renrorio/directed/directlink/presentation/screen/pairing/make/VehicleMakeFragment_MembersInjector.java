/*
 * Dagger's member injector for VehicleMakeFragment. It keeps providers for the presenter and the
 * Vehicle, and injectMembers assigns one value from each to the fragment's presenter and mVehicle
 * fields. Each static inject method sets a single field directly, so both fields must stay
 * non-private within this package.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleMakeFragment_MembersInjector implements MembersInjector<VehicleMakeFragment> {
  private final Provider<VehicleMakePresenter> presenterProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public VehicleMakeFragment_MembersInjector(Provider<VehicleMakePresenter> presenterProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.presenterProvider = presenterProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<VehicleMakeFragment> create(
      Provider<VehicleMakePresenter> presenterProvider, Provider<Vehicle> mVehicleProvider) {
    return new VehicleMakeFragment_MembersInjector(presenterProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(VehicleMakeFragment instance) {
    // The presenter is set first, then the vehicle. Each provider's get() is called once per
    // injection.
    injectPresenter(instance, presenterProvider.get());
    injectMVehicle(instance, mVehicleProvider.get());
  }

  public static void injectPresenter(VehicleMakeFragment instance,
      VehicleMakePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMVehicle(VehicleMakeFragment instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
