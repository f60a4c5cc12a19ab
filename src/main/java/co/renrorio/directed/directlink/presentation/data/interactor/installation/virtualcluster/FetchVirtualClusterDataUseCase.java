/*
 * Reads one kind of vehicle data, or runs one control command, over a device connection and emits
 * the result as VirtualClusterData. prepare stores the request type, each build waits for a
 * connection, and getVirtualClusterData picks the device request for that type. Most branches go
 * through request, which turns a missing value or any error into an empty result and records the
 * type in mUnsupportedTypes. Later builds on the same instance then answer from the empty factory
 * without subscribing to the device request. Control types are handed to the injected
 * ExecuteCommandUseCase, whose errors are not caught.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.status.VirtualClusterData;
import com.ixsafen.voxxware.enumerators.D2DControlMessageType;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import timber.log.Timber;

public class FetchVirtualClusterDataUseCase extends UseCase<VirtualClusterData> {
    private VirtualClusterData.Type mRequestType;
    private NgmmDeviceConnectionProvider mConnectionProvider;
    private ExecuteCommandUseCase mExecuteCommandUseCase;
    /**
     * Holds the types found unsupported on this instance. The set only grows, so once a type is
     * added, request short-circuits it for the life of this object.
     */
    private Set<VirtualClusterData.Type> mUnsupportedTypes = Sets.newHashSet();

    @Inject
    protected FetchVirtualClusterDataUseCase(final NgmmDeviceConnectionProvider connectionProvider,
                                             final ThreadExecutor threadExecutor,
                                             final PostExecutionThread postExecutionThread,
                                             final ExecuteCommandUseCase executeCommandUseCase) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
        mExecuteCommandUseCase = executeCommandUseCase;
    }

    /**
     * A null type throws here. If a build runs before any prepare, getVirtualClusterData matches
     * no branch and throws NullPointerException on isD2DControlType.
     */
    public FetchVirtualClusterDataUseCase prepare(final VirtualClusterData.Type requestType) {
        mRequestType = Preconditions.checkNotNull(requestType, "Request type must not be null.");
        return this;
    }

    /**
     * mRequestType is read when the connection arrives, not when this method runs. A prepare call
     * made between build and emission therefore changes what is requested.
     */
    @Override
    public Observable<VirtualClusterData> buildUseCaseObservable() {
        return mConnectionProvider
                .provide()
                .flatMap(this::getVirtualClusterData);
    }

    private Observable<VirtualClusterData> getVirtualClusterData(final Ds4DeviceConnection connection) {
        // Each of the seven integral types maps to one device request. The request observable is
        // created before request checks mUnsupportedTypes, but it is subscribed only while the
        // type is still supported.
        if (mRequestType == VirtualClusterData.Type.BATTERY) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestBattery());
        } else if (mRequestType == VirtualClusterData.Type.ENGINE_TEMP) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestEngineTemperature());
        } else if (mRequestType == VirtualClusterData.Type.SENSOR_TEMP) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestSensorTemperature());
        } else if (mRequestType == VirtualClusterData.Type.FUEL) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestFuel());
        } else if (mRequestType == VirtualClusterData.Type.ODOMETER) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestOdometer());
        } else if (mRequestType == VirtualClusterData.Type.RPM) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestRpm());
        } else if (mRequestType == VirtualClusterData.Type.SPEED) {
            return requestD2DIntegral(mRequestType, connection.d2dOp().requestSpeed());
        } else if (mRequestType == VirtualClusterData.Type.VIN) {
            // The VIN request is given a 200 ms limit. A value is wrapped by fromVin, while an
            // error or an earlier unsupported mark yields fromVin with an absent string.
            return request(
                    mRequestType,
                    connection.d2dOp().requestVin(200L, TimeUnit.MILLISECONDS),
                    vin -> VirtualClusterData.Companion.fromVin(vin, mRequestType),
                    () -> VirtualClusterData.Companion.fromVin(
                            Optional.<String>absent(),
                            mRequestType));
        } else if (mRequestType == VirtualClusterData.Type.DTC) {
            // Returns the number of DTC codes in the queue.
            return connection.d2dOp()
                    .requestDiagnosticTroubleCodeCount()
                    .flatMap(dtc -> Observable.just(VirtualClusterData.Companion.fromIntegral(
                            dtc,
                            VirtualClusterData.Type.DTC)));
        } else if (mRequestType == VirtualClusterData.Type.CLEAR_DTC_CODE) {
            // Any emitted value counts as a successful clear and yields true. An error yields
            // false and marks the type, after which later builds return false without subscribing.
            return request(
                    mRequestType,
                    connection.d2dOp().requestClearDiagnosticTroubleCode(),
                    clear -> VirtualClusterData.Companion.fromIntegral(true, mRequestType),
                    () -> VirtualClusterData.Companion.fromIntegral(false, mRequestType));
        } else if (mRequestType == VirtualClusterData.Type.EXTENDED_STATUS) {
            // An absent status marks the type unsupported and emits null rather than empty data.
            // Errors and later builds also emit null, so subscribers must accept null items.
            return request(
                    mRequestType,
                    connection.d2dOp().requestExtendedStatus(),
                    status -> {
                        if (!status.isPresent()) {
                            Timber.i("The virtual cluster request type [%s] returned absent meaning it's unsupported.",
                                    mRequestType);
                            mUnsupportedTypes.add(mRequestType);
                            return null;
                        }

                        return VirtualClusterData.Companion.fromIntegral(status.get(), mRequestType);
                    },
                    () -> null);
        } else if (mRequestType == VirtualClusterData.Type.INPUT_STATUS) {
            // Handled the same way as the extended status branch: an absent value, an error and
            // every later build all emit null.
            return request(
                    mRequestType,
                    connection.d2dOp().requestInputStatus(),
                    status -> {
                        if (!status.isPresent()) {
                            Timber.i("The virtual cluster request type [%s] returned absent meaning it's unsupported.",
                                    mRequestType);
                            mUnsupportedTypes.add(mRequestType);
                            return null;
                        }

                        return VirtualClusterData.Companion.fromIntegral(status.get(), mRequestType);
                    },
                    () -> null);
        }  else if (mRequestType.isD2DControlType()) {
            // Subscribes to the command use case's built observable inside this chain and turns
            // its Boolean into the data. The shared ExecuteCommandUseCase is prepared again on
            // each call. A control type missing from getMessageType's switch makes prepare throw
            // NullPointerException. Errors here pass through, and nothing is recorded in
            // mUnsupportedTypes.
            return mExecuteCommandUseCase
                    .prepare(getMessageType(mRequestType))
                    .buildUseCaseObservable()
                    .flatMap(status -> Observable.just(VirtualClusterData.Companion.fromIntegral(status.booleanValue(), mRequestType)));
        } else {
            // Types that match no branch emit a single null item.
            return Observable.just(null);
        }
    }

    /**
     * Unlike the status branches, an absent integer still produces data via fromIntegral, while
     * also marking the type. For example, a first BATTERY build that gets absent emits
     * fromIntegral(absent) and adds BATTERY. The next build emits the same absent result from
     * emptyFactory without subscribing.
     */
    private Observable<VirtualClusterData> requestD2DIntegral(final VirtualClusterData.Type type,
                                                              final Observable<Optional<Integer>> observable) {
        return request(
                type,
                observable,
                value -> {
                    if (!value.isPresent()) {
                        Timber.i("The virtual cluster request type [%s] returned absent meaning it's unsupported.", type);
                        mUnsupportedTypes.add(type);
                    }
                    return VirtualClusterData.Companion.fromIntegral(value, type);
                },
                () -> VirtualClusterData.Companion.fromIntegral(Optional.<Integer>absent(), type));
    }

    /**
     * Shared path for the request-based branches. emptyFactory supplies the result both when the
     * type is already known to be unsupported and when the device request fails.
     */
    private <T> Observable<VirtualClusterData> request(final VirtualClusterData.Type type,
                                                       final Observable<T> observable,
                                                       final Func1<T, VirtualClusterData> resultFactory,
                                                       final Func0<VirtualClusterData> emptyFactory) {
        if (mUnsupportedTypes.contains(type)) {
            return Observable.just(emptyFactory.call());
        }

        return observable
                .map(resultFactory)
                .onErrorReturn(e -> {
                    if (!(e instanceof NgmmStateMachineTimeoutException)) {
                        Timber.e(e, "Received an unexpected error for virtual cluster request of type [%s], assuming unsupported.", type);
                    }
                    mUnsupportedTypes.add(type);
                    return emptyFactory.call();
                });
    }

    /**
     * Maps each listed control type to the message of the same name; any other type returns null.
     */
    private D2DControlMessageType getMessageType(VirtualClusterData.Type type) {
        switch(type) {
            case FN_UNLOCK_ALL_REM1_ON:
                return D2DControlMessageType.FN_UNLOCK_ALL_REM1_ON;
            case FN_TRUNK_REM1_ON:
                return D2DControlMessageType.FN_TRUNK_REM1_ON;
            case FN_LOCK_REM1_ON:
                return D2DControlMessageType.FN_LOCK_REM1_ON;
            case FN_AUX1_REM1_ON:
                return D2DControlMessageType.FN_AUX1_REM1_ON;
            case FN_AUX2_REM1_ON:
                return D2DControlMessageType.FN_AUX2_REM1_ON;
            case FN_PANIC_REM1_ON:
                return D2DControlMessageType.FN_PANIC_REM1_ON;
            case FN_START_REM:
                return D2DControlMessageType.FN_START_REM;
            default:
                return null;
        }
    }

}
