/*
 * Builds ResetDeviceUseCase instances for dependency injection from one Provider per constructor
 * argument. get() asks every provider for a value on each call and passes the values through
 * newInstance, so each call yields a new use case. create and newInstance expose the same two
 * steps statically.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteFirmwareUseCase;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetDeviceUseCase_Factory implements Factory<ResetDeviceUseCase> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are resolved only when get()
   * runs, once per call.
   */
  private final Provider<GetLatestAnalogFirmwareUseCase> getLatestAnalogFirmwareUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<NgmmDeviceConnectionProvider> ngmmConnectionProvider;

  private final Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider;

  public ResetDeviceUseCase_Factory(
      Provider<GetLatestAnalogFirmwareUseCase> getLatestAnalogFirmwareUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<NgmmDeviceConnectionProvider> ngmmConnectionProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider) {
    this.getLatestAnalogFirmwareUseCaseProvider = getLatestAnalogFirmwareUseCaseProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.ngmmConnectionProvider = ngmmConnectionProvider;
    this.writeFirmwareUseCaseProvider = writeFirmwareUseCaseProvider;
  }

  @Override
  public ResetDeviceUseCase get() {
    // A value is requested from each provider here; whether it is shared or new depends on how
    // that provider is bound.
    return newInstance(
        getLatestAnalogFirmwareUseCaseProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        ngmmConnectionProvider.get(),
        writeFirmwareUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ResetDeviceUseCase_Factory create(
      Provider<GetLatestAnalogFirmwareUseCase> getLatestAnalogFirmwareUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<NgmmDeviceConnectionProvider> ngmmConnectionProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider) {
    return new ResetDeviceUseCase_Factory(
        getLatestAnalogFirmwareUseCaseProvider,
        postExecutionThreadProvider,
        threadExecutorProvider,
        ngmmConnectionProvider,
        writeFirmwareUseCaseProvider);
  }

  /**
   * The argument order matches the ResetDeviceUseCase constructor, which takes the post-execution
   * thread before the thread executor even though it hands them to its superclass the other way
   * round.
   */
  public static ResetDeviceUseCase newInstance(
      GetLatestAnalogFirmwareUseCase getLatestAnalogFirmwareUseCase,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      NgmmDeviceConnectionProvider ngmmConnectionProvider,
      WriteFirmwareUseCase writeFirmwareUseCase) {
    return new ResetDeviceUseCase(
        getLatestAnalogFirmwareUseCase,
        postExecutionThread,
        threadExecutor,
        ngmmConnectionProvider,
        writeFirmwareUseCase);
  }
}
