/*
 * Reads the vehicle linked to a connected Ds4Device and fills it in from the DirectedApi, emitting
 * a list of vehicles. The session and logged-in user are zipped into a Data pair, and an installer
 * connection is opened on the device set by prepare. Three sources are then tried in order: the
 * kit id reported by the device, then a VIN requested from it, then a placeholder list holding one
 * empty Vehicle. Any error reaching the end of the chain is also turned into that placeholder
 * list. prepare must be called before the zip emits, because the device is read only at that
 * moment.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.vehicle;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleByIdRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.vehicle.VehicleByIdResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.ixsafen.voxxware.ble.ngmm.Ds4Device;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleVin;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetVehicleFromDeviceUseCase extends UseCase<List<Vehicle>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final GetVehicleByVinUseCase mGetVehicleByVinUseCase;
    private final DirectedApi mDirectedApi;

    /**
     * Set by prepare and read only when fetchVehicleInformation runs, so it must be non-null by
     * the time the session and user are zipped.
     */
    private Ds4Device mNgmmDevice;

    @Inject
    public GetVehicleFromDeviceUseCase(GetSessionUseCase getSessionUseCase,
                                       GetLoggedInUserUseCase getLoggedInUserUseCase,
                                       GetVehicleByVinUseCase getVehicleByVinUseCase,
                                       DirectedApi directedApi,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mGetVehicleByVinUseCase = getVehicleByVinUseCase;
        mDirectedApi = directedApi;
    }

    public GetVehicleFromDeviceUseCase prepare(Ds4Device ngmmDevice) {
        // A null device is rejected at once with a NullPointerException; returning this lets
        // callers chain prepare with buildUseCaseObservable.
        mNgmmDevice = Preconditions.checkNotNull(ngmmDevice, "NgmmDevice must be set.");
        return this;
    }

    @Override
    protected Observable<List<Vehicle>> buildUseCaseObservable() {
        return Observable
                .zip(
                        mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        Data::new)
                .flatMap(this::fetchVehicleInformation)
                .onErrorReturn(e -> {
                    // Errors from the session or user sources, from opening the connection, or
                    // from reading the kit id or VIN land here. They yield the same
                    // one-empty-Vehicle list as the no-data case, so callers cannot tell the two
                    // apart. An error while reading the kit id skips the VIN attempt entirely.
                    Timber.d(e, "An error occurred while getting the vehicle information.");
                    return Lists.newArrayList(new Vehicle());
                });
    }

    private Observable<List<Vehicle>> fetchVehicleInformation(Data data) {
        // The sources are chained with switchIfEmpty, so each later one is subscribed only when
        // the previous one completes without emitting. For example, a device reporting no kit id
        // but a VIN leaves the first source empty, and the second emits the VIN lookup result. The
        // placeholder then never runs.
        return mNgmmDevice
                .openInstallerConnection()
                .flatMap(ds4DeviceConnection ->
                        maybeExtractVehicleFromXpressKitId(data, ds4DeviceConnection)
                                .switchIfEmpty(maybeExtractVehicleFromVin(ds4DeviceConnection))
                                .switchIfEmpty(Observable.fromCallable(() -> {
                                    // fromCallable defers both this log and the placeholder list
                                    // until the two earlier sources have come up empty.
                                    Timber.d("Unable to extract vehicle information from device [%s].", mNgmmDevice);
                                    return Lists.newArrayList(new Vehicle());
                                }))
                );
    }

    private Observable<List<Vehicle>> maybeExtractVehicleFromXpressKitId(Data data, Ds4DeviceConnection ds4DeviceConnection) {
        return ds4DeviceConnection
                .utilityOp()
                .xpressKitId()
                .flatMap(xpKitId -> {
                    // An absent kit id completes empty so that fetchVehicleInformation falls
                    // through to the VIN attempt.
                    if (!xpKitId.isPresent()) {
                        return Observable.empty();
                    }

                    // A reported kit id marks the vehicle as previously installed, and its last
                    // two bytes hold the vehicle id that is looked up. toList wraps the single
                    // fetched vehicle into a one-element list.
                    Vehicle vehicle = new Vehicle();
                    vehicle.setHasPreviousInstallation(true);
                    vehicle.setId(new VehicleId(NvfsVariable.Companion.extractVehicleId(xpKitId.get())));
                    return fetchVehicleFromId(data.session, data.user, vehicle)
                            .toList();
                });
    }

    private Observable<List<Vehicle>> maybeExtractVehicleFromVin(Ds4DeviceConnection ds4DeviceConnection) {
        // Passes a 200 millisecond wait to the VIN request. Errors from this request are not
        // handled here and reach the outer handler in buildUseCaseObservable.
        return ds4DeviceConnection
                .d2dOp()
                .requestVin(200L, TimeUnit.MILLISECONDS)
                .flatMap(vin -> {
                    // An absent VIN completes empty, letting the placeholder source run.
                    if (!vin.isPresent()) {
                        return Observable.empty();
                    }
                    return fetchVehicleFromVin(VehicleVin.Companion.of(vin.get()));
                });
    }

    /**
     * Fills the given vehicle in place from the first API response. It emits that same vehicle
     * even when the response list is empty or the call fails, so a present kit id never falls
     * through to the VIN path.
     */
    private Observable<Vehicle> fetchVehicleFromId(Session session, User user, Vehicle vehicle) {
        VehicleId vehicleId = vehicle.getId();
        Timber.d("Getting vehicle information for vehicle id [%s].", vehicleId);
        return mDirectedApi
                .vehicle()
                .fetchVehicleById(new FetchVehicleByIdRequest(user, session, vehicleId))
                .map(vehicleByIdResponseList -> {
                    // With no response, the vehicle keeps only the id and previous-installation
                    // flag set by the caller.
                    if (vehicleByIdResponseList.size() == 0) {
                        Timber.e("The API was not able to get vehicle from id [%s].", vehicleId);
                        return vehicle;
                    }

                    // Only the first response is used; any further entries are ignored.
                    VehicleByIdResponse vehicleByIdResponse = vehicleByIdResponseList.get(0);
                    vehicle.setMake(vehicleByIdResponse.getVehicleMake());
                    vehicle.setModel(vehicleByIdResponse.getVehicleModel());
                    vehicle.setYear(vehicleByIdResponse.getVehicleYear());
                    vehicle.setNote(vehicleByIdResponse.getVehicleNotes());
                    vehicle.setHasOemRemoteFunctionality(vehicleByIdResponse.isVehicleHasOemRemoteFunctionality());
                    return vehicle;
                })
                .onErrorReturn(e -> {
                    // API failures are logged and swallowed, and the vehicle is returned as filled
                    // so far.
                    Timber.e(e, "An error occurred while retrieving vehicle information for id [%s].", vehicleId);
                    return vehicle;
                });
    }

    /**
     * Fetch the vehicle information using the given VIN.
     *
     * @param vin The VIN to use to retrieve the vehicle id.
     * @return A list of vehicle matching the given VIN, or nothing if the lookup fails.
     */
    private Observable<List<Vehicle>> fetchVehicleFromVin(VehicleVin vin) {
        Timber.d("Getting vehicle id from VIN [%s].", vin);
        // first() takes one emission. If the VIN use case completes without emitting, first()
        // signals NoSuchElementException, and onErrorResumeNext turns that into an empty result as
        // well, so the placeholder source runs.
        return mGetVehicleByVinUseCase
                .prepare(vin)
                .buildUseCaseObservable()
                .first()
                .doOnNext(vehicles -> setVehicleVin(vin, vehicles))
                .onErrorResumeNext(e -> {
                    Timber.e(e, "Unable to retrieve vehicle information from VIN [%s].", vin);
                    return Observable.empty();
                });
    }

    /**
     * Stamps the VIN onto each returned vehicle in place; an empty list is left untouched.
     */
    private void setVehicleVin(VehicleVin vin, List<Vehicle> vehicles) {
        for (Vehicle vehicle : vehicles) {
            vehicle.setVin(vin);
        }
    }

    /**
     * Pairs the zipped session and user so both reach fetchVehicleInformation as one argument;
     * only the kit id path reads them.
     */
    private static class Data {

        public Session session;
        public User user;

        public Data(Session session, User user) {
            this.session = session;
            this.user = user;
        }
    }

}
