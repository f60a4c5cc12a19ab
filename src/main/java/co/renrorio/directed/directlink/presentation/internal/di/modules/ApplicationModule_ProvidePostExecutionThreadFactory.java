/*
 * Supplies a PostExecutionThread by passing a UiThread from its provider to the module's
 * providePostExecutionThread and rejecting a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.UiThread;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  private final Provider<UiThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UiThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The UiThread provider is asked on each call and nothing is cached, so each get runs the
    // module method again with whatever UiThread the provider returns.
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(ApplicationModule module, Provider<UiThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  /**
   * This method is static so a caller holding a UiThread can get the PostExecutionThread directly.
   * A null from the module becomes a NullPointerException.
   */
  public static PostExecutionThread providePostExecutionThread(ApplicationModule instance, UiThread uiThread) {
    return Preconditions.checkNotNullFromProvides(instance.providePostExecutionThread(uiThread));
  }
}
