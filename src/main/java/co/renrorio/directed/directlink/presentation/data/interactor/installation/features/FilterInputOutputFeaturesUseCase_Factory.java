/*
 * Produces FilterInputOutputFeaturesUseCase objects for Dagger from a provider of the thread
 * executor and a provider of the post-execution thread. create stores both providers in a new
 * factory. get pulls one value from each provider and sends them to newInstance. newInstance
 * invokes the constructor directly with values the caller already has.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterInputOutputFeaturesUseCase_Factory implements Factory<FilterInputOutputFeaturesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterInputOutputFeaturesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterInputOutputFeaturesUseCase get() {
    // The providers are queried each time get runs, so two calls return two distinct use cases.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FilterInputOutputFeaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterInputOutputFeaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs without consulting any provider, keeping the constructor's argument order.
   */
  public static FilterInputOutputFeaturesUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterInputOutputFeaturesUseCase(threadExecutor, postExecutionThread);
  }
}
