/*
 * Supplies a DeviceApi by passing a Retrofit from its provider to the module's provideDeviceApi
 * and rejecting a null return.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideDeviceApiFactory implements Factory<DeviceApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideDeviceApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    // No result is cached here, so each get asks the Retrofit provider and runs the module method
    // once more.
    return provideDeviceApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideDeviceApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideDeviceApiFactory(module, retrofitProvider);
  }

  /**
   * This method is static so it works with a Retrofit already in hand. A null from the module
   * surfaces as a NullPointerException rather than an injected null.
   */
  public static DeviceApi provideDeviceApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(retrofit));
  }
}
