/*
 * Builds GetTempSensorsUseCase objects for Dagger from seven providers: the session and logged-in
 * user use cases, the DirectedApi, the two executors, the Vehicle and the Installation. The
 * factory holds only providers, so nothing is resolved until get() runs. get() then pulls one
 * value from each provider and passes them to newInstance, which calls the use case constructor.
 * create() is the static way to wrap the providers in a factory, and newInstance() lets a caller
 * that already holds the values skip providers entirely.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Immutable once built: the seven provider fields are set only in the constructor, so one factory
 * can serve any number of get() calls.
 */
public final class GetTempSensorsUseCase_Factory implements Factory<GetTempSensorsUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Installation> installationProvider;

  /**
   * Stores the providers as given without calling them, so a provider that fails only shows it
   * later, when get() asks it for a value.
   */
  public GetTempSensorsUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public GetTempSensorsUseCase get() {
    // Every call asks each provider for a value and returns a new use case; whether those values
    // are shared between calls depends on how each provider is scoped, not on this factory.
    return newInstance(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        vehicleProvider.get(),
        installationProvider.get());
  }

  public static GetTempSensorsUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    return new GetTempSensorsUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        vehicleProvider,
        installationProvider);
  }

  /**
   * Values go straight through to the constructor in this order, so a change to the
   * GetTempSensorsUseCase constructor's parameter list needs matching changes here, in get() and
   * in create().
   */
  public static GetTempSensorsUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      Vehicle vehicle,
      Installation installation) {
    return new GetTempSensorsUseCase(
        getSessionUseCase,
        getLoggedInUserUseCase,
        directedApi,
        threadExecutor,
        postExecutionThread,
        vehicle,
        installation);
  }
}
