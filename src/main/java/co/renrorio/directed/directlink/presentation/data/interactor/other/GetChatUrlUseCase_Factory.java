/*
 * Dagger factory that builds GetChatUrlUseCase from five providers. create only stores the
 * providers, get asks each of them for a value and passes those values to newInstance, and
 * newInstance calls the use case constructor directly. The provider order in create and in the
 * constructor follows the argument order of the GetChatUrlUseCase constructor.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.other;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatUrlUseCase_Factory implements Factory<GetChatUrlUseCase> {
  /**
   * The providers are held rather than their values, so each get call obtains its dependencies as
   * the providers decide.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetChatUrlUseCase_Factory(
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
   * Returns a new use case on every call; whether its dependencies are shared depends on how each
   * provider supplies them.
   */
  @Override
  public GetChatUrlUseCase get() {
    return newInstance(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers; no provider is called until get runs.
   */
  public static GetChatUrlUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetChatUrlUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Builds a use case from values already at hand without any provider, keeping the constructor's
   * order: session use case, user use case, API, thread executor, post-execution thread.
   */
  public static GetChatUrlUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetChatUrlUseCase(
        getSessionUseCase,
        getLoggedInUserUseCase,
        directedApi,
        threadExecutor,
        postExecutionThread);
  }
}
