/*
 * Fills the presenter's two field-injected members, the installation and the vehicle, from
 * providers. injectMembers resolves each provider once and assigns through static setters that the
 * factory also calls directly after construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFlashSuccessPresenter_MembersInjector
    implements MembersInjector<InstallationFlashSuccessPresenter> {
  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public InstallationFlashSuccessPresenter_MembersInjector(
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<InstallationFlashSuccessPresenter> create(
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new InstallationFlashSuccessPresenter_MembersInjector(
        mInstallationProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(InstallationFlashSuccessPresenter instance) {
    injectMInstallation(instance, mInstallationProvider.get());
    injectMVehicle(instance, mVehicleProvider.get());
  }

  /**
   * Plain assignment with no null check, which replaces any value already in the field.
   */
  public static void injectMInstallation(
      InstallationFlashSuccessPresenter instance, Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }

  public static void injectMVehicle(
      InstallationFlashSuccessPresenter instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
