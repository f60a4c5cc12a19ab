/*
 * Declares the error-report call as a Retrofit POST that sends the report request as the body and
 * returns an Observable list of report responses.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.core.ReportErrorRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.core.ReportErrorResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ExceptionApi {

    @POST("generic.asmx")
    Observable<List<ReportErrorResponse>> reportException(@Body ReportErrorRequest reportErrorRequest);

}
