/*
 * Builds FetchNvfsAuthSignatureUseCase instances for dependency injection. It holds one
 * javax.inject Provider for each constructor dependency. Each call to get asks every provider for
 * a value and passes the values to newInstance, which calls the use case constructor. create is a
 * static shorthand for the constructor, and newInstance lets callers build the use case straight
 * from dependencies they already have.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FetchNvfsAuthSignatureUseCase_Factory implements Factory<FetchNvfsAuthSignatureUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The providers are only stored here and nothing is resolved yet, so the dependencies are looked
   * up each time get runs.
   */
  public FetchNvfsAuthSignatureUseCase_Factory(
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
  public FetchNvfsAuthSignatureUseCase get() {
    // The argument order must match the use case constructor: session use case, API, thread
    // executor, then post-execution thread. Each call creates a new use case, so values passed to
    // prepare on one instance are not seen by another.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FetchNvfsAuthSignatureUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Returns a new factory for every call; the providers are passed through in the same order the
    // constructor expects.
    return new FetchNvfsAuthSignatureUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static FetchNvfsAuthSignatureUseCase newInstance(GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Calls the constructor directly, so the caller must supply non-provider values in the order
    // session use case, API, thread executor, post-execution thread.
    return new FetchNvfsAuthSignatureUseCase(getSessionUseCase, directedApi, threadExecutor, postExecutionThread);
  }
}
