/*
 * Implements Dagger's Factory for WriteFirmwareUseCase. It holds one Provider for each constructor
 * argument and builds a new, unprepared use case on every get, so callers still have to call
 * prepare on each instance. The argument order in every method matches the use case constructor.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is read only inside get, so every call pulls fresh values from the providers.
 */
public final class WriteFirmwareUseCase_Factory implements Factory<WriteFirmwareUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  
  private final Provider<DirectedApi> directedApiProvider;
  
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  
  private final Provider<ThreadExecutor> threadExecutorProvider;
  
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  
  public WriteFirmwareUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteFirmwareUseCase get() {    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static WriteFirmwareUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new WriteFirmwareUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from ready values without going through providers; useful where
   * the dependencies are already at hand.
   */
  public static WriteFirmwareUseCase newInstance(GetSessionUseCase getSessionUseCase, DirectedApi directedApi, NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {    return new WriteFirmwareUseCase(getSessionUseCase, directedApi, connectionProvider, threadExecutor, postExecutionThread);  }
}
