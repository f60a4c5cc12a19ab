/*
 * Supplies a Key2GoApi by handing a Retrofit obtained from its provider to the module's
 * provideKey2GoApi and refusing a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.Key2GoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideKey2GoApiFactory implements Factory<Key2GoApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideKey2GoApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Key2GoApi get() {
    // Each get fetches a Retrofit again and reruns the module method, because this factory holds
    // no instance.
    return provideKey2GoApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideKey2GoApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideKey2GoApiFactory(module, retrofitProvider);
  }

  /**
   * This static form accepts a Retrofit directly. A null return from the module is converted into
   * a NullPointerException.
   */
  public static Key2GoApi provideKey2GoApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideKey2GoApi(retrofit));
  }
}
