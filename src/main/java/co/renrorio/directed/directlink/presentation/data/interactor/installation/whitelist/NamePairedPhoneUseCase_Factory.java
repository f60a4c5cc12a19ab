/*
 * Creates NamePairedPhoneUseCase objects for dagger. It holds one Provider for each constructor
 * argument and asks each of them for a value only when get is called, then passes the three values
 * to the constructor through newInstance. create is a static way to wrap the three providers.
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
public final class NamePairedPhoneUseCase_Factory implements Factory<NamePairedPhoneUseCase> {
  /**
   * Supplies the device connection provider that the use case passes to its superclass.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public NamePairedPhoneUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public NamePairedPhoneUseCase get() {
    // Each get call constructs a new use case, so a name set through prepare on one instance does
    // not carry over to an instance from another get call.
    return newInstance(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static NamePairedPhoneUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NamePairedPhoneUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers and calls the injected constructor with the given values.
   */
  public static NamePairedPhoneUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new NamePairedPhoneUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
