/*
 * Supplies a LoginApi by passing a Retrofit from its provider into the module's provideLoginApi
 * and rejecting a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideLoginApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    // No caching happens here, so the Retrofit provider and the module method are both called on
    // every get.
    return provideLoginApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideLoginApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /**
   * This method is static so it can be used with an existing Retrofit. If the module returns null,
   * a NullPointerException is thrown instead.
   */
  public static LoginApi provideLoginApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(retrofit));
  }
}
