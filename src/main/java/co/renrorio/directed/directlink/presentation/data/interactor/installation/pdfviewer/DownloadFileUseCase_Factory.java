/*
 * Dagger factory that builds DownloadFileUseCase from three providers. Every get() asks each
 * provider for a value and constructs a new use case, so callers never share an instance's
 * prepared URL and file through this factory. create wraps the providers, and newInstance is the
 * direct constructor call that get delegates to.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadFileUseCase_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are stored as given and are not resolved until get() is called.
    this.okHttpClientProvider = okHttpClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    return newInstance(
        okHttpClientProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DownloadFileUseCase_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DownloadFileUseCase_Factory(
        okHttpClientProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the use case without providers.
   */
  public static DownloadFileUseCase newInstance(
      OkHttpClient okHttpClient,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new DownloadFileUseCase(okHttpClient, threadExecutor, postExecutionThread);
  }
}
