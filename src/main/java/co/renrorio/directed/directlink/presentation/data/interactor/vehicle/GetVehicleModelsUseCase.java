/*
 * Fetches the vehicle models for one make and model year, scoped to the injected vehicle's
 * product. prepare stores the make id and year, and buildUseCaseObservable checks that both were
 * set. It then zips the session and logged-in user into a FetchVehicleModelsRequest and flat-maps
 * that request onto the DirectedApi vehicle endpoint. Errors from the session, user or API sources
 * pass through to the subscriber.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleModelsRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMakeId;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetVehicleModelsUseCase extends UseCase<List<VehicleModel>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    private final Vehicle mVehicle;

    /**
     * Null until prepare succeeds; together with mVehicleYear it is kept across builds until
     * prepare is called again.
     */
    private VehicleMakeId mVehicleMakeId;
    /**
     * -1 marks an unset year, since prepare accepts only positive years.
     */
    private int mVehicleYear = -1;

    @Inject
    public GetVehicleModelsUseCase(GetSessionUseCase getSessionUseCase,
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

    public GetVehicleModelsUseCase prepare(VehicleMakeId vehicleMakeId, int vehicleYear) {
        // The year is checked first, and both fields are assigned only after the make id passes
        // its null check, so a failing call leaves earlier values in place. Example:
        // prepare(makeId, 2018) stores both, while prepare(null, 2018) throws NullPointerException
        // and stores neither.
        Preconditions.checkArgument(vehicleYear > 0, "Vehicle year must be strictly positive.");
        this.mVehicleMakeId = Preconditions.checkNotNull(vehicleMakeId, "Vehicle make id must be set.");
        this.mVehicleYear = vehicleYear;
        return this;
    }

    @Override
    protected Observable<List<VehicleModel>> buildUseCaseObservable() {
        // Both checks throw IllegalStateException at build time, before anything is subscribed.
        Preconditions.checkState(
                mVehicleMakeId != null,
                "Vehicle make id must be set, did you forget to call prepare?"
        );
        Preconditions.checkState(
                mVehicleYear != -1,
                "Vehicle year must be set, did you forget to call prepare?"
        );
        // mDirectedApi.vehicle() is evaluated once, when the method reference is created;
        // fetchVehicleModels then runs for each zipped session and user pair.
        return Observable
                .zip(
                        mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        this::createFetchVehicleModelsRequest
                )
                .flatMap(mDirectedApi.vehicle()::fetchVehicleModels);
    }

    /**
     * Reads the vehicle's product and the prepared fields at the moment the zip emits, so a
     * prepare call made between building and that emission changes the request.
     */
    private FetchVehicleModelsRequest createFetchVehicleModelsRequest(Session session, User user) {
        return new FetchVehicleModelsRequest(
                user,
                session,
                mVehicle.getProduct(),
                mVehicleYear,
                mVehicleMakeId
        );
    }
}
