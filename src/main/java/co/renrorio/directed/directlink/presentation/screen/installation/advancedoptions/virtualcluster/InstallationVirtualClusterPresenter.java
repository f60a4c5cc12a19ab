/*
 * Runs the installation virtual cluster screen by merging a polling timer with on-demand requests
 * into one queue of data types, which are fetched one at a time. The first tick comes after one
 * second and later ticks every five seconds; each tick queues seven gauge and diagnostic types,
 * and button clicks push remote commands or a DTC clear into the same queue. Each fetch runs on
 * the IO scheduler, and its result is delivered on the main thread to a type dispatcher that
 * formats the value and updates the view. A separate vehicle-status subscriber updates the vehicle
 * diagram from broadcast events. The pipeline is set up on the first view creation, torn down in
 * pause and rebuilt in resume.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.virtualcluster.VehicleStatus;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.base.Optional;
import com.ixsafen.voxxware.ble.status.ExtendedStatus;
import com.ixsafen.voxxware.ble.status.InputStatus;
import com.ixsafen.voxxware.ble.status.VirtualClusterData;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class InstallationVirtualClusterPresenter extends LoadDataBasePresenter<InstallationVirtualClusterView> {

    /**
     * Marks a missing battery reading so it can be shown as N/A; fuel, RPM and speed fall back to
     * 0 instead.
     */
    private static final int UNSET = -1;

    private final FetchVirtualClusterDataUseCase mFetchVirtualClusterDataUseCase;

    private final ScanVehicleStatusUseCase mScanVehicleStatusUseCase;

    // This subject helps us queue commands to request the virtual cluster data we need and ensures
    // that we process one command at a time.
    private PublishSubject<VirtualClusterData.Type> mSubjectType;

    /**
     * Null until initializeUseCases first runs; resume checks whether it is unsubscribed to decide
     * whether to rebuild the pipeline.
     */
    private Subscription mSubjectSubscription;

    /**
     * interval(1, 5, SECONDS) gives ticks at about 1 s, 6 s, 11 s and so on after each
     * subscription, because each subscribe starts a new timer.
     */
    private Observable<Long> mPeriodic;

    /**
     * Set by onCommandButtonClick and cleared when a command response arrives or when the screen
     * pauses, so at most one remote command is waiting at any time.
     */
    private boolean mIsD2DCommandInProgress;

    /**
     * Latest DTC count reported by the device, or 0 if no count is known; it controls whether the
     * clear dialog can open.
     */
    private int mDtcCodeCount;

    /**
     * Only the result of a DTC clear response changes this, so after a failed clear the dialog
     * stays off until a later clear succeeds.
     */
    private boolean mIsClearDtcCodeSupported;


    @Inject
    public InstallationVirtualClusterPresenter(FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase,
                                               ScanVehicleStatusUseCase scanVehicleStatusUseCase) {
        mSubjectType = PublishSubject.create();
        mPeriodic = Observable.interval(1, 5, TimeUnit.SECONDS);
        mIsD2DCommandInProgress = false;

        // We assume that we can clear the diagnostic trouble codes at first. This gets disabled
        // if a clear DTC command request is not successful.
        mDtcCodeCount = 0;
        mIsClearDtcCodeSupported = true;

        mFetchVirtualClusterDataUseCase = fetchVirtualClusterDataUseCase;
        mScanVehicleStatusUseCase = scanVehicleStatusUseCase;
    }

    @Override
    public void onViewCreated(InstallationVirtualClusterView view) {
        super.onViewCreated(view);

        // Only set up the use cases when this presenter is initializing.
        if (isInitializing()) {
            // When the view is created again later, the existing pipeline keeps running;
            // rebuilding it after pause is handled in resume.
            initializeUseCases();
        }
    }

    /**
     * concatMap subscribes to only one fetch at a time and waits for it to finish. If a fetch is
     * slow, the next tick's seven types and any pushed commands wait in the backpressure buffer
     * and keep their order. An error from any fetch ends the whole subscription, which leaves it
     * unsubscribed; polling then stops until resume rebuilds it. VIN, extended status and input
     * status are not in the polled list, so they are fetched only once per setup.
     */
    private void initializeUseCases() {

        // A periodic Observable merged with a PublishSubject queues up the different requests
        // we want to process so they are executed one at a time.
        mSubjectSubscription =
                mPeriodic
                        // Check all periodic types (no-Vin/ExtendedStatus or InputStatus)
                        .flatMap(aLong -> Observable.just(VirtualClusterData.Type.BATTERY,
                                        VirtualClusterData.Type.ENGINE_TEMP,
                                        VirtualClusterData.Type.SENSOR_TEMP,
                                        VirtualClusterData.Type.FUEL,
                                        VirtualClusterData.Type.RPM,
                                        VirtualClusterData.Type.SPEED,
                                        VirtualClusterData.Type.DTC))
                        .mergeWith(mSubjectType)
                        .onBackpressureBuffer()
                        .concatMap(virtualClusterDataType -> mFetchVirtualClusterDataUseCase
                                .prepare(virtualClusterDataType)
                                .buildUseCaseObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(virtualClusterData -> {
                            // Results that are null are dropped here, so the dispatcher and its
                            // handlers only receive actual data.
                            if (virtualClusterData != null) {
                                processVirtualClusterData(virtualClusterData);
                            }
                        }, throwable -> showErrorMessage(new DefaultErrorBundle((Exception) throwable)));

        // Because of subscribeOn(io), the subscription reaches mSubjectType on another thread. A
        // PublishSubject drops items that have no subscriber yet, so this one-second block gives
        // the subscription time to attach before the VIN, extended status and input status
        // requests are pushed.
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            // An interruption only shortens the wait; setup carries on and pushes the requests
            // anyway.
            Timber.e(e, "We were interrupted while sleeping.");
        }

        // immediately send type VIN to avoid waiting for the periodic
        mSubjectType.onNext(VirtualClusterData.Type.VIN);
        mSubjectType.onNext(VirtualClusterData.Type.EXTENDED_STATUS);
        mSubjectType.onNext(VirtualClusterData.Type.INPUT_STATUS);

        // Start listening to vehicle status events.
        mScanVehicleStatusUseCase.execute(onSubscriber(new GetVehicleStatusSubscriber(getView().context())));
    }

    /**
     * The first matching type test wins, so the order of the checks matters if a type could answer
     * true to more than one of them. Command responses are matched through the type's
     * isD2DControlType.
     */
    private void processVirtualClusterData(VirtualClusterData virtualClusterData) {
        Timber.d("Received virtual cluster data [%s].", virtualClusterData);

        if (virtualClusterData == null) {
            return;
        }

        if (virtualClusterData.isBatteryType()) {
            processBatteryVoltage(virtualClusterData);
        } else if (virtualClusterData.isEngineTempType()) {
            processEngineTemperature(virtualClusterData);
        } else if (virtualClusterData.isSensorTempType()) {
            processSensorTemperature(virtualClusterData);
        } else if (virtualClusterData.isFuelType()) {
            processFuelGauge(virtualClusterData);
        } else if (virtualClusterData.isRpmType()) {
            processRpmGauge(virtualClusterData);
        } else if (virtualClusterData.isSpeedType()) {
            processSpeedGauge(virtualClusterData);
        } else if (virtualClusterData.isVinType()) {
            processVinData(virtualClusterData);
        } else if (virtualClusterData.isExtendedStatusType()) {
            processExtendedStatusData(virtualClusterData);
        } else if (virtualClusterData.isInputStatusType()) {
            processInputStatusData(virtualClusterData);
        } else if (virtualClusterData.getType().isD2DControlType()) {
            processD2dCommandResponse(virtualClusterData);
        } else if (virtualClusterData.isDtcType()) {
            processDtcResponse(virtualClusterData);
        } else if (virtualClusterData.isClearDtcCodeType()) {
            processClearDtcCodeResponse(virtualClusterData);
        } else {
            // An unrecognized type only produces a log entry; the view is not changed.
            Timber.e("[%s] type is not supported.", virtualClusterData.getType());
        }
    }

    private void processBatteryVoltage(VirtualClusterData virtualClusterData) {
        // Example: a value of 12 shows as "12V", and an absent value shows the N/A string. A real
        // reading of -1 would also show as N/A, because it equals UNSET.
        int batteryVoltage = virtualClusterData.getValue().or(UNSET);
        String batteryVoltageValue = batteryVoltage == UNSET ? getString(R.string.na) :
                String.format("%sV", batteryVoltage);

        getView().updateBattery(batteryVoltageValue);
    }

    private void processEngineTemperature(VirtualClusterData virtualClusterData) {
        getView().updateEngineTemperature(temperatureToString(virtualClusterData));
    }

    private void processSensorTemperature(VirtualClusterData virtualClusterData) {
        getView().setSensorTemperatureValue(temperatureToString(virtualClusterData));
    }

    private void processFuelGauge(VirtualClusterData virtualClusterData) {
        // A missing reading moves the gauge to 0 instead of showing N/A, and RPM and speed work
        // the same way.
        getView().updateFuelGauge(virtualClusterData.getValue().or(0));
    }

    private void processRpmGauge(VirtualClusterData virtualClusterData) {
        getView().updateRpmGauge(virtualClusterData.getValue().or(0));
    }

    private void processSpeedGauge(VirtualClusterData virtualClusterData) {
        getView().updateSpeedGauge(virtualClusterData.getValue().or(0));
    }

    private void processVinData(VirtualClusterData virtualClusterData) {
        // Both the VIN and the N/A text begin with a space, so the label spacing is the same in
        // either case; for example, "ABC" becomes " ABC".
        getView().updateVin(virtualClusterData.getVin()
                .transform(this::formatVinValue)
                .or(" " + getString(R.string.na)));
    }

    private String formatVinValue(String vin) {
        return " " + vin;
    }

    private void processExtendedStatusData(VirtualClusterData virtualClusterData) {
        // The extended status and the input status go to separate updateVehicleDiagram overloads
        // that update different parts of the diagram.
        updateVehicleDiagram(virtualClusterData.getExtendedStatus());
    }

    private void processInputStatusData(VirtualClusterData virtualClusterData) {
        updateVehicleDiagram(virtualClusterData.getInputStatus());
    }

    /**
     * Handles the reply to a remote command by showing a success or error message that uses the
     * command's label.
     */
    private void processD2dCommandResponse(VirtualClusterData virtualClusterData) {
        String commandName = getCommandName(virtualClusterData);

        if (virtualClusterData.getSuccess()) {
            Timber.d("Command [%s] successful.", virtualClusterData.getType());
            getView().showSuccessMessage(commandName);
        } else {
            Timber.e("Command [%s] failed.", virtualClusterData.getType());
            getView().showErrorMessage(commandName);
        }

        // The flag is cleared after both success and failure, so the next button press is accepted
        // either way.
        mIsD2DCommandInProgress = false;
    }

    /**
     * Example: a count of 3 is stored and shown as "03", and 0 is stored but shown as N/A. An
     * absent count resets the stored value to 0, so the clear dialog stays closed.
     */
    private void processDtcResponse(VirtualClusterData virtualClusterData) {
        Optional<Integer> numberOfDtcs = virtualClusterData.getValue();

        if (numberOfDtcs.isPresent()) {
            mDtcCodeCount = numberOfDtcs.get();
            getView().updateDtcErrorCount(formatDiagnosticTroubleCode(mDtcCodeCount));
        } else {
            mDtcCodeCount = 0;
            getView().updateDtcErrorCount(getString(R.string.na));
        }
    }

    /**
     * A failed clear shows no message and turns off the dialog gate in
     * onDiagnosticTroubleCodeClicked.
     */
    private void processClearDtcCodeResponse(VirtualClusterData virtualClusterData) {
        mIsClearDtcCodeSupported = virtualClusterData.getSuccess();

        if (mIsClearDtcCodeSupported) {
            getView().showClearDiagnosticTroubleCodeSuccessMessage();
        }
    }

    private String temperatureToString(VirtualClusterData virtualClusterData) {
        // Example: a reading of 85 becomes "85°C", and a missing reading becomes the N/A string.
        return virtualClusterData.getValue()
                .transform(temperature -> String.format("%s\u00B0C", temperature))
                .or(getString(R.string.na));
    }

    private void updateVehicleDiagram(ExtendedStatus extendedStatus) {
        // A null extended status is skipped, so the diagram keeps its last state.
        if (extendedStatus == null) {
            return;
        }

        Timber.i("Got vehicle status [%s].", extendedStatus);

        getView().updateDoor(extendedStatus.isDoorTriggerOpen());
        getView().updateHood(extendedStatus.isHoodTriggerOpen());
        getView().updateTrunk(extendedStatus.isTrunkTriggerOpen());
        getView().updateRemoteStarter(extendedStatus.isRemoteStarterRunning());
        // The lock icon is driven by the remote starter's armed state, not by a separate lock
        // field.
        getView().updateSystemLock(extendedStatus.isRemoteStarterArmed());
    }

    private void updateVehicleDiagram(InputStatus inputStatus) {
        // Only the brake and handbrake parts of the diagram come from input status; doors, hood
        // and trunk come from the extended status.
        updateVehicleDiagramBrake(inputStatus.isPedalBrakePushed());
        updateVehicleDiagramHandbrake(inputStatus.isHandbrakeEngaged());
    }

    private void updateVehicleDiagramBrake(boolean isBrakePushed) {
        getView().updateBrake(isBrakePushed);
    }

    private void updateVehicleDiagramHandbrake(boolean isHandbrakeEngaged) {
        getView().updateHandbrake(isHandbrakeEngaged);
    }

    /**
     * Maps each remote-command type to its label for the result message; any other type is
     * labelled as unknown.
     */
    private String getCommandName(VirtualClusterData virtualClusterData) {
        switch (virtualClusterData.getType()) {
            case FN_AUX1_REM1_ON:
                return getString(R.string.vehicle_state_aux1);

            case FN_AUX2_REM1_ON:
                return getString(R.string.vehicle_state_aux2);

            case FN_LOCK_REM1_ON:
                return getString(R.string.vehicle_state_lock);

            case FN_START_REM:
                return getString(R.string.vehicle_state_start);

            case FN_PANIC_REM1_ON:
                return getString(R.string.vehicle_state_panic);

            case FN_TRUNK_REM1_ON:
                return getString(R.string.vehicle_state_trunk);

            case FN_UNLOCK_ALL_REM1_ON:
                return getString(R.string.vehicle_state_unlock);

            default:
                return getString(R.string.unknown);
        }
    }

    /**
     * Example: 7 becomes "07" and 12 becomes "12", while 0 or a negative value shows N/A.
     * Locale.US keeps the digits in ASCII whatever the device locale is.
     */
    private String formatDiagnosticTroubleCode(Integer diagnosticTroubleCode) {
        if (diagnosticTroubleCode > 0) {
            return String.format(Locale.US, "%02d", diagnosticTroubleCode);
        } else {
            return getString(R.string.na);
        }
    }

    @Override
    public void resume() {
        super.resume();

        // The subscription is dropped in pause(), so set the use cases up again when needed.
        if (mSubjectSubscription.isUnsubscribed()) {
            initializeUseCases();
        }
    }

    @Override
    public void pause() {
        super.pause();

        // Stops polling and drops any fetch still in progress. The response to a pending command
        // can then never arrive, so the flag below is reset at the same time.
        mSubjectSubscription.unsubscribe();
        mIsD2DCommandInProgress = false;
    }

    /**
     * Example: if Unlock is tapped while the reply to Lock is still pending, Unlock is not queued;
     * instead the view reports that another command is running.
     */
    void onCommandButtonClick(VirtualClusterData.Type type) {
        // Only send one D2D command at a time.
        if (!mIsD2DCommandInProgress) {
            mIsD2DCommandInProgress = true;
            // The command waits behind any fetch already in the concatMap queue, so its response
            // can take up to one fetch cycle to arrive.
            mSubjectType.onNext(type);
        } else {
            getView().showAnotherCommandInProgress();
        }
    }

    void onLockRemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_LOCK_REM1_ON);
    }

    void onUnlockAllDoorsRemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_UNLOCK_ALL_REM1_ON);
    }

    void onTrunkRemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_TRUNK_REM1_ON);
    }

    void onAux1RemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_AUX1_REM1_ON);
    }

    void onAux2RemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_AUX2_REM1_ON);
    }

    void onPanicOnRemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_PANIC_REM1_ON);
    }

    void onStartRemClick() {
        onCommandButtonClick(VirtualClusterData.Type.FN_START_REM);
    }

    void onClearDiagnosticTroubleCodeClicked() {
        // Not sent through onCommandButtonClick, so clearing the DTC count is not tracked as an
        // in-progress command.
        mSubjectType.onNext(VirtualClusterData.Type.CLEAR_DTC_CODE);
    }

    /**
     * The dialog opens only when the stored count is above zero and no clear has failed.
     */
    void onDiagnosticTroubleCodeClicked() {
        if (mIsClearDtcCodeSupported && mDtcCodeCount > 0) {
            getView().showClearDiagnosticTroubleCodeDialog();
        }
    }

    /**
     * Receives vehicle status events from ScanVehicleStatusUseCase and updates the diagram as
     * events arrive, separately from the polling pipeline.
     */
    private final class GetVehicleStatusSubscriber extends ErrorReportingSubscriber<VehicleStatus> {

        public GetVehicleStatusSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e, "Received an exception while listening for D2D messages.");
            // Errors from this stream are also shown to the user through the presenter, just like
            // pipeline errors.
            InstallationVirtualClusterPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(VehicleStatus vehicleStatus) {
            Timber.v("Received vehicle status fromIntegral broadcast event. Updating virtual cluster UI.");

            // The checks are independent, so one event can update several parts of the diagram.
            if (vehicleStatus.isExtendedStatusType()) {
                updateVehicleDiagram(vehicleStatus.getExtendedStatus());
            }
            if (vehicleStatus.isInputStatusType()) {
                updateVehicleDiagram(vehicleStatus.getInputStatus());
            }
            if (vehicleStatus.isBrakeType()) {
                updateVehicleDiagramBrake(vehicleStatus.isBrakePushed());
            }
            if (vehicleStatus.isHandbrakeType()) {
                updateVehicleDiagramHandbrake(vehicleStatus.isHandbrakeEngaged());
            }
        }
    }
}
