/*
 * Creates GetLatestNewsUseCase objects for dagger. It keeps a Provider for each of the five
 * constructor arguments: the session and logged in user use cases, the API, the thread executor
 * and the post execution thread. On each get call it asks every provider for a value, in
 * constructor order, and passes the results to the constructor through newInstance. create is a
 * static way to wrap the five providers in a factory. newInstance builds the use case from values
 * the caller already has, without using any provider. The factory only stores the providers, and
 * nothing is resolved until get runs.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.news;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is auto generated and created/managed by dagger.
 */
public final class GetLatestNewsUseCase_Factory implements Factory<GetLatestNewsUseCase> {
  /**
   * Supplies the use case whose observable gives the session for the news request.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  /**
   * Supplies the use case whose observable gives the user for the news request.
   */
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  /**
   * Supplies the API whose news endpoint fetches the latest entries.
   */
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers without querying them, so creating the factory does no work.
   */
  public GetLatestNewsUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLatestNewsUseCase get() {
    // Each get call builds a new use case with values from the providers, passed in constructor
    // order.
    return newInstance(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static GetLatestNewsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLatestNewsUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Calls the injected constructor directly with resolved values and skips the providers.
   */
  public static GetLatestNewsUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetLatestNewsUseCase(
        getSessionUseCase,
        getLoggedInUserUseCase,
        directedApi,
        threadExecutor,
        postExecutionThread);
  }
}
