/*
 * Fills the three injectable fields of a SearchDs4DevicesActivity from Dagger providers. The
 * constructor or create() stores the providers, and injectMembers() later pulls one value from
 * each and writes it through the static inject methods. Those methods can also be called alone to
 * set a single field.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDs4DevicesActivity_MembersInjector implements MembersInjector<SearchDs4DevicesActivity> {
  private final Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  /**
   * Providers are only stored here and nothing is fetched yet, so a binding is resolved only when
   * injectMembers runs.
   */
  public SearchDs4DevicesActivity_MembersInjector(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    this.mExtractDataFromDeviceUseCaseProvider = mExtractDataFromDeviceUseCaseProvider;
    this.mBleClientProvider = mBleClientProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  public static MembersInjector<SearchDs4DevicesActivity> create(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    return new SearchDs4DevicesActivity_MembersInjector(
        mExtractDataFromDeviceUseCaseProvider, mBleClientProvider, mConnectionManagerProvider);
  }

  /**
   * Calls get() on each provider at injection time, so the activity receives whatever each binding
   * yields at that moment. The fields are set in this order: use case, BLE client, connection
   * manager.
   */
  @Override
  public void injectMembers(SearchDs4DevicesActivity instance) {
    injectMExtractDataFromDeviceUseCase(instance, mExtractDataFromDeviceUseCaseProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  /**
   * Writes the activity field directly, so that field must stay non-private and the activity must
   * stay in this package for this line to compile.
   */
  public static void injectMExtractDataFromDeviceUseCase(SearchDs4DevicesActivity instance,
      ExtractDataFromDeviceUseCase mExtractDataFromDeviceUseCase) {
    instance.mExtractDataFromDeviceUseCase = mExtractDataFromDeviceUseCase;
  }

  public static void injectMBleClient(SearchDs4DevicesActivity instance, RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMConnectionManager(SearchDs4DevicesActivity instance,
      NgmmDeviceConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
