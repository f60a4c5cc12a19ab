/*
 * Builds GenerateKey2GoUseCaseMock instances from nine injection providers, one per constructor
 * parameter. The providers are stored when the factory is built. Each get() call asks every
 * provider for a value and passes the results, in constructor order, to newInstance, which calls
 * the mock's constructor. create is a static shortcut for the constructor, and newInstance builds
 * the mock from dependencies the caller already holds.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Typed on the mock itself and takes exactly the same nine providers as
 * GenerateKey2GoUseCase_Factory.
 */
public final class GenerateKey2GoUseCaseMock_Factory implements Factory<GenerateKey2GoUseCaseMock> {
  /**
   * Each provider field is read only in get(), so no dependency is resolved until an instance is
   * actually requested.
   */
  private final Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider;

  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<PollKey2GoGenerationStatusUseCase>
      pollKey2GoGenerationStatusUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider;

  private final Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider;

  /**
   * Providers are stored as given with no null checks, so a null provider fails only when get()
   * dereferences it.
   */
  public GenerateKey2GoUseCaseMock_Factory(
      Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider,
      Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider) {
    this.getKey2GoKeyUseCaseProvider = getKey2GoKeyUseCaseProvider;
    this.getKey2GoKeyTypesUseCaseProvider = getKey2GoKeyTypesUseCaseProvider;
    this.getKey2GoReadyStatusUseCaseProvider = getKey2GoReadyStatusUseCaseProvider;
    this.connectionProvider = connectionProvider;
    this.pollKey2GoGenerationStatusUseCaseProvider = pollKey2GoGenerationStatusUseCaseProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.startKey2GoGenerationUseCaseProvider = startKey2GoGenerationUseCaseProvider;
    this.validateKey2GoLogUseCaseProvider = validateKey2GoLogUseCaseProvider;
  }

  @Override
  public GenerateKey2GoUseCaseMock get() {
    // Nothing is cached: every call resolves all nine providers again and returns a new mock, so
    // two calls never share an instance from this factory. The argument order must match
    // newInstance, which mirrors the mock constructor.
    return newInstance(
        getKey2GoKeyUseCaseProvider.get(),
        getKey2GoKeyTypesUseCaseProvider.get(),
        getKey2GoReadyStatusUseCaseProvider.get(),
        connectionProvider.get(),
        pollKey2GoGenerationStatusUseCaseProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        startKey2GoGenerationUseCaseProvider.get(),
        validateKey2GoLogUseCaseProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same arguments in the same order.
   */
  public static GenerateKey2GoUseCaseMock_Factory create(
      Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider,
      Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider) {
    return new GenerateKey2GoUseCaseMock_Factory(
        getKey2GoKeyUseCaseProvider,
        getKey2GoKeyTypesUseCaseProvider,
        getKey2GoReadyStatusUseCaseProvider,
        connectionProvider,
        pollKey2GoGenerationStatusUseCaseProvider,
        postExecutionThreadProvider,
        threadExecutorProvider,
        startKey2GoGenerationUseCaseProvider,
        validateKey2GoLogUseCaseProvider);
  }

  /**
   * Calls the constructor directly with resolved dependencies. The mock forwards them all to
   * GenerateKey2GoUseCase, although its own overridden steps use none of them.
   */
  public static GenerateKey2GoUseCaseMock newInstance(
      GetKey2GoKeyUseCase getKey2GoKeyUseCase,
      GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
      GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase,
      NgmmDeviceConnectionProvider connectionProvider,
      PollKey2GoGenerationStatusUseCase pollKey2GoGenerationStatusUseCase,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      StartKey2GoGenerationUseCase startKey2GoGenerationUseCase,
      ValidateKey2GoLogUseCase validateKey2GoLogUseCase) {
    return new GenerateKey2GoUseCaseMock(
        getKey2GoKeyUseCase,
        getKey2GoKeyTypesUseCase,
        getKey2GoReadyStatusUseCase,
        connectionProvider,
        pollKey2GoGenerationStatusUseCase,
        postExecutionThread,
        threadExecutor,
        startKey2GoGenerationUseCase,
        validateKey2GoLogUseCase);
  }
}
