/*
 * Supplies an OkHttpClient from the module's provideHttpClient. It needs no other dependency, and
 * OkHttpClient is the type the Retrofit factory in this package asks for.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // The module method runs on every get, since this class stores no client.
    return provideHttpClient(module);
  }

  public static ApplicationModule_ProvideHttpClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHttpClientFactory(module);
  }

  /**
   * A null client from the module is turned into a NullPointerException here.
   */
  public static OkHttpClient provideHttpClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
