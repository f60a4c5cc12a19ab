/*
 * Dagger factory that builds a VehicleVinScannerPresenter from a VIN lookup use case, a Vehicle
 * and a pairing screen target. Each get call pulls a value from all three providers and passes
 * them to newInstance, which calls the presenter constructor in that order. create is the static
 * entry point that stores the providers.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleByVinUseCase;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleVinScannerPresenter_Factory implements Factory<VehicleVinScannerPresenter> {
  private final Provider<GetVehicleByVinUseCase> mGetVehicleByVinUseCaseProvider;

  /**
   * Supplies the Vehicle handed to the presenter; which instance comes back depends on the binding
   * behind this provider.
   */
  private final Provider<Vehicle> mVehicleProvider;

  private final Provider<PairingScreenTarget> mPairingScreenTargetProvider;

  public VehicleVinScannerPresenter_Factory(
      Provider<GetVehicleByVinUseCase> mGetVehicleByVinUseCaseProvider,
      Provider<Vehicle> mVehicleProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider) {
    this.mGetVehicleByVinUseCaseProvider = mGetVehicleByVinUseCaseProvider;
    this.mVehicleProvider = mVehicleProvider;
    this.mPairingScreenTargetProvider = mPairingScreenTargetProvider;
  }

  @Override
  public VehicleVinScannerPresenter get() {
    // The providers are read in constructor order (use case, vehicle, target) on every call, and
    // no presenter is cached here.
    return newInstance(mGetVehicleByVinUseCaseProvider.get(), mVehicleProvider.get(), mPairingScreenTargetProvider.get());
  }

  public static VehicleVinScannerPresenter_Factory create(
      Provider<GetVehicleByVinUseCase> mGetVehicleByVinUseCaseProvider,
      Provider<Vehicle> mVehicleProvider,
      Provider<PairingScreenTarget> mPairingScreenTargetProvider) {
    return new VehicleVinScannerPresenter_Factory(mGetVehicleByVinUseCaseProvider, mVehicleProvider, mPairingScreenTargetProvider);
  }

  /**
   * Argument order must match the presenter constructor; here the vehicle comes second, while in
   * the year presenter factory it comes last.
   */
  public static VehicleVinScannerPresenter newInstance(
      GetVehicleByVinUseCase mGetVehicleByVinUseCase, Vehicle mVehicle,
      PairingScreenTarget mPairingScreenTarget) {
    return new VehicleVinScannerPresenter(mGetVehicleByVinUseCase, mVehicle, mPairingScreenTarget);
  }
}
