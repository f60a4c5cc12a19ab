/*
 * Builds ExtractDataFromDeviceUseCase instances for Dagger. It keeps one Provider for each of the
 * use case's four constructor dependencies. On every get() it asks each provider for a value and
 * passes the values to the constructor in its parameter order. create() wraps the providers into a
 * factory, while newInstance() builds a use case from values that are already resolved.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateKitDumpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new use case. This matters because the use case keeps the connection,
 * descriptor and session from prepare() in mutable fields, so callers do not share that state
 * through this factory.
 */
public final class ExtractDataFromDeviceUseCase_Factory implements Factory<ExtractDataFromDeviceUseCase> {
  /**
   * The providers are stored unresolved and read only inside get(), so a dependency is not
   * obtained until a use case is requested.
   */
  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  private final Provider<UpdateKitDumpUseCase> updateKitDumpUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExtractDataFromDeviceUseCase_Factory(
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<UpdateKitDumpUseCase> updateKitDumpUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getProductUseCaseProvider = getProductUseCaseProvider;
    this.updateKitDumpUseCaseProvider = updateKitDumpUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExtractDataFromDeviceUseCase get() {
    // The arguments follow the constructor's order: product lookup, kit dump updater, thread
    // executor, post-execution thread. Each call asks all four providers again.
    return newInstance(getProductUseCaseProvider.get(), updateKitDumpUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that only bundles the four providers. Nothing is resolved until get() is
   * called.
   */
  public static ExtractDataFromDeviceUseCase_Factory create(
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<UpdateKitDumpUseCase> updateKitDumpUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExtractDataFromDeviceUseCase_Factory(getProductUseCaseProvider, updateKitDumpUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds a use case straight from concrete dependencies with no providers involved. get() also
   * goes through this method.
   */
  public static ExtractDataFromDeviceUseCase newInstance(
      GetProductUseCase getProductUseCase,
      UpdateKitDumpUseCase updateKitDumpUseCase,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExtractDataFromDeviceUseCase(getProductUseCase, updateKitDumpUseCase, threadExecutor, postExecutionThread);
  }
}
