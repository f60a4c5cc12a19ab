/*
 * Creates GetFirmwareFromDeviceUseCase objects for Dagger. It holds providers for the device
 * connection provider, the firmware list use case, the Vehicle and the two thread executors. get()
 * draws one value from each and builds the use case through newInstance. The Vehicle is taken from
 * its provider at each get(), so a use case stays bound to whichever vehicle that provider
 * returned when it was built.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwareFromDeviceUseCase_Factory implements Factory<GetFirmwareFromDeviceUseCase> {
  /**
   * Lacks the Provider suffix the other fields carry, but it still wraps an
   * NgmmDeviceConnectionProvider rather than being one.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwareFromDeviceUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call builds a new instance and asks all five providers again.
   */
  @Override
  public GetFirmwareFromDeviceUseCase get() {
    return newInstance(
        connectionProvider.get(),
        getFirmwaresUseCaseProvider.get(),
        vehicleProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static GetFirmwareFromDeviceUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirmwareFromDeviceUseCase_Factory(
        connectionProvider,
        getFirmwaresUseCaseProvider,
        vehicleProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from ready values, in the constructor's parameter order.
   */
  public static GetFirmwareFromDeviceUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      GetFirmwaresUseCase getFirmwaresUseCase,
      Vehicle vehicle,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetFirmwareFromDeviceUseCase(
        connectionProvider,
        getFirmwaresUseCase,
        vehicle,
        threadExecutor,
        postExecutionThread);
  }
}
