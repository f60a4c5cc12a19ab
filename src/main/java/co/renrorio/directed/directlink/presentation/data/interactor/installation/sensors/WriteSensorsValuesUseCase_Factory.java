/*
 * Builds WriteSensorsValuesUseCase instances for dependency injection from three providers of its
 * constructor arguments. create and the constructor only store the providers, so no provider is
 * asked for a value until get runs. get asks each provider for a value on every call and passes
 * them to newInstance, which calls the constructor. Each get therefore builds a new use case
 * object, while whether its dependencies are shared depends on the providers.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteSensorsValuesUseCase_Factory implements Factory<WriteSensorsValuesUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteSensorsValuesUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Provider values are passed in constructor order: connection provider, thread executor, then
   * post-execution thread.
   */
  @Override
  public WriteSensorsValuesUseCase get() {
    return newInstance(
        connectionProvider.get(), 
        threadExecutorProvider.get(), 
        postExecutionThreadProvider.get());
  }

  public static WriteSensorsValuesUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteSensorsValuesUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers that already hold the three dependencies construct the use case without
   * providers. The constructor is protected, and it is reachable here because this factory sits in
   * the same package.
   */
  public static WriteSensorsValuesUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider, 
      ThreadExecutor threadExecutor, 
      PostExecutionThread postExecutionThread) {
    return new WriteSensorsValuesUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
