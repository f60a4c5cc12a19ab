/*
 * Sets the products fragment's presenter field from a Provider. injectMembers fetches one
 * presenter per call and hands it to injectMPresenter. That method assigns the field directly, so
 * the field cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionProductsFragment_MembersInjector implements MembersInjector<SearchSolutionProductsFragment> {
  private final Provider<SearchSolutionProductsPresenter> mPresenterProvider;

  public SearchSolutionProductsFragment_MembersInjector(Provider<SearchSolutionProductsPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionProductsFragment> create(Provider<SearchSolutionProductsPresenter> mPresenterProvider) {  
      return new SearchSolutionProductsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionProductsFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionProductsFragment instance, SearchSolutionProductsPresenter mPresenter) {  
    // Overwrites any presenter that is already set.
    instance.mPresenter = mPresenter;
  }
}
