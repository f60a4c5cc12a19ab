/*
 * Shows four flashing steps (configuration, features, firmware and saving) as rows, each with a
 * spinner, a status icon and a horizontal bar, and lets the injected presenter drive them through
 * the view interface. The presenter is injected in onCreate, receives this view in onViewCreated
 * and is resumed in onResume, so it exists before any callback reaches it. The host activity must
 * implement BackNavigator, and navigation is switched through it and the inherited tab bar. A
 * modal dialog covers the key generation step, and cancelling it stops that process and marks
 * saving as done.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.utils.ProgressBars;
import co.renrorio.directed.directlink.presentation.view.utils.Views;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment that takes care of showing the progress of flashing a new installation.
 */

public class InstallationFlashFragment extends LoadDataBaseFragment<InstallationFlashPresenter> implements InstallationFlashView {

    /**
     * Interface that takes care of passing information to the activity concerning enabling or disabling back
     * pressed.
     */
    public interface BackNavigator {
        /**
         * Sets the flag telling the activity if the back button is enabled or not.
         */
        void setBackEnabled(boolean isEnabled);
    }

    /**
     * Only configuration and firmware have row and title fields, so those are the only steps this
     * class can hide; features and saving rows are never hidden here.
     */
    @BindView(R.id.installation_flash_configuration_progress_row_linear_layout)
    LinearLayout mConfigurationProgressRowLinearLayout;
    @BindView(R.id.installation_flash_firmware_progress_row_linear_layout)
    LinearLayout mFirmwareProgressRowLinearLayout;
    @BindView(R.id.installation_flash_configuration_title_text_view)
    TextView mConfigurationTitleTextView;
    @BindView(R.id.installation_flash_firmware_title_text_view)
    TextView mFirmwareTitleTextView;
    /**
     * Status icons receive mSuccessDrawable or mErrorDrawable through ProgressBars when a step
     * ends, and restartLoadingProgress sets them to gone again.
     */
    @BindView(R.id.installation_flash_configuration_status)
    ImageView mConfigurationStatusImageView;
    @BindView(R.id.installation_flash_features_status)
    ImageView mFeaturesStatusImageView;
    @BindView(R.id.installation_flash_firmware_status)
    ImageView mFirmwareStatusImageView;
    @BindView(R.id.installation_flash_saving_status)
    ImageView mSavingStatusImageView;
    /**
     * Per-step spinners that ProgressBars starts in indeterminate or determinate mode;
     * restartLoadingProgress makes them invisible.
     */
    @BindView(R.id.installation_flash_configuration_progress)
    ProgressBar mConfigurationProgressBar;
    @BindView(R.id.installation_flash_features_progress)
    ProgressBar mFeaturesProgressBar;
    @BindView(R.id.installation_flash_firmware_progress)
    ProgressBar mFirmwareProgressBar;
    @BindView(R.id.installation_flash_saving_progress)
    ProgressBar mSavingProgressBar;
    /**
     * Horizontal bars take the progress value exactly as the presenter passes it; ProgressBar
     * itself clamps it to its 0..max range.
     */
    @BindView(R.id.installation_flash_configuration_horizontal_progress)
    ProgressBar mConfigurationHorizontalProgressBar;
    @BindView(R.id.installation_flash_features_horizontal_progress)
    ProgressBar mFeaturesHorizontalProgressBar;
    @BindView(R.id.installation_flash_firmware_horizontal_progress)
    ProgressBar mFirmwareHorizontalProgressBar;
    @BindView(R.id.installation_flash_saving_horizontal_progress)
    ProgressBar mSavingHorizontalProgressBar;
    /**
     * Loaded once at bind time and reused for the success or error state of every step.
     */
    @BindDrawable(R.drawable.ic_check_mark_orange)
    Drawable mSuccessDrawable;
    @BindDrawable(R.drawable.ic_exclamation_mark)
    Drawable mErrorDrawable;

    /**
     * Set by InstallationFlashFragment_MembersInjector, which writes the field directly and so
     * needs it non-private.
     */
    @Inject
    InstallationFlashPresenter mPresenter;

