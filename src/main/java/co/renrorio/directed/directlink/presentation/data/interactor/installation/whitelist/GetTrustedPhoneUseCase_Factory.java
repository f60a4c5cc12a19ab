/*
 * Dagger factory for GetTrustedPhoneUseCase, which receives its phone index through the
 * constructor rather than through a prepare call. A fourth provider supplies that index as an
 * Integer alongside the connection, executor and post-execution providers. get resolves all four
 * in constructor order, and newInstance builds the use case.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrustedPhoneUseCase_Factory implements Factory<GetTrustedPhoneUseCase> {
  /**
   * The index is whatever this provider yields when get runs, so a use case built later can see a
   * different index than one built earlier.
   */
  private final Provider<Integer> phoneIndexProvider;
  private final Provider<NgmmDeviceConnectionProvider> mConnectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetTrustedPhoneUseCase_Factory(
      Provider<Integer> phoneIndexProvider,
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.phoneIndexProvider = phoneIndexProvider;
    this.mConnectionProvider = mConnectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The Integer from the index provider is unboxed to int when passed to newInstance; a null value
   * there throws NullPointerException before the constructor runs.
   */
  @Override
  public GetTrustedPhoneUseCase get() {
    return newInstance(
        phoneIndexProvider.get(),
        mConnectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetTrustedPhoneUseCase_Factory create(
      Provider<Integer> phoneIndexProvider,
      Provider<NgmmDeviceConnectionProvider> mConnectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetTrustedPhoneUseCase_Factory(
        phoneIndexProvider, mConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes a primitive int, so callers with a known index can skip the provider entirely.
   */
  public static GetTrustedPhoneUseCase newInstance(
      int phoneIndex,
      NgmmDeviceConnectionProvider mConnectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetTrustedPhoneUseCase(
        phoneIndex, mConnectionProvider, threadExecutor, postExecutionThread);
  }
}
