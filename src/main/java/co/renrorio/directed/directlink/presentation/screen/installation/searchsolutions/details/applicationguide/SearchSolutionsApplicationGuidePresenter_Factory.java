/*
 * Creates the application guide presenter for dependency injection. An instance keeps one Provider
 * per constructor argument and builds a new presenter on each get() from fresh values. The static
 * newInstance builds a presenter from ready values, and create wraps the three providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionsApplicationGuidePresenter_Factory implements Factory<SearchSolutionsApplicationGuidePresenter> {
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<Firmware> firmwareProvider;
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public SearchSolutionsApplicationGuidePresenter_Factory(Provider<Vehicle> vehicleProvider, Provider<Firmware> firmwareProvider, Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {  
    this.vehicleProvider = vehicleProvider;
    this.firmwareProvider = firmwareProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override
  public SearchSolutionsApplicationGuidePresenter get() {  
    // Arguments are fetched in constructor order: vehicle, firmware, then use case. This method
    // never caches, so any reuse across calls depends on what the providers return.
    return newInstance(vehicleProvider.get(), firmwareProvider.get(), getLoggedInUserUseCaseProvider.get());
  }

  public static SearchSolutionsApplicationGuidePresenter_Factory create(Provider<Vehicle> vehicleProvider, Provider<Firmware> firmwareProvider, Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {  
    return new SearchSolutionsApplicationGuidePresenter_Factory(vehicleProvider, firmwareProvider, getLoggedInUserUseCaseProvider);
  }

  public static SearchSolutionsApplicationGuidePresenter newInstance(Vehicle vehicle, Firmware firmware, GetLoggedInUserUseCase getLoggedInUserUseCase) {  
    return new SearchSolutionsApplicationGuidePresenter(vehicle, firmware, getLoggedInUserUseCase);
  }
}
