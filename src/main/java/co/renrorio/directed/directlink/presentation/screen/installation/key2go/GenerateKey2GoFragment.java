/*
 * Shows the three stages of key2go generation: sending the request, generating the key with a
 * horizontal bar and a queue position, and writing the key to the device. It implements
 * GenerateKey2GoView so that the presenter drives every state change. The presenter is injected
 * from the activity's component in onCreate and attached in onViewCreated, and user actions such
 * as skip, skip confirmation and the completed dialog's OK are sent back to it. Each stage pairs
 * an indeterminate spinner with a status image that ProgressBars switches between in-progress,
 * success and error. The instance is retained across configuration changes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.Key2GoConnectedComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.dialog.AskToSkipKey2GoProcessDialogFragment;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.utils.ProgressBars;
import co.renrorio.directed.directlink.presentation.view.utils.Views;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

/**
 * A fragment to handle the generation of the key 2 go.
 */
public class GenerateKey2GoFragment extends LoadDataBaseFragment<GenerateKey2GoPresenter> implements GenerateKey2GoView {

    /** Presenter associated to this view. */
    @Inject GenerateKey2GoPresenter mPresenter;

    /**
     * Each stage has a spinner and status image pair, and restartLoadingProgress hides all three
     * pairs.
     */
    @BindView(R.id.generate_key2go_sending_request_progress)
    ProgressBar mSendingRequestProgressBar;
    @BindView(R.id.generate_key2go_sending_request_status)
    ImageView mSendingRequestStatusImageView;
    @BindView(R.id.generate_key2go_generating_key_progress)
    ProgressBar mGeneratingKeyProgressBar;
    @BindView(R.id.generate_key2go_generating_key_status)
    ImageView mGeneratingKeyStatusImageView;
    /**
     * A determinate bar used only in the generation stage. It is shown and hidden separately from
     * the spinner and reset by restartLoadingProgress.
     */
    @BindView(R.id.generate_key2go_generating_key_horizontal_progress)
    ProgressBar mGeneratingKeyHorizontalProgressBar;
    @BindView(R.id.generate_key2go_writing_key_progress)
    ProgressBar mWritingKeyToDeviceProgressBar;
    @BindView(R.id.generate_key2go_writing_key_status)
    ImageView mWritingKeyStatusImageView;
    /**
     * The number and its label are always shown or hidden together.
     */
    @BindView(R.id.generate_key2go_queue_position)
    TextView mKey2GoQueuePosition;
    @BindView(R.id.generate_key2go_queue_position_label)
    TextView mKey2GoQueuePositionLabel;

    /**
     * Passed to ProgressBars to mark a stage's status image as succeeded or failed.
     */
    @BindDrawable(R.drawable.ic_check_mark_orange)
    Drawable mSuccessDrawable;
    @BindDrawable(R.drawable.ic_exclamation_mark)
    Drawable mErrorDrawable;

    public GenerateKey2GoFragment() {
        // A retained instance keeps its fields, including mPresenter, when the activity is
        // recreated. The activity's savedInstanceState check relies on this fragment being kept.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses mPresenter and before getPresenter
        // is called.
        Key2GoConnectedComponent component = getComponent(Key2GoConnectedComponent.class);
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generate_key2go, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached only once the view hierarchy exists, because its callbacks
        // touch the bound widgets.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected GenerateKey2GoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void hideKey2GoProgress() {
        mGeneratingKeyHorizontalProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideKey2GoQueuePosition() {
        mKey2GoQueuePosition.setVisibility(View.GONE);
        mKey2GoQueuePositionLabel.setVisibility(View.GONE);
    }

    @Override
    public void navigateToInstallationSucceed(Installation installation, Vehicle vehicle) {
        // Opens the flash success screen through the navigation state's builder without adding any
        // extras.
        navigate(state -> state.gotoInstallationFlashSuccessActivity().build());
    }

    @OnClick(R.id.generate_key2go_skip)
    public void onKey2GoSkipClick() {
        mPresenter.onSkipClicked();
    }

    @Override
    public void showSkipWarningDialog() {
        final AskToSkipKey2GoProcessDialogFragment dialogFragment = new AskToSkipKey2GoProcessDialogFragment();
        // With this fragment set as its target (request code 0), the dialog can reach it, for
        // example to call onSkipConfirmed.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getSimpleName());
    }

    @Override
    public void showCompletedDialog() {
        // Stops the writing spinner's indeterminate animation before the completion dialog
        // appears.
        mWritingKeyToDeviceProgressBar.setIndeterminate(false);
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.dialog_ok, (di, i) -> {
                    di.dismiss();
                    mPresenter.onTerminatingDialogOkClicked();
                })
                .setMessage(R.string.generate_key2go_completed).create().show();
    }

