/*
 * Dagger factory for MakePairedPhonePrimaryUseCase. create keeps providers for the connection
 * provider, background executor and post-execution thread; get resolves each and calls
 * newInstance, which invokes the injected constructor. The built use case has no index yet, so
 * callers must call prepare before executing, or buildUseCaseObservable fails its state check.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakePairedPhonePrimaryUseCase_Factory
    implements Factory<MakePairedPhonePrimaryUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MakePairedPhonePrimaryUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call produces a separate instance, so preparing one use case with an index does not
   * affect others obtained from this factory.
   */
  @Override
  public MakePairedPhonePrimaryUseCase get() {
    return newInstance(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MakePairedPhonePrimaryUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MakePairedPhonePrimaryUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static builder for callers that already hold resolved dependencies; it does nothing beyond the
   * constructor call.
   */
  public static MakePairedPhonePrimaryUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new MakePairedPhonePrimaryUseCase(
        connectionProvider, threadExecutor, postExecutionThread);
  }
}
