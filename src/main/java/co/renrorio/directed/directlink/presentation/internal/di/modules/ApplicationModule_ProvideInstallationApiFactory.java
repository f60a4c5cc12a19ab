/*
 * Supplies an InstallationApi by passing a Retrofit from its provider to the module's
 * provideInstallationApi and rejecting a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.InstallationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideInstallationApiFactory implements Factory<InstallationApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideInstallationApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstallationApi get() {
    // The Retrofit provider is consulted each time and no API is cached, so every get runs the
    // module method once more.
    return provideInstallationApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideInstallationApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideInstallationApiFactory(module, retrofitProvider);
  }

  /**
   * This method is static so code holding a Retrofit can build the API directly.
   * checkNotNullFromProvides throws a NullPointerException if the module yields null, so no null
   * is injected.
   */
  public static InstallationApi provideInstallationApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationApi(retrofit));
  }
}
