/*
 * Fetches the vehicle makes available for one model year and the injected vehicle's product.
 * prepare stores the year, and buildUseCaseObservable checks that it was set. It then zips the
 * session and logged-in user into a FetchVehicleMakesRequest and flat-maps that request onto the
 * DirectedApi vehicle endpoint. Errors are not handled here and reach the subscriber.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleMakesRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMake;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetVehicleMakesUseCase extends UseCase<List<VehicleMake>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Injected vehicle whose product is read when the request is built, that is when the session
     * and user are zipped, not when prepare runs.
     */
    private final Vehicle mVehicle;

    /**
     * -1 means unset; prepare accepts only values above zero, so -1 can never be a stored year.
     * The year stays set across builds until prepare is called again.
     */
    private int mVehicleYear = -1;

    @Inject
    public GetVehicleMakesUseCase(GetSessionUseCase getSessionUseCase,
                                  GetLoggedInUserUseCase getLoggedInUserUseCase,
                                  DirectedApi directedApi,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    public GetVehicleMakesUseCase prepare(int vehicleYear) {
        // Example: prepare(2015) stores 2015, while prepare(0) or prepare(-1) throws
        // IllegalArgumentException and leaves the previous year unchanged.
        Preconditions.checkArgument(vehicleYear > 0, "Vehicle year must be strictly positive.");
        this.mVehicleYear = vehicleYear;
        return this;
    }

    @Override
    protected Observable<List<VehicleMake>> buildUseCaseObservable() {
        // Throws IllegalStateException while building, before any subscription, if prepare was
        // never called.
        Preconditions.checkState(
                mVehicleYear != -1,
                "Vehicle year must be set, did you forget to call prepare?"
        );
        // The method reference evaluates mDirectedApi.vehicle() once, here at build time;
        // fetchVehicleMakes then runs once per zipped session and user pair.
        return Observable
                .zip(
                        mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        this::createFetchVehicleMakesRequest
                )
                .flatMap(mDirectedApi.vehicle()::fetchVehicleMakes);
    }

    private FetchVehicleMakesRequest createFetchVehicleMakesRequest(Session session, User user) {
        return new FetchVehicleMakesRequest(
                user,
                session,
                mVehicle.getProduct(),
                mVehicleYear
        );
    }
}
