/*
 * Declares what the key-generation screen offers its presenter: queue position and key progress
 * display, in-progress, fail and success states for each of three steps, dialogs, timeout messages
 * and navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public interface GenerateKey2GoView extends LoadDataView {
	/**
	 * The presenter passes this to showLoading while the skip use case runs.
	 */
	String SKIP_LOADING_TAG = "skip";

	void showKey2GoQueuePosition();

	/**
	 * Fed from each WAITING_IN_QUEUE event's queue position.
	 */
	void setKey2GoQueuePosition(int position);

	void hideKey2GoProgress();

	void hideKey2GoQueuePosition();

	void setSendingRequestInProgress();

	void setSendingRequestFail();

	void setSendingRequestSuccess();

	void setGeneratingKeyInProgress();

	void setGeneratingKeyFail();

	void setGeneratingKeySuccess();

	void setWritingKeyToDeviceInProgress();

	void setWritingKeyToDeviceFail();

	void setWritingKeyToDeviceSuccess();

	void showCompletedDialog();

	void showSkipWarningDialog();

	void showGatheringDataTimeoutError();

	void showGenericTimeoutError();

	void showGeneratingKeyTimeoutError();

	void restartLoadingProgress();

	void navigateToInstallationSucceed(Installation installation, Vehicle vehicle);

	void showGenerationProgress();

	/**
	 * Takes the progress as an int. The presenter sets it to 100 when writing begins.
	 */
	void setGeneratingKeyProgressBar(int progress);
}
