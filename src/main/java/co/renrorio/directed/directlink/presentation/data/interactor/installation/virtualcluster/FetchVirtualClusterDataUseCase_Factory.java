/*
 * Creates FetchVirtualClusterDataUseCase instances for dependency injection from four providers
 * that match its constructor parameters. get pulls one value from each provider per call and
 * passes them to newInstance, which calls the constructor. Each get therefore gives a new use case
 * with an empty unsupported-type set. create and the constructor only store the providers, so no
 * provider is touched until get runs.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchVirtualClusterDataUseCase_Factory
    implements Factory<FetchVirtualClusterDataUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ExecuteCommandUseCase> executeCommandUseCaseProvider;

  public FetchVirtualClusterDataUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider, 
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<ExecuteCommandUseCase> executeCommandUseCaseProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.executeCommandUseCaseProvider = executeCommandUseCaseProvider;
  }

  /**
   * The command use case comes from its own provider. Whether two fetch use cases share one
   * ExecuteCommandUseCase depends on how that provider supplies it.
   */
  @Override
  public FetchVirtualClusterDataUseCase get() {
    return newInstance(
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        executeCommandUseCaseProvider.get());
  }

  public static FetchVirtualClusterDataUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExecuteCommandUseCase> executeCommandUseCaseProvider) {
    return new FetchVirtualClusterDataUseCase_Factory(
        connectionProvider, 
        threadExecutorProvider, 
        postExecutionThreadProvider, 
        executeCommandUseCaseProvider);
  }

  /**
   * Builds directly from values the caller already holds, bypassing the providers. The protected
   * constructor is visible because this factory is in the same package.
   */
  public static FetchVirtualClusterDataUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ExecuteCommandUseCase executeCommandUseCase) {
    return new FetchVirtualClusterDataUseCase(
        connectionProvider, threadExecutor, postExecutionThread, executeCommandUseCase);
  }
}
