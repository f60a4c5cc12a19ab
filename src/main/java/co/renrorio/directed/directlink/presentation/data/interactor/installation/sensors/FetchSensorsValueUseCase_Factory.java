/*
 * Dagger factory for FetchSensorsValueUseCase. It keeps a provider for the connection provider and
 * one each for the two executor types. Every get() resolves all three and calls the constructor,
 * so each result is a new use case with its own unprepared sensor field. create and newInstance
 * are static shortcuts, one over providers and one over resolved values.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSensorsValueUseCase_Factory implements Factory<FetchSensorsValueUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchSensorsValueUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Nothing is resolved here; the providers are held until get() runs.
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchSensorsValueUseCase get() {
    return newInstance(
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Same as calling the constructor, but static.
   */
  public static FetchSensorsValueUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FetchSensorsValueUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers with resolved dependencies build the use case directly, bypassing the providers.
   */
  public static FetchSensorsValueUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FetchSensorsValueUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
