/*
 * Supplies the NgmmDeviceScanner that ApplicationModule builds around an RxBleClient. The factory
 * keeps the module and a provider for the client. Every get() fetches a client and hands it to the
 * module, which decides whether a fresh scanner is made.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;
import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesNgmmDeviceScannerFactory implements Factory<NgmmDeviceScanner> {
  private final ApplicationModule module;

  private final Provider<RxBleClient> bleClientProvider;

  public ApplicationModule_ProvidesNgmmDeviceScannerFactory(ApplicationModule module, Provider<RxBleClient> bleClientProvider) {
    this.module = module;
    this.bleClientProvider = bleClientProvider;
  }

  @Override
  public NgmmDeviceScanner get() {
    // The client provider is read on every call rather than once in the constructor, so any
    // scoping of the client is left to that provider.
    return providesNgmmDeviceScanner(module, bleClientProvider.get());
  }

  public static ApplicationModule_ProvidesNgmmDeviceScannerFactory create(ApplicationModule module, Provider<RxBleClient> bleClientProvider) {
    return new ApplicationModule_ProvidesNgmmDeviceScannerFactory(module, bleClientProvider);
  }

  public static NgmmDeviceScanner providesNgmmDeviceScanner(ApplicationModule instance, RxBleClient bleClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesNgmmDeviceScanner(bleClient));
  }
}
