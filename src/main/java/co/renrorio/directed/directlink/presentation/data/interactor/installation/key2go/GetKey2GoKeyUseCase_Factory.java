/*
 * Creates GetKey2GoKeyUseCase objects for Dagger from providers of the session use case, the API,
 * the post-execution thread and the thread executor. The instance form keeps the providers and
 * resolves each one on every get call. The static create returns a factory around given providers.
 * The static newInstance constructs the use case directly from resolved objects. Both get and
 * newInstance go through the same constructor call. Each object returned still needs prepare
 * before use, because this factory supplies no key type or log.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKey2GoKeyUseCase_Factory implements Factory<GetKey2GoKeyUseCase> {
  /**
   * Kept unresolved until get, so building the factory has no side effects on the graph.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetKey2GoKeyUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetKey2GoKeyUseCase get() {
    // Queries every provider on each call, in constructor order.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static GetKey2GoKeyUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Only wraps the providers; resolution is deferred to get.
    return new GetKey2GoKeyUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static GetKey2GoKeyUseCase newInstance(GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi, PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    // The post-execution thread precedes the executor, matching the use case's constructor.
    return new GetKey2GoKeyUseCase(getSessionUseCase, directedApi, postExecutionThread, threadExecutor);
  }
}
