/*
 * Dagger factory for GetLatestAnalogFirmwareUseCase built from four providers:
 * GetFirmwaresUseCase, thread executor, post-execution thread and Vehicle. Vehicle comes last
 * here, matching the use case constructor, while in the firmware summary factory it sits between
 * the API and the executors.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatestAnalogFirmwareUseCase_Factory implements Factory<GetLatestAnalogFirmwareUseCase> {
  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  public GetLatestAnalogFirmwareUseCase_Factory(
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {  
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * Each call resolves all four providers and builds a new use case; the GetFirmwaresUseCase it
   * receives is the one that use case will call prepare() on at every build.
   */
  @Override public GetLatestAnalogFirmwareUseCase get() {  
    return newInstance(getFirmwaresUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  /**
   * Static form of the constructor; the providers are stored unchecked, so a null one fails only
   * inside get().
   */
  public static GetLatestAnalogFirmwareUseCase_Factory create(
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {  
    return new GetLatestAnalogFirmwareUseCase_Factory(getFirmwaresUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }

  /**
   * Builds the use case from resolved values in the order GetFirmwaresUseCase, executor,
   * post-execution thread, vehicle.
   */
  public static GetLatestAnalogFirmwareUseCase newInstance(GetFirmwaresUseCase getFirmwaresUseCase, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {  
    return new GetLatestAnalogFirmwareUseCase(getFirmwaresUseCase, threadExecutor, postExecutionThread, vehicle);
  }
}
