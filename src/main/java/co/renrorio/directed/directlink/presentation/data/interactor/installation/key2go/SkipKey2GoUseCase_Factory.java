/*
 * Dagger Factory for SkipKey2GoUseCase that holds one Provider per constructor dependency and
 * resolves them only when an instance is requested. create wraps the providers in a factory, get
 * pulls a value from each provider and passes them to newInstance, and newInstance calls the
 * injectable constructor directly.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipKey2GoUseCase_Factory implements Factory<SkipKey2GoUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public SkipKey2GoUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.connectionProvider = connectionProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public SkipKey2GoUseCase get() {
    // Each call asks every provider again and builds a new use case; whether the dependencies
    // themselves are shared depends on how the providers are scoped.
    return newInstance(connectionProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static SkipKey2GoUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new SkipKey2GoUseCase_Factory(connectionProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static SkipKey2GoUseCase newInstance(NgmmDeviceConnectionProvider connectionProvider,
      PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
    // Arguments follow the use case constructor's order (connection provider, post-execution
    // thread, thread executor), and the constructor then reverses the last two for its super call.
    return new SkipKey2GoUseCase(connectionProvider, postExecutionThread, threadExecutor);
  }
}
