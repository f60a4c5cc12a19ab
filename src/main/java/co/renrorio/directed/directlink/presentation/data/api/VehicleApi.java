/*
 * Retrofit declarations for vehicle lookups and direct-wire data. Each method POSTs its request
 * object as the body to generic.asmx and emits a List of the parsed type through an rx Observable.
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

import com.ixsafen.voxxware.directLink.data.database.models.VehicleMake;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleModel;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleYear;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every method here returns a List, so even a lookup for one vehicle, by VIN or by id, arrives as
 * a list and callers must take the element out themselves.
 */
public interface VehicleApi {

    // --- API methods -----------------------------------------------------------------------------
    @POST("generic.asmx")
    Observable<List<VehicleByVinResponse>> fetchVehicleByVin(@Body FetchVehicleByVinRequest request);

    /**
     * Makes, models and years are parsed straight into classes from the database models package
     * instead of into response classes, so those classes' fields must line up with the response
     * body.
     */
    @POST("generic.asmx")
    Observable<List<VehicleMake>> fetchVehicleMakes(@Body FetchVehicleMakesRequest request);

    @POST("generic.asmx")
    Observable<List<VehicleModel>> fetchVehicleModels(@Body FetchVehicleModelsRequest request);

    @POST("generic.asmx")
    Observable<List<VehicleYear>> fetchVehicleYears(@Body FetchVehicleYearsRequest request);

    /**
     * The lookup by id has its own response class, separate from the one used for the VIN lookup.
     */
    @POST("generic.asmx")
    Observable<List<VehicleByIdResponse>> fetchVehicleById(@Body FetchVehicleByIdRequest request);

    /**
     * The direct-wire request and response types come from the "other" packages, yet the call uses
     * the same path and list shape as the vehicle lookups.
     */
    @POST("generic.asmx")
    Observable<List<DirectWireResponse>> fetchDirectWire(@Body FetchDirectWireRequest request);
}
