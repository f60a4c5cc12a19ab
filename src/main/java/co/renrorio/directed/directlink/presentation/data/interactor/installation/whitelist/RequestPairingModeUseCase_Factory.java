/*
 * Creates RequestPairingModeUseCase objects for dagger. It keeps a Provider for the device
 * connection provider, the thread executor and the post execution thread. On each get it asks
 * every provider for a value and hands the three values to the constructor through newInstance.
 * create is a static way to wrap the providers. newInstance builds the use case from values the
 * caller has already resolved.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is auto generated and created/managed by dagger.
 */
public final class RequestPairingModeUseCase_Factory
    implements Factory<RequestPairingModeUseCase> {
  /**
   * Supplies the device connection provider, which is the first constructor argument.
   */
  private final Provider<NgmmDeviceConnectionProvider> mConnectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; they are not queried until get runs.
   */
  public RequestPairingModeUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mConnectionProvider = mConnectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RequestPairingModeUseCase get() {
    // Each get call returns a newly constructed use case. The arguments are resolved in
    // constructor order.
    return newInstance(
        mConnectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static RequestPairingModeUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RequestPairingModeUseCase_Factory(
        mConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the injected constructor directly, without going through any provider.
   */
  public static RequestPairingModeUseCase newInstance(
      NgmmDeviceConnectionProvider mConnectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new RequestPairingModeUseCase(mConnectionProvider, threadExecutor, postExecutionThread);
  }
}
