/*
 * Dagger factory that builds a NewsPresenter from a provided GetLatestNewsUseCase. get() asks the
 * provider and constructs a new presenter on every call, so any @PerActivity reuse must come from
 * the component that wraps this factory.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import co.renrorio.directed.directlink.presentation.data.interactor.news.GetLatestNewsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider;

  public NewsPresenter_Factory(Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider) {
    this.getLatestNewsUseCaseProvider = getLatestNewsUseCaseProvider;
  }

  @Override
  public NewsPresenter get() {
    return newInstance(getLatestNewsUseCaseProvider.get());
  }

  public static NewsPresenter_Factory create(
      Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider) {
    return new NewsPresenter_Factory(getLatestNewsUseCaseProvider);
  }

  /**
   * Static entry point for building a presenter directly from a use case already in hand.
   */
  public static NewsPresenter newInstance(GetLatestNewsUseCase getLatestNewsUseCase) {
    return new NewsPresenter(getLatestNewsUseCase);
  }
}
