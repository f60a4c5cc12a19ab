/*
 * Builds PerformLogoutUseCase objects for Dagger out of providers for a user repository, a session
 * repository, a thread executor and a post-execution thread. create stores the providers in a new
 * factory, get asks each one for a value, and newInstance passes those values to the use case
 * constructor, which rejects a null repository of either kind.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformLogoutUseCase_Factory implements Factory<PerformLogoutUseCase> {
  /**
   * Kept as a Provider so the repository is resolved only when get runs, not when the factory is
   * created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformLogoutUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformLogoutUseCase get() {
    // Each get builds a separate use case, so the user set by prepare on one instance does not
    // carry over to the next one this factory returns.
    return newInstance(
        userRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static PerformLogoutUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PerformLogoutUseCase_Factory(
        userRepositoryProvider,
        sessionRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Argument order is user repository, session repository, then the two executors, matching the
   * constructor.
   */
  public static PerformLogoutUseCase newInstance(UserRepository userRepository,
      SessionRepository sessionRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PerformLogoutUseCase(
        userRepository, sessionRepository, threadExecutor, postExecutionThread);
  }
}
