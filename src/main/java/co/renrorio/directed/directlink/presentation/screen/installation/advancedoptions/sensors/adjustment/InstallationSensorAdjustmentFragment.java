/*
 * Shows one shock-sensor channel's title and a 0–15 seek bar, and passes every user action to
 * InstallationSensorAdjustmentPresenter. Injection happens in onCreate, before any view exists.
 * onViewCreated then sets up the seek bar and hands the view to the presenter, which pushes the
 * title and value back through setChannelTitle and setShockSensor. Apply writes the value to the
 * device. Back is handed to the presenter, which later closes the activity through
 * finishWithResult with the channel as the result. configureLoadingDialog maps the view's dialog
 * tags to title and message strings.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.internal.di.components.SensorComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationSensorAdjustmentFragment extends LoadDataBaseFragment<InstallationSensorAdjustmentPresenter>
        implements InstallationSensorAdjustmentView, OnBackPressedListener {

    @BindView(R.id.installation_sensor_seekbar)
    SeekBarHint mSeekbar;

    @BindView(R.id.installation_sensor_title_text_view)
    TextView mSensorTitleTextView;

    @Inject
    SensorChannel mSensorChannel;

    @Inject
    InstallationSensorAdjustmentPresenter mPresenter;

    public InstallationSensorAdjustmentFragment() {
        // The instance survives activity recreation, so the injected presenter and its channel
        // state are kept across rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because setupSeekBars and mPresenter.onViewCreated both
        // need mPresenter set.
        getComponent(SensorComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_sensor_adjustment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The seek bar listener is attached before the presenter is attached, so the value the
        // presenter pushes in is already routed back through onShockSensorUpdate.
        setupSeekBars();

        mPresenter.onViewCreated(this);
    }

    @OnClick(R.id.installation_sensor_apply_changes_button)
    public void onApplyClick() {
        mPresenter.onApplyChanges();
    }

    @Override
    protected InstallationSensorAdjustmentPresenter getPresenter() {
        return mPresenter;
    }

    private void setupSeekBars() {
        // The range 0 to 15 keeps every value inside a byte, which matters because the presenter
        // casts the value to byte before writing it.
        mSeekbar.setMinValue(0);
        mSeekbar.setMaxValue(15);
        // The method reference binds the presenter instance now, so mPresenter must already be
        // injected at this point.
        mSeekbar.setSeekbarChangeListener(new OnSeekBarChangeAdapter(mPresenter::onShockSensorUpdate));
    }

    @Override
    public boolean onBackPressed() {
        // The presenter always returns true, so the back press is consumed here. The screen closes
        // only after the sensors are set back to factory report mode.
        return mPresenter.onBackPressed();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void finishWithResult(SensorChannel sensorChannel) {
        // RESULT_OK is set before finish so the caller receives it.
        getActivity().setResult(Activity.RESULT_OK, createResult(sensorChannel));
        getActivity().finish();
    }

    private Intent createResult(SensorChannel sensorChannel) {
        // Wrapped with Parceler, so the caller must unwrap it with Parcels.unwrap.
        return new Intent().putExtra(InstallationSensorAdjustmentActivity.EXTRA_SENSOR_CHANNEL, Parcels.wrap(sensorChannel));
    }

    @Override
    public void setChannelTitle(String title) {
        mSensorTitleTextView.setText(title);
    }

    @Override
    public void setShockSensor(int shockSensor) {
        mSeekbar.setCurrentValue(shockSensor);
    }

    @Override
    protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
        // Each known tag gets its own title and message.
        if (InstallationSensorAdjustmentView.FETCHING_LOADING_DIALOG.equals(tag)) {
            configureFetchingLoadingDialog(dialog);
        } else if (InstallationSensorAdjustmentView.FINALIZING_LOADING_DIALOG.equals(tag)) {
            configureFinalizingLoadingDialog(dialog);
        } else if (InstallationSensorAdjustmentView.WRITING_LOADING_DIALOG.equals(tag)) {
            configureWritingLoadingDialog(dialog);
        } else {
            // The "default" tag silently uses the base setup. Any other unknown tag is reported
            // first and then still falls back to the base setup.
            if (!"default".equals(tag)) {
                ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
            }
            super.configureLoadingDialog(tag, dialog);
        }
    }

    private void configureFetchingLoadingDialog(MaterialDialog dialog) {
        dialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_fetching_title));
        dialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_fetching_message));
    }

    private void configureFinalizingLoadingDialog(MaterialDialog dialog) {
        dialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_finalizing_title));
        dialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_finalizing_message));
    }

    private void configureWritingLoadingDialog(MaterialDialog dialog) {
        dialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_writing_title));
        dialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_writing_message));
    }

    /**
     * A single-method interface, so the presenter's method reference fits where the listener is
     * expected.
     */
    private interface OnSeekBarProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private static class OnSeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {

        private final OnSeekBarProgressChangedListener mListener;

        protected OnSeekBarChangeAdapter(OnSeekBarProgressChangedListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is forwarded whatever fromUser is, so values set in code also reach the
            // presenter.
            mListener.onProgressChanged(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Nothing to do here.
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Nothing to do here.
        }
    }
}
