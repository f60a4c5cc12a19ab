/*
 * Dagger factory for WriteTempSensorUseCase. It holds one Provider per constructor argument, and
 * on each get() it asks every provider for a value and passes the values through newInstance to
 * the constructor in its declared order. create wraps a set of providers in a new factory, while
 * newInstance builds the use case from ready values without any provider.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteTempSensorUseCase_Factory implements Factory<WriteTempSensorUseCase> {
  /**
   * Supplies the signature-fetching use case that the built use case runs before its write.
   */
  private final Provider<FetchNvfsAuthSignatureUseCase>
      fetchNvfsAuthSignatureUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WriteTempSensorUseCase_Factory(
      Provider<FetchNvfsAuthSignatureUseCase> fetchNvfsAuthSignatureUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.fetchNvfsAuthSignatureUseCaseProvider = fetchNvfsAuthSignatureUseCaseProvider;
    this.installationProvider = installationProvider;
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls each provider anew on every get() and returns a new use case each time, so whether
   * dependencies are shared or fresh depends on how those providers are scoped.
   */
  @Override
  public WriteTempSensorUseCase get() {
    return newInstance(
        fetchNvfsAuthSignatureUseCaseProvider.get(),
        installationProvider.get(),
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only stores the providers; no provider is asked for a value until get() runs.
   */
  public static WriteTempSensorUseCase_Factory create(
      Provider<FetchNvfsAuthSignatureUseCase> fetchNvfsAuthSignatureUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteTempSensorUseCase_Factory(
        fetchNvfsAuthSignatureUseCaseProvider,
        installationProvider,
        connectionProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Argument order must match the WriteTempSensorUseCase constructor: signature use case,
   * installation, connection provider, thread executor, post-execution thread, the last two being
   * forwarded to the UseCase base.
   */
  public static WriteTempSensorUseCase newInstance(
      FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase,
      Installation installation,
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new WriteTempSensorUseCase(
        fetchNvfsAuthSignatureUseCase,
        installation,
        connectionProvider,
        threadExecutor,
        postExecutionThread);
  }
}
