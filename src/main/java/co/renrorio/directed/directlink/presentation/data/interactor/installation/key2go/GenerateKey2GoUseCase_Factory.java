/*
 * Builds the real GenerateKey2GoUseCase from nine injection providers, one per constructor
 * dependency. get() resolves each provider in turn and passes the values to newInstance, which
 * calls the constructor. create wraps the constructor for callers that hold providers. The shape
 * matches GenerateKey2GoUseCaseMock_Factory, whose mock subclass takes the same nine arguments, so
 * both factories depend on the same constructor signature.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Typed on the base use case, so it supplies GenerateKey2GoUseCase wherever that type is injected.
 */
public final class GenerateKey2GoUseCase_Factory implements Factory<GenerateKey2GoUseCase> {
  /**
   * Fields hold providers rather than values, so creating the factory builds none of the
   * dependencies.
   */
  private final Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider;

  private final Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

  private final Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix, but it still holds a provider for
   * the device connection and is resolved on each get() call.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<PollKey2GoGenerationStatusUseCase>
      pollKey2GoGenerationStatusUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider;

  private final Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider;

  /**
   * Stores the providers unchanged; a null one only shows up as a NullPointerException from get().
   */
  public GenerateKey2GoUseCase_Factory(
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
  public GenerateKey2GoUseCase get() {
    // Each call resolves every provider again and constructs a new use case. Whether a provider
    // returns a shared or a fresh dependency is up to that provider.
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
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static GenerateKey2GoUseCase_Factory create(
      Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider,
      Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider,
      Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider,
      Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider) {
    return new GenerateKey2GoUseCase_Factory(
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
   * Builds the use case directly from resolved dependencies without providers; get() goes through
   * here.
   */
  public static GenerateKey2GoUseCase newInstance(
      GetKey2GoKeyUseCase getKey2GoKeyUseCase,
      GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
      GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase,
      NgmmDeviceConnectionProvider connectionProvider,
      PollKey2GoGenerationStatusUseCase pollKey2GoGenerationStatusUseCase,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      StartKey2GoGenerationUseCase startKey2GoGenerationUseCase,
      ValidateKey2GoLogUseCase validateKey2GoLogUseCase) {
    return new GenerateKey2GoUseCase(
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
