/*
 * Looks up a previous installation on the server for the injected vehicle and a firmware id given
 * through prepare. The chain works in four steps. It takes the session from the session use case,
 * builds a request from the session, vehicle and firmware id, and sends it through the API's
 * installation endpoint. It then reduces the returned list to its first element. prepare must run
 * before execution. A null or empty list becomes a PreviousInstallationNotFoundException error.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchPreviousInstallationByKitIdRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.exception.installation.PreviousInstallationNotFoundException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetPreviousInstallationByKitIdUseCase extends UseCase<PreviousInstallationResponse> {

    /**
     * Marks a firmware id that has not been prepared. Because of this, -1 cannot be used as a real
     * firmware id; it would fail the check in buildUseCaseObservable.
     */
    private final static int NOT_SET = -1;

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final Vehicle mVehicle;
    /**
     * Starts as NOT_SET, so building the observable on a new instance fails until prepare has run.
     */
    private int mFirmwareId = NOT_SET;

    @Inject
    public GetPreviousInstallationByKitIdUseCase(DirectedApi directedApi, GetSessionUseCase getSessionUseCase,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);

        mDirectedApi = directedApi;
        mGetSessionUseCase = getSessionUseCase;
        mVehicle = vehicle;
    }

    /**
     * Prepares the use case's parameters
     *
     * @return this use case
     */
    public GetPreviousInstallationByKitIdUseCase prepare(int firmwareId) {
        // There is no range check; any value other than -1 satisfies the precondition.
        mFirmwareId = firmwareId;

        return this;
    }

    @Override
    protected Observable<PreviousInstallationResponse> buildUseCaseObservable() {
        // Guava's checkState throws IllegalStateException when the observable is built, before any
        // request is made.
        Preconditions.checkState(mFirmwareId != NOT_SET, "Firmware id must be set, did you call prepare?");

        // The session use case's observable is composed into this chain instead of being executed
        // on its own, so the session lookup happens within this use case's subscription.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchPreviousInstallationRequest)
                .flatMap(mDirectedApi.installation()::fetchPreviousInstallationByKitId)
                .flatMap(this::transformResponse);
    }

    private FetchPreviousInstallationByKitIdRequest createFetchPreviousInstallationRequest(Session session) {
        // Reads mFirmwareId when the session arrives, so it uses the value from the last prepare
        // call made before that point.
        return new FetchPreviousInstallationByKitIdRequest(session, mVehicle, mFirmwareId);
    }

    private Observable<PreviousInstallationResponse> transformResponse(List<PreviousInstallationResponse> responses) {
        if ((responses == null) || (responses.isEmpty())) {
            // The log shows the vehicle's kit id, not the firmware id.
            Timber.d("Did not find any previous installation for vehicle kit id [%d].", mVehicle.getKitId());
            return Observable.error(new PreviousInstallationNotFoundException());
        }

        if (responses.size() > 1) {
            // Extra entries are dropped after a warning; a list of three responses yields only
            // index 0.
            Timber.w("More than one previous installation returned, keeping first one only.");
        }

        return Observable.just(responses.get(0));
    }
}
