/*
 * Wraps a VehicleApi behind the same interface, routing every vehicle and direct-wire call through
 * the request(...) helper inherited from AbstractApiCalls. The constructor passes the session and
 * re-login use cases up to that base class and keeps the delegate. Each override forwards its
 * request unchanged to the delegate and returns request(...) applied to the Observable the
 * delegate gives back, without changing the List element type.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.other.FetchDirectWireRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleByIdRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleByVinRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleMakesRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleModelsRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.vehicle.FetchVehicleYearsRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.vehicle.VehicleByIdResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.vehicle.VehicleByVinResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import com.ixsafen.voxxware.directLink.data.database.models.VehicleMake;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleModel;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleYear;

import java.util.List;

import rx.Observable;

public class VehicleApiCalls extends AbstractApiCalls implements VehicleApi {

    /**
     * The delegate is assigned once in the constructor and not checked for null, so a missing
     * instance only fails when a method is first called.
     */
    VehicleApi mVehicleApi;

    /**
     * super(...) must run before the delegate is stored, which gives AbstractApiCalls its use
     * cases.
     */
    public VehicleApiCalls(GetSessionUseCase getSessionUseCase,
            PerformReLoginUseCase performReLoginUseCase, VehicleApi vehicleApi) {
        // --- inheritance
        super(getSessionUseCase, performReLoginUseCase);

        // --- this API
        mVehicleApi = vehicleApi;
    }

    /**
     * This lookup keeps its result as a List even though a VIN lookup names one vehicle, exactly
     * as the interface declares.
     */
    @Override
    public Observable<List<VehicleByVinResponse>> fetchVehicleByVin(
            FetchVehicleByVinRequest request) {
        return request(mVehicleApi.fetchVehicleByVin(request));
    }

    /**
     * Makes, models and years come back as database model lists with no conversion in this class.
     */
    @Override
    public Observable<List<VehicleMake>> fetchVehicleMakes(FetchVehicleMakesRequest request) {
        return request(mVehicleApi.fetchVehicleMakes(request));
    }

    @Override
    public Observable<List<VehicleModel>> fetchVehicleModels(FetchVehicleModelsRequest request) {
        return request(mVehicleApi.fetchVehicleModels(request));
    }

    @Override
    public Observable<List<VehicleYear>> fetchVehicleYears(FetchVehicleYearsRequest request) {
        return request(mVehicleApi.fetchVehicleYears(request));
    }

    /**
     * Like the VIN lookup, the id lookup still yields a List.
     */
    @Override
    public Observable<List<VehicleByIdResponse>> fetchVehicleById(FetchVehicleByIdRequest request) {
        return request(mVehicleApi.fetchVehicleById(request));
    }

    /**
     * Direct-wire data follows the same forwarding pattern, even though its types come from the
     * "other" request and response packages.
     */
    @Override
    public Observable<List<DirectWireResponse>> fetchDirectWire(FetchDirectWireRequest request) {
        return request(mVehicleApi.fetchDirectWire(request));
    }
}
