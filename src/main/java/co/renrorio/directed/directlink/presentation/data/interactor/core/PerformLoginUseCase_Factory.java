/*
 * Produces PerformLoginUseCase objects for Dagger from five providers: a login API, user and
 * session repositories, a thread executor and a post-execution thread. create only stores the
 * providers; get resolves each of them once per call and passes the values to newInstance, which
 * invokes the use case constructor with them in the same order.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.api.LoginApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformLoginUseCase_Factory implements Factory<PerformLoginUseCase> {
  /**
   * All five fields are final and set once in the constructor, so one factory always draws from
   * the same providers for its whole life.
   */
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformLoginUseCase_Factory(Provider<LoginApi> loginApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.loginApiProvider = loginApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformLoginUseCase get() {
    // Every call resolves all five providers and builds a new PerformLoginUseCase, so whatever one
    // caller prepares on its instance is not seen by the instance another caller gets.
    return newInstance(
        loginApiProvider.get(),
        userRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static PerformLoginUseCase_Factory create(Provider<LoginApi> loginApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PerformLoginUseCase_Factory(
        loginApiProvider,
        userRepositoryProvider,
        sessionRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * The repositories are passed as two separate arguments of distinct types, user before session,
   * matching the constructor's parameter list.
   */
  public static PerformLoginUseCase newInstance(LoginApi loginApi, UserRepository userRepository,
      SessionRepository sessionRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PerformLoginUseCase(loginApi, userRepository, sessionRepository, threadExecutor,
        postExecutionThread);
  }
}
