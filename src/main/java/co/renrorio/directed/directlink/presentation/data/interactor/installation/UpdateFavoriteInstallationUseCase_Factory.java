/*
 * Dependency-injection factory that builds UpdateFavoriteInstallationUseCase from six providers,
 * one per constructor parameter. The providers are only stored at construction, and every get call
 * asks each one for a value and passes the values to newInstance in constructor order. create
 * mirrors the constructor, and newInstance calls the use case constructor directly with values
 * already resolved. Each get yields a new use case, so an operation type set through prepare on
 * one instance is not seen by another.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory type, whose get method supplies the use case.
 */
public final class UpdateFavoriteInstallationUseCase_Factory implements Factory<UpdateFavoriteInstallationUseCase> {
  /**
   * Providers are held unresolved so that each dependency is fetched at get time.
   */
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<Installation> installationProvider;

  /**
   * Both executor providers feed the use case's base class.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateFavoriteInstallationUseCase_Factory(Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.installationProvider = installationProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateFavoriteInstallationUseCase get() {
    // Argument order must match newInstance: API, user, session, installation, then the two
    // executors. A value is drawn from each provider per call, so provider scopes decide what is
    // shared.
    return newInstance(directedApiProvider.get(), getLoggedInUserUseCaseProvider.get(), getSessionUseCaseProvider.get(), installationProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static UpdateFavoriteInstallationUseCase_Factory create(Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateFavoriteInstallationUseCase_Factory(directedApiProvider, getLoggedInUserUseCaseProvider, getSessionUseCaseProvider, installationProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from resolved values without going through the providers.
   */
  public static UpdateFavoriteInstallationUseCase newInstance(DirectedApi directedApi,
      GetLoggedInUserUseCase getLoggedInUserUseCase, GetSessionUseCase getSessionUseCase,
      Installation installation, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateFavoriteInstallationUseCase(directedApi, getLoggedInUserUseCase, getSessionUseCase, installation, threadExecutor, postExecutionThread);
  }
}
