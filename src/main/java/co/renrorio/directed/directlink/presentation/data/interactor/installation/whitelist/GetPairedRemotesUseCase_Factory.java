/*
 * Dagger factory for GetPairedRemotesUseCase, which queries the DS4 for its paired remotes once a
 * connection is provided. create stores the three providers, get resolves them, and newInstance
 * calls the injected constructor. No prepare step is needed, since the query takes no index.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPairedRemotesUseCase_Factory implements Factory<GetPairedRemotesUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPairedRemotesUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the providers anew on every call, so each caller gets its own use case instance
   * rather than a shared one.
   */
  @Override
  public GetPairedRemotesUseCase get() {
    return newInstance(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetPairedRemotesUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPairedRemotesUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes the resolved dependencies directly, so a caller without providers can build the query in
   * one call.
   */
  public static GetPairedRemotesUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetPairedRemotesUseCase(
        connectionProvider, threadExecutor, postExecutionThread);
  }
}
