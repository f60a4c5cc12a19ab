/*
 * Builds installation main menu presenters from seven providers. The constructor and the static
 * create only store the providers. Each get call pulls one value from every provider and passes
 * them to newInstance, which calls the presenter constructor, so every call yields a new
 * presenter. newInstance can also be called directly with ready values, bypassing the providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import co.renrorio.directed.directlink.presentation.data.interactor.device.ResetDeviceUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.EditInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.DeleteKey2GoLogsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationMainMenuPresenter_Factory
    implements Factory<InstallationMainMenuPresenter> {
  /**
   * There is one provider per presenter constructor parameter, declared in the same order as that
   * constructor's arguments.
   */
  private final Provider<Installation> mInstallationProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  private final Provider<GetKey2GoCompletionStatusUseCase> mGetKey2GoCompletionStatusUseCaseProvider;

  private final Provider<DeleteKey2GoLogsUseCase> mDeleteKey2GoLogsUseCaseProvider;

  private final Provider<ResetDeviceUseCase> mResetDeviceUseCaseProvider;

  private final Provider<EditInstallationUseCase> mEditInstallationUseCaseProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public InstallationMainMenuPresenter_Factory(Provider<Installation> mInstallationProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider,
      Provider<GetKey2GoCompletionStatusUseCase> mGetKey2GoCompletionStatusUseCaseProvider,
      Provider<DeleteKey2GoLogsUseCase> mDeleteKey2GoLogsUseCaseProvider,
      Provider<ResetDeviceUseCase> mResetDeviceUseCaseProvider,
      Provider<EditInstallationUseCase> mEditInstallationUseCaseProvider,
      Provider<Vehicle> mVehicleProvider) {
    this.mInstallationProvider = mInstallationProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
    this.mGetKey2GoCompletionStatusUseCaseProvider = mGetKey2GoCompletionStatusUseCaseProvider;
    this.mDeleteKey2GoLogsUseCaseProvider = mDeleteKey2GoLogsUseCaseProvider;
    this.mResetDeviceUseCaseProvider = mResetDeviceUseCaseProvider;
    this.mEditInstallationUseCaseProvider = mEditInstallationUseCaseProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  @Override
  public InstallationMainMenuPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried from installation
    // through to vehicle. If one of them throws, the later ones are never asked and no presenter
    // is built.
    return newInstance(mInstallationProvider.get(), mConnectionManagerProvider.get(),
        mGetKey2GoCompletionStatusUseCaseProvider.get(), mDeleteKey2GoLogsUseCaseProvider.get(),
        mResetDeviceUseCaseProvider.get(), mEditInstallationUseCaseProvider.get(), mVehicleProvider.get());
  }

  /**
   * A static factory that only forwards to the constructor; it neither checks nor resolves the
   * providers.
   */
  public static InstallationMainMenuPresenter_Factory create(Provider<Installation> mInstallationProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider,
      Provider<GetKey2GoCompletionStatusUseCase> mGetKey2GoCompletionStatusUseCaseProvider,
      Provider<DeleteKey2GoLogsUseCase> mDeleteKey2GoLogsUseCaseProvider,
      Provider<ResetDeviceUseCase> mResetDeviceUseCaseProvider,
      Provider<EditInstallationUseCase> mEditInstallationUseCaseProvider,
      Provider<Vehicle> mVehicleProvider) {
    return new InstallationMainMenuPresenter_Factory(mInstallationProvider, mConnectionManagerProvider,
        mGetKey2GoCompletionStatusUseCaseProvider, mDeleteKey2GoLogsUseCaseProvider,
        mResetDeviceUseCaseProvider, mEditInstallationUseCaseProvider, mVehicleProvider);
  }

  public static InstallationMainMenuPresenter newInstance(Installation mInstallation,
      NgmmDeviceConnectionManager mConnectionManager,
      GetKey2GoCompletionStatusUseCase mGetKey2GoCompletionStatusUseCase,
      DeleteKey2GoLogsUseCase mDeleteKey2GoLogsUseCase, ResetDeviceUseCase mResetDeviceUseCase,
      EditInstallationUseCase mEditInstallationUseCase, Vehicle mVehicle) {
    // Passes the seven values through in the order received, so the presenter gets exactly what
    // get pulled, with nothing cached between calls.
    return new InstallationMainMenuPresenter(mInstallation, mConnectionManager,
        mGetKey2GoCompletionStatusUseCase, mDeleteKey2GoLogsUseCase, mResetDeviceUseCase,
        mEditInstallationUseCase, mVehicle);
  }
}
