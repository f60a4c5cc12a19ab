/*
 * Dagger factory that builds GetVehicleFromDeviceUseCase from six providers: the session and
 * logged-in-user use cases, the VIN lookup use case, the DirectedApi, a thread executor and a
 * post-execution thread. The constructor and create only store the providers. get() reads each
 * provider once per call and passes the values to newInstance, which forwards them to the use case
 * constructor in the same order. The built use case still needs prepare with a device before it
 * can run.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicleFromDeviceUseCase_Factory implements Factory<GetVehicleFromDeviceUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  /**
   * Supplies the VIN lookup that GetVehicleFromDeviceUseCase falls back to when the device reports
   * no kit id.
   */
  private final Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetVehicleFromDeviceUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getVehicleByVinUseCaseProvider = getVehicleByVinUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetVehicleFromDeviceUseCase get() {
    // Providers are queried in constructor order on every call; whether two built use cases share
    // a dependency depends on that provider's scoping.
    return newInstance(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), getVehicleByVinUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetVehicleFromDeviceUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider,
      Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetVehicleFromDeviceUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, getVehicleByVinUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path that bypasses providers. The argument order mirrors the constructor,
   * with the executor pair last, which the constructor passes to the UseCase superclass.
   */
  public static GetVehicleFromDeviceUseCase newInstance(GetSessionUseCase getSessionUseCase,
      GetLoggedInUserUseCase getLoggedInUserUseCase, GetVehicleByVinUseCase getVehicleByVinUseCase,
      DirectedApi directedApi, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetVehicleFromDeviceUseCase(getSessionUseCase, getLoggedInUserUseCase, getVehicleByVinUseCase, directedApi, threadExecutor, postExecutionThread);
  }
}
