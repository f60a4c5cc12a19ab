/*
 * Fetches one vehicle from the remote API by its id. prepare() stores the id, and
 * buildUseCaseObservable() needs it to have been called first. The build step zips the logged-in
 * user, the session and the id into a FetchVehicleByIdRequest and sends it through the vehicle
 * API. It then turns the list reply into a single Vehicle with id, make, model and year. A null or
 * empty reply becomes a ServerFailureException error.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleByIdRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.vehicle.VehicleByIdResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Use case fetching an existing vehicle by its id.
 */
public class GetVehicleByIdUseCase extends UseCase<Vehicle> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set by prepare() and read later by the request builder, the error log and extractVehicle.
     * One instance therefore carries one id at a time.
     */
    private VehicleId mVehicleId;

    @Inject
    public GetVehicleByIdUseCase(final GetSessionUseCase getSessionUseCase,
                                 final GetLoggedInUserUseCase getLoggedInUserUseCase,
                                 final DirectedApi directedApi,
                                 final ThreadExecutor threadExecutor,
                                 final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    public GetVehicleByIdUseCase prepare(final VehicleId vehicleId) {
        // checkNotNull throws NullPointerException on a null id, so prepare() never stores null.
        mVehicleId = Preconditions.checkNotNull(vehicleId, "Vehicle ID must be set.");
        return this;
    }

    @Override
    public Observable<Vehicle> buildUseCaseObservable() {
        // Throws IllegalStateException if prepare() was never called.
        Preconditions.checkState(mVehicleId != null,
                   "Vehicle ID must be set, did you forget to call prepare?");

        // zip pairs one item from each source, and Observable.just emits only one, so at most one
        // request is built. If the user or session source completes without emitting, no request
        // is sent. An error from either source ends the stream with that error.
        return Observable.zip(mGetLoggedInUseCase.buildUseCaseObservable(),
                              mGetSessionUseCase.buildUseCaseObservable(),
                              Observable.just(mVehicleId),
                              this::createFetchVehicleByIdRequest)
                .flatMap(mDirectedApi.vehicle()::fetchVehicleById)
                .flatMap(this::transformResponse);
    }

    private FetchVehicleByIdRequest createFetchVehicleByIdRequest(final User user,
                                                                  final Session session,
                                                                  VehicleId vehicleId) {
        // The zipped vehicleId parameter holds the same value as mVehicleId, because it comes from
        // Observable.just(mVehicleId).
        return new FetchVehicleByIdRequest(user, session, mVehicleId);
    }

    private Observable<Vehicle> transformResponse(final List<VehicleByIdResponse> response) {

        // Both a null and an empty reply count as a server failure. The id is logged so the
        // failing lookup can be traced.
        if (response == null || response.isEmpty()) {

            Timber.e("The API was not able to get vehicle from id [%s].",
                     mVehicleId);

            return Observable.error(new ServerFailureException());

        }

        // Only the first response is used, and any further entries in the list are ignored.
        return Observable.just(extractVehicle(response.get(0)));
    }

    private Vehicle extractVehicle(final VehicleByIdResponse response) {

        final Vehicle vehicle = new Vehicle();

        // The id comes from the prepared value, not from the response. Notes, make id and the OEM
        // remote flag are not copied here.
        vehicle.setId(mVehicleId);
        vehicle.setMake(response.getVehicleMake());
        vehicle.setModel(response.getVehicleModel());
        vehicle.setYear(response.getVehicleYear());

        return vehicle;
    }
}
