/*
 * Creates GetKey2GoReadyStatusUseCase objects for Dagger from three providers: a device-connection
 * provider object, the thread executor and the post-execution thread. The instance form stores the
 * providers and resolves all three on each get call. The static create wraps providers in a
 * factory, and the static newInstance constructs directly from resolved objects.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKey2GoReadyStatusUseCase_Factory implements Factory<GetKey2GoReadyStatusUseCase> {
  /**
   * Despite the m prefix, this is a provider of the NgmmDeviceConnectionProvider object, not the
   * connection provider itself. It is resolved on each get call.
   */
  private final Provider<NgmmDeviceConnectionProvider> mConnectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetKey2GoReadyStatusUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mConnectionProvider = mConnectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetKey2GoReadyStatusUseCase get() {
    // The three providers are queried in constructor order on every call. Whether the objects are
    // shared or fresh depends on the bindings.
    return newInstance(mConnectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetKey2GoReadyStatusUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps the providers without resolving them.
    return new GetKey2GoReadyStatusUseCase_Factory(mConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetKey2GoReadyStatusUseCase newInstance(
      NgmmDeviceConnectionProvider mConnectionProvider, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Here the executor is passed before the post-execution thread, following this use case's
    // constructor.
    return new GetKey2GoReadyStatusUseCase(mConnectionProvider, threadExecutor, postExecutionThread);
  }
}
