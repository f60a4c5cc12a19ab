/*
 * Supplies the NgmmDeviceConnectionProvider of InstallationModule, which needs a Context, the
 * vehicle, the connection manager and the BLE client. Each get() pulls all four from their
 * providers and passes them to the module. The module returns a lambda, so no Bluetooth work
 * happens here. The device lookup, the Ds4Device wrapper and the request to the connection manager
 * run only when the returned provider's provide() is called.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationModule_ProvideNgmmDeviceConnectionProviderFactory implements Factory<NgmmDeviceConnectionProvider> {
  private final InstallationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<NgmmDeviceConnectionManager> connectionManagerProvider;

  private final Provider<RxBleClient> bleClientProvider;

  public InstallationModule_ProvideNgmmDeviceConnectionProviderFactory(InstallationModule module, Provider<Context> contextProvider, Provider<Vehicle> vehicleProvider, Provider<NgmmDeviceConnectionManager> connectionManagerProvider, Provider<RxBleClient> bleClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vehicleProvider = vehicleProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.bleClientProvider = bleClientProvider;
  }

  @Override
  public NgmmDeviceConnectionProvider get() {
    // The four providers are read in argument order on every get(). The vehicle is fetched now,
    // but its device descriptor and MAC address are read only later, inside provide().
    return provideNgmmDeviceConnectionProvider(module, contextProvider.get(), vehicleProvider.get(), connectionManagerProvider.get(), bleClientProvider.get());
  }

  public static InstallationModule_ProvideNgmmDeviceConnectionProviderFactory create(InstallationModule module, Provider<Context> contextProvider, Provider<Vehicle> vehicleProvider, Provider<NgmmDeviceConnectionManager> connectionManagerProvider, Provider<RxBleClient> bleClientProvider) {
    return new InstallationModule_ProvideNgmmDeviceConnectionProviderFactory(module, contextProvider, vehicleProvider, connectionManagerProvider, bleClientProvider);
  }

  public static NgmmDeviceConnectionProvider provideNgmmDeviceConnectionProvider(InstallationModule instance, Context context, Vehicle vehicle, NgmmDeviceConnectionManager connectionManager, RxBleClient bleClient) {
    // The null check only sees the lambda, which can't be null; a vehicle without a descriptor
    // fails later, when provide() dereferences it.
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmDeviceConnectionProvider(context, vehicle, connectionManager, bleClient));
  }
}
