/*
 * Creates the version-selection presenter for Dagger. get pulls a vehicle and a firmware list from
 * their providers and passes them to the presenter constructor. newInstance does the same
 * construction with values supplied directly. The factory keeps no instance, so every get builds a
 * new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SearchSolutionVersionSelectionPresenter_Factory implements Factory<SearchSolutionVersionSelectionPresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<List<Firmware>> firmwaresProvider;

  public SearchSolutionVersionSelectionPresenter_Factory(Provider<Vehicle> vehicleProvider, Provider<List<Firmware>> firmwaresProvider) {
    this.vehicleProvider = vehicleProvider;
    this.firmwaresProvider = firmwaresProvider;
  }

  @Override
  public SearchSolutionVersionSelectionPresenter get() {
    // Both providers are queried on every call, so each presenter gets whatever vehicle and list
    // they return at that moment.
    return newInstance(vehicleProvider.get(), firmwaresProvider.get());
  }

  public static SearchSolutionVersionSelectionPresenter_Factory create(Provider<Vehicle> vehicleProvider, Provider<List<Firmware>> firmwaresProvider) {
    return new SearchSolutionVersionSelectionPresenter_Factory(vehicleProvider, firmwaresProvider);
  }

  public static SearchSolutionVersionSelectionPresenter newInstance(Vehicle vehicle, List<Firmware> firmwares) {
    return new SearchSolutionVersionSelectionPresenter(vehicle, firmwares);
  }
}
