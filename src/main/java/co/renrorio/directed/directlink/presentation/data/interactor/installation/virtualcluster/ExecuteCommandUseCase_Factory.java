/*
 * Supplies ExecuteCommandUseCase instances to dependency injection, holding providers for the
 * connection provider, thread executor and post-execution thread. get asks each provider for a
 * value and hands them to newInstance, which calls the constructor. Every get therefore returns a
 * new use case carrying its own prepared command. create and the public constructor both only
 * store the providers.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteCommandUseCase_Factory implements Factory<ExecuteCommandUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExecuteCommandUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new object per call matters because prepare stores the command on the instance.
   * FetchVirtualClusterDataUseCase receives one of these through its own factory's provider.
   */
  @Override
  public ExecuteCommandUseCase get() {
    return newInstance(
        connectionProvider.get(), 
        threadExecutorProvider.get(), 
        postExecutionThreadProvider.get());
  }

  public static ExecuteCommandUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExecuteCommandUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from values the caller already holds. The protected constructor is visible
   * here because this factory is in the same package.
   */
  public static ExecuteCommandUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider, 
      ThreadExecutor threadExecutor, 
      PostExecutionThread postExecutionThread) {
    return new ExecuteCommandUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
