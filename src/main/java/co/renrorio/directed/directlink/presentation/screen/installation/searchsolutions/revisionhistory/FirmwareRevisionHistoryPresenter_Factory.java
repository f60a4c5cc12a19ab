/*
 * Supplies FirmwareRevisionHistoryPresenter instances to Dagger from two providers. get reads a
 * use case and a Firmware from the providers and passes them to newInstance, which calls the
 * presenter's injected constructor. The constructor and create only store the providers. get
 * itself builds a new presenter on every call.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareRevisionHistoryUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger generated factory for the presenter.
 */
public final class FirmwareRevisionHistoryPresenter_Factory
    implements Factory<FirmwareRevisionHistoryPresenter> {
  /**
   * Read only inside get, once per presenter created.
   */
  private final Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider;

  private final Provider<Firmware> firmwareProvider;

  /**
   * Takes providers rather than values so that nothing is resolved until a presenter is requested.
   */
  public FirmwareRevisionHistoryPresenter_Factory(
      Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider,
      Provider<Firmware> firmwareProvider) {
    this.getFirmwareRevisionHistoryUseCaseProvider = getFirmwareRevisionHistoryUseCaseProvider;
    this.firmwareProvider = firmwareProvider;
  }

  @Override
  public FirmwareRevisionHistoryPresenter get() {
    // Both providers are queried each time, so every presenter gets the Firmware bound at that
    // moment.
    return newInstance(getFirmwareRevisionHistoryUseCaseProvider.get(), firmwareProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static FirmwareRevisionHistoryPresenter_Factory create(
      Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider,
      Provider<Firmware> firmwareProvider) {
    return new FirmwareRevisionHistoryPresenter_Factory(
        getFirmwareRevisionHistoryUseCaseProvider, firmwareProvider);
  }

  /** Proxies to {@link FirmwareRevisionHistoryPresenter#FirmwareRevisionHistoryPresenter(GetFirmwareRevisionHistoryUseCase, Firmware)} */
  public static FirmwareRevisionHistoryPresenter newInstance(
      GetFirmwareRevisionHistoryUseCase getFirmwareRevisionHistoryUseCase, Firmware firmware) {
    // Plain constructor call with no checks; a null firmware passes straight into the presenter.
    return new FirmwareRevisionHistoryPresenter(getFirmwareRevisionHistoryUseCase, firmware);
  }
}
