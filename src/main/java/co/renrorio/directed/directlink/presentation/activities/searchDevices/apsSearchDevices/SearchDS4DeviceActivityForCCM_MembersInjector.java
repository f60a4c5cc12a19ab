/*
 * Fills the three injectable fields of a SearchDS4DeviceActivityForCCM with values taken from
 * Dagger providers: a data-extraction use case, an RxBleClient and a connection manager. The
 * constructor, or create, stores the providers. Each injectMembers call asks every provider for a
 * value, in declaration order, and passes it to the matching static setter, which writes the
 * activity's field directly.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDS4DeviceActivityForCCM_MembersInjector implements MembersInjector<SearchDS4DeviceActivityForCCM> {
  /**
   * Providers are kept instead of values, so each injectMembers call draws from them again;
   * whether that yields a new or a shared object depends on each provider's own scope.
   */
  private final Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  public SearchDS4DeviceActivityForCCM_MembersInjector(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    this.mExtractDataFromDeviceUseCaseProvider = mExtractDataFromDeviceUseCaseProvider;
    this.mBleClientProvider = mBleClientProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  public static MembersInjector<SearchDS4DeviceActivityForCCM> create(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    return new SearchDS4DeviceActivityForCCM_MembersInjector(
        mExtractDataFromDeviceUseCaseProvider, mBleClientProvider, mConnectionManagerProvider);
  }

  /**
   * Each provider's get is called once per injection. If a provider throws, the fields after it
   * are left as they were.
   */
  @Override
  public void injectMembers(SearchDS4DeviceActivityForCCM instance) {
    injectMExtractDataFromDeviceUseCase(instance, mExtractDataFromDeviceUseCaseProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  /**
   * The static setters let one field be assigned without a full injection. They store the value as
   * given, null included, so the activity's fields must be reachable from this package and not
   * private.
   */
  public static void injectMExtractDataFromDeviceUseCase(
      SearchDS4DeviceActivityForCCM instance, ExtractDataFromDeviceUseCase mExtractDataFromDeviceUseCase) {
    instance.mExtractDataFromDeviceUseCase = mExtractDataFromDeviceUseCase;
  }

  public static void injectMBleClient(SearchDS4DeviceActivityForCCM instance,
      RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMConnectionManager(SearchDS4DeviceActivityForCCM instance,
      NgmmDeviceConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
