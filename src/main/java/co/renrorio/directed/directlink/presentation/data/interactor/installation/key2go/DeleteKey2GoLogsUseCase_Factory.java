/*
 * Builds DeleteKey2GoLogsUseCase instances for Dagger by taking each constructor dependency from
 * its own Provider at the moment an instance is requested.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so every get() call asks each provider again and builds a new use case;
 * nothing is cached at this level.
 */
public final class DeleteKey2GoLogsUseCase_Factory implements Factory<DeleteKey2GoLogsUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The providers are stored as given and are not invoked here, so no dependency is resolved until
   * get() is called.
   */
  public DeleteKey2GoLogsUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.getKey2GoKeyTypesUseCaseProvider = getKey2GoKeyTypesUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteKey2GoLogsUseCase get() {
    // The providers are read in the same order as the use case constructor's parameters, and the
    // work is handed to newInstance so both creation paths share one constructor call.
    return newInstance(
        connectionProvider.get(),
        getKey2GoKeyTypesUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, for code that creates the factory by
   * calling create.
   */
  public static DeleteKey2GoLogsUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteKey2GoLogsUseCase_Factory(
        connectionProvider,
        getKey2GoKeyTypesUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Skips the providers entirely and passes dependencies that are already resolved straight to the
   * use case constructor.
   */
  public static DeleteKey2GoLogsUseCase newInstance(
      NgmmDeviceConnectionProvider connectionProvider,
      GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new DeleteKey2GoLogsUseCase(connectionProvider, getKey2GoKeyTypesUseCase, threadExecutor, postExecutionThread);
  }
}
