/*
 * Dagger factory for GetBatteryStatusUseCase. It keeps one Provider per constructor argument and
 * draws fresh values from all three on each get() before passing them to newInstance.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.battery;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBatteryStatusUseCase_Factory implements Factory<GetBatteryStatusUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetBatteryStatusUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.contextProvider = contextProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetBatteryStatusUseCase get() {
    // Arguments follow the constructor order: context, then post-execution thread, then thread
    // executor. This is the reverse of the executor order the UseCase base takes, and the
    // constructor swaps them when calling super.
    return newInstance(
        contextProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static GetBatteryStatusUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetBatteryStatusUseCase_Factory(
        contextProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Builds the use case directly from resolved values, with no provider involved.
   */
  public static GetBatteryStatusUseCase newInstance(
      Context context,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetBatteryStatusUseCase(context, postExecutionThread, threadExecutor);
  }
}
