/*
 * Creates GetKey2GoKeyTypesUseCase objects for Dagger from providers of the session use case, the
 * API, the post-execution thread and the thread executor. A factory instance keeps the providers
 * and resolves them on each get call. The static create builds such a factory from providers. The
 * static newInstance takes resolved objects for direct construction. Both paths reach one
 * constructor call, so the argument order there has to match the use case's constructor: session,
 * API, post-execution thread, executor.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKey2GoKeyTypesUseCase_Factory implements Factory<GetKey2GoKeyTypesUseCase> {
  /**
   * Held unresolved, so no session use case is built until get runs.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetKey2GoKeyTypesUseCase_Factory(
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
  public GetKey2GoKeyTypesUseCase get() {
    // All four providers are queried again on every call. Fresh or shared instances follow from
    // each binding, not from this code.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static GetKey2GoKeyTypesUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Creates a factory around the given providers without resolving any of them.
    return new GetKey2GoKeyTypesUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static GetKey2GoKeyTypesUseCase newInstance(GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi, PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    // The post-execution thread comes before the executor here, matching this use case's
    // constructor.
    return new GetKey2GoKeyTypesUseCase(getSessionUseCase, directedApi, postExecutionThread, threadExecutor);
  }
}
