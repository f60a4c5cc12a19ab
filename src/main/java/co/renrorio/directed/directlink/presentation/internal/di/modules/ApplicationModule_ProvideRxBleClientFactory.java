/*
 * Supplies an RxBleClient by passing a Context from its provider to the module's
 * provideRxBleClient and refusing a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRxBleClientFactory implements Factory<RxBleClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRxBleClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBleClient get() {
    // The Context provider is asked on each call and no client is stored, so every get reaches the
    // module method again.
    return provideRxBleClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRxBleClientFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRxBleClientFactory(module, contextProvider);
  }

  /**
   * This method is static so it can take an existing Context. A null RxBleClient from the module
   * becomes a NullPointerException rather than an injected null.
   */
  public static RxBleClient provideRxBleClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxBleClient(context));
  }
}
