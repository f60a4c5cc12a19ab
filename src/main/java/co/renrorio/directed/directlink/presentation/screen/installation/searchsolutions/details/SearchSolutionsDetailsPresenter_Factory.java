/*
 * Builds presenter instances for dependency injection. Each get call pulls a vehicle, a firmware
 * and a use case from the three providers and passes them to newInstance, which calls the
 * presenter's constructor. Whether one presenter is reused across requests depends on the scope
 * the injector applies, not on this class.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareSummaryUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionsDetailsPresenter_Factory implements Factory<SearchSolutionsDetailsPresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Firmware> firmwareProvider;

  private final Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider;

  public SearchSolutionsDetailsPresenter_Factory(Provider<Vehicle> vehicleProvider,
      Provider<Firmware> firmwareProvider,
      Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider) {
    this.vehicleProvider = vehicleProvider;
    this.firmwareProvider = firmwareProvider;
    this.getFirmwareSummaryUseCaseProvider = getFirmwareSummaryUseCaseProvider;
  }

  /**
   * The providers are read on each call rather than when the factory is built, so the values are
   * resolved only when a presenter is requested.
   */
  @Override
  public SearchSolutionsDetailsPresenter get() {
    return newInstance(vehicleProvider.get(), firmwareProvider.get(), getFirmwareSummaryUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; offered as a static entry point for the injector.
   */
  public static SearchSolutionsDetailsPresenter_Factory create(Provider<Vehicle> vehicleProvider,
      Provider<Firmware> firmwareProvider,
      Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider) {
    return new SearchSolutionsDetailsPresenter_Factory(vehicleProvider, firmwareProvider, getFirmwareSummaryUseCaseProvider);
  }

  public static SearchSolutionsDetailsPresenter newInstance(Vehicle vehicle, Firmware firmware,
      GetFirmwareSummaryUseCase getFirmwareSummaryUseCase) {
    return new SearchSolutionsDetailsPresenter(vehicle, firmware, getFirmwareSummaryUseCase);
  }
}
