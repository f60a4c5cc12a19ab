/*
 * Runs the adjustment session for one shock-sensor channel. On view creation it shows the channel
 * name and puts the sensors into test mode; when that completes, it pushes the channel's value to
 * the seek bar. Seek bar moves only change the in-memory channel. Apply writes the current value
 * to the device. Back switches the sensors to factory report mode and then finishes the screen
 * with the channel, whether that switch succeeded or failed. The writing and finalizing loading
 * dialogs are shown here and hidden in each subscriber. The fetching dialog is never shown here,
 * but test-mode completion or failure still calls hideLoading.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInTestModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.WriteSensorsValuesUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class InstallationSensorAdjustmentPresenter extends LoadDataBasePresenter<InstallationSensorAdjustmentView> {

    private final SetSensorsInTestModeUseCase mSetSensorsInTestModeUseCase;
    private final SetSensorsInFactoryReportModeUseCase mSetSensorsInFactoryReportModeUseCase;
    private final WriteSensorsValuesUseCase mWriteSensorsValueUseCase;

    /**
     * Changed in place by onShockSensorUpdate. It is also the object returned as the screen's
     * result.
     */
    private final SensorChannel mSensorChannel;
    private final ShockSensor mShockSensor;

    @Inject
    public InstallationSensorAdjustmentPresenter(SetSensorsInTestModeUseCase setSensorsInTestModeUseCase,
                                          SetSensorsInFactoryReportModeUseCase setSensorsInFactoryReportModeUseCase,
                                          WriteSensorsValuesUseCase writeSensorsValueUseCase,
                                          ShockSensor shockSensor,
                                          SensorChannel sensorChannel) {

        mSetSensorsInTestModeUseCase = setSensorsInTestModeUseCase;
        mSetSensorsInFactoryReportModeUseCase = setSensorsInFactoryReportModeUseCase;
        mWriteSensorsValueUseCase = writeSensorsValueUseCase;

        mSensorChannel = sensorChannel;
        mShockSensor = shockSensor;
    }

    @Override
    public void onViewCreated(InstallationSensorAdjustmentView view) {
        super.onViewCreated(view);
        getView().setChannelTitle(mSensorChannel.getName());
        setSensorsInTestReportMode();
    }

    @Override
    public void resume() {
        super.resume();
        // The value is pushed again on every resume, so the seek bar matches the channel even
        // before test mode completes.
        updateShockSeekBarUi();
    }

    private void setSensorsInTestReportMode() {
        subscribe(mSetSensorsInTestModeUseCase.prepare(mShockSensor, mSensorChannel), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideLoading();
                Timber.e(e, "An error occurred while setting shock sensors in test mode.");
                // The error is reported by the base subscriber first, then the loading dialog is
                // hidden and a message is shown.
                InstallationSensorAdjustmentPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
                // The seek bar is refreshed once the device is in test mode.
                updateShockSeekBarUi();
            }
        });
    }

    private void updateShockSeekBarUi() {
        Timber.d("About to update shock sensor ui with value [%d].", mSensorChannel.getValue());
        getView().setShockSensor(mSensorChannel.getValue());
    }

    void onShockSensorUpdate(int value) {
        // Nothing goes to the device here; the value is only sent when apply is pressed.
        mSensorChannel.setValue(value);
    }

    public void onApplyChanges() {
        getView().showLoading(InstallationSensorAdjustmentView.WRITING_LOADING_DIALOG);
        writeSensorValues();
    }

    private void writeSensorValues() {
        // The value is cast to byte, which is exact for the seek bar's 0–15 range; for example 12
        // becomes (byte) 12.
        subscribe(mWriteSensorsValueUseCase.prepare(mShockSensor, mSensorChannel, (byte) mSensorChannel.getValue()), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideLoading();
                Timber.e(e, "An error occurred while writing sensor values to device.");
                InstallationSensorAdjustmentPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
            }

            @Override
            public void onCompleted() {
                // On success the dialog is hidden and the screen stays open for further
                // adjustment.
                getView().hideLoading();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        getView().showLoading(InstallationSensorAdjustmentView.FINALIZING_LOADING_DIALOG);
        setSensorsBackInFactoryReportMode();
        // Returns true right away. The screen finishes later, from the subscriber.
        return true;
    }

    private void setSensorsBackInFactoryReportMode() {
        subscribe(mSetSensorsInFactoryReportModeUseCase.prepare(mShockSensor), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Timber.e(e, "An error occurred while setting shock sensors back to factory report mode.");
                // The failure path reuses onCompleted, so the screen still closes with the result
                // even if restoring factory mode failed.
                onCompleted();
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
                // The channel carries whatever value the seek bar last set, even if it was never
                // applied. For example, moving to 9 and pressing back without applying returns 9.
                getView().finishWithResult(mSensorChannel);
            }
        });
    }
}
