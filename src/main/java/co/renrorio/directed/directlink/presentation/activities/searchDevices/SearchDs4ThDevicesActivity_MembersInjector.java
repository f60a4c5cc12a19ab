/*
 * Fills the three injectable fields of a SearchDs4ThDevicesActivity in the same way the Ds4
 * injector does. Providers for the use case, the RxBleClient and the connection manager are kept
 * by the constructor. injectMembers() then takes one value from each provider and assigns it
 * through a matching static setter. Each setter writes one field and can also be used on its own,
 * outside a full injection.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDs4ThDevicesActivity_MembersInjector implements MembersInjector<SearchDs4ThDevicesActivity> {
  private final Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  /**
   * Nothing is pulled from the providers here; each binding is looked up only when injectMembers
   * is called.
   */
  public SearchDs4ThDevicesActivity_MembersInjector(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    this.mExtractDataFromDeviceUseCaseProvider = mExtractDataFromDeviceUseCaseProvider;
    this.mBleClientProvider = mBleClientProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  public static MembersInjector<SearchDs4ThDevicesActivity> create(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    return new SearchDs4ThDevicesActivity_MembersInjector(
        mExtractDataFromDeviceUseCaseProvider, mBleClientProvider, mConnectionManagerProvider);
  }

  /**
   * Fetches from every provider at the moment of injection, so calling this twice on one activity
   * overwrites all three fields with whatever each binding returns then.
   */
  @Override
  public void injectMembers(SearchDs4ThDevicesActivity instance) {
    injectMExtractDataFromDeviceUseCase(instance, mExtractDataFromDeviceUseCaseProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  public static void injectMExtractDataFromDeviceUseCase(SearchDs4ThDevicesActivity instance,
      ExtractDataFromDeviceUseCase mExtractDataFromDeviceUseCase) {
    instance.mExtractDataFromDeviceUseCase = mExtractDataFromDeviceUseCase;
  }

  /**
   * Assigns the field directly, so the activity's mBleClient must remain non-private and the class
   * must remain in this package for this code to compile.
   */
  public static void injectMBleClient(SearchDs4ThDevicesActivity instance, RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMConnectionManager(SearchDs4ThDevicesActivity instance,
      NgmmDeviceConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
