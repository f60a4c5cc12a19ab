/*
 * Dagger factory for GetAppUpgradeUseCase: it keeps five providers and, on each get, asks each of
 * them for a value and passes the values to the use-case constructor. The static create builds the
 * factory from providers, while newInstance builds the use case directly from ready values, and
 * get relies on newInstance for that step.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.app.version;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppUpgradeUseCase_Factory implements Factory<GetAppUpgradeUseCase> {
  /**
   * Providers are held instead of values, so every lookup happens at get time; whether repeated
   * calls see the same session, user, API or executors depends on how those providers are scoped.
   */
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAppUpgradeUseCase_Factory(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAppUpgradeUseCase get() {
    // Providers are queried in constructor order: session, logged-in user, API, work executor,
    // then result thread; a new use case is returned on each call.
    return newInstance(
        mGetSessionUseCaseProvider.get(),
        mGetLoggedInUserUseCaseProvider.get(),
        mDirectedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static entry point that takes the same five providers in
   * the same order.
   */
  public static GetAppUpgradeUseCase_Factory create(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAppUpgradeUseCase_Factory(
        mGetSessionUseCaseProvider,
        mGetLoggedInUserUseCaseProvider,
        mDirectedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetAppUpgradeUseCase newInstance(
      GetSessionUseCase mGetSessionUseCase,
      GetLoggedInUserUseCase mGetLoggedInUserUseCase,
      DirectedApi mDirectedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The argument order must match the parameter order of the GetAppUpgradeUseCase constructor.
    return new GetAppUpgradeUseCase(
        mGetSessionUseCase,
        mGetLoggedInUserUseCase,
        mDirectedApi,
        threadExecutor,
        postExecutionThread);
  }
}