    @Override
    public void showGenerationProgress() {
        mGeneratingKeyHorizontalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGatheringDataTimeoutError() {
        showError(R.string.generate_key2go_gathering_data_timeout);
    }

    @Override
    public void showGeneratingKeyTimeoutError() {
        showError(R.string.generate_key2go_generating_key_timeout);
    }

    @Override
    public void showGenericTimeoutError() {
        showError(R.string.generate_key2go_generic_timeout);
    }

    @Override
    public void showKey2GoQueuePosition() {
        mKey2GoQueuePosition.setVisibility(View.VISIBLE);
        mKey2GoQueuePositionLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Public entry point for the skip dialog's confirmation, forwarded to the presenter.
     */
    public void onSkipConfirmed() {
        getPresenter().onSkipConfirmed();
    }

    @Override
    public void setGeneratingKeyFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mGeneratingKeyProgressBar, mGeneratingKeyStatusImageView, mErrorDrawable);
    }

    @Override
    public void setGeneratingKeyInProgress() {
        ProgressBars.startIndeterminateProgressBar(mGeneratingKeyProgressBar, mGeneratingKeyStatusImageView);
    }

    @Override
    public void setGeneratingKeyProgressBar(int progress) {
        // The value goes straight to the bar, so the caller must keep it within the bar's max
        // range.
        mGeneratingKeyHorizontalProgressBar.setProgress(progress);
    }

    @Override
    public void setGeneratingKeySuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mGeneratingKeyProgressBar, mGeneratingKeyStatusImageView, mSuccessDrawable);
    }

    @Override
    public void setSendingRequestFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mSendingRequestProgressBar, mSendingRequestStatusImageView, mErrorDrawable);
    }

    @Override
    public void setSendingRequestInProgress() {
        ProgressBars.startIndeterminateProgressBar(mSendingRequestProgressBar, mSendingRequestStatusImageView);
    }

    @Override
    public void setSendingRequestSuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mSendingRequestProgressBar, mSendingRequestStatusImageView, mSuccessDrawable);
    }

    @Override
    public void setKey2GoQueuePosition(int position) {
        // Converted to plain text, for example 3 becomes "3".
        mKey2GoQueuePosition.setText(String.valueOf(position));
    }

    @Override
    public void restartLoadingProgress() {
        // Spinners become invisible and keep their layout space, while status images are removed
        // from layout. This returns every stage to its untouched look before a retry.
        Views.invisible(mSendingRequestProgressBar);
        Views.invisible(mGeneratingKeyProgressBar);
        Views.invisible(mWritingKeyToDeviceProgressBar);
        Views.gone(mSendingRequestStatusImageView);
        Views.gone(mGeneratingKeyStatusImageView);
        Views.gone(mWritingKeyStatusImageView);
        ProgressBars.resetHorizontalProgressBar(mGeneratingKeyHorizontalProgressBar);
    }

    @Override
    public void setWritingKeyToDeviceInProgress() {
        ProgressBars.startIndeterminateProgressBar(mWritingKeyToDeviceProgressBar, mWritingKeyStatusImageView);
    }

    @Override
    public void setWritingKeyToDeviceFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mWritingKeyToDeviceProgressBar, mWritingKeyStatusImageView, mErrorDrawable);
    }

    @Override
    public void setWritingKeyToDeviceSuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mWritingKeyToDeviceProgressBar, mWritingKeyStatusImageView, mSuccessDrawable);
    }

    @Override
    protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
        // "skip" gets only its custom content and returns. "default" falls through to the base
        // setup. Any other tag is reported through ErrorReporter and still receives the base
        // setup.
        if ("skip".equals(tag)) {
            configureSkipLoadingDialog(dialog);
            return;
        }
        if (!"default".equals(tag)) {
            ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
        }
        super.configureLoadingDialog(tag, dialog);
    }

    /**
     * Configures the loading dialog shown while skipping the key2go process.
     *
     * @param dialog dialog to configure.
     */
    private void configureSkipLoadingDialog(final MaterialDialog dialog) {
        // Only the dialog's content text is changed; everything else stays as the dialog came in.
        dialog.setContent(R.string.generate_key2go_skip_loading_message);
    }
}
