/*
 * Supplies a Retrofit by passing an OkHttpClient from its provider to the module's
 * provideRetrofit. It sits between the OkHttpClient factory and the API factories here, which each
 * take a Retrofit provider.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked on every get, and the module builds a Retrofit from it each
    // time, since none is cached here.
    return provideRetrofit(module, httpClientProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, httpClientProvider);
  }

  /**
   * This static form accepts a client directly. A null Retrofit from the module surfaces as a
   * NullPointerException.
   */
  public static Retrofit provideRetrofit(ApplicationModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(httpClient));
  }
}
