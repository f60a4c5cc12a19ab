/*
 * Dagger factory for NewsDetailPresenter. get() reads the News provider on every call and builds a
 * new presenter around it, while newInstance builds one directly from a News the caller already
 * has.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import co.renrorio.directed.directlink.presentation.data.model.news.News;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  private final Provider<News> newsProvider;

  public NewsDetailPresenter_Factory(Provider<News> newsProvider) {
    this.newsProvider = newsProvider;
  }

  @Override
  public NewsDetailPresenter get() {  
    return newInstance(newsProvider.get());
  }

  public static NewsDetailPresenter_Factory create(
      Provider<News> newsProvider) {
    return new NewsDetailPresenter_Factory(newsProvider);
  }

  /**
   * newInstance skips the provider entirely, so a null News is passed straight to the constructor.
   */
  public static NewsDetailPresenter newInstance(News news) {
    return new NewsDetailPresenter(news);
  }
}
