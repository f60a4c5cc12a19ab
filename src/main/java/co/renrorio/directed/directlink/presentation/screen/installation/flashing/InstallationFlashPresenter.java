/*
 * Drives the installation-writing screen: it runs the write use case, receives stage events from
 * it, and turns each event into progress, success or failure states for the configuration,
 * features, firmware and saving rows on the view. onNext records the latest stage in mStage, and
 * onError sets mHasErrorOccurred and marks the failed row. updateProgress replays both values onto
 * a newly created view, so a recreated screen shows the same rows. After a successful write it
 * either offers Key2Go generation or navigates to the success screen. The Key2Go path subscribes
 * to a ready-status use case on the io scheduler and handles its result on the main thread.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InstallationFlashPresenter extends LoadDataBasePresenter<InstallationFlashView> {
    private final Installation mInstallation;
    private final Vehicle mVehicle;
    private final WriteInstallationUseCase mWriteInstallationUseCase;
    private final GetKey2GoReadyStatusUseCase mKey2GoStatusUseCase;
    /**
     * Set by onError and cleared at the start of each run; updateProgress uses it to paint the
     * current stage's row as failed rather than in progress.
     */
    private boolean mHasErrorOccurred;
    /**
     * Last stage reported by onNext; it is null before the first event of a run, and doneFlashing
     * sets it to DONE.
     */
    private WriteInstallationEvent.Stage mStage;
    /**
     * Held so that stopKeyGenerationProcess can cancel the readiness subscription from outside the
     * callbacks.
     */
    private Subscription mKey2GoStatusUseCaseSubscription;

    @Inject
    public InstallationFlashPresenter(Installation installation,
                               Vehicle vehicle,
                               WriteInstallationUseCase writeInstallationUseCase,
                               GetKey2GoReadyStatusUseCase statusUseCase) {
        mInstallation = installation;
        mVehicle = vehicle;
        mWriteInstallationUseCase = writeInstallationUseCase;
        mKey2GoStatusUseCase = statusUseCase;
    }

    @Override
    public void onViewCreated(InstallationFlashView view) {
        super.onViewCreated(view);
        // When the installation will not flash firmware, the configuration and firmware rows are
        // hidden before any row state is painted.
        if (isConfigurationAndFirmwareStagesHidden()) {
            getView().hideConfiguration();
            getView().hideFirmware();
        }

        // When initializing, a new write starts. Otherwise the stored stage and error flag are
        // replayed onto this view and nothing is written again.
        if (isInitializing()) {
            startFlashFirmware();
        } else {
            updateProgress();
        }
    }

    /**
     * Resets the error flag and stage before executing, so a repeated run starts clean. Until the
     * first event arrives, showFailedStage treats any failure as a configuration failure.
     */
    public void startFlashFirmware() {
        // Navigation stays disabled until onFinish re-enables it, on either completion or error.
        getView().disableNavigation();
        mHasErrorOccurred = false;
        mStage = null;
        getView().restartLoadingProgress();
        getView().setConfigurationInProgress();
        Timber.d("Writing installation to device into vehicle [%s] about to start.", mVehicle);
        // Every view update during the write comes from this subscriber's callbacks.
        mWriteInstallationUseCase.execute(onSubscriber(new InstallationFlashSubscriber(getView().context())));
    }

    /**
     * Rebuilds the rows from mStage alone. Rows before the current stage are marked successful,
     * and the current row shows failure if mHasErrorOccurred is set. For example, stage
     * WRITING_FEATURES with an error gives configuration success and feature fail. The firmware
     * and saving stages have no in-progress branch, so without an error those rows keep whatever
     * the view already shows.
     */
    private void updateProgress() {
        // Nothing has been reported yet, so there is nothing to replay.
        if (mStage == null) {
            return;
        }

        switch (mStage) {
            case CONNECTING:
            case CLEARING_INSTALLATION:
            case WRITING_CONFIGURATION:
                if (mHasErrorOccurred) {
                    getView().setConfigurationFail();
                } else {
                    getView().setConfigurationInProgress();
                }
                break;
            case WRITE_TRANSMISSION:
            case WRITING_FEATURES:
                getView().setConfigurationSuccess();
                if (mHasErrorOccurred) {
                    getView().setFeatureFail();
                } else {
                    getView().setFeatureInProgress();
                }
                break;
            case FETCHING_FIRMWARE:
            case WRITING_FIRMWARE:
                getView().setConfigurationSuccess();
                getView().setFeatureSuccess();
                if (mHasErrorOccurred) {
                    getView().setFirmwareFail();
                }
                break;
            case SAVING_INSTALLATION:
                getView().setConfigurationSuccess();
                getView().setFeatureSuccess();
                getView().setFirmwareSuccess();
                if (mHasErrorOccurred) {
                    getView().setSavingFail();
                }
                break;
            case DONE:
                getView().setConfigurationSuccess();
                getView().setFeatureSuccess();
                getView().setFirmwareSuccess();
                getView().setSavingSuccess();
                break;
        }
    }

    /**
     * All three conditions must hold: the installation is new or loaded, its firmware selection is
     * Key2Go compatible, and its system type is not SECURITY_SYSTEM.
     */
    boolean shouldGenerateKey2Go() {
        return (mInstallation.isNew() || mInstallation.isLoad())
                && mInstallation
                .getFirmwareSelection()
                .isKey2GoCompatible()
                && (mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM);
    }

    /**
     * The readiness subscription calls this with true once the status use case emits.
     */
    public void key2goProcessStart(boolean isKey2GoAvailable) {
        getView().navigateToGenerateKey2Go(isKey2GoAvailable);
    }

    /**
     * Taken when the Key2Go offer is declined: it navigates to the success screen and sets the
     * saving row and DONE stage once more.
     */
    public void cancelKey2goProcessStart() {
        Timber.d("terminated successfully.");
        getView().navigateToInstallationSucceed(mInstallation, mVehicle);
        doneFlashing();
    }

    /**
     * Events with a percentage move the bar, truncated to int. Events without one switch the row
     * to its determinate in-progress state.
     */
    private void writingConfiguration(WriteInstallationEvent progressEvent) {
        if (progressEvent.hasPercentage()) {
            getView().setConfigurationProgressBar((int) progressEvent.getPercentage());
        } else {
            getView().setConfigurationDeterminateInProgress();
        }
    }

    private void startIndeterminateSpinnerWritingFeatures() {
        getView().setConfigurationSuccess();
        getView().setFeatureInProgress();
    }

    private void writingFeatures(WriteInstallationEvent progressEvent) {
        if (progressEvent.hasPercentage()) {
            getView().setFeatureProgressBar((int) progressEvent.getPercentage());
        } else {
            getView().setFeatureDeterminateInProgress();
        }
    }

    /**
     * Fetching firmware closes out the features row, matching updateProgress, which treats
     * features as complete in both firmware stages.
     */
    private void startWritingFirmware() {
        getView().setFirmwareInProgress();
        getView().setFeatureSuccess();
    }

    private void writingFirmware(WriteInstallationEvent progressEvent) {
        if (progressEvent.hasPercentage()) {
            getView().setFirmwareProgressBar((int) progressEvent.getPercentage());
            // A completed event returns the row to in progress. Firmware success is set only by
            // savingInstallation's percentage-less branch or by doneFlashing.
            if (progressEvent.isCompleted()) {
                getView().setFirmwareInProgress();
            }
        } else {
            getView().setFeatureSuccess();
            getView().setFirmwareDeterminateInProgress();
        }
    }

    private void savingInstallation(WriteInstallationEvent progressEvent) {
        // Copies the stored id onto mInstallation, so the later success navigation passes the
        // installation with its id.
        if (progressEvent.hasInstallationId()) {
            mInstallation.setId(progressEvent.getInstallationId());
        }

        if (progressEvent.hasPercentage()) {
            getView().setSavingProgressBar((int) progressEvent.getPercentage());
        } else {
            // A percentage-less saving event closes the firmware row before the saving row
            // switches to its determinate in-progress state.
            getView().setFirmwareSuccess();
            getView().setSavingDeterminateInProgress();
        }
    }

    /**
     * Recording DONE makes updateProgress show every row as successful on a recreated view, and
     * makes showFailedStage report any later error as an illegal state.
     */
    private void doneFlashing() {
        getView().setSavingSuccess();
        mStage = WriteInstallationEvent.Stage.DONE;
    }

    /**
     * True when the installation will not flash firmware.
     */
    private boolean isConfigurationAndFirmwareStagesHidden() {
        return !mInstallation.shouldFlashFirmware();
    }

    /**
     * The status use case is prepared with a 20-minute duration, built on the io scheduler and
     * observed on the main thread. Both the success and error callbacks unsubscribe before they
     * update the view.
     */
    public void startKeyGenerationProcess() {
        Timber.d("startKeyGenerationProcess");
        mKey2GoStatusUseCaseSubscription =  mKey2GoStatusUseCase
                .prepare(20L, TimeUnit.MINUTES)
                .buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    getView().dismissProgressDialog();
                    // Unsubscribing after the first value keeps further emissions from opening the
                    // Key2Go screen again.
                    stopKeyGenerationProcess();
                    key2goProcessStart(true);
                }, e -> {
                    stopKeyGenerationProcess();
                    Timber.e(e);
                    getView().showGatheringDataError();
                });
    }

    /**
     * Does nothing if key generation was never started.
     */
    public void stopKeyGenerationProcess() {
        Timber.d("stopKeyGenerationProcess");
        if (null != mKey2GoStatusUseCaseSubscription) {
            mKey2GoStatusUseCaseSubscription.unsubscribe();
        }
    }

    /**
     * An inner class, so its callbacks read and write mStage and mHasErrorOccurred and reach the
     * presenter's view directly.
     */
    private final class InstallationFlashSubscriber extends ErrorReportingSubscriber<WriteInstallationEvent> {
        public InstallationFlashSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            // onFinish runs first, so navigation is re-enabled and subscriptions are dropped
            // before the screen moves on.
            onFinish();
            Timber.d("Writing installation to device terminated successfully.");
            doneFlashing();
            if (shouldGenerateKey2Go()) {
                Timber.d("Key2Go is ready to load.");
                getView().showKey2goDialogue();
            } else {
                getView().navigateToInstallationSucceed(mInstallation, mVehicle);
            }

        }

        @Override
        public void onError(Throwable exception) {
            // After the base handler runs, the failed row is chosen from the last stage that
            // onNext saw.
            super.onError(exception);
            onFinish();
            mHasErrorOccurred = true;
            showFailedStage();
            // The shown message is derived from the exception wrapped in a DefaultErrorBundle.
            getView().showWriteInstallationFailed(getErrorMessage(new DefaultErrorBundle((Exception) exception)));
            ErrorReporter.reportError(InstallationFlashPresenter.class,
                    new IllegalStateException(exception),
                    "An error occurred while writing installation to device.");
        }

        /**
         * Marks only the failing stage's row, whereas updateProgress also repaints the earlier
         * rows. A failure before any event counts as a configuration failure.
         */
        private void showFailedStage() {
            if (mStage == null) {
                getView().setConfigurationFail();
                return;
            }

            switch (mStage) {
                case CONNECTING:
                case CLEARING_INSTALLATION:
                case WRITING_CONFIGURATION:
                    getView().setConfigurationFail();
                    break;
                case WRITE_TRANSMISSION:
                case WRITING_FEATURES:
                    getView().setFeatureFail();
                    break;
                case FETCHING_FIRMWARE:
                case WRITING_FIRMWARE:
                    getView().setFirmwareFail();
                    break;
                case SAVING_INSTALLATION:
                    getView().setSavingFail();
                    break;
                // An error after DONE is reported as an illegal state and no row is painted.
                case DONE:
                    ErrorReporter.illegalState(InstallationFlashPresenter.class,
                            "An error was thrown after flashing was done.");
                    break;
                // Any stage not listed above lands here, and no row is painted.
                default:
                    ErrorReporter.illegalState(InstallationFlashPresenter.class,
                            "An error happened outside the stages displayed by the view. Stage [%s].", mStage);
                    break;
            }
        }

        @Override
        public void onNext(WriteInstallationEvent progressEvent) {
            // The stage is stored before dispatch, so onError and updateProgress see it even for
            // events that cause no view change.
            mStage = progressEvent.getStage();
            Timber.d("About to start write installation stage [%s].", mStage);
            // CONNECTING, CLEARING_INSTALLATION and DONE have no case, so they only update mStage.
            switch (mStage) {
                case WRITING_CONFIGURATION:
                    writingConfiguration(progressEvent);
                    break;
                case WRITE_TRANSMISSION:
                    startIndeterminateSpinnerWritingFeatures();
                    break;
                case WRITING_FEATURES:
                    writingFeatures(progressEvent);
                    break;
                case FETCHING_FIRMWARE:
                    startWritingFirmware();
                    break;
                case WRITING_FIRMWARE:
                    writingFirmware(progressEvent);
                    break;
                case SAVING_INSTALLATION:
                    savingInstallation(progressEvent);
                    break;

            }
        }

        /**
         * Shared by the completion and error paths. It re-enables navigation and drops the base
         * class subscriptions through unsubscribeAll.
         */
        public void onFinish() {
            Timber.d("Finished writing installation to device.");
            getView().enableNavigation();
            unsubscribeAll();
        }
    }
}
