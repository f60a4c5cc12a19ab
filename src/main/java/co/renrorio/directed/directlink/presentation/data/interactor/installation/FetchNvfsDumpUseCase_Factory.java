/*
 * Builds FetchNvfsDumpUseCase instances for dependency injection. It keeps one Provider each for
 * the connection provider, the thread executor and the post-execution thread. On each get it
 * resolves all three and passes them to newInstance, which calls the use case constructor. create
 * and newInstance are static shortcuts: the first builds the factory, the second builds the use
 * case from values already resolved.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FetchNvfsDumpUseCase_Factory implements Factory<FetchNvfsDumpUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without calling them, so the connection provider and executors are
   * resolved only when get runs.
   */
  public FetchNvfsDumpUseCase_Factory(Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchNvfsDumpUseCase get() {
    // The arguments are resolved in constructor order: connection provider, thread executor,
    // post-execution thread. Each call returns a new use case.
    return newInstance(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FetchNvfsDumpUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FetchNvfsDumpUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static FetchNvfsDumpUseCase newInstance(NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Calls the constructor directly, without any provider lookup.
    return new FetchNvfsDumpUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
