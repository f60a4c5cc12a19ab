/*
 * Supplies GetRemoteUseCase instances, including the remote id that the use case sends with each
 * request. Six providers are held. Every get() call reads each of them once and hands the values,
 * in constructor order, to newInstance, which calls the constructor. create builds the factory
 * from a set of providers, and newInstance lets callers construct the use case directly.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteUseCase_Factory implements Factory<GetRemoteUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The id is held boxed as Integer because a Provider cannot take a primitive type argument.
   */
  private final Provider<Integer> remoteIdProvider;

  public GetRemoteUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Integer> remoteIdProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.remoteIdProvider = remoteIdProvider;
  }

  @Override
  public GetRemoteUseCase get() {
    // remoteIdProvider.get() is unboxed to int when passed to newInstance, so a provider that
    // returns null makes this call throw a NullPointerException before any use case exists. Each
    // call yields a separate instance, bound to whatever id the provider gives at that moment.
    return newInstance(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), remoteIdProvider.get());
  }

  public static GetRemoteUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Integer> remoteIdProvider) {
    return new GetRemoteUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, remoteIdProvider);
  }

  /**
   * Takes a primitive int, so direct callers cannot pass a missing id.
   */
  public static GetRemoteUseCase newInstance(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, int remoteId) {
    return new GetRemoteUseCase(getSessionUseCase, getLoggedInUserUseCase, directedApi, threadExecutor, postExecutionThread, remoteId);
  }
}
