/*
 * Declares four device-related Retrofit calls: firmware list, firmware summary, firmware revision
 * history and product lookup. Each POSTs its request object as the body to one shared relative
 * path, so on the wire the calls differ only by body. Each returns an Observable list of parsed
 * results.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwareRevisionHistoryRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwareSummaryRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.device.FetchProductResponse;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareSummary;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DeviceApi {

    @POST("generic.asmx")
    Observable<List<Firmware>> fetchFirmwares(@Body FetchFirmwaresRequest fetchFirmwaresRequest);

    @POST("generic.asmx")
    Observable<List<FirmwareSummary>> fetchFirmwareSummary(@Body FetchFirmwareSummaryRequest fetchFirmwareSummaryRequest);

    @POST("generic.asmx")
    Observable<List<FirmwareRevision>> fetchFirmwareRevisionHistory(@Body FetchFirmwareRevisionHistoryRequest fetchFirmwareRevisionHistoryRequest);

    /**
     * Unlike the other three methods, this one yields a class from the response package instead of
     * a device model class.
     */
    @POST("generic.asmx")
    Observable<List<FetchProductResponse>> fetchProduct(@Body FetchProductRequest fetchProductRequest);

}
