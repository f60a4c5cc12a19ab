/*
 * Supplies a NewsApi by passing a Retrofit from its provider to the module's provideNewsApi and
 * refusing a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideNewsApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApi get() {
    // Each get asks the Retrofit provider again and calls the module method anew, since nothing is
    // stored here.
    return provideNewsApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideNewsApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideNewsApiFactory(module, retrofitProvider);
  }

  /**
   * This static entry takes a ready Retrofit. checkNotNullFromProvides throws a
   * NullPointerException on a null result rather than returning it.
   */
  public static NewsApi provideNewsApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(retrofit));
  }
}
