/*
 * Decorates a Key2GoApi so that every Key2Go call goes through the request(...) helper inherited
 * from AbstractApiCalls, which receives the session and re-login use cases. Each override passes
 * its request unchanged to the wrapped instance and returns request(...) applied to the resulting
 * Observable, keeping the list or single-object type the interface declares.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.FetchKey2GoKeyRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.FetchKey2GoKeyTypesRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.PollKey2GoGenerationStatusRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.StartKey2GoGenerationRequest;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.ValidateKey2GoLogRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go.PollKey2GoGenerationStatusResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go.StartKey2GoGenerationResponse;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go.ValidateKey2GoLogResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKey;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public class Key2GoApiCalls extends AbstractApiCalls implements Key2GoApi {

    /**
     * Final and set only in the constructor, so the delegate cannot be swapped after creation; it
     * is not checked for null.
     */
    private final Key2GoApi mKey2GoApi;

    /**
     * The super(...) call must come first and hands the session and re-login use cases to the base
     * class.
     */
    public Key2GoApiCalls(GetSessionUseCase getSessionUseCase,
            PerformReLoginUseCase performReLoginUseCase, Key2GoApi key2GoApi) {
        // --- inheritance
        super(getSessionUseCase, performReLoginUseCase);

        // --- this API
        mKey2GoApi = key2GoApi;
    }

    @Override
    public Observable<List<Key2GoKey>> fetchKey(@Body FetchKey2GoKeyRequest request) {
        return request(mKey2GoApi.fetchKey(request));
    }

    @Override
    public Observable<List<Key2GoKeyType>> fetchKeyTypes(@Body FetchKey2GoKeyTypesRequest request) {
        return request(mKey2GoApi.fetchKeyTypes(request));
    }

    /**
     * Poll is written before start here, but the order of declarations has no effect: each
     * override is matched to the interface by its signature.
     */
    @Override
    public Observable<PollKey2GoGenerationStatusResponse> pollKeyGenerationStatus(
            @Body PollKey2GoGenerationStatusRequest request) {
        return request(mKey2GoApi.pollKeyGenerationStatus(request));
    }

    @Override
    public Observable<StartKey2GoGenerationResponse> startKeyGeneration(
            @Body StartKey2GoGenerationRequest request) {
        return request(mKey2GoApi.startKeyGeneration(request));
    }

    @Override
    public Observable<ValidateKey2GoLogResponse> validateLog(@Body ValidateKey2GoLogRequest request) {
        // As in the other overrides, what request(...) adds to the delegate's Observable is
        // decided entirely by the base class.
        return request(mKey2GoApi.validateLog(request));
    }
}
