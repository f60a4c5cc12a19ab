/*
 * Supplies DirectWirePresenter instances for Dagger by reading the use case and Vehicle providers
 * and calling the constructor. get pulls both providers on each call and builds a new presenter,
 * so keeping one presenter per activity must come from the component that wraps this factory.
 * newInstance builds a presenter from values already in hand.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import co.renrorio.directed.directlink.presentation.data.interactor.other.GetDirectWireUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWirePresenter_Factory implements Factory<DirectWirePresenter> {
  private final Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public DirectWirePresenter_Factory(
      Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getDirectWireUseCaseProvider = getDirectWireUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public DirectWirePresenter get() {
    // The use case provider is read before the vehicle provider, matching the constructor's
    // parameter order.
    return newInstance(
        getDirectWireUseCaseProvider.get(), vehicleProvider.get());
  }

  public static DirectWirePresenter_Factory create(
      Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    return new DirectWirePresenter_Factory(getDirectWireUseCaseProvider, vehicleProvider);
  }

  public static DirectWirePresenter newInstance(
      GetDirectWireUseCase getDirectWireUseCase, Vehicle vehicle) {
    return new DirectWirePresenter(getDirectWireUseCase, vehicle);
  }
}
