/*
 * Implements Dagger's Factory for WriteInstallationFeaturesUseCase. It holds one Provider for each
 * constructor argument and builds a new use case on every get. Because the constructor reads the
 * firmware selection right away, the Installation provider has to supply one that already has a
 * selection.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteInstallationFeaturesUseCase_Factory implements Factory<WriteInstallationFeaturesUseCase> {
  /**
   * Read again on each get, so every instance gets the Installation that the provider returns at
   * that moment.
   */
  private final Provider<Installation> installationProvider;
  
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  
  private final Provider<ThreadExecutor> threadExecutorProvider;
  
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  
  public WriteInstallationFeaturesUseCase_Factory(Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.installationProvider = installationProvider;
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteInstallationFeaturesUseCase get() {    return newInstance(installationProvider.get(), connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());  }

  /**
   * Static entry point that matches the constructor arguments.
   */
  public static WriteInstallationFeaturesUseCase_Factory create(Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new WriteInstallationFeaturesUseCase_Factory(installationProvider, connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction from ready values, without providers.
   */
  public static WriteInstallationFeaturesUseCase newInstance(Installation installation, NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {    return new WriteInstallationFeaturesUseCase(installation, connectionProvider, threadExecutor, postExecutionThread);  }
}
