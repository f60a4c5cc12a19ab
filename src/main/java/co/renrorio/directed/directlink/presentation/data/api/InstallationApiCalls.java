/*
 * Wraps an InstallationApi behind the same interface, so callers can use the wrapper anywhere an
 * InstallationApi is expected. Each method asks the wrapped instance for the Observable that
 * describes its call, then returns what the inherited request(...) makes of it. The session and
 * re-login use cases go to AbstractApiCalls through the constructor, so any session-related
 * behaviour belongs to request(...) and not to this class. No method here adds mapping, filtering
 * or error handling of its own, and each keeps the element type the wrapped interface declares.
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
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;

import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Because this class both implements InstallationApi and holds one, any method added to the
 * interface must also be added here, following the same delegate-then-request pattern, or the
 * class will not compile.
 */
public class InstallationApiCalls extends AbstractApiCalls implements InstallationApi {

    /**
     * Set once in the constructor and never null-checked, so passing null only shows up as a
     * NullPointerException on the first method call.
     */
    InstallationApi mInstallationApi;

    /**
     * Java requires super(...) to run first, so the two use cases reach AbstractApiCalls before
     * the delegate is stored.
     */
    public InstallationApiCalls(
            GetSessionUseCase getSessionUseCase,
            PerformReLoginUseCase performReLoginUseCase,
            InstallationApi installationApi) {
        // --- inheritance
        super(getSessionUseCase, performReLoginUseCase);

        // --- this API
        mInstallationApi = installationApi;
    }

    /**
     * The delegate is called as soon as this method runs, but when any work actually starts
     * depends on the Observable it returns and on how request(...) uses it.
     */
    @Override
    public Observable<List<FeatureNamesResponse>> fetchFeatureNames(FetchFeatureNamesRequest request) {
        return request(mInstallationApi.fetchFeatureNames(request));
    }

    @Override
    public Observable<List<FeatureValuesResponse>> fetchFeatureValues(FetchFeatureValuesRequest request) {
        return request(mInstallationApi.fetchFeatureValues(request));
    }

    @Override
    public Observable<List<FirmwareBlob>> fetchFirmwareBlob(FetchFirmwareBlobRequest request) {
        // FirmwareBlob comes from the BLE flashing package rather than from the response package,
        // and it is passed through as that model with no conversion here.
        return request(mInstallationApi.fetchFirmwareBlob(request));
    }

    /**
     * This lookup and the kit-id lookup below return the same PreviousInstallationResponse element
     * type and differ only in the request object, so one consumer can handle both results.
     */
    @Override
    public Observable<List<PreviousInstallationResponse>> fetchPreviousInstallation(FetchPreviousInstallationRequest request) {
        return request(mInstallationApi.fetchPreviousInstallation(request));
    }

    @Override
    public Observable<List<PreviousInstallationResponse>> fetchPreviousInstallationByKitId(FetchPreviousInstallationByKitIdRequest request) {
        return request(mInstallationApi.fetchPreviousInstallationByKitId(request));
    }

    @Override
    public Observable<List<NvfsAuthSignatureResponse>> fetchNvfsAuthSignature(FetchNvfsAuthSignatureRequest request) {
        return request(mInstallationApi.fetchNvfsAuthSignature(request));
    }

    /**
     * Remote and RemoteBrand are model classes rather than response classes, and they are returned
     * exactly as the delegate emits them.
     */
    @Override
    public Observable<List<Remote>> fetchRemotes(FetchRemotesRequest request) {
        return request(mInstallationApi.fetchRemotes(request));
    }

    @Override
    public Observable<List<GetRemoteResponse>> fetchGetRemote(GetRemoteRequest request) {
        return request(mInstallationApi.fetchGetRemote(request));
    }

    @Override
    public Observable<List<RemoteBrand>> fetchRemoteBrands(FetchRemoteBrandsRequest request) {
        return request(mInstallationApi.fetchRemoteBrands(request));
    }

    /**
     * Even an insert yields a List of responses, in the same shape as the fetch calls.
     */
    @Override
    public Observable<List<InsertPreviousInstallationResponse>> insertPreviousInstallation(
            InsertPreviousInstallationRequest request) {
        return request(mInstallationApi.insertPreviousInstallation(request));
    }

    /**
     * Listing yields PreviousInstallationResultResponse, which is a different element type from
     * the two previous-installation fetches above.
     */
    @Override
    public Observable<List<PreviousInstallationResultResponse>> listPreviousInstallations(ListPreviousInstallationsRequest request) {
        return request(mInstallationApi.listPreviousInstallations(request));
    }

    @Override
    public Observable<List<UpdateFavoriteInstallationResponse>> updateFavoriteInstallation(
            UpdateFavoriteInstallationRequest request) {
        return request(mInstallationApi.updateFavoriteInstallation(request));
    }

    /**
     * Like the other writes in this class, the kit-dump update is forwarded unchanged and its
     * result comes back as a List.
     */
    @Override
    public Observable<List<UpdateKitDumpResponse>> updateKitDump(
            UpdateKitDumpRequest request) {
        return request(mInstallationApi.updateKitDump(request));
    }

    /**
     * This is the only method in the class typed with ArrayList instead of List. The override must
     * match the interface exactly, so changing the type in one place means changing it in both.
     */
    @Override
    public Observable<ArrayList<TempSensorsResponse>> fetchTempSensors(FetchTempSensorsRequest request) {
        return request(mInstallationApi.fetchTempSensors(request));
    }
}
