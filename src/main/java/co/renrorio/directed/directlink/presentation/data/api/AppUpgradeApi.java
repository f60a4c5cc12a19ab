/*
 * Declares the single app-upgrade call as a Retrofit interface: the request object is sent as the
 * body of a POST, and the reply arrives as an Observable list.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.app.version.FetchAppUpgradeVersionRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.app.version.AppUpgradeResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AppUpgradeApi {

    @POST("generic.asmx")
    Observable<List<AppUpgradeResponse>> fetchAppUpgrade(@Body FetchAppUpgradeVersionRequest fetchAppUpgradeVersionRequest);
}
