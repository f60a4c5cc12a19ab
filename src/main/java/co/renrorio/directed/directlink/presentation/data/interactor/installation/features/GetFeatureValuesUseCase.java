/*
 * Fetches feature values from the API for the injected vehicle. prepare stores a firmware
 * selection and a system type on the instance. buildUseCaseObservable then maps each Session from
 * the session use case into a FetchFeatureValuesRequest and flat-maps that request into the
 * installation API's fetchFeatureValues call. Because that state is mutable, prepare must run
 * before building, and a later prepare replaces the earlier values. GetFeaturesUseCase uses this
 * class through that same prepare-then-build order.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchFeatureValuesRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.FeatureValuesResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFeatureValuesUseCase extends UseCase<List<FeatureValuesResponse>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    private final Vehicle mVehicle;


    /**
     * These start as null and only prepare sets them. They are read when each session arrives, not
     * when the observable is built.
     */
    private SystemType mSystemType;
    private FirmwareSelection mFirmware;

    @Inject
    public GetFeatureValuesUseCase(GetSessionUseCase getSessionUseCase,
                                   DirectedApi directedApi,
                                   Vehicle vehicle,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    public GetFeatureValuesUseCase prepare(
            FirmwareSelection firmware,
            SystemType systemType) {
        // Both checks run before either field is assigned, so a null argument throws
        // IllegalArgumentException and leaves any earlier values in place.
        Preconditions.checkArgument(firmware != null, "Firmware must be set.");
        Preconditions.checkArgument(systemType != null, "SystemType must be set.");

        this.mSystemType = systemType;
        this.mFirmware = firmware;

        // Returning this lets a caller chain prepare directly into building the observable.
        return this;
    }

    @Override
    protected Observable<List<FeatureValuesResponse>> buildUseCaseObservable() {

        // If prepare was never called, this fails when the observable is built, before any session
        // or network work starts.
        Preconditions.checkState(this.mSystemType != null,
                "SystemType must be set, did you forget to call Prepare?");

        Preconditions.checkState(this.mFirmware != null,
                "Firmware must be set, did you forget to call Prepare?");

        // The installation() call runs once, when the bound method reference is evaluated at build
        // time, not once per session. If the session observable emits twice, flatMap starts two
        // fetches and their results may interleave.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchConfigurationOptionsValuesRequest)
                .flatMap(mDirectedApi.installation()::fetchFeatureValues);
    }

    /**
     * The fields and the vehicle id are read when this runs, so a prepare call between building
     * and the session arriving changes the request that is sent.
     */
    private FetchFeatureValuesRequest createFetchConfigurationOptionsValuesRequest(Session session) {
        return new FetchFeatureValuesRequest(
                session,
                mFirmware,
                mSystemType,
                mVehicle.getId()
        );
    }
}
