/*
 * Assigns the fragment's injected presenter field. injectMembers takes a value from the provider
 * on every call and writes it straight into mPresenter, which is why that field cannot be private.
 * Whether repeated calls get the same presenter depends on the provider passed in.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionVersionSelectionFragment_MembersInjector implements MembersInjector<SearchSolutionVersionSelectionFragment> {
  private final Provider<SearchSolutionVersionSelectionPresenter> mPresenterProvider;

  public SearchSolutionVersionSelectionFragment_MembersInjector(Provider<SearchSolutionVersionSelectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionVersionSelectionFragment> create(Provider<SearchSolutionVersionSelectionPresenter> mPresenterProvider) {
    return new SearchSolutionVersionSelectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionVersionSelectionFragment instance) {
    // The provider is asked again on each call; this class caches nothing.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionVersionSelectionFragment instance, SearchSolutionVersionSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
