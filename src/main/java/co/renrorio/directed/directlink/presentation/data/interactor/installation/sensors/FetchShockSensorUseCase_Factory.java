/*
 * Dagger factory for FetchShockSensorUseCase. It holds providers for the connection provider, the
 * thread executor and the post-execution thread. Each get() resolves them and constructs a new use
 * case. create builds the factory from providers, and newInstance skips the providers and takes
 * resolved values.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchShockSensorUseCase_Factory implements Factory<FetchShockSensorUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchShockSensorUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are only stored; dependency lookup is deferred to get().
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchShockSensorUseCase get() {
    return newInstance(
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static FetchShockSensorUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FetchShockSensorUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved.
   */
  public static FetchShockSensorUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FetchShockSensorUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
