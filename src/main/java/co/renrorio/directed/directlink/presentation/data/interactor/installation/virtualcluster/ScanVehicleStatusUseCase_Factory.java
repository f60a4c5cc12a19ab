/*
 * Creates ScanVehicleStatusUseCase instances for dependency injection from three providers: the
 * device connection provider, the thread executor and the post-execution thread. get pulls one
 * value from each on every call and passes them to newInstance, which calls the three-argument
 * constructor, so each get returns a new object. create and the constructor only store the
 * providers.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanVehicleStatusUseCase_Factory implements Factory<ScanVehicleStatusUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> mConnectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ScanVehicleStatusUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mConnectionProvider = mConnectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Provider values are read on each call rather than when the factory is created. Whatever the
   * providers supply at that moment is what the new instance receives.
   */
  @Override
  public ScanVehicleStatusUseCase get() {
    return newInstance(
        mConnectionProvider.get(), 
        threadExecutorProvider.get(), 
        postExecutionThreadProvider.get());
  }

  public static ScanVehicleStatusUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ScanVehicleStatusUseCase_Factory(
        mConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, in the same
   * order the constructor takes them.
   */
  public static ScanVehicleStatusUseCase newInstance(
      NgmmDeviceConnectionProvider mConnectionProvider, 
      ThreadExecutor threadExecutor, 
      PostExecutionThread postExecutionThread) {
    return new ScanVehicleStatusUseCase(mConnectionProvider, threadExecutor, postExecutionThread);
  }
}
