/*
 * Dagger factory for VehicleMakePresenter. It holds providers for the makes use case, the pairing
 * screen target and the Vehicle. get() takes one value from each and passes them to the
 * constructor through newInstance, and create() builds the factory from the same three providers.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleMakesUseCase;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleMakePresenter_Factory implements Factory<VehicleMakePresenter> {
  private final Provider<GetVehicleMakesUseCase> mGetVehicleMakesUseCaseProvider;

  private final Provider<PairingScreenTarget> mPairingScreenTargetProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public VehicleMakePresenter_Factory(
      Provider<GetVehicleMakesUseCase> mGetVehicleMakesUseCaseProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.mGetVehicleMakesUseCaseProvider = mGetVehicleMakesUseCaseProvider;
    this.mPairingScreenTargetProvider = mPairingScreenTargetProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public VehicleMakePresenter get() {
    // Every provider is asked again on each call, so whether instances are shared depends on how
    // each binding is scoped.
    return newInstance(mGetVehicleMakesUseCaseProvider.get(), mPairingScreenTargetProvider.get(), mVehicleProvider.get());
  }

  public static VehicleMakePresenter_Factory create(
      Provider<GetVehicleMakesUseCase> mGetVehicleMakesUseCaseProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new VehicleMakePresenter_Factory(mGetVehicleMakesUseCaseProvider, mPairingScreenTargetProvider, mVehicleProvider);
  }

  /**
   * Arguments follow the constructor's order: use case, screen target, vehicle. The constructor
   * must stay accessible from this package for this call to compile.
   */
  public static VehicleMakePresenter newInstance(GetVehicleMakesUseCase mGetVehicleMakesUseCase,
      PairingScreenTarget mPairingScreenTarget, Vehicle mVehicle) {
    return new VehicleMakePresenter(mGetVehicleMakesUseCase, mPairingScreenTarget, mVehicle);
  }
}
