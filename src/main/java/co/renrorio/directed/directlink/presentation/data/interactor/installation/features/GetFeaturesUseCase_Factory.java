/*
 * Builds GetFeaturesUseCase objects for dependency injection. The factory holds four providers:
 * the names use case, the values use case, and the two executor types. Each get() resolves all
 * four again and passes them to newInstance, so every call returns a new use case. Whether that
 * use case gets its own inner use cases depends on what those providers return. create wraps
 * providers in a factory, and newInstance calls the constructor directly.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturesUseCase_Factory implements Factory<GetFeaturesUseCase> {
  private final Provider<GetFeatureNamesUseCase> getFeatureNamesUseCaseProvider;

  private final Provider<GetFeatureValuesUseCase> getFeatureValuesUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFeaturesUseCase_Factory(
      Provider<GetFeatureNamesUseCase> getFeatureNamesUseCaseProvider,
      Provider<GetFeatureValuesUseCase> getFeatureValuesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getFeatureNamesUseCaseProvider = getFeatureNamesUseCaseProvider;
    this.getFeatureValuesUseCaseProvider = getFeatureValuesUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFeaturesUseCase get() {
    // The names provider comes before the values provider, which matches the constructor. The two
    // have different types, so swapping them would not compile.
    return newInstance(
        getFeatureNamesUseCaseProvider.get(),
        getFeatureValuesUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetFeaturesUseCase_Factory create(
      Provider<GetFeatureNamesUseCase> getFeatureNamesUseCaseProvider,
      Provider<GetFeatureValuesUseCase> getFeatureValuesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFeaturesUseCase_Factory(
        getFeatureNamesUseCaseProvider,
        getFeatureValuesUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Forwards resolved values unchanged, so the caller decides whether the inner use cases are
   * shared with other users.
   */
  public static GetFeaturesUseCase newInstance(
      GetFeatureNamesUseCase getFeatureNamesUseCase,
      GetFeatureValuesUseCase getFeatureValuesUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetFeaturesUseCase(
        getFeatureNamesUseCase, getFeatureValuesUseCase, threadExecutor, postExecutionThread);
  }
}
