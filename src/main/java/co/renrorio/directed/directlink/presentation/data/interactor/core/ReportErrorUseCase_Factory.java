/*
 * Builds ReportErrorUseCase objects for Dagger from five providers: the API, the logged-in-user
 * and session use cases, and the two thread executors. The constructor or create() only stores the
 * providers and does not call them. Each get() then pulls one value from every provider and passes
 * them to newInstance, in the use case constructor's order. newInstance calls that constructor
 * directly.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state other than the providers, so one factory can serve any number of get() calls.
 */
public final class ReportErrorUseCase_Factory implements Factory<ReportErrorUseCase> {
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReportErrorUseCase_Factory(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new ReportErrorUseCase and asks every provider again. Whether the
   * dependencies are shared between instances depends only on how those providers were bound.
   */
  @Override
  public ReportErrorUseCase get() {
    return newInstance(
        directedApiProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        getSessionUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Does the same as calling the constructor: the providers are stored here and none is invoked
   * until get().
   */
  public static ReportErrorUseCase_Factory create(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReportErrorUseCase_Factory(
        directedApiProvider,
        getLoggedInUserUseCaseProvider,
        getSessionUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the use case without providers.
   * get() also goes through here, so both paths construct it the same way.
   */
  public static ReportErrorUseCase newInstance(
      DirectedApi directedApi,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      GetSessionUseCase getSessionUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ReportErrorUseCase(
        directedApi,
        getLoggedInUserUseCase,
        getSessionUseCase,
        threadExecutor,
        postExecutionThread);
  }
}
