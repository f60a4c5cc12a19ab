/*
 * Fetches the list of vehicle years available for the product of the injected Vehicle. It combines
 * the current session and the logged-in user, builds a FetchVehicleYearsRequest from them, and
 * sends it to the vehicle endpoint of DirectedApi. The ThreadExecutor and PostExecutionThread go
 * to the UseCase base class.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleYearsRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleYear;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetch list of available years
 */

public class GetVehicleYearsUseCase extends UseCase<List<VehicleYear>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * The product is read from this Vehicle each time a request is built, not when the use case is
     * constructed, so later changes to the Vehicle are picked up.
     */
    private final Vehicle mVehicle;

    @Inject
    public GetVehicleYearsUseCase (GetSessionUseCase getSessionUseCase,
                                   GetLoggedInUserUseCase getLoggedInUserUseCase,
                                   DirectedApi directedApi,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   Vehicle vehicle){
        // The executor and post-execution thread are handed to UseCase, which owns the threading;
        // this class only builds the observable.
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    @Override
    protected Observable<List<VehicleYear>> buildUseCaseObservable(){
        // zip pairs the nth session emission with the nth user emission. If either source
        // completes empty, no request is made, and an error from either one ends the stream.
        // Because of the method reference, mDirectedApi.vehicle() is evaluated once, when this
        // observable is built. flatMap then sends each request and emits the years that come back.
        return Observable.
                zip(mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        this::createFetchVehicleYearsRequest).
                flatMap(mDirectedApi.vehicle()::fetchVehicleYears);
    }

    /**
     * Called by zip for each session and user pair. Note that the request constructor takes user
     * first, then session, then product.
     */
    private FetchVehicleYearsRequest createFetchVehicleYearsRequest(Session session,
                                                                    User user) {
        return new FetchVehicleYearsRequest(user, session, mVehicle.getProduct());
    }
}
