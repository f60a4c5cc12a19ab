/*
 * Dagger members injector that assigns a presenter to NewsDetailFragment's mPresenter field.
 * injectMembers takes one value from the provider on each call, so whether fragments share a
 * presenter depends on what that provider returns.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailPresenter> mPresenterProvider;

  public NewsDetailFragment_MembersInjector(Provider<NewsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<NewsDetailPresenter> mPresenterProvider) {
    return new NewsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static so component code can inject a presenter it already holds. It writes the
   * package-private field directly, which requires it to live in the same package.
   */
  public static void injectMPresenter(NewsDetailFragment instance,
      NewsDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
