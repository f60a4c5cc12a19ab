/*
 * Creates NamePairedRemoteUseCase objects for dagger. It keeps one Provider for each constructor
 * argument and asks each of them for a value only when get is called, then forwards the three
 * values to the constructor through newInstance. create is a static way to wrap the providers.
 * newInstance builds a use case directly from values that are already resolved.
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
public final class NamePairedRemoteUseCase_Factory implements Factory<NamePairedRemoteUseCase> {
  /**
   * Supplies the device connection provider that the use case passes to its superclass.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; none is queried at this point.
   */
  public NamePairedRemoteUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public NamePairedRemoteUseCase get() {
    // Each get call constructs a new use case, so a name set with prepare on one instance stays
    // with that instance.
    return newInstance(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static NamePairedRemoteUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NamePairedRemoteUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers and calls the injected constructor directly.
   */
  public static NamePairedRemoteUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new NamePairedRemoteUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
