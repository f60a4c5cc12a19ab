/*
 * Supplies GetFirmwareRevisionHistoryUseCase instances to Dagger. Providers for the session and
 * logged-in-user use cases, the API and the two executors are stored when the factory is made.
 * get() pulls one value from each and passes them to newInstance, which can call the protected
 * constructor because it is in the same package. The result has no firmware yet, so callers must
 * still call prepare().
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the five providers, so it carries no per-request state.
 */
public final class GetFirmwareRevisionHistoryUseCase_Factory implements Factory<GetFirmwareRevisionHistoryUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwareRevisionHistoryUseCase_Factory(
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

  /**
   * Calls every provider again each time, so each use case it returns is separate and does not
   * share prepare() state with earlier ones.
   */
  @Override
  public GetFirmwareRevisionHistoryUseCase get() {
    return newInstance(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Does the same as the constructor: the providers are stored but not called.
   */
  public static GetFirmwareRevisionHistoryUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirmwareRevisionHistoryUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Takes the dependencies in the use case constructor's order: session, user, API, then the two
   * executors.
   */
  public static GetFirmwareRevisionHistoryUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetFirmwareRevisionHistoryUseCase(
        getSessionUseCase,
        getLoggedInUserUseCase,
        directedApi,
        threadExecutor,
        postExecutionThread);
  }
}
