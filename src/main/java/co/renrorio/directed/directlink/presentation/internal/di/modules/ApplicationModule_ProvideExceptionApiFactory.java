/*
 * Supplies an ExceptionApi by giving a Retrofit from its provider to the module's
 * provideExceptionApi and refusing a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.ExceptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideExceptionApiFactory implements Factory<ExceptionApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideExceptionApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExceptionApi get() {
    // Nothing is kept between calls, so each get requests a Retrofit and invokes the module method
    // again.
    return provideExceptionApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideExceptionApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideExceptionApiFactory(module, retrofitProvider);
  }

  /**
   * This static variant takes a Retrofit directly, with no provider needed. A null from the module
   * ends in a NullPointerException instead of being returned.
   */
  public static ExceptionApi provideExceptionApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionApi(retrofit));
  }
}
