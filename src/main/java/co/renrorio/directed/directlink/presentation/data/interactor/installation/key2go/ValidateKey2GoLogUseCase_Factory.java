/*
 * Dagger Factory for ValidateKey2GoLogUseCase that stores one Provider per constructor dependency
 * and builds instances from them. create makes the factory, get resolves each provider and
 * forwards the values to newInstance, and newInstance calls the injectable constructor directly.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateKey2GoLogUseCase_Factory implements Factory<ValidateKey2GoLogUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ValidateKey2GoLogUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ValidateKey2GoLogUseCase get() {
    // Each call resolves all four providers again and returns a new use case, so a key type and
    // log set through prepare on one instance never carry over to another.
    return newInstance(getSessionUseCaseProvider.get(), directedApiProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static ValidateKey2GoLogUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // The providers are stored as given, with no null check.
    return new ValidateKey2GoLogUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  public static ValidateKey2GoLogUseCase newInstance(GetSessionUseCase getSessionUseCase,
      DirectedApi directedApi, PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    // Arguments follow the constructor's order, in which the post-execution thread comes before
    // the thread executor; the constructor swaps them for its super call.
    return new ValidateKey2GoLogUseCase(getSessionUseCase, directedApi, postExecutionThread, threadExecutor);
  }
}
