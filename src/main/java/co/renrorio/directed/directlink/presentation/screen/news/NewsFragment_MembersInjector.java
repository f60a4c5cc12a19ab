/*
 * Dagger members injector for the news fragment. injectMembers takes a presenter from the provider
 * and assigns it through the static injectMPresenter, which a component may also call directly
 * with a presenter it already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> mPresenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> mPresenterProvider) {
    return new NewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewsFragment instance, NewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
