/*
 * Dagger factory that creates a VehicleYearPresenter from a years use case, a pairing screen
 * target and a Vehicle. get pulls one value from each provider per call and passes them through
 * newInstance to the presenter constructor. create only wraps the three providers, and no
 * presenter is kept between calls.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleYearsUseCase;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleYearPresenter_Factory implements Factory<VehicleYearPresenter> {
  private final Provider<GetVehicleYearsUseCase> mGetVehicleYearsUseCaseProvider;

  private final Provider<PairingScreenTarget> mPairingScreenTargetProvider;

  /**
   * Third provider, matching the presenter constructor, where the vehicle comes last.
   */
  private final Provider<Vehicle> mVehicleProvider;

  public VehicleYearPresenter_Factory(
      Provider<GetVehicleYearsUseCase> mGetVehicleYearsUseCaseProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.mGetVehicleYearsUseCaseProvider = mGetVehicleYearsUseCaseProvider;
    this.mPairingScreenTargetProvider = mPairingScreenTargetProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public VehicleYearPresenter get() {
    // Arguments are evaluated left to right (use case, target, vehicle), so a provider that throws
    // keeps the later ones from being called.
    return newInstance(mGetVehicleYearsUseCaseProvider.get(), mPairingScreenTargetProvider.get(), mVehicleProvider.get());
  }

  public static VehicleYearPresenter_Factory create(
      Provider<GetVehicleYearsUseCase> mGetVehicleYearsUseCaseProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new VehicleYearPresenter_Factory(mGetVehicleYearsUseCaseProvider, mPairingScreenTargetProvider, mVehicleProvider);
  }

  /**
   * Builds a presenter from ready values without providers; the parameter order is fixed to the
   * constructor's.
   */
  public static VehicleYearPresenter newInstance(
      GetVehicleYearsUseCase mGetVehicleYearsUseCase, PairingScreenTarget mPairingScreenTarget,
      Vehicle mVehicle) {
    return new VehicleYearPresenter(mGetVehicleYearsUseCase, mPairingScreenTarget, mVehicle);
  }
}
