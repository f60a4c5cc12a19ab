/*
 * Supplies PerformReLoginUseCase objects for Dagger by holding providers for the two use cases it
 * composes plus the thread executor and post-execution thread. create wraps the providers, get
 * resolves them, and newInstance passes the values to the constructor in that order.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformReLoginUseCase_Factory implements Factory<PerformReLoginUseCase> {
  /**
   * The inner use cases come through providers too, so they are obtained only when this factory's
   * get runs, through whatever those providers do.
   */
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<PerformLoginUseCase> performLoginUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformReLoginUseCase_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<PerformLoginUseCase> performLoginUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.performLoginUseCaseProvider = performLoginUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformReLoginUseCase get() {
    // A new PerformReLoginUseCase is built on every call, holding whichever GetLoggedInUserUseCase
    // and PerformLoginUseCase the providers return at that moment.
    return newInstance(
        getLoggedInUserUseCaseProvider.get(),
        performLoginUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static PerformReLoginUseCase_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<PerformLoginUseCase> performLoginUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PerformReLoginUseCase_Factory(
        getLoggedInUserUseCaseProvider,
        performLoginUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Lets the re-login use case be assembled directly from existing use case objects, without
   * providers.
   */
  public static PerformReLoginUseCase newInstance(GetLoggedInUserUseCase getLoggedInUserUseCase,
      PerformLoginUseCase performLoginUseCase, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PerformReLoginUseCase(
        getLoggedInUserUseCase, performLoginUseCase, threadExecutor, postExecutionThread);
  }
}
