/*
 * Fills a main menu fragment's dependencies from two providers. injectMembers asks each provider
 * for a value on every call and passes it to a static helper. The presenter goes through the
 * fragment's setter, while the vehicle is written straight to its field. The static helpers can
 * also be called on their own with ready values.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both injected members of the fragment: its presenter and the installation vehicle.
 */
public final class InstallationMainMenuFragment_MembersInjector
    implements MembersInjector<InstallationMainMenuFragment> {
  private final Provider<InstallationMainMenuPresenter> presenterProvider;

  private final Provider<Vehicle> mInstallationVehicleProvider;

  public InstallationMainMenuFragment_MembersInjector(
      Provider<InstallationMainMenuPresenter> presenterProvider,
      Provider<Vehicle> mInstallationVehicleProvider) {
    this.presenterProvider = presenterProvider;
    this.mInstallationVehicleProvider = mInstallationVehicleProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<InstallationMainMenuFragment> create(
      Provider<InstallationMainMenuPresenter> presenterProvider,
      Provider<Vehicle> mInstallationVehicleProvider) {
    return new InstallationMainMenuFragment_MembersInjector(presenterProvider, mInstallationVehicleProvider);
  }

  @Override
  public void injectMembers(InstallationMainMenuFragment instance) {
    // The presenter is set before the vehicle, so any code run by setPresenter still sees the
    // vehicle field holding its earlier value.
    injectPresenter(instance, presenterProvider.get());
    injectMInstallationVehicle(instance, mInstallationVehicleProvider.get());
  }

  public static void injectPresenter(InstallationMainMenuFragment instance,
      InstallationMainMenuPresenter presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectMInstallationVehicle(InstallationMainMenuFragment instance,
      Vehicle mInstallationVehicle) {
    // This is a direct field write, so the field must stay visible to this class in the same
    // package.
    instance.mInstallationVehicle = mInstallationVehicle;
  }
}
