/*
 * Creates PollKey2GoGenerationStatusUseCase objects for Dagger from five providers: the session
 * use case, the API, the current Vehicle, the post-execution thread and the thread executor. The
 * instance form stores the providers and resolves all five on each get call. The static create
 * builds such a factory. The static newInstance constructs directly from resolved objects. Because
 * the Vehicle is resolved when get runs, each use case is tied to whichever vehicle the graph
 * supplies at that moment. Each object still needs prepare before it is built.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollKey2GoGenerationStatusUseCase_Factory implements Factory<PollKey2GoGenerationStatusUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * The vehicle is resolved per get call and then fixed for the life of that use case. Later
   * changes to the binding do not reach objects already created.
   */
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public PollKey2GoGenerationStatusUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public PollKey2GoGenerationStatusUseCase get() {
    // All five providers are queried in constructor order on every call.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), vehicleProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static PollKey2GoGenerationStatusUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Wraps the providers only; no Vehicle or session is resolved here.
    return new PollKey2GoGenerationStatusUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static PollKey2GoGenerationStatusUseCase newInstance(
      GetSessionUseCase getSessionUseCase, DirectedApi directedApi, Vehicle vehicle,
      PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
    // The vehicle sits between the API and the post-execution thread, matching the use case's
    // constructor.
    return new PollKey2GoGenerationStatusUseCase(getSessionUseCase, directedApi, vehicle, postExecutionThread, threadExecutor);
  }
}
