/*
 * Sets the application guide fragment's presenter field from a Provider. injectMembers asks the
 * provider for a presenter on every call. injectMPresenter writes the field directly, so that
 * field must be reachable from this package and cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionsApplicationGuideFragment_MembersInjector implements MembersInjector<SearchSolutionsApplicationGuideFragment> {
  private final Provider<SearchSolutionsApplicationGuidePresenter> mPresenterProvider;

  public SearchSolutionsApplicationGuideFragment_MembersInjector(Provider<SearchSolutionsApplicationGuidePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionsApplicationGuideFragment> create(Provider<SearchSolutionsApplicationGuidePresenter> mPresenterProvider) {  
      return new SearchSolutionsApplicationGuideFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionsApplicationGuideFragment instance) {  
    // Calling this again replaces the field with whatever the provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionsApplicationGuideFragment instance, SearchSolutionsApplicationGuidePresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
