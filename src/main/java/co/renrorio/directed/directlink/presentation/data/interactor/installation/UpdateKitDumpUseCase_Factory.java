/*
 * Dependency-injection factory that builds UpdateKitDumpUseCase from five providers, one per
 * constructor parameter. The providers are stored at construction, and each get call asks every
 * one for a value and passes the values to newInstance in constructor order. create mirrors the
 * constructor, and newInstance builds the use case directly from values already resolved. Each get
 * returns a new use case, so values set through prepare are never shared between instances.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory type, whose get method supplies the use case.
 */
public final class UpdateKitDumpUseCase_Factory implements Factory<UpdateKitDumpUseCase> {
  /**
   * Providers stay unresolved until get is called.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateKitDumpUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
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
  public UpdateKitDumpUseCase get() {
    // Argument order must match newInstance: session, user, API, then the two executors.
    return newInstance(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static UpdateKitDumpUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateKitDumpUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from resolved values without going through the providers.
   */
  public static UpdateKitDumpUseCase newInstance(GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UpdateKitDumpUseCase(getSessionUseCase, getLoggedInUserUseCase, directedApi, threadExecutor, postExecutionThread);
  }
}
