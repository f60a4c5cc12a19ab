/*
 * Sets the three injected fields of PreviousInstallationsFragment. injectMembers asks each
 * provider for a value in turn: presenter first, then installation, then vehicle. It stores each
 * value through its own static setter, and those setters can also be called alone with ready
 * values. The providers are fixed at construction, and create is a static shortcut for the
 * constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviousInstallationsFragment_MembersInjector implements MembersInjector<PreviousInstallationsFragment> {
  private final Provider<PreviousInstallationsPresenter> mPresenterProvider;

  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public PreviousInstallationsFragment_MembersInjector(Provider<PreviousInstallationsPresenter> mPresenterProvider, Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<PreviousInstallationsFragment> create(Provider<PreviousInstallationsPresenter> mPresenterProvider, Provider<Installation> mInstallationProvider, Provider<Vehicle> mVehicleProvider) {
    return new PreviousInstallationsFragment_MembersInjector(mPresenterProvider, mInstallationProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(PreviousInstallationsFragment instance) {
    // Each call asks the providers anew, so injecting twice assigns whatever they return at that
    // time, not necessarily the same objects.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstallation(instance, mInstallationProvider.get());
    injectMVehicle(instance, mVehicleProvider.get());
  }

  public static void injectMPresenter(PreviousInstallationsFragment instance,
      PreviousInstallationsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstallation(PreviousInstallationsFragment instance,
      Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }

  public static void injectMVehicle(PreviousInstallationsFragment instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
