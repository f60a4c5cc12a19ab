/*
 * Builds GetPreviousInstallationByKitIdUseCase instances for dependency injection. It holds one
 * Provider for each of the five constructor dependencies, including the Vehicle that the use case
 * keeps for its whole life. Each get resolves every provider and passes the values to newInstance,
 * which calls the constructor. create wraps the factory constructor, and newInstance builds the
 * use case from values already resolved.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetPreviousInstallationByKitIdUseCase_Factory implements Factory<GetPreviousInstallationByKitIdUseCase> {
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  /**
   * Only stores the providers. The vehicle, like the other dependencies, is looked up when get
   * runs, not when the factory is created.
   */
  public GetPreviousInstallationByKitIdUseCase_Factory(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public GetPreviousInstallationByKitIdUseCase get() {
    // The argument order must match the use case constructor: API, session use case, thread
    // executor, post-execution thread, vehicle. This order is not the same as in the other
    // installation factories. Each call returns a new use case, so its firmware id starts unset.
    return newInstance(directedApiProvider.get(), getSessionUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  public static GetPreviousInstallationByKitIdUseCase_Factory create(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    // Passes the five providers on unchanged, in the order the factory constructor declares them.
    return new GetPreviousInstallationByKitIdUseCase_Factory(directedApiProvider, getSessionUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }

  public static GetPreviousInstallationByKitIdUseCase newInstance(DirectedApi directedApi,
      GetSessionUseCase getSessionUseCase, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, Vehicle vehicle) {
    // Calls the constructor directly; the vehicle given here stays fixed for that instance.
    return new GetPreviousInstallationByKitIdUseCase(directedApi, getSessionUseCase, threadExecutor, postExecutionThread, vehicle);
  }
}
