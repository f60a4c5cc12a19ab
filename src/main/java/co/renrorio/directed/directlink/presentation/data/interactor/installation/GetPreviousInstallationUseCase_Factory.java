/*
 * Supplies GetPreviousInstallationUseCase instances to the dependency-injection graph. It holds
 * one Provider per constructor argument. Each get() call asks every provider for a value and
 * passes the values, in constructor order, to newInstance, which calls the constructor directly.
 * create is the static entry point that wires a set of providers into a factory. newInstance can
 * also be used alone when the arguments are already in hand.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreviousInstallationUseCase_Factory implements Factory<GetPreviousInstallationUseCase> {
  /**
   * Providers are stored instead of their values, so each get() resolves the dependencies at that
   * moment rather than when the factory is built.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPreviousInstallationUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetPreviousInstallationUseCase get() {
    // Each call builds a new use case. The four providers are queried in the constructor's
    // parameter order: session use case first, then the API, the worker executor and the
    // post-execution thread.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetPreviousInstallationUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPreviousInstallationUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetPreviousInstallationUseCase newInstance(GetSessionUseCase getSessionUseCase, DirectedApi directedApi, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetPreviousInstallationUseCase(getSessionUseCase, directedApi, threadExecutor, postExecutionThread);
  }
}
