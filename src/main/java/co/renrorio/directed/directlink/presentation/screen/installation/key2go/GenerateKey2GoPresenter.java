/*
 * Drives the key-generation screen. It runs the generate use case and turns each progress event
 * into status changes on three rows of the view: sending request, generating key and writing key
 * to device. On success it shows a completion dialog whose OK navigates onward. mCurrentProgress
 * and mHasErrorOccurred hold the last stage seen and whether it failed, so updateProgress can
 * redraw a recreated view without restarting work. The skip path cancels generation, runs the skip
 * use case and navigates on either outcome, with both inner subscribers sharing the presenter's
 * fields and view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GenerateKey2GoUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.SkipKey2GoUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.GenerateKey2GoProgress;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

@PerActivity
public class GenerateKey2GoPresenter extends LoadDataBasePresenter<GenerateKey2GoView> {
	/**
	 * Set when an error arrives and cleared when a new run starts. The redraw methods use it to
	 * choose between the fail and in-progress states.
	 */
	private boolean mHasErrorOccurred;
	/**
	 * True from the start of generation until either subscriber finishes. It stops onViewCreated
	 * from starting a second run while one is active.
	 */
	private boolean mIsGeneratingKey2Go;
	private final boolean mIsKey2GoLogPresent;
	private final GenerateKey2GoUseCase mGenerateKey2GoUseCase;
	private final SkipKey2GoUseCase mSkipKey2GoUseCase;
	private final Installation mInstallation;
	private final Vehicle mVehicle;
	/**
	 * The last stage reported. It is null until the first event or error, and is set to done()
	 * after success.
	 */
	private GenerateKey2GoProgress mCurrentProgress;

	@Inject
	public GenerateKey2GoPresenter(
			@Named("isKey2GoLogPresent") Boolean isKey2GoLogPresent,
			GenerateKey2GoUseCase generateKey2GoUseCase,
			SkipKey2GoUseCase skipKey2GoUseCase,
			Installation installation,
			Vehicle vehicle) {
		// Unboxes the injected Boolean, so a null binding would throw here.
		mIsKey2GoLogPresent = isKey2GoLogPresent;
		mGenerateKey2GoUseCase = generateKey2GoUseCase;
		mSkipKey2GoUseCase = skipKey2GoUseCase;
		mInstallation = installation;
		mVehicle = vehicle;
	}

	@Override
	public void onViewCreated(GenerateKey2GoView view) {
		super.onViewCreated(view);
		// A fresh screen starts generation. A recreated view, or one attached while a run is still
		// going, is redrawn from the stored progress instead.
		if (isInitializing() && !mIsGeneratingKey2Go) {
			generateKey2Go();
		} else {
			updateProgress();
		}
	}

	private void updateProgress() {
		// Nothing has been reported yet, so the view is left unchanged.
		if (mCurrentProgress == null) {
			return;
		}
		switch (mCurrentProgress.getStage()) {
			case VALIDATING_DATA:
				updateValidatingDataProgress();
				break;
			case WAITING_IN_QUEUE:
				updateQueuePositionText();
				break;
			case RETRIEVING_PRE_COMPUTED_KEY:
			// Both stages share the generating-key row and are drawn the same way.
			case GENERATING_KEY:
				updateGeneratingKeyProgress();
				break;
			case WRITING_KEY_TO_DEVICE:
				updateWritingKeyProgress();
				break;
			case DONE:
				updateDoneProgress();
				break;
		}
	}

	private void updateValidatingDataProgress() {
		if (mHasErrorOccurred) {
			getView().setSendingRequestFail();
		} else {
			getView().setSendingRequestInProgress();
		}
	}

	private void updateQueuePositionText() {
		if (mHasErrorOccurred) {
			getView().setSendingRequestFail();
		} else {
			getView().setGeneratingKeyInProgress();
			if (mCurrentProgress.getStage() == GenerateKey2GoProgress.Stage.WAITING_IN_QUEUE) {
				getView().showKey2GoQueuePosition();
				getView().setKey2GoQueuePosition(mCurrentProgress.getQueuePosition());
			}
		}
	}

	private void updateGeneratingKeyProgress() {
		// Redraw for a key stage. The request step has already passed, so it is marked successful
		// even when the error flag is set.
		getView().hideKey2GoQueuePosition();
		getView().showGenerationProgress();
		getView().setSendingRequestSuccess();
		if (mHasErrorOccurred) {
			getView().setGeneratingKeyFail();
		} else {
			getView().setGeneratingKeyInProgress();
		}
	}

	private void updateWritingKeyProgress() {
		getView().setSendingRequestSuccess();
		getView().setGeneratingKeySuccess();
		if (mHasErrorOccurred) {
			getView().setWritingKeyToDeviceFail();
		} else {
			getView().setWritingKeyToDeviceInProgress();
		}
	}

	/**
	 * Shows the completion dialog again, so a view recreated after success still offers the OK
	 * that navigates on.
	 */
	private void updateDoneProgress() {
		getView().setSendingRequestSuccess();
		getView().setGeneratingKeySuccess();
		getView().setWritingKeyToDeviceSuccess();
		getView().showCompletedDialog();
	}

	private void generateKey2Go() {
		mHasErrorOccurred = false;
		mIsGeneratingKey2Go = true;
		getView().restartLoadingProgress();
		Timber.d("About to execute generate key2go use case.");
		// Events, completion and errors from this run are handled by GenerateKey2GoSubscriber
		// below.
		mGenerateKey2GoUseCase
				.prepare(mIsKey2GoLogPresent)
				.execute(onSubscriber(new GenerateKey2GoSubscriber(getView().context())));
	}

	public void onTerminatingDialogOkClicked() {
		Timber.d("Navigating to installation succeed.");
		getView().navigateToInstallationSucceed(mInstallation, mVehicle);
	}

	private final class GenerateKey2GoSubscriber extends ErrorReportingSubscriber<GenerateKey2GoProgress> {

		public GenerateKey2GoSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onCompleted() {
			Timber.d("Generation of key2go key succeed.");
			onFinish();
			doneGeneratingKey2Go();
		}

		@Override
		public void onError(Throwable exception) {
			Timber.e(exception);
			super.onError(exception);
			// An error before the first event counts as failing the first step.
			if (mCurrentProgress == null) {
				mCurrentProgress = GenerateKey2GoProgress.validatingData();
			}
			// onFinish reads mCurrentProgress, so the null case above must be filled in first.
			onFinish();
			// Set before any later redraw, so updateProgress on a recreated view shows the failed
			// state.
			mHasErrorOccurred = true;
			// Example: an error while WAITING_IN_QUEUE marks the sending-request row as failed.
			// DONE has no branch, so no row changes for it.
			switch (mCurrentProgress.getStage()) {
				case VALIDATING_DATA:
				case WAITING_IN_QUEUE:
					getView().setSendingRequestFail();
					break;
				case RETRIEVING_PRE_COMPUTED_KEY:
				case GENERATING_KEY:
					getView().setGeneratingKeyFail();
					break;
				case WRITING_KEY_TO_DEVICE:
					getView().setWritingKeyToDeviceFail();
					break;
			}
			Timber.e(exception, "An error occurred while generating key2go.");
			// Only a TimeoutException gets a stage-specific message. Any other throwable is cast
			// to Exception for the generic bundle.
			if (exception instanceof TimeoutException) {
				showTimeoutErrorMessage();
			} else {
				showErrorMessage(new DefaultErrorBundle((Exception) exception));
			}
		}

		@Override
		public void onNext(GenerateKey2GoProgress progressEvent) {
			// Stored before drawing, so a view recreated mid-run can be redrawn from this event.
			mCurrentProgress = progressEvent;
			Timber.d("Received generate key2go progress event at stage [%s].", progressEvent.getStage());
			// RETRIEVING_PRE_COMPUTED_KEY and DONE have no branch here. For them only
			// updateProgressView below runs, which hides both the queue position and the key
			// progress.
			switch (mCurrentProgress.getStage()) {
				case VALIDATING_DATA:
					getView().setSendingRequestInProgress();
					break;
				case WAITING_IN_QUEUE:
					getView().setGeneratingKeyInProgress();
					getView().setSendingRequestSuccess();
					getView().showKey2GoQueuePosition();
					getView().setKey2GoQueuePosition(progressEvent.getQueuePosition());
					break;
				case GENERATING_KEY:
					getView().showGenerationProgress();
					getView().setSendingRequestSuccess();
					getView().setGeneratingKeyInProgress();
					getView().setGeneratingKeyProgressBar((int) progressEvent.getGeneratingKeyProgress());
					break;
				case WRITING_KEY_TO_DEVICE:
					// Sets the bar to full when writing starts, whatever the last generating event
					// reported.
					getView().setGeneratingKeyProgressBar(100);
					getView().setGeneratingKeySuccess();
					getView().setWritingKeyToDeviceInProgress();
					break;
			}
			// Example: a GENERATING_KEY event hides the queue position but keeps the key progress
			// visible, and a WAITING_IN_QUEUE event does the reverse.
			updateProgressView(mCurrentProgress.getStage());
		}

		private void onFinish() {
			Timber.d("Finished generating key2go.");
			mIsGeneratingKey2Go = false;
			// Cancels the subscription, so no further events reach the view after completion or an
			// error.
			unsubscribeAll();
			updateProgressView(mCurrentProgress.getStage());
			hideLoading();
		}

		/**
		 * Hides whichever of the queue position and key progress does not belong to the given
		 * stage.
		 */
		private void updateProgressView(GenerateKey2GoProgress.Stage stage) {
			if (stage != GenerateKey2GoProgress.Stage.WAITING_IN_QUEUE) {
				getView().hideKey2GoQueuePosition();
			}
			if (stage != GenerateKey2GoProgress.Stage.GENERATING_KEY) {
				getView().hideKey2GoProgress();
			}
		}
	}

	private void showTimeoutErrorMessage() {
		// Here WAITING_IN_QUEUE counts as a key-generation timeout, while the onError switch marks
		// the request row failed for it. Example: a timeout in the queue leaves both rows failed
		// and shows the key-generation timeout message.
		switch (mCurrentProgress.getStage()) {
			case VALIDATING_DATA:
				validatingDataError();
				break;
			case WAITING_IN_QUEUE:
			case RETRIEVING_PRE_COMPUTED_KEY:
			case GENERATING_KEY:
				generatingKeyError();
				break;
			case WRITING_KEY_TO_DEVICE:
				writingKeyError();
				break;
		}
	}

	private void gatheringDataError() {
		getView().showGatheringDataTimeoutError();
	}

	private void validatingDataError() {
		getView().setSendingRequestFail();
		getView().showGenericTimeoutError();
	}

	private void generatingKeyError() {
		getView().setGeneratingKeyFail();
		getView().showGeneratingKeyTimeoutError();
	}

	private void writingKeyError() {
		getView().setWritingKeyToDeviceFail();
		getView().showGenericTimeoutError();
	}

	/**
	 * Only asks for confirmation. Nothing is cancelled until onSkipConfirmed runs.
	 */
	public void onSkipClicked() {
		getView().showSkipWarningDialog();
	}

	public void onSkipConfirmed() {
		// Stops the running generation first, so its events cannot redraw the screen while
		// skipping. SKIP_LOADING_TAG is then passed to showLoading.
		unsubscribeAll();
		showLoading(GenerateKey2GoView.SKIP_LOADING_TAG);
		mSkipKey2GoUseCase.execute(onSubscriber(new SkipKey2GoSubscriber(getView().context())));
	}

	private final class SkipKey2GoSubscriber extends ErrorReportingSubscriber<Void> {

		public SkipKey2GoSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onError(Throwable exception) {
			// A failed skip is still reported and logged, but the flow continues to the next
			// screen.
			super.onError(exception);
			Timber.e(exception, "An error occurred while skipping key2go, continuing anyway.");
			onFinish();
		}

		@Override
		public void onCompleted() {
			Timber.d("Skipping key2go succeed.");
			onFinish();
		}

		private void onFinish() {
			Timber.d("Finished skipping key2go.");
			mIsGeneratingKey2Go = false;
			unsubscribeAll();
			hideLoading();
			Timber.d("Navigating to installation succeed.");
			// Both outcomes end here, so the user leaves the screen whether or not skipping
			// succeeded.
			getView().navigateToInstallationSucceed(mInstallation, mVehicle);
		}
	}

	private void doneGeneratingKey2Go() {
		getView().setWritingKeyToDeviceSuccess();
		getView().showCompletedDialog();
		// Stored after drawing, so a recreated view is redrawn through updateDoneProgress, which
		// shows the dialog again.
		mCurrentProgress = GenerateKey2GoProgress.done();
	}
}
