/*
 * Fetches the list of feature names for a chosen firmware and system type through the installation
 * part of the API. prepare must be called with both values before the use case runs. When run, it
 * obtains the current session, turns it into a request that also carries the injected vehicle's
 * product and id and a flag derived from the installation's ports, and emits the API's response.
 * The vehicle and installation are injected once, but their data is read only when a request is
 * built.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.features;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchFeatureNamesRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.FeatureNamesResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.helper.Constants;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFeatureNamesUseCase extends UseCase<List<FeatureNamesResponse>> {

    /**
     * Its observable is built directly and chained into this one, so the session step runs as part
     * of this use case's stream.
     */
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    private final Vehicle mVehicle;
    private final Installation mInstallation;

    /**
     * Left null until prepare sets it; building the observable without prepare fails with an
     * IllegalStateException.
     */
    private SystemType mSystemType;
    /**
     * Like the system type, this is mutable and shared by every run until prepare replaces it.
     */
    private FirmwareSelection mFirmware;

    @Inject
    public GetFeatureNamesUseCase(GetSessionUseCase getSessionUseCase,
                                  DirectedApi directedApi,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  Vehicle vehicle,
                                  Installation installation) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
        mInstallation = installation;
    }

    /**
     * A null argument throws an IllegalArgumentException before any field changes. Because the
     * firmware is checked first, a call with both values null reports the firmware message.
     * Returns this for chaining.
     */
    public GetFeatureNamesUseCase prepare(FirmwareSelection firmware, SystemType systemType) {
        Preconditions.checkArgument(firmware != null, "Firmware must be set.");
        Preconditions.checkArgument(systemType != null, "SystemType must be set.");
        mSystemType = systemType;
        mFirmware = firmware;
        return this;
    }

    @Override
    protected Observable<List<FeatureNamesResponse>> buildUseCaseObservable() {
        // These checks run each time the observable is built, so a missing prepare fails at build
        // time rather than inside the stream.
        Preconditions.checkState(mSystemType != null, "SystemType must be set, did you forget to call Prepare?");
        Preconditions.checkState(mFirmware != null, "Firmware must be set, did you forget to call Prepare?");

        // Each emitted Session is mapped to a request and then flat-mapped into the API call, so
        // the API result becomes the emitted value. An error from the session step reaches the
        // subscriber without any request being made.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchConfigurationOptionsNamesRequest)
                .flatMap(mDirectedApi.installation()::fetchFeatureNames);
    }

    /**
     * The ports list is read from the installation each time a session arrives, so changes made
     * between runs are reflected in the request.
     */
    private FetchFeatureNamesRequest createFetchConfigurationOptionsNamesRequest(Session session) {
        // Check if port 5 is selected in either of the first two ports.
        final ArrayList<Byte> ports = mInstallation.getPorts();
        // The size guards keep an empty or one-element list from being indexed out of range. For
        // example, an empty list gives false, and a list of one element compares only index 0. A
        // list whose THIRD_PARTY value is at index 2 also gives false, because only the first two
        // entries are examined.
        final boolean hasPortFive =
                (ports.size() > 0 && ports.get(0) == Constants.D2DPorts.THIRD_PARTY) || (ports.size() > 1 && ports.get(1) == Constants.D2DPorts.THIRD_PARTY);

        // Combines the session, the prepared firmware and system type, and the vehicle's product
        // and id with the port flag, in the constructor's argument order.
        return new FetchFeatureNamesRequest(session, mFirmware, mVehicle.getProduct(),
                mSystemType, mVehicle.getId(), hasPortFive);
    }

}
