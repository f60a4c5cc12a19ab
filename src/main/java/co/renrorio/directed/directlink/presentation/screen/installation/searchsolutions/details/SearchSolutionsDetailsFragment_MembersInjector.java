/*
 * Injects a SearchSolutionsDetailsFragment by taking a presenter from the provider and assigning
 * it to the fragment's mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionsDetailsFragment_MembersInjector
    implements MembersInjector<SearchSolutionsDetailsFragment> {
  private final Provider<SearchSolutionsDetailsPresenter> mPresenterProvider;

  public SearchSolutionsDetailsFragment_MembersInjector(
      Provider<SearchSolutionsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionsDetailsFragment> create(
      Provider<SearchSolutionsDetailsPresenter> mPresenterProvider) {
    return new SearchSolutionsDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionsDetailsFragment instance) {
    // Fetches one presenter per injection; whether it is shared with other fragments depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on a fragment directly without going through a provider.
   */
  public static void injectMPresenter(
      SearchSolutionsDetailsFragment instance, SearchSolutionsDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
