/*
 * Dagger factory for IsBatteryLowUseCase with one Provider per constructor argument. get()
 * resolves all three and passes them through newInstance; create wraps providers in a new factory,
 * and newInstance calls the constructor with ready values.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.battery;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsBatteryLowUseCase_Factory implements Factory<IsBatteryLowUseCase> {
  /**
   * Each get() asks this provider for a GetBatteryStatusUseCase, so the low-battery check wraps
   * whatever instance that provider returns.
   */
  private final Provider<GetBatteryStatusUseCase> getBatteryStatusUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public IsBatteryLowUseCase_Factory(
      Provider<GetBatteryStatusUseCase> getBatteryStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getBatteryStatusUseCaseProvider = getBatteryStatusUseCaseProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Returns a new IsBatteryLowUseCase on every call.
   */
  @Override
  public IsBatteryLowUseCase get() {
    return newInstance(
        getBatteryStatusUseCaseProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  public static IsBatteryLowUseCase_Factory create(
      Provider<GetBatteryStatusUseCase> getBatteryStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new IsBatteryLowUseCase_Factory(
        getBatteryStatusUseCaseProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Argument order matches the constructor: battery-status use case, post-execution thread, thread
   * executor; the constructor swaps the two executors when calling super.
   */
  public static IsBatteryLowUseCase newInstance(
      GetBatteryStatusUseCase getBatteryStatusUseCase,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new IsBatteryLowUseCase(
        getBatteryStatusUseCase, postExecutionThread, threadExecutor);
  }
}
