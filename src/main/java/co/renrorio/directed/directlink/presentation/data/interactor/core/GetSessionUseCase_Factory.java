/*
 * Supplies GetSessionUseCase objects to Dagger by holding providers for its three constructor
 * arguments. The static create builds the factory, get resolves the session repository, thread
 * executor and post-execution thread and passes them to newInstance, which calls the constructor;
 * a null repository from its provider makes that constructor throw.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionUseCase_Factory implements Factory<GetSessionUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSessionUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSessionUseCase get() {
    // Each call resolves all three providers again and constructs a new use case, so every get
    // returns an instance not shared with earlier callers.
    return newInstance(
        sessionRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetSessionUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSessionUseCase_Factory(
        sessionRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Usable without any providers when the three dependencies are already at hand.
   */
  public static GetSessionUseCase newInstance(SessionRepository sessionRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSessionUseCase(sessionRepository, threadExecutor, postExecutionThread);
  }
}
