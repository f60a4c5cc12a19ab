/*
 * Builds GetLoggedInUserUseCase instances for Dagger from four providers: a session use case, a
 * user repository, a thread executor and a post-execution thread. create wraps the providers in a
 * factory, get pulls one value from each provider and hands them to newInstance, and newInstance
 * calls the use case constructor directly.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoggedInUserUseCase_Factory implements Factory<GetLoggedInUserUseCase> {
  /**
   * Held as a Provider rather than a value, so each get call resolves a GetSessionUseCase afresh;
   * whether that is a new object depends on how the provider is scoped.
   */
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLoggedInUserUseCase_Factory(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLoggedInUserUseCase get() {
    // Providers are queried in constructor parameter order, once per call, so two calls to get
    // yield two separate use case objects even if the providers return shared dependencies.
    return newInstance(
        mGetSessionUseCaseProvider.get(),
        mUserRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetLoggedInUserUseCase_Factory create(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLoggedInUserUseCase_Factory(
        mGetSessionUseCaseProvider,
        mUserRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetLoggedInUserUseCase newInstance(GetSessionUseCase mGetSessionUseCase,
      UserRepository mUserRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetLoggedInUserUseCase(
        mGetSessionUseCase, mUserRepository, threadExecutor, postExecutionThread);
  }
}
