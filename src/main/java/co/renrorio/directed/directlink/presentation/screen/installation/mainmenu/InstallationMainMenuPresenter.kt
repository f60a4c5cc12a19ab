/*
 * Drives the installation main menu: it reads the injected vehicle and shared Installation,
 * decides which options and prompts to show, and turns clicks into view navigation or use-case
 * runs. Each long operation (Key2Go status check, Key2Go log deletion, device reset, loading the
 * installation to edit) shows a loading tag and runs its use case through onSubscriber with its
 * own inner subscriber. That subscriber hides loading, reports errors and picks the next step.
 * When the Key2Go check runs, the BLE firmware prompt waits for its result. Reset progress is
 * cached in mResetStage so resume() can redraw it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu

import android.content.Context

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.device.ResetDeviceUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.installation.EditInstallationUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.DeleteKey2GoLogsUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.device.ResetDeviceProgressEvent
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoCompletionStatus
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuView.Companion.CHECK_KEY2GO_LOADING_TAG
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuView.Companion.DELETE_KEY2GO_LOGS_LOADING_TAG
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuView.Companion.EDIT_INSTALLATION_LOADING_TAG
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuView.Companion.RESET_DEVICE
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.common.annotations.VisibleForTesting
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager
import com.ixsafen.voxxware.ble.ngmm.SystemType
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

class InstallationMainMenuPresenter
@Inject constructor(private val mInstallation: Installation,
                    val mConnectionManager: NgmmDeviceConnectionManager,
                    private val mGetKey2GoCompletionStatusUseCase: GetKey2GoCompletionStatusUseCase,
                    private val mDeleteKey2GoLogsUseCase: DeleteKey2GoLogsUseCase,
                    private val mResetDeviceUseCase: ResetDeviceUseCase,
                    private val mEditInstallationUseCase: EditInstallationUseCase,
                    val mVehicle: Vehicle) : LoadDataBasePresenter<InstallationMainMenuView>() {

    private var mFirmware: Firmware? = null
    // Last stage reported by the reset use case; it is cleared by onFinish when the reset
    // completes or fails.
    private var mResetStage: ResetDeviceProgressEvent.Stage? = null
    val mCompositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: InstallationMainMenuView) {
        super.onViewCreated(view)
        setAdvancedMenuVisibility()
        view.updateBleFirmwareItem(mVehicle.productInfo)

        // Key2Go status is checked only while initializing, for vehicles with a previous
        // installation that are not security systems, and the BLE prompt is then left to that
        // check's subscriber. Otherwise an EDIT installation goes straight to the BLE update
        // check.
        if (isInitializing && mVehicle.hasPreviousInstallation() && mInstallation.systemType != SystemType.SECURITY_SYSTEM) {
            checkIncompleteKey2Go()
        } else if (shouldUpdateBle()) {
            showBleCardUpdateIfNecessary()
        }



    }

    // True only for EDIT installations; this gates the BLE card firmware prompt.
    fun shouldUpdateBle(): Boolean {
        return mInstallation.type == Installation.Type.EDIT
    }

    // Called from view creation, the Key2Go subscribers and the menu item, so each path rechecks
    // that this is an edit and that the product info reports a newFirmware.
    private fun showBleCardUpdateIfNecessary() {
        if (shouldUpdateBle() && mVehicle.productInfo != null
            && mVehicle.productInfo!!.newFirmware  != null) {
            view!!.showUpdateFirmwareConfirmation()
        }
    }

    private fun setAdvancedMenuVisibility() {
        // Without a previous installation the existing-installation options are hidden; otherwise
        // their visibility is left as the view set it.
        if (!mVehicle.hasPreviousInstallation()) {
            Timber.i("Hiding existing installation options has vehicle does not have a previous installation.")
            view!!.hideExistingInstallationOptions()
        }
    }

    private fun checkIncompleteKey2Go() {
        showLoading(CHECK_KEY2GO_LOADING_TAG)
        // The status is computed from the vehicle's ngmmDeviceDescriptor.nvfsDumpResult;
        // GetKey2GoCompletionStatusSubscriber receives the result.
        mGetKey2GoCompletionStatusUseCase.prepare(mVehicle.ngmmDeviceDescriptor.nvfsDumpResult)
                .execute(onSubscriber(GetKey2GoCompletionStatusSubscriber(view!!.context())))
    }

    override fun resume() {
        // Redraws progress when the view comes back during a reset; once onFinish has cleared
        // mResetStage nothing is pushed.
        if (mResetStage != null) {
            view!!.updateResetProgress(computePercentageCompletion(mResetStage!!), mResetStage!!)
        }
    }

    fun onEditConfigurationClicked() {
        showLoading(EDIT_INSTALLATION_LOADING_TAG)
        mEditInstallationUseCase.execute(onSubscriber(EditInstallationSubscriber(view!!.context())))
    }

    fun onResetConfigurationClicked() {
        view!!.askResetConfirmation()
    }

    fun onResetConfirmed() {
        showLoading(RESET_DEVICE)
        mResetDeviceUseCase.execute(onSubscriber(ResetDeviceSubscriber(view!!.context())))
    }

    fun onStartConfigurationClicked() {
        // Copies a fresh Installation into the shared mInstallation (source first, target second,
        // as in EditInstallationSubscriber), discarding earlier choices before a new
        // configuration.
        Installation.copy(Installation(), mInstallation)
        // A vehicle note, when present, comes before the firmware list.
        if (mVehicle.hasNote()) {
            view!!.navigateToVehicleNote()
        } else {
            view!!.navigateToFirmwareList()
        }
    }

    fun onAdvancedOptionsClicked() {
        view!!.navigateToAdvancedOptions()
    }

    fun onLoadPreviousInstallationClicked() {
        view!!.navigateToLoadPreviousInstallation()
    }

    fun onAskCompleteKey2GoProcessYesClicked() {
        view!!.navigateToCompleteKey2Go()
    }

    fun onAskCompleteKey2GoProcessDeleteClicked() {
        showLoading(DELETE_KEY2GO_LOGS_LOADING_TAG)
        mDeleteKey2GoLogsUseCase.execute(onSubscriber(DeleteKey2GoLogsSubscriber(view!!.context())))
    }

    fun onAskStartKey2GoProcessYesClicked() {
        view!!.navigateToStartKey2Go()
    }

    fun setmFirmware(mFirmware: Firmware?) {
        this.mFirmware = mFirmware
    }

    fun onBleCardUpdateMenuItemClicked() {
        showBleCardUpdateIfNecessary()
    }

    private inner class GetKey2GoCompletionStatusSubscriber(context: Context) : ErrorReportingSubscriber<Key2GoCompletionStatus>(context) {
        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while checking for Key2Go completion status.")
            this@InstallationMainMenuPresenter.showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(completionStatus: Key2GoCompletionStatus?) {
            // ABSENT and INCOMPLETE ask the user about Key2Go and hold back the BLE prompt;
            // NOT_APPLICABLE and COMPLETE go on to the BLE check; null does nothing.
            when (completionStatus) {
                Key2GoCompletionStatus.ABSENT -> view!!.askToStartKey2GoProcess()
                Key2GoCompletionStatus.INCOMPLETE -> view!!.askToCompleteKey2GoProcess()
                Key2GoCompletionStatus.NOT_APPLICABLE -> showBleCardUpdateIfNecessary()
                Key2GoCompletionStatus.COMPLETE -> showBleCardUpdateIfNecessary()
                else -> {}
            }
        }

        override fun onCompleted() {
            onFinish()
        }

        /**
         * Both onError and onCompleted run this, so the check's loading indicator is hidden on
         * either outcome.
         */
        private fun onFinish() {
            Timber.d("Finished checking for Key2Go completion status.")
            this@InstallationMainMenuPresenter.hideLoading()
        }
    }

    private inner class DeleteKey2GoLogsSubscriber(context: Context) : ErrorReportingSubscriber<Void>(context) {
        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while deleting key2go logs, should not happen.")
            this@InstallationMainMenuPresenter.showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onCompleted() {
            onFinish()
        }

        private fun onFinish() {
            Timber.d("Finished deleting Key2Go logs.")
            this@InstallationMainMenuPresenter.hideLoading()
            // After deletion, whether it succeeded or failed, the BLE firmware prompt that the
            // Key2Go check held back gets its turn.
            this@InstallationMainMenuPresenter.showBleCardUpdateIfNecessary()
        }
    }

    private inner class ResetDeviceSubscriber(context: Context) : ErrorReportingSubscriber<ResetDeviceProgressEvent>(context) {
        override fun onCompleted() {
            onFinish()
            Timber.d("Completed reset device, navigating back to main menu.")
            // Navigation happens only on success; errors stay on this screen with a message.
            view!!.navigateToMainMenu()
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while resetting device.")
            this@InstallationMainMenuPresenter.showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        private fun onFinish() {
            Timber.d("Finished resetting device.")
            // Connections are released on both success and failure before loading is hidden, and
            // clearing the stage stops resume() from redrawing progress.
            this@InstallationMainMenuPresenter.mConnectionManager.unmanageAll()
            this@InstallationMainMenuPresenter.hideLoading()
            this@InstallationMainMenuPresenter.mResetStage = null
        }

        override fun onNext(progressEvent: ResetDeviceProgressEvent?) {
            this@InstallationMainMenuPresenter.mResetStage = progressEvent?.stage
            Timber.d("Reset device progressed to stage [%s].", mResetStage)
            // Each event must carry a stage; the !! here and in computePercentageCompletion throw
            // otherwise.
            view!!.updateResetProgress(computePercentageCompletion(mResetStage), mResetStage!!)
        }
    }


    private inner class EditInstallationSubscriber(context: Context) : ErrorReportingSubscriber<Installation?>(context) {
        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while loading previous installation [%s]", exception.message)
            this@InstallationMainMenuPresenter.showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(previousInstallation: Installation?) {
            Timber.d("Got previous installation [%s].", previousInstallation)
            // The loaded installation overwrites the shared injected instance in place, so every
            // holder of it sees the loaded values; loading is hidden only after navigation is
            // requested.
            Installation.copy(previousInstallation, this@InstallationMainMenuPresenter.mInstallation)
            view!!.navigateToEditConfiguration()
            onFinish()
        }

        private fun onFinish() {
            Timber.d("Finished loading previous installation.")
            this@InstallationMainMenuPresenter.hideLoading()
        }
    }
    companion object {
        @VisibleForTesting
        @JvmStatic
        fun computePercentageCompletion(stage: ResetDeviceProgressEvent.Stage?): Int {
            // Ordinal over the number of stages, times 100, truncated: with 4 stages, ordinal 1
            // gives 1/4*100 = 25 and the last stage (ordinal 3) gives 75, so the result is always
            // below 100. stage must not be null because of the !!.
            return (stage!!.ordinal / ResetDeviceProgressEvent.Stage.values().size.toFloat() * 100).toInt()
        }
    }

}
