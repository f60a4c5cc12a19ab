/*
 * Dagger factory for WriteTransmissionUseCase, holding one Provider for each of the five
 * constructor arguments. get() draws a value from every provider and hands the values to
 * newInstance; create builds a factory from a set of providers, and newInstance calls the
 * constructor directly with ready values. The dependency set is the same as for
 * WriteTempSensorUseCase: signature use case, installation, connection provider and the two
 * executors.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteTransmissionUseCase_Factory implements Factory<WriteTransmissionUseCase> {
  private final Provider<FetchNvfsAuthSignatureUseCase>
      mFetchNvfsAuthSignatureUseCaseProvider;

  private final Provider<Installation> mInstallationProvider;

  private final Provider<NgmmDeviceConnectionProvider> mConnectionProvider;

  /**
   * The executor and the post-execution thread below are passed last, in that order.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteTransmissionUseCase_Factory(
      Provider<FetchNvfsAuthSignatureUseCase> mFetchNvfsAuthSignatureUseCaseProvider,
      Provider<Installation> mInstallationProvider,
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mFetchNvfsAuthSignatureUseCaseProvider = mFetchNvfsAuthSignatureUseCaseProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mConnectionProvider = mConnectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call asks every provider again and builds a new WriteTransmissionUseCase, so a provider
   * that is not scoped gives each use case its own dependency instance.
   */
  @Override
  public WriteTransmissionUseCase get() {
    return newInstance(
        mFetchNvfsAuthSignatureUseCaseProvider.get(),
        mInstallationProvider.get(),
        mConnectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static WriteTransmissionUseCase_Factory create(
      Provider<FetchNvfsAuthSignatureUseCase> mFetchNvfsAuthSignatureUseCaseProvider,
      Provider<Installation> mInstallationProvider,
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteTransmissionUseCase_Factory(
        mFetchNvfsAuthSignatureUseCaseProvider,
        mInstallationProvider,
        mConnectionProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Takes already resolved values in the constructor's five-argument order, for callers that build
   * the use case without going through providers.
   */
  public static WriteTransmissionUseCase newInstance(
      FetchNvfsAuthSignatureUseCase mFetchNvfsAuthSignatureUseCase,
      Installation mInstallation,
      NgmmDeviceConnectionProvider mConnectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new WriteTransmissionUseCase(
        mFetchNvfsAuthSignatureUseCase,
        mInstallation,
        mConnectionProvider,
        threadExecutor,
        postExecutionThread);
  }
}
