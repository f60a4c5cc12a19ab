/*
 * Looks up the vehicles matching a VIN through the remote API. prepare() stores the VIN and must
 * be called before buildUseCaseObservable(). The build step takes the session, builds a request
 * from the VIN's value() and calls fetchVehicleByVin. It then checks the reply list: null or empty
 * gives VinNotFoundServerFailureException, and any entry flagged not found gives
 * VinNotFoundException carrying the VIN. Otherwise the entries that pass hasBeenFound are turned
 * into Vehicles, each with its own id and make id from the response.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleByVinRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.vehicle.VehicleByVinResponse;
import co.renrorio.directed.directlink.presentation.data.exception.VinNotFoundException;
import co.renrorio.directed.directlink.presentation.data.exception.api.VinNotFoundServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMakeId;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleVin;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case fetching the vehicles matching a VIN.
 */
public class GetVehicleByVinUseCase extends UseCase<List<Vehicle>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set by prepare() and read by the request builder and by the not-found error, so one instance
     * handles one VIN at a time.
     */
    private VehicleVin mVehicleVin;

    @Inject
    public GetVehicleByVinUseCase(final GetSessionUseCase getSessionUseCase,
                                  final DirectedApi directedApi,
                                  final ThreadExecutor threadExecutor,
                                  final PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    public GetVehicleByVinUseCase prepare(final VehicleVin vehicleVin) {
        // A null VIN is rejected with NullPointerException here instead of failing later while the
        // request is built.
        mVehicleVin = Preconditions.checkNotNull(vehicleVin, "Vehicle vin must be set.");
        return this;
    }

    @Override
    protected Observable<List<Vehicle>> buildUseCaseObservable() {
        // Throws IllegalStateException if prepare() was not called.
        Preconditions.checkState(mVehicleVin != null,
                   "Vehicle vin must be set, did you forget to call prepare?");

        // Only the session is needed here, unlike the fetch by id, which also zips in the
        // logged-in user. Each session item the source emits triggers one request.
        return mGetSessionUseCase
            .buildUseCaseObservable()
            .map(this::createFetchVehicleIdByVinRequest)
            .flatMap(mDirectedApi.vehicle()::fetchVehicleByVin)
            .flatMap(this::transformResponse);
    }

    private FetchVehicleByVinRequest createFetchVehicleIdByVinRequest(final Session session) {
        return new FetchVehicleByVinRequest(session, mVehicleVin.value());
    }

    private Observable<List<Vehicle>> transformResponse(
            final List<VehicleByVinResponse> responses) {

        // A null or empty reply is reported as a server-side not-found failure, which is a
        // different exception from the per-entry not-found check below.
        if (responses == null || responses.isEmpty()) {
            return Observable.error(new VinNotFoundServerFailureException());
        }

        // A single not-found entry fails the whole lookup. For example, with three responses of
        // which one is not found, the stream errors and no list is emitted, even though two
        // vehicles were found.
        if (hasAnyNotFound(responses)) {
            return Observable.error(new VinNotFoundException(mVehicleVin));
        }

        // If no entry passes hasBeenFound, the emitted list is empty and no error is raised.
        return Observable.just(extractVehicle(responses));
    }

    private boolean hasAnyNotFound(final List<VehicleByVinResponse> responses) {
        // Iterables.any stops at the first entry for which isNotFound returns true.
        return Iterables.any(responses, VehicleByVinResponse::isNotFound);
    }

    private List<Vehicle> extractVehicle(final List<VehicleByVinResponse> responses) {

        // The filtered and transformed view is copied into a new ArrayList, so the result is a
        // built list in the reply's order. toVehicle runs once per kept entry during the copy.
        return Lists.newArrayList(FluentIterable.from(responses)
                                                .filter(VehicleByVinResponse::hasBeenFound)
                                                .transform(this::toVehicle));

    }

    /**
     * The id and make id come from the response. Unlike the fetch by id, the note and the OEM
     * remote flag are copied.
     */
    private Vehicle toVehicle(final VehicleByVinResponse response) {
        final Vehicle vehicle = new Vehicle();

        // The id is taken from each response, so vehicles in the returned list can carry different
        // ids.
        vehicle.setId(new VehicleId(response.getVehicleId()));
        vehicle.setMakeId(new VehicleMakeId(response.getVehicleMakeId()));
        vehicle.setYear(response.getVehicleYear());
        vehicle.setMake(response.getVehicleMake());
        vehicle.setModel(response.getVehicleModel());
        vehicle.setNote(response.getVehicleNotes());
        vehicle.setHasOemRemoteFunctionality(response.isVehicleHasOemRemoteFunctionality());

        return vehicle;
    }
}
