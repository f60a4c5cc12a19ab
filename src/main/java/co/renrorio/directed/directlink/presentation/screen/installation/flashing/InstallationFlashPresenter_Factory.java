/*
 * Builds InstallationFlashPresenter for Dagger from one Provider per constructor argument. Each
 * get call takes a value from every provider and passes it to the constructor, so no presenter is
 * cached here. create wraps four providers into a factory, while newInstance builds a presenter
 * straight from values that are already in hand. Any reuse of the installation, vehicle or use
 * cases across presenters depends on what the providers themselves return.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFlashPresenter_Factory implements Factory<InstallationFlashPresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<WriteInstallationUseCase> writeInstallationUseCaseProvider;
  private final Provider<GetKey2GoReadyStatusUseCase> statusUseCaseProvider;

  public InstallationFlashPresenter_Factory(Provider<Installation> installationProvider,
                                            Provider<Vehicle> vehicleProvider,
                                            Provider<WriteInstallationUseCase> writeInstallationUseCaseProvider,
                                            Provider<GetKey2GoReadyStatusUseCase> statusUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
    this.writeInstallationUseCaseProvider = writeInstallationUseCaseProvider;
    this.statusUseCaseProvider = statusUseCaseProvider;
  }

  @Override
  public InstallationFlashPresenter get() {
    // The providers are read in constructor order: installation, vehicle, write use case, then
    // status use case.
    return newInstance(installationProvider.get(), vehicleProvider.get(), writeInstallationUseCaseProvider.get(), statusUseCaseProvider.get());
  }

  public static InstallationFlashPresenter_Factory create(Provider<Installation> installationProvider,
                                                          Provider<Vehicle> vehicleProvider,
                                                          Provider<WriteInstallationUseCase> writeInstallationUseCaseProvider,
                                                          Provider<GetKey2GoReadyStatusUseCase> statusUseCaseProvider) {
    // Only stores the providers; none is read until get is called.
    return new InstallationFlashPresenter_Factory(installationProvider, vehicleProvider, writeInstallationUseCaseProvider, statusUseCaseProvider);
  }

  public static InstallationFlashPresenter newInstance(Installation installation,
                                                       Vehicle vehicle,
                                                       WriteInstallationUseCase writeInstallationUseCase,
                                                       GetKey2GoReadyStatusUseCase statusUseCase) {
    return new InstallationFlashPresenter(installation, vehicle, writeInstallationUseCase, statusUseCase);
  }
}
