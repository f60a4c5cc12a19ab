/*
 * Gives Dagger a way to build FilterDataBusFeaturesUseCase from a thread-executor provider and a
 * post-execution-thread provider. create stores the two providers in a new factory. get reads each
 * provider once and hands the values to newInstance. newInstance constructs the use case directly
 * from values already in hand.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataBusFeaturesUseCase_Factory implements Factory<FilterDataBusFeaturesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterDataBusFeaturesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterDataBusFeaturesUseCase get() {
    // Called once per requested instance, and each call constructs a fresh use case from whatever
    // the providers return at that moment.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FilterDataBusFeaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterDataBusFeaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Does not touch the providers; the caller supplies both dependencies itself.
   */
  public static FilterDataBusFeaturesUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterDataBusFeaturesUseCase(threadExecutor, postExecutionThread);
  }
}
