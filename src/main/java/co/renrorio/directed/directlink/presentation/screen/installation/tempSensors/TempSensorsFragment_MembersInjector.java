/*
 * Fills the three injected fields of a TempSensorsFragment from providers. injectMembers takes one
 * value from each provider, in the order presenter, installation, vehicle, and writes it straight
 * into the fragment's package-visible fields. Each call asks the providers again, so how those
 * providers are scoped decides whether fragments share an Installation or Vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TempSensorsFragment_MembersInjector implements MembersInjector<TempSensorsFragment> {
  private final Provider<TempSensorsPresenter> mPresenterProvider;

  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public TempSensorsFragment_MembersInjector(Provider<TempSensorsPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<TempSensorsFragment> create(
      Provider<TempSensorsPresenter> mPresenterProvider, Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    // Equivalent to the constructor; it lets a component obtain the injector through a static
    // call.
    return new TempSensorsFragment_MembersInjector(mPresenterProvider, mInstallationProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(TempSensorsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstallation(instance, mInstallationProvider.get());
    injectMVehicle(instance, mVehicleProvider.get());
  }

  /**
   * The static per-field setters let one field be assigned without asking the providers for the
   * others.
   */
  public static void injectMPresenter(TempSensorsFragment instance,
      TempSensorsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstallation(TempSensorsFragment instance,
      Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }

  public static void injectMVehicle(TempSensorsFragment instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
