/*
 * Builds VehicleModelPresenter instances for injection from three providers: a
 * GetVehicleModelsUseCase, a PairingScreenTarget and a Vehicle. get pulls one value from each
 * provider in that fixed order and passes them to newInstance, which calls the presenter
 * constructor. create builds the factory from providers, and newInstance builds a presenter from
 * values that are already resolved.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleModelsUseCase;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleModelPresenter_Factory implements Factory<VehicleModelPresenter> {
  private final Provider<GetVehicleModelsUseCase> mGetVehicleModelsUseCaseProvider;

  private final Provider<PairingScreenTarget> mPairingScreenTargetProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public VehicleModelPresenter_Factory(
      Provider<GetVehicleModelsUseCase> mGetVehicleModelsUseCaseProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.mGetVehicleModelsUseCaseProvider = mGetVehicleModelsUseCaseProvider;
    this.mPairingScreenTargetProvider = mPairingScreenTargetProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public VehicleModelPresenter get() {
    // Every get call queries all three providers again and constructs a new presenter. Whether the
    // dependencies are shared between presenters depends on how those providers are scoped.
    return newInstance(
        mGetVehicleModelsUseCaseProvider.get(),
        mPairingScreenTargetProvider.get(),
        mVehicleProvider.get());
  }

  public static VehicleModelPresenter_Factory create(
      Provider<GetVehicleModelsUseCase> mGetVehicleModelsUseCaseProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new VehicleModelPresenter_Factory(
        mGetVehicleModelsUseCaseProvider, mPairingScreenTargetProvider, mVehicleProvider);
  }

  /**
   * The argument order must match the VehicleModelPresenter constructor: the use case, then the
   * screen target, then the vehicle.
   */
  public static VehicleModelPresenter newInstance(
      GetVehicleModelsUseCase mGetVehicleModelsUseCase,
      PairingScreenTarget mPairingScreenTarget,
      Vehicle mVehicle) {
    return new VehicleModelPresenter(mGetVehicleModelsUseCase, mPairingScreenTarget, mVehicle);
  }
}
