/*
 * Supplies a ChatUrlApi by handing a Retrofit from its provider to the module's provideChatUrlApi
 * and refusing a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.api.ChatUrlApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideChatUrlApiFactory implements Factory<ChatUrlApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideChatUrlApiFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatUrlApi get() {
    // The Retrofit is fetched anew on each call and nothing is stored, so every get reaches the
    // module method again.
    return provideChatUrlApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideChatUrlApiFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideChatUrlApiFactory(module, retrofitProvider);
  }

  /**
   * This static entry lets callers pass a ready Retrofit directly. checkNotNullFromProvides throws
   * a NullPointerException if the module returns null.
   */
  public static ChatUrlApi provideChatUrlApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatUrlApi(retrofit));
  }
}
