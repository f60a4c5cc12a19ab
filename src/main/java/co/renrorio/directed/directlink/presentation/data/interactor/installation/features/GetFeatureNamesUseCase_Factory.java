/*
 * Builds GetFeatureNamesUseCase objects for dependency injection. The factory keeps one Provider
 * for each constructor argument. Each get() call asks every provider for a value and passes the
 * values to newInstance. The static create method is another way to call the constructor, and
 * newInstance builds a use case directly from values that are already resolved. The six final
 * providers are the factory's only state, so whether two use cases share a dependency depends on
 * what each provider returns.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeatureNamesUseCase_Factory implements Factory<GetFeatureNamesUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Vehicle and Installation come last in this factory's argument order, after the two executor
   * types.
   */
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Installation> installationProvider;

  public GetFeatureNamesUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public GetFeatureNamesUseCase get() {
    // Every provider is asked again on each call and nothing is cached, so each get() returns a
    // new use case. The arguments must keep the order of the GetFeatureNamesUseCase constructor:
    // session, API, thread executor, post-execution thread, vehicle, installation. Swapping two of
    // them with the same type would still compile.
    return newInstance(
        getSessionUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        vehicleProvider.get(),
        installationProvider.get());
  }

  /**
   * Only wraps the providers in a new factory and resolves none of them, so create is cheap and
   * has no side effects.
   */
  public static GetFeatureNamesUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    return new GetFeatureNamesUseCase_Factory(
        getSessionUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        vehicleProvider,
        installationProvider);
  }

  /**
   * Passes already resolved values straight to the constructor, with no provider involved, in the
   * same order that get() uses.
   */
  public static GetFeatureNamesUseCase newInstance(
      GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      Vehicle vehicle,
      Installation installation) {
    return new GetFeatureNamesUseCase(
        getSessionUseCase,
        directedApi,
        threadExecutor,
        postExecutionThread,
        vehicle,
        installation);
  }
}
