/*
 * Dagger factory that builds GetVehicleByVinUseCase from four providers: a session use case, the
 * DirectedApi, a thread executor and a post-execution thread. get() pulls one value from each
 * provider on every call and hands them to newInstance, which calls the constructor with the
 * arguments in that order. create only wraps the four providers and reads none of them.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicleByVinUseCase_Factory implements Factory<GetVehicleByVinUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers only; none of them is queried until get() runs.
   */
  public GetVehicleByVinUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetVehicleByVinUseCase get() {
    // Each call queries every provider anew, so whether the returned use case shares dependencies
    // with earlier ones depends on how those providers are scoped.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetVehicleByVinUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetVehicleByVinUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly for callers that already hold the dependencies; the parameter
   * order must match the GetVehicleByVinUseCase constructor.
   */
  public static GetVehicleByVinUseCase newInstance(GetSessionUseCase getSessionUseCase, DirectedApi directedApi,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetVehicleByVinUseCase(getSessionUseCase, directedApi, threadExecutor, postExecutionThread);
  }
}
