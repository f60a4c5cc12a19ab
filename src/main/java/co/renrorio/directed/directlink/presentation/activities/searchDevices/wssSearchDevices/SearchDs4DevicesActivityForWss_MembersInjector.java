/*
 * Fills the three injectable fields of a SearchDs4DevicesActivityForWss with values from Dagger
 * providers: a data-extraction use case, an RxBleClient and a connection manager. The providers
 * are stored when the injector is built through create or the constructor. Each injectMembers call
 * then fetches one value per provider, in declaration order, and assigns it through the matching
 * static setter straight into the activity's field.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDs4DevicesActivityForWss_MembersInjector implements MembersInjector<SearchDs4DevicesActivityForWss> {
  /**
   * Storing providers instead of values means every injectMembers call draws again. Whether the
   * activity gets a fresh or a shared object is decided by each provider's scope.
   */
  private final Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  public SearchDs4DevicesActivityForWss_MembersInjector(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    this.mExtractDataFromDeviceUseCaseProvider = mExtractDataFromDeviceUseCaseProvider;
    this.mBleClientProvider = mBleClientProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  public static MembersInjector<SearchDs4DevicesActivityForWss> create(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    return new SearchDs4DevicesActivityForWss_MembersInjector(
        mExtractDataFromDeviceUseCaseProvider, mBleClientProvider, mConnectionManagerProvider);
  }

  /**
   * Each get is called once per injection. A provider that throws stops the fields after it from
   * being set.
   */
  @Override
  public void injectMembers(SearchDs4DevicesActivityForWss instance) {
    injectMExtractDataFromDeviceUseCase(instance, mExtractDataFromDeviceUseCaseProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  /**
   * These static setters can assign a single field on their own. They write the argument
   * unchanged, null included, so the target fields must be visible to this package.
   */
  public static void injectMExtractDataFromDeviceUseCase(
      SearchDs4DevicesActivityForWss instance, ExtractDataFromDeviceUseCase mExtractDataFromDeviceUseCase) {
    instance.mExtractDataFromDeviceUseCase = mExtractDataFromDeviceUseCase;
  }

  public static void injectMBleClient(SearchDs4DevicesActivityForWss instance,
      RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMConnectionManager(SearchDs4DevicesActivityForWss instance,
      NgmmDeviceConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
