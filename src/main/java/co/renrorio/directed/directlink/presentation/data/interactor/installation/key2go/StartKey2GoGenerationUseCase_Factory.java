/*
 * Dagger Factory for StartKey2GoGenerationUseCase that keeps a Provider for each of the five
 * constructor dependencies and turns them into a new instance on demand. create builds the factory
 * from the providers, get resolves all five and hands them to newInstance, and newInstance calls
 * the injectable constructor.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartKey2GoGenerationUseCase_Factory implements Factory<StartKey2GoGenerationUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * This provider decides which vehicle's kit id goes into the generation request.
   */
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public StartKey2GoGenerationUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public StartKey2GoGenerationUseCase get() {
    // Every call resolves all providers again and returns a fresh use case, so a key type and log
    // set through prepare are never shared between instances obtained here.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), vehicleProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static StartKey2GoGenerationUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // The providers are stored as given, with no checks.
    return new StartKey2GoGenerationUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static StartKey2GoGenerationUseCase newInstance(GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi, Vehicle vehicle, PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    // Arguments go in constructor order; the constructor itself passes the thread executor before
    // the post-execution thread to its super call.
    return new StartKey2GoGenerationUseCase(getSessionUseCase, directedApi, vehicle, postExecutionThread, threadExecutor);
  }
}
