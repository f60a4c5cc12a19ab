/*
 * Builds SearchSolutionCategoriesPresenter instances from a provider of GetSolutionsUseCase and a
 * provider of Vehicle. get resolves both and passes them to newInstance, which calls the
 * presenter's constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import co.renrorio.directed.directlink.presentation.data.interactor.other.GetSolutionsUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionCategoriesPresenter_Factory implements Factory<SearchSolutionCategoriesPresenter> {
  private final Provider<GetSolutionsUseCase> mGetSolutionsUseCaseProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public SearchSolutionCategoriesPresenter_Factory(
      Provider<GetSolutionsUseCase> mGetSolutionsUseCaseProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.mGetSolutionsUseCaseProvider = mGetSolutionsUseCaseProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public SearchSolutionCategoriesPresenter get() {
    // Both providers are asked on every call and a new presenter is built each time, so any
    // sharing of the use case or vehicle comes from the providers, not from this factory.
    return newInstance(mGetSolutionsUseCaseProvider.get(), mVehicleProvider.get());
  }

  public static SearchSolutionCategoriesPresenter_Factory create(
      Provider<GetSolutionsUseCase> mGetSolutionsUseCaseProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new SearchSolutionCategoriesPresenter_Factory(mGetSolutionsUseCaseProvider, mVehicleProvider);
  }

  /**
   * Lets callers that already hold both values build a presenter without providers.
   */
  public static SearchSolutionCategoriesPresenter newInstance(GetSolutionsUseCase mGetSolutionsUseCase, Vehicle mVehicle) {
    return new SearchSolutionCategoriesPresenter(mGetSolutionsUseCase, mVehicle);
  }
}
