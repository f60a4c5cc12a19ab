/*
 * Dagger factory that builds GetFirmwareSummaryUseCase from six providers: a session use case, a
 * logged-in user use case, the API, a Vehicle, a thread executor and a post-execution thread. The
 * constructor and create() only store the providers. Each get() asks every provider for a value
 * and hands the six values to newInstance, which calls the use case constructor in that same
 * order.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwareSummaryUseCase_Factory implements Factory<GetFirmwareSummaryUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  /**
   * The Vehicle is supplied through a provider like the other dependencies, so which Vehicle a new
   * use case receives depends on how it is bound when get() runs.
   */
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwareSummaryUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves all six providers on every call, in constructor order, so each call builds a separate
   * use case; whether the dependencies themselves are shared depends on their own bindings.
   */
  @Override public GetFirmwareSummaryUseCase get() {  
    return newInstance(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), vehicleProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static alternative to the constructor that performs no checks, so a null provider only fails
   * later, when get() calls it.
   */
  public static GetFirmwareSummaryUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetFirmwareSummaryUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, vehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from already resolved values without any provider, passing the arguments
   * straight through in the same order.
   */
  public static GetFirmwareSummaryUseCase newInstance(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi, Vehicle vehicle, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    return new GetFirmwareSummaryUseCase(getSessionUseCase, getLoggedInUserUseCase, directedApi, vehicle, threadExecutor, postExecutionThread);
  }
}
