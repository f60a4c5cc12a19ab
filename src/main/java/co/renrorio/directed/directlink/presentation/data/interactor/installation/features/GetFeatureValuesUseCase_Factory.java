/*
 * Builds GetFeatureValuesUseCase objects for dependency injection. The factory holds five
 * providers and resolves all of them again on every get(), so each call returns a new use case.
 * create returns a factory around the providers, and newInstance calls the constructor with values
 * that are already resolved. The argument order follows the use case's constructor: session, API,
 * vehicle, thread executor, post-execution thread.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeatureValuesUseCase_Factory implements Factory<GetFeatureValuesUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * Vehicle comes third here, before the executors, which differs from the order in the names
   * factory.
   */
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFeatureValuesUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFeatureValuesUseCase get() {
    // The order matters because the constructor is positional. The vehicle must come third,
    // between the API and the thread executor.
    return newInstance(
        getSessionUseCaseProvider.get(),
        directedApiProvider.get(),
        vehicleProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing, so no dependency is created until get() is
   * called.
   */
  public static GetFeatureValuesUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFeatureValuesUseCase_Factory(
        getSessionUseCaseProvider,
        directedApiProvider,
        vehicleProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Skips the providers and forwards the given values in the same order that get() uses. The
   * values use case takes no Installation.
   */
  public static GetFeatureValuesUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi,
      Vehicle vehicle,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetFeatureValuesUseCase(
        getSessionUseCase, directedApi, vehicle, threadExecutor, postExecutionThread);
  }
}
