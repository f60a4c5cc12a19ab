/*
 * Creates the solution products presenter for dependency injection. Each get() pulls the vehicle
 * and the solution-to-firmware multimap from their providers and builds a new presenter, without
 * caching. newInstance does the same from ready values, and create wraps the two providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;

import com.google.common.collect.Multimap;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionProductsPresenter_Factory implements Factory<SearchSolutionProductsPresenter> {
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<Multimap<Solution, Firmware>> firmwaresBySolutionProvider;

  public SearchSolutionProductsPresenter_Factory(Provider<Vehicle> vehicleProvider, Provider<Multimap<Solution, Firmware>> firmwaresBySolutionProvider) {  
    this.vehicleProvider = vehicleProvider;
    this.firmwaresBySolutionProvider = firmwaresBySolutionProvider;
  }

  @Override
  public SearchSolutionProductsPresenter get() {  
    // Arguments are read in constructor order, vehicle first and then the multimap. A provider
    // that throws stops construction before the presenter exists.
    return newInstance(vehicleProvider.get(), firmwaresBySolutionProvider.get());
  }

  public static SearchSolutionProductsPresenter_Factory create(Provider<Vehicle> vehicleProvider, Provider<Multimap<Solution, Firmware>> firmwaresBySolutionProvider) {  
    return new SearchSolutionProductsPresenter_Factory(vehicleProvider, firmwaresBySolutionProvider);
  }

  public static SearchSolutionProductsPresenter newInstance(Vehicle vehicle, Multimap<Solution, Firmware> firmwaresBySolution) {  
    return new SearchSolutionProductsPresenter(vehicle, firmwaresBySolution);
  }
}
