/*
 * Drives the screen shown after a successful flash. When the view is created it reads the
 * vehicle's product info and either prompts for a BLE card firmware update or releases every
 * managed device connection, then hides the loading layout. Export builds a text report from the
 * injected installation and vehicle and hands it to the view, and the done action asks for
 * confirmation unless export was pressed. The favorite toggle picks ADD or REMOVE from a local
 * flag, runs the use case, and flips that flag only when the subscriber receives a result.
 * mInstallation and mVehicle are set by field injection after construction, so they are still null
 * inside the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.helper.installationformatter.InstallationPrinter;
import co.renrorio.directed.directlink.presentation.data.helper.installationformatter.InstallationTextFormatter;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateFavoriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.FavoriteOperationType;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A presenter class to control operations happening within the {@code InstallationFlashSuccessView}.
 */
public class InstallationFlashSuccessPresenter extends LoadDataBasePresenter<InstallationFlashSuccessView> {

    /**
     * Set by field injection after the constructor returns, and read only when building the export
     * report.
     */
    @Inject
    Installation mInstallation;
    /**
     * Also field-injected. onViewCreated reads its product info, so injection must finish before
     * the view is attached.
     */
    @Inject
    Vehicle mVehicle;

    private final UpdateFavoriteInstallationUseCase mUpdateFavoriteInstallationUseCase;
    /**
     * Starts false, so the first toggle sends ADD. It flips in onNext, not when the request is
     * sent.
     */
    private boolean mSavedToFavorite;
    /**
     * Once set it stays true for the presenter's lifetime, which lets onDoneClicked skip the
     * confirmation.
     */
    private boolean mDidPressExportButton;

    final NgmmDeviceConnectionManager mConnectionManager;
    final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Cached from the vehicle when the view is created. It stays null when the vehicle has no
     * product info.
     */
    public ProductInfoResModel mProductInfoResModel = null;

    @Inject
    public InstallationFlashSuccessPresenter(final NgmmDeviceConnectionManager connectionManager,
                            final UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase) {
        mConnectionManager = connectionManager;
        mUpdateFavoriteInstallationUseCase = updateFavoriteInstallationUseCase;
    }

    // ----------------------------------------------------------------------------------------------------
    // Override Methods
    // ----------------------------------------------------------------------------------------------------

    @Override public void onViewCreated(InstallationFlashSuccessView viewBase) {
        super.onViewCreated(viewBase);
        loadDs4BleCardData();
    }

    // ----------------------------------------------------------------------------------------------------
    // OnClickListener Methods
    // ----------------------------------------------------------------------------------------------------

    public void onExportButtonClicked() {
        // Set before the export intent is launched, so cancelling the chooser still counts as
        // exported.
        mDidPressExportButton = true;
        InstallationPrinter installationPrinter = new InstallationPrinter(new InstallationTextFormatter(mInstallation, mVehicle));
        getView().exportInstallationViaIntent(installationPrinter.print());
    }

    /**
     * Navigates to the main menu, asking for confirmation first if the installation was not exported.
     */
    public void onDoneClicked() {
        // With export pressed, navigation is immediate. Otherwise the view asks first and
        // confirmedNavigateToMainMenu finishes the move.
        if (mDidPressExportButton) {
            getView().navigateToMainMenu();
        } else {
            getView().confirmNavigateToMainMenu();
        }
    }

    /**
     * Updates the favorite state of the current {@link Installation}
     */
    public void onUpdateFavoriteStateClicked() {
        FavoriteOperationType operationType;
        // Chosen from the local flag rather than re-read from storage. For example, false gives
        // ADD and true gives REMOVE.
        if (mSavedToFavorite) {
            operationType = FavoriteOperationType.REMOVE;
        } else {
            operationType = FavoriteOperationType.ADD;
        }

        // The subscriber's onFinish hides this loading indicator on both completion and error.
        getView().showLoading(InstallationFlashSuccessView.UPDATE_FAVORITE_STATE_LOADING_TAG);
        mUpdateFavoriteInstallationUseCase.prepare(operationType)
                .execute(onSubscriber(new UpdateFavoriteInstallationSubscriber(getView().context())));
    }

    /**
     * Navigates to the main menu after the user confirmed the action.
     */
    public void confirmedNavigateToMainMenu() {
        getView().navigateToMainMenu();
    }

    private void loadDs4BleCardData() {
        mProductInfoResModel = mVehicle.getProductInfo();

        // Both the product info and its new firmware must be non-null. Product info with a null
        // new firmware takes the else branch.
        if (mProductInfoResModel != null
                && mProductInfoResModel.getNewFirmware() != null) {
            getView().hideLoadingLayout();
            getView().showUpdateBleCardMessage(mProductInfoResModel);
        } else {
            // Every managed connection is dropped when no card update is offered.
            mConnectionManager.unmanageAll();

            getView().hideLoadingLayout();
        }
    }

    /**
     * Subscriber to the {@link UpdateFavoriteInstallationUseCase} that will update the
     * favorite state of the installation.
     */
    private class UpdateFavoriteInstallationSubscriber extends ErrorReportingSubscriber<Boolean> {

        public UpdateFavoriteInstallationSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // Order of steps: the base reporting runs first, then the loading indicator is hidden,
            // then the error is logged and shown through the outer presenter.
            super.onError(e);

            onFinish();

            Timber.e(e, "An error occurred while updating favorite installation.");
            InstallationFlashSuccessPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onCompleted() {
            onFinish();
        }

        public void onFinish() {
            Timber.d("Updating favorite installation finished.");
            // Shared end step for the completion path and the error path.
            InstallationFlashSuccessPresenter.this.getView().hideLoading();
        }

        @Override
        public void onNext(Boolean result) {
            // The flag flips whatever Boolean arrives. For example, false leads to ADD, then
            // onNext sets true and the button switches to its remove state.
            mSavedToFavorite = !mSavedToFavorite;
            if (mSavedToFavorite) {
                InstallationFlashSuccessPresenter.this.getView().updateFavoriteStateButtonToCanRemove();
            } else {
                InstallationFlashSuccessPresenter.this.getView().updateFavoriteStateButtonToCanAdd();
            }
        }
    }
}
