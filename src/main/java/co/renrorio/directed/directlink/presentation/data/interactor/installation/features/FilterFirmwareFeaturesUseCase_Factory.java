/*
 * Lets Dagger create FilterFirmwareFeaturesUseCase from providers of the thread executor and the
 * post-execution thread. create builds the factory around the providers. get draws one value from
 * each provider and passes them to newInstance, which calls the constructor. newInstance can also
 * be called on its own with ready values.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterFirmwareFeaturesUseCase_Factory implements Factory<FilterFirmwareFeaturesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterFirmwareFeaturesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterFirmwareFeaturesUseCase get() {
    // Every call asks both providers again and returns a new use case, so instances are not cached
    // here.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FilterFirmwareFeaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterFirmwareFeaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The providers are not used here; arguments are forwarded in constructor order, executor first.
   */
  public static FilterFirmwareFeaturesUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterFirmwareFeaturesUseCase(threadExecutor, postExecutionThread);
  }
}
