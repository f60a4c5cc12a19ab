/*
 * Supplies an AppUpgradeApi by taking a Retrofit from its provider, passing it to the module's
 * provideAppUpgradeApi, and rejecting a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.AppUpgradeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideAppUpgradeApiFactory implements Factory<AppUpgradeApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideAppUpgradeApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppUpgradeApi get() {
    // The Retrofit provider is asked on every call, and the module method runs again each time,
    // because this class keeps no instance of its own.
    return provideAppUpgradeApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideAppUpgradeApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideAppUpgradeApiFactory(module, retrofitProvider);
  }

  /**
   * This method is static so a caller that already holds a Retrofit can build the API without a
   * provider. A null from the module becomes a NullPointerException.
   */
  public static AppUpgradeApi provideAppUpgradeApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpgradeApi(retrofit));
  }
}
