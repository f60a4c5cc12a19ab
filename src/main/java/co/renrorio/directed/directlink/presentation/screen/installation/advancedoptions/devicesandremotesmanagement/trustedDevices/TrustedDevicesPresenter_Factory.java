/*
 * Dagger factory that builds TrustedDevicesPresenter from four use case providers. create stores
 * the providers; get pulls one instance from each on every call and hands them to newInstance,
 * which calls the injected constructor. newInstance can also be called directly with ready-made
 * use cases.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.DeletePairedPhoneUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.MakePairedPhonePrimaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.RequestPairingModeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDevicesPresenter_Factory implements Factory<TrustedDevicesPresenter> {
  private final Provider<GetPairedPhonesUseCase> getPairedPhonesUseCaseProvider;

  private final Provider<DeletePairedPhoneUseCase> deletePairedPhoneUseCaseProvider;

  private final Provider<MakePairedPhonePrimaryUseCase> makePairedPhonePrimaryUseCaseProvider;

  private final Provider<RequestPairingModeUseCase> requestPairingModeUseCaseProvider;

  /**
   * Providers are only stored here; nothing is resolved until get runs.
   */
  public TrustedDevicesPresenter_Factory(
      Provider<GetPairedPhonesUseCase> getPairedPhonesUseCaseProvider,
      Provider<DeletePairedPhoneUseCase> deletePairedPhoneUseCaseProvider,
      Provider<MakePairedPhonePrimaryUseCase> makePairedPhonePrimaryUseCaseProvider,
      Provider<RequestPairingModeUseCase> requestPairingModeUseCaseProvider) {
    this.getPairedPhonesUseCaseProvider = getPairedPhonesUseCaseProvider;
    this.deletePairedPhoneUseCaseProvider = deletePairedPhoneUseCaseProvider;
    this.makePairedPhonePrimaryUseCaseProvider = makePairedPhonePrimaryUseCaseProvider;
    this.requestPairingModeUseCaseProvider = requestPairingModeUseCaseProvider;
  }

  @Override
  public TrustedDevicesPresenter get() {
    // Every call builds a new presenter with fresh provider lookups, and this factory does no
    // caching; arguments follow the constructor order get, delete, make primary, pairing mode.
    return newInstance(getPairedPhonesUseCaseProvider.get(), deletePairedPhoneUseCaseProvider.get(), makePairedPhonePrimaryUseCaseProvider.get(), requestPairingModeUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it does the same as the constructor.
   */
  public static TrustedDevicesPresenter_Factory create(
      Provider<GetPairedPhonesUseCase> getPairedPhonesUseCaseProvider,
      Provider<DeletePairedPhoneUseCase> deletePairedPhoneUseCaseProvider,
      Provider<MakePairedPhonePrimaryUseCase> makePairedPhonePrimaryUseCaseProvider,
      Provider<RequestPairingModeUseCase> requestPairingModeUseCaseProvider) {
    return new TrustedDevicesPresenter_Factory(getPairedPhonesUseCaseProvider, deletePairedPhoneUseCaseProvider, makePairedPhonePrimaryUseCaseProvider, requestPairingModeUseCaseProvider);
  }

  /**
   * Bypasses the providers when the use cases are already at hand.
   */
  public static TrustedDevicesPresenter newInstance(
      GetPairedPhonesUseCase getPairedPhonesUseCase,
      DeletePairedPhoneUseCase deletePairedPhoneUseCase,
      MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase,
      RequestPairingModeUseCase requestPairingModeUseCase) {
    return new TrustedDevicesPresenter(getPairedPhonesUseCase, deletePairedPhoneUseCase, makePairedPhonePrimaryUseCase, requestPairingModeUseCase);
  }
}
