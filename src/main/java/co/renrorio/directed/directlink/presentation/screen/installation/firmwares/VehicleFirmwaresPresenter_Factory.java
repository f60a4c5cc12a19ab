/*
 * Dagger factory for the firmware presenter. It holds four providers: the features use case, the
 * firmwares use case, the Installation and the Vehicle. Each get() reads one value from every
 * provider and builds a new presenter through newInstance. The static create method builds the
 * factory itself, while newInstance builds a presenter directly from values a caller already has.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleFirmwaresPresenter_Factory implements Factory<VehicleFirmwaresPresenter> {
  private final Provider<GetFeaturesUseCase> mGetFeaturesUseCaseProvider;

  private final Provider<GetFirmwaresUseCase> mGetFirmwaresUseCaseProvider;

  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public VehicleFirmwaresPresenter_Factory(
      Provider<GetFeaturesUseCase> mGetFeaturesUseCaseProvider,
      Provider<GetFirmwaresUseCase> mGetFirmwaresUseCaseProvider,
      Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    this.mGetFeaturesUseCaseProvider = mGetFeaturesUseCaseProvider;
    this.mGetFirmwaresUseCaseProvider = mGetFirmwaresUseCaseProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public VehicleFirmwaresPresenter get() {
    // Providers are read left to right in constructor order. Each call returns a distinct
    // presenter, so nothing here keeps an instance between calls.
    return newInstance(mGetFeaturesUseCaseProvider.get(), mGetFirmwaresUseCaseProvider.get(), mInstallationProvider.get(), mVehicleProvider.get());
  }

  public static VehicleFirmwaresPresenter_Factory create(
      Provider<GetFeaturesUseCase> mGetFeaturesUseCaseProvider,
      Provider<GetFirmwaresUseCase> mGetFirmwaresUseCaseProvider,
      Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    return new VehicleFirmwaresPresenter_Factory(mGetFeaturesUseCaseProvider, mGetFirmwaresUseCaseProvider, mInstallationProvider, mVehicleProvider);
  }

  /**
   * Builds a presenter without any provider, taking arguments in the same order as the
   * constructor.
   */
  public static VehicleFirmwaresPresenter newInstance(GetFeaturesUseCase mGetFeaturesUseCase,
      GetFirmwaresUseCase mGetFirmwaresUseCase, Installation mInstallation, Vehicle mVehicle) {
    return new VehicleFirmwaresPresenter(mGetFeaturesUseCase, mGetFirmwaresUseCase, mInstallation, mVehicle);
  }
}
