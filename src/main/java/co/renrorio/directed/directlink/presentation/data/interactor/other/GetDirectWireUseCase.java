/*
 * Fetches the list of direct wire responses for one vehicle. buildUseCaseObservable combines the
 * current session and logged-in user, adds the vehicle given at construction to form a
 * FetchDirectWireRequest, and sends it through the vehicle API. The list the API emits is passed
 * on unchanged, including an empty one.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.other;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.other.FetchDirectWireRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible for providing a collection of direct wire for the vehicle
 */

public class GetDirectWireUseCase extends UseCase<List<DirectWireResponse>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;

    /**
     * Fixed for the life of this instance, so every request built here names this same vehicle.
     */
    private final Vehicle mVehicle;


    @Inject
    public GetDirectWireUseCase(GetSessionUseCase getSessionUseCase,
                                GetLoggedInUserUseCase getLoggedInUserUseCase,
                                DirectedApi directedApi,
                                Vehicle vehicle,
                                ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mGetSessionUseCase = getSessionUseCase;
        this.mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        this.mDirectedApi = directedApi;

        this.mVehicle = vehicle;
    }

    @Override
    public Observable<List<DirectWireResponse>> buildUseCaseObservable() {
        // zip emits once it has both a session and a user, in that order; if either source
        // finishes empty, the vehicle API is never called.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(), this::createFetchFirmwaresRequest)
                .flatMap(mDirectedApi.vehicle()::fetchDirectWire);

    }


    /**
     * Despite its name, this builds a direct wire request; the user goes first, then the session,
     * then the stored vehicle.
     */
    private FetchDirectWireRequest createFetchFirmwaresRequest(Session session, User user) {

        return new FetchDirectWireRequest(user, session, mVehicle);
    }


}
