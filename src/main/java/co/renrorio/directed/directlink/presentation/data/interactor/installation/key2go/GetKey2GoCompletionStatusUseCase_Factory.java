/*
 * Creates GetKey2GoCompletionStatusUseCase objects for Dagger from four providers: the
 * firmware-from-device use case, the key-types use case, the thread executor and the
 * post-execution thread. A factory instance holds the providers and resolves them only when get is
 * called. The static create wraps providers in a new factory. The static newInstance accepts
 * dependencies that are already resolved. Both get and newInstance end in the same constructor
 * call, so the argument order must stay firmware, key types, executor, post-execution thread.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareFromDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKey2GoCompletionStatusUseCase_Factory implements Factory<GetKey2GoCompletionStatusUseCase> {
  /**
   * The providers are stored unresolved, so building the factory fetches no dependency, and a
   * failing binding only shows up when get runs.
   */
  private final Provider<GetFirmwareFromDeviceUseCase> getFirmwareFromDeviceUseCaseProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetKey2GoCompletionStatusUseCase_Factory(
      Provider<GetFirmwareFromDeviceUseCase> getFirmwareFromDeviceUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getFirmwareFromDeviceUseCaseProvider = getFirmwareFromDeviceUseCaseProvider;
    this.getKey2GoKeyTypesUseCaseProvider = getKey2GoKeyTypesUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetKey2GoCompletionStatusUseCase get() {
    // Every call asks all four providers again, in constructor order. Whether a call gets fresh or
    // shared objects depends on how each type is bound, not on this factory.
    return newInstance(getFirmwareFromDeviceUseCaseProvider.get(), getKey2GoKeyTypesUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetKey2GoCompletionStatusUseCase_Factory create(
      Provider<GetFirmwareFromDeviceUseCase> getFirmwareFromDeviceUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only wraps the providers; no dependency is resolved until get is called on the returned
    // factory.
    return new GetKey2GoCompletionStatusUseCase_Factory(getFirmwareFromDeviceUseCaseProvider, getKey2GoKeyTypesUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetKey2GoCompletionStatusUseCase newInstance(
      GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase,
      GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Unlike the key-types and key use cases, this constructor takes the executor before the
    // post-execution thread, and this call follows that order.
    return new GetKey2GoCompletionStatusUseCase(getFirmwareFromDeviceUseCase, getKey2GoKeyTypesUseCase, threadExecutor, postExecutionThread);
  }
}
