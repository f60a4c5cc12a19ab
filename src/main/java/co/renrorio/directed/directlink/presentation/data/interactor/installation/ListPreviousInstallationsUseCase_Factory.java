/*
 * Builds ListPreviousInstallationsUseCase objects for Dagger from six providers that match the use
 * case's @Inject constructor. get() asks each provider for a value and forwards the results
 * through newInstance to that constructor. create() wraps the providers in a factory, and
 * newInstance() constructs directly from values the caller already holds. No field injection
 * follows construction, so the returned object is complete as soon as the constructor returns.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor parameter and is never changed after construction.
 */
public final class ListPreviousInstallationsUseCase_Factory implements Factory<ListPreviousInstallationsUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ListPreviousInstallationsUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public ListPreviousInstallationsUseCase get() {
    // Providers are read in constructor order: session, user, API, thread executor, post-execution
    // thread, vehicle. A new use case is returned on every call.
    return newInstance(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        vehicleProvider.get());
  }

  public static ListPreviousInstallationsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new ListPreviousInstallationsUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        vehicleProvider);
  }

  /**
   * Static, so the constructor can be reached without providers; a change to the constructor's
   * parameters needs matching changes here, in get() and in create().
   */
  public static ListPreviousInstallationsUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      Vehicle vehicle) {
    return new ListPreviousInstallationsUseCase(
        getSessionUseCase,
        getLoggedInUserUseCase,
        directedApi,
        threadExecutor,
        postExecutionThread,
        vehicle);
  }
}
