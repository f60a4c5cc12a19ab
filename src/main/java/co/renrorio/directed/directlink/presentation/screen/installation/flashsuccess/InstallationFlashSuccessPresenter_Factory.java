/*
 * Creates InstallationFlashSuccessPresenter in two steps. The constructor receives the connection
 * manager and the favorite use case, then the installation and vehicle are assigned through the
 * members injector's static setters. get() calls get() on each of the four providers once per
 * presenter, while create only stores the providers without resolving anything. newInstance runs
 * the constructor alone, so its result has both injected fields unset.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateFavoriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFlashSuccessPresenter_Factory implements Factory<InstallationFlashSuccessPresenter> {
  private final Provider<NgmmDeviceConnectionManager> connectionManagerProvider;

  private final Provider<UpdateFavoriteInstallationUseCase> updateFavoriteInstallationUseCaseProvider;

  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public InstallationFlashSuccessPresenter_Factory(
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<UpdateFavoriteInstallationUseCase> updateFavoriteInstallationUseCaseProvider,
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.updateFavoriteInstallationUseCaseProvider = updateFavoriteInstallationUseCaseProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public InstallationFlashSuccessPresenter get() {
    // Constructor injection comes first and the field assignments after it, so mInstallation and
    // mVehicle are null until the two calls below run.
    InstallationFlashSuccessPresenter instance = newInstance(
        connectionManagerProvider.get(), updateFavoriteInstallationUseCaseProvider.get());
    InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(
        instance, mInstallationProvider.get());
    InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(
        instance, mVehicleProvider.get());
    return instance;
  }

  /**
   * The providers are only stored here; none of them is resolved until get() is called.
   */
  public static InstallationFlashSuccessPresenter_Factory create(
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<UpdateFavoriteInstallationUseCase> updateFavoriteInstallationUseCaseProvider,
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new InstallationFlashSuccessPresenter_Factory(
        connectionManagerProvider,
        updateFavoriteInstallationUseCaseProvider,
        mInstallationProvider,
        mVehicleProvider);
  }

  /**
   * This skips field injection. A caller using it directly must set mInstallation and mVehicle
   * before onViewCreated, which reads mVehicle.
   */
  public static InstallationFlashSuccessPresenter newInstance(
      NgmmDeviceConnectionManager connectionManager,
      UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase) {
    return new InstallationFlashSuccessPresenter(
        connectionManager, updateFavoriteInstallationUseCase);
  }
}
