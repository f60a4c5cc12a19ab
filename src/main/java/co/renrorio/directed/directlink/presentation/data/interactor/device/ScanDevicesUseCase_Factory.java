/*
 * Creates ScanDevicesUseCase instances for dependency injection from providers of a device
 * scanner, a thread executor and a post-execution thread. get() resolves all three on every call
 * and builds a new use case through newInstance, while create only wraps the providers without
 * resolving them.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDevicesUseCase_Factory implements Factory<ScanDevicesUseCase> {
  private final Provider<NgmmDeviceScanner> mDeviceScannerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScanDevicesUseCase_Factory(
      Provider<NgmmDeviceScanner> mDeviceScannerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mDeviceScannerProvider = mDeviceScannerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ScanDevicesUseCase get() {
    return newInstance(
        mDeviceScannerProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ScanDevicesUseCase_Factory create(
      Provider<NgmmDeviceScanner> mDeviceScannerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScanDevicesUseCase_Factory(
        mDeviceScannerProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Arguments go to the ScanDevicesUseCase constructor in scanner, thread executor, post-execution
   * thread order, unlike the reset factory where the post-execution thread comes first.
   */
  public static ScanDevicesUseCase newInstance(NgmmDeviceScanner mDeviceScanner,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ScanDevicesUseCase(mDeviceScanner, threadExecutor, postExecutionThread);
  }
}
