/*
 * Dagger factory for GetPairedPhonesUseCase, built from the connection, executor and
 * post-execution providers. Unlike the delete and make-primary factories, nothing here supplies or
 * expects an index. get resolves the three providers, and newInstance passes them straight to the
 * constructor.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPairedPhonesUseCase_Factory implements Factory<GetPairedPhonesUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> mConnectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPairedPhonesUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mConnectionProvider = mConnectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new use case from the providers' values at that moment. The providers are
   * read in constructor parameter order: connection, executor, then post-execution thread.
   */
  @Override
  public GetPairedPhonesUseCase get() {
    return newInstance(
        mConnectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetPairedPhonesUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPairedPhonesUseCase_Factory(
        mConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static entry used by get and by callers that already hold the dependencies; it only forwards
   * them to the GetPairedPhonesUseCase constructor.
   */
  public static GetPairedPhonesUseCase newInstance(
      NgmmDeviceConnectionProvider mConnectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetPairedPhonesUseCase(mConnectionProvider, threadExecutor, postExecutionThread);
  }
}
