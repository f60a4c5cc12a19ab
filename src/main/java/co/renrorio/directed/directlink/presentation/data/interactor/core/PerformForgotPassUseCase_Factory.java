/*
 * Creates PerformForgotPassUseCase objects for Dagger from providers of a login API, a thread
 * executor and a post-execution thread. create wraps the three providers, get draws one value from
 * each, and newInstance forwards them to the use case constructor in that order.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.api.LoginApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformForgotPassUseCase_Factory implements Factory<PerformForgotPassUseCase> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PerformForgotPassUseCase_Factory(
      Provider<LoginApi> loginApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.loginApiProvider = loginApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PerformForgotPassUseCase get() {
    // Providers are consulted only here, at request time, not when the factory is built, so a
    // dependency that cannot be produced fails the get call rather than create.
    return newInstance(
        loginApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static PerformForgotPassUseCase_Factory create(
      Provider<LoginApi> loginApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PerformForgotPassUseCase_Factory(
        loginApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers so the use case can be built from values already in hand.
   */
  public static PerformForgotPassUseCase newInstance(LoginApi loginApi,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new PerformForgotPassUseCase(loginApi, threadExecutor, postExecutionThread);
  }
}