    /**
     * Refers to the current host activity between onAttach and onDetach, and is null outside that
     * window.
     */
    private BackNavigator mBackNavigator;
    /**
     * Exists only after showKey2goDialogue has run, which is why dismissProgressDialog checks it
     * for null.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Retaining the instance keeps the presenter and dialog fields across configuration changes;
     * onCreate, and so injection, then runs once, while onAttach runs again for each new host
     * activity.
     */
    public InstallationFlashFragment() {
        super();
        // Make sure to retain the instance when orientation changes
        setRetainInstance(true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails at attach time if the host does not implement BackNavigator, rather than
        // later when navigation is toggled.
        try {
            mBackNavigator = (BackNavigator) context;
        } catch (ClassCastException e) {
            // Rethrown with the context's description so the message names the host lacking the
            // interface; the original exception is not chained.
            throw new ClassCastException(String.format("%s must implement BackNavigator", context.toString()));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared because the retained fragment outlives its activity; keeping the old reference
        // would leak it and send back-flag changes to a dead host.
        mBackNavigator = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, because onViewCreated and onResume both call mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_flash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so base-class setup is finished before the presenter
        // starts calling back into the view.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationFlashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so the presenter sees each
        // return to the screen.
        mPresenter.resume();
    }

    @Override
    public void navigateToGenerateKey2Go(boolean isKey2GoAvailable){
        // Passes the availability flag to the next screen's builder as its log-already-present
        // extra.
        navigate(state -> state.gotoGenerateKey2GoActivity()
                               .isKey2GoLogAlreadyPresent(isKey2GoAvailable)
                               .build());
    }

    @Override
    public void navigateToInstallationSucceed(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoInstallationFlashSuccessActivity()
                               .build());
    }

    @Override
    public void showWriteInstallationFailed(String errorMessage) {
        // The presenter's message becomes the format argument of the localized write-failed
        // string.
        showError(getString(R.string.write_installation_write_failed, errorMessage));
    }

    /**
     * The in-progress, success, fail, determinate and progress-bar methods form one set per step
     * and differ only in which spinner, icon and bar they touch.
     */
    @Override
    public void setConfigurationInProgress() {
        ProgressBars.startIndeterminateProgressBar(mConfigurationProgressBar, mConfigurationStatusImageView);
    }

    @Override
    public void setConfigurationSuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mConfigurationProgressBar, mConfigurationStatusImageView,
                mSuccessDrawable);
    }

    @Override
    public void setConfigurationFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mConfigurationProgressBar, mConfigurationStatusImageView,
                mErrorDrawable);
    }

    /**
     * Only the horizontal bar changes; the spinner and icon keep whatever state the other methods
     * left.
     */
    @Override
    public void setConfigurationProgressBar(int progress) {
        mConfigurationHorizontalProgressBar.setProgress(progress);
    }

    @Override
    public void setConfigurationDeterminateInProgress() {
        ProgressBars.startDeterminateProgressBar(mConfigurationProgressBar, mConfigurationStatusImageView);
    }

    /**
     * Gone rather than invisible, so the row frees its layout space and the rows below move up.
     */
    @Override
    public void hideConfiguration() {
        Views.gone(mConfigurationProgressRowLinearLayout);
        Views.gone(mConfigurationTitleTextView);
    }

    @Override
    public void setFeatureInProgress() {
        ProgressBars.startIndeterminateProgressBar(mFeaturesProgressBar, mFeaturesStatusImageView);
    }

    @Override
    public void setFeatureSuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mFeaturesProgressBar, mFeaturesStatusImageView,
                mSuccessDrawable);
    }

    @Override
    public void setFeatureFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mFeaturesProgressBar, mFeaturesStatusImageView,
                mErrorDrawable);
    }

    @Override
    public void setFeatureProgressBar(int progress) {
        mFeaturesHorizontalProgressBar.setProgress(progress);
    }

    @Override
    public void setFeatureDeterminateInProgress() {
        ProgressBars.startDeterminateProgressBar(mFeaturesProgressBar, mFeaturesStatusImageView);
    }

    @Override
    public void setFirmwareInProgress() {
        ProgressBars.startIndeterminateProgressBar(mFirmwareProgressBar, mFirmwareStatusImageView);
    }

    @Override
    public void setFirmwareSuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mFirmwareProgressBar, mFirmwareStatusImageView,
                mSuccessDrawable);
    }

    @Override
    public void setFirmwareFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mFirmwareProgressBar, mFirmwareStatusImageView,
                mErrorDrawable);
    }

    @Override
    public void setFirmwareProgressBar(int progress) {
        mFirmwareHorizontalProgressBar.setProgress(progress);
    }

    @Override
    public void setFirmwareDeterminateInProgress() {
        ProgressBars.startDeterminateProgressBar(mFirmwareProgressBar, mFirmwareStatusImageView);
    }

    @Override
    public void setSavingInProgress() {
        ProgressBars.startIndeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView);
    }

    @Override
    public void setSavingSuccess() {
        ProgressBars.showSuccessForIndeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView,
                mSuccessDrawable);
    }

    @Override
    public void setSavingFail() {
        ProgressBars.showErrorForIndeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView, mErrorDrawable);
    }

    @Override
    public void setSavingProgressBar(int progress) {
        mSavingHorizontalProgressBar.setProgress(progress);
    }

    @Override
    public void setSavingDeterminateInProgress() {
        ProgressBars.startDeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView);
    }

    @Override
    public void hideFirmware() {
        Views.gone(mFirmwareProgressRowLinearLayout);
        Views.gone(mFirmwareTitleTextView);
    }

    /**
     * Spinners become invisible so they keep their space, icons become gone, and bars are reset
     * through ProgressBars; rows hidden earlier stay hidden because their layouts are untouched.
     */
    @Override
    public void restartLoadingProgress() {
        Views.invisible(mConfigurationProgressBar);
        Views.invisible(mFeaturesProgressBar);
        Views.invisible(mFirmwareProgressBar);
        Views.invisible(mSavingProgressBar);

        Views.gone(mConfigurationStatusImageView);
        Views.gone(mFeaturesStatusImageView);
        Views.gone(mFirmwareStatusImageView);
        Views.gone(mSavingStatusImageView);

        ProgressBars.resetHorizontalProgressBar(mConfigurationHorizontalProgressBar);
        ProgressBars.resetHorizontalProgressBar(mFeaturesHorizontalProgressBar);
        ProgressBars.resetHorizontalProgressBar(mSavingHorizontalProgressBar);
        ProgressBars.resetHorizontalProgressBar(mFirmwareHorizontalProgressBar);
    }

    /**
     * The back flag is set before the tab-bar check, so back is re-enabled even when there is no
     * tab bar.
     */
    @Override
    public void enableNavigation() {
        // Enable the back button in the activity hosting the fragment
        mBackNavigator.setBackEnabled(true);
        // Enable tab bar navigation
        if (tabBar == null) {
            // Nothing more to do when the base class provides no tab bar.
            return;
        }
        tabBar.setEnabled(true);
    }

    /**
     * Mirrors enableNavigation with false, and again sets the back flag even without a tab bar.
     */
    @Override
    public void disableNavigation() {
        // Disable the back button in the activity hosting the fragment
        mBackNavigator.setBackEnabled(false);
        // Disable tab bar navigation
        if (tabBar == null) {
            return;
        }
        tabBar.setEnabled(false);
    }

    /**
     * Shows a modal indeterminate dialog and only then starts key generation, so the wait message
     * is up before the work begins.
     */
    @Override
    public void showKey2goDialogue() {
        Timber.d("Key2go Screen Dialogue Start.");
        // Indeterminate spinner progress
        mLoadingDialog = new MaterialDialog
                .Builder(getActivity())
                .progress(true, 0)
                .content(R.string.generate_key2go_wait)
                .canceledOnTouchOutside(false)
                .negativeText(R.string.skip)
                .onNegative((dialog, which) -> dialog.cancel())
                .cancelListener(dialog -> {
                    // Reached from the skip button, whose handler calls cancel(), and from any
                    // other cancel of the dialog; touching outside does not cancel it.
                    dialog.dismiss();
                    // Both presenter calls run, one cancelling the pending start and one stopping
                    // generation.
                    mPresenter.cancelKey2goProcessStart();
                    mPresenter.stopKeyGenerationProcess();
                    // Marks the saving row as finished so it no longer shows progress after the
                    // dialog is cancelled.
                    setSavingSuccess();
                })
                .build();

        mLoadingDialog.show();
        // The attributes are read, changed and written back with setAttributes, because editing
        // the copy alone would not update the window.
        WindowManager.LayoutParams backgroundLayout = mLoadingDialog.getWindow().getAttributes();
        backgroundLayout.dimAmount = 0.75f; // dims the background outside of the pop-up
        mLoadingDialog.getWindow().setAttributes(backgroundLayout);
        // FLAG_DIM_BEHIND is what makes the 0.75 dim amount take effect; without it dimAmount has
        // no visible result.
        mLoadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Started after show(), so a call to dismissProgressDialog when the result arrives finds
        // the dialog already showing.
        mPresenter.startKeyGenerationProcess();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when no key dialog has been shown yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showGatheringDataError(){
        // Uses a plain platform AlertDialog, separate from mLoadingDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.generate_key2go_gathering_data_timeout)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Confirming the timeout cancels only the pending start; it neither stops
                    // generation nor changes the saving row.
                    mPresenter.cancelKey2goProcessStart();
                });
        builder.create().show();
    }
}
