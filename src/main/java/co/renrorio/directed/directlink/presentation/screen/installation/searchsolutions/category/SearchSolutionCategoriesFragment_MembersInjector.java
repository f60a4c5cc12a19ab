/*
 * Injects a SearchSolutionCategoriesFragment by taking a presenter from the provider and assigning
 * it to the fragment's presenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionCategoriesFragment_MembersInjector
    implements MembersInjector<SearchSolutionCategoriesFragment> {
  private final Provider<SearchSolutionCategoriesPresenter> presenterProvider;

  public SearchSolutionCategoriesFragment_MembersInjector(
      Provider<SearchSolutionCategoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchSolutionCategoriesFragment> create(
      Provider<SearchSolutionCategoriesPresenter> presenterProvider) {
    return new SearchSolutionCategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionCategoriesFragment instance) {
    // A presenter is requested from the provider on each call, so whether fragments share one
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on a fragment directly without going through a provider.
   */
  public static void injectPresenter(
      SearchSolutionCategoriesFragment instance, SearchSolutionCategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
