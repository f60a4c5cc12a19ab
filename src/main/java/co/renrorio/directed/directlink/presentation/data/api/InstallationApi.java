/*
 * Declares the installation-side Retrofit calls: firmware blob and Nvfs auth signature fetches,
 * temperature sensor and remote lookups, previous-installation reads and writes, kit dump updates,
 * and feature name and value fetches. Every method POSTs its request object as the body to the
 * same relative path and returns an Observable of a list. Only the body type and the expected
 * response type tell the calls apart. DirectedApi passes an implementation of this interface to
 * InstallationApiCalls together with the shared session and re-login use cases.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchFeatureNamesRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchFeatureValuesRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchFirmwareBlobRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchNvfsAuthSignatureRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchPreviousInstallationByKitIdRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchPreviousInstallationRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchRemoteBrandsRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchRemotesRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchTempSensorsRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.GetRemoteRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.InsertPreviousInstallationRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.ListPreviousInstallationsRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.UpdateFavoriteInstallationRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.UpdateKitDumpRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.FeatureNamesResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.FeatureValuesResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.GetRemoteResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.InsertPreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.NvfsAuthSignatureResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.UpdateFavoriteInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.UpdateKitDumpResponse;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;

import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface InstallationApi {

    @POST("generic.asmx")
    Observable<List<NvfsAuthSignatureResponse>> fetchNvfsAuthSignature(@Body FetchNvfsAuthSignatureRequest fetchNvfsAuthSignatureRequest);

    /**
     * The only method typed with ArrayList instead of List, so an implementing class must declare
     * the same ArrayList return type to override it.
     */
    @POST("generic.asmx")
    Observable<ArrayList<TempSensorsResponse>> fetchTempSensors(@Body FetchTempSensorsRequest fetchTempSensorsRequest);

    /**
     * Returns a type from the BLE flashing command package rather than a data-layer model, so the
     * server reply is parsed straight into that type.
     */
    @POST("generic.asmx")
    Observable<List<FirmwareBlob>> fetchFirmwareBlob(@Body FetchFirmwareBlobRequest fetchFirmwareBlobRequest);

    @POST("generic.asmx")
    Observable<List<Remote>> fetchRemotes(@Body FetchRemotesRequest fetchRemotesRequest);

    @POST("generic.asmx")
    Observable<List<RemoteBrand>> fetchRemoteBrands(@Body FetchRemoteBrandsRequest fetchRemoteBrandsRequest);

    @POST("generic.asmx")
    Observable<List<PreviousInstallationResponse>> fetchPreviousInstallation(@Body FetchPreviousInstallationRequest fetchPreviousInstallationRequest);

    /**
     * This lookup and the one above differ only in request type and share the
     * PreviousInstallationResponse result, so callers can handle either reply the same way.
     */
    @POST("generic.asmx")
    Observable<List<PreviousInstallationResponse>> fetchPreviousInstallationByKitId(@Body FetchPreviousInstallationByKitIdRequest fetchPreviousInstallationByKitIdRequest);

    /**
     * Returns PreviousInstallationResultResponse, a different type from the single-installation
     * fetches above.
     */
    @POST("generic.asmx")
    Observable<List<PreviousInstallationResultResponse>> listPreviousInstallations(@Body ListPreviousInstallationsRequest listPreviousInstallationsRequest);

    @POST("generic.asmx")
    Observable<List<UpdateFavoriteInstallationResponse>> updateFavoriteInstallation(@Body UpdateFavoriteInstallationRequest updateFavoriteInstallationRequest);

    /**
     * Writes such as this insert, the favorite update above and the kit dump update below still
     * reply with a list of response objects, the same as the reads.
     */
    @POST("generic.asmx")
    Observable<List<InsertPreviousInstallationResponse>> insertPreviousInstallation(@Body InsertPreviousInstallationRequest insertPreviousInstallationRequest);

    @POST("generic.asmx")
    Observable<List<UpdateKitDumpResponse>> updateKitDump(@Body UpdateKitDumpRequest kitDumpRequest);

    /**
     * Despite its fetch prefix, this takes a GetRemoteRequest and returns GetRemoteResponse,
     * separate from fetchRemotes, which yields Remote models.
     */
    @POST("generic.asmx")
    Observable<List<GetRemoteResponse>> fetchGetRemote(@Body GetRemoteRequest getRemoteRequest);

    @POST("generic.asmx")
    Observable<List<FeatureNamesResponse>> fetchFeatureNames(@Body FetchFeatureNamesRequest fetchFeatureNamesRequest);

    /**
     * Feature names and values are fetched by two separate calls, each with its own request and
     * response types.
     */
    @POST("generic.asmx")
    Observable<List<FeatureValuesResponse>> fetchFeatureValues(@Body FetchFeatureValuesRequest fetchFeatureValuesRequest);
}
