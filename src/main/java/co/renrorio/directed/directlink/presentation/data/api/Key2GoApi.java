/*
 * Declares the Key2Go calls as Retrofit endpoints. Each method POSTs its @Body object to the
 * relative path generic.asmx and emits the parsed response through an rx Observable. The two
 * lookups return lists, while starting generation, polling its status and validating a log each
 * return one response object.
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
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKey;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * All five methods share the same HTTP method and path, so on the wire they differ only in the
 * request body, which the Retrofit instance's converter serializes.
 */
public interface Key2GoApi {

    @POST("generic.asmx")
    Observable<List<Key2GoKey>> fetchKey(@Body FetchKey2GoKeyRequest request);

    @POST("generic.asmx")
    Observable<List<Key2GoKeyType>> fetchKeyTypes(@Body FetchKey2GoKeyTypesRequest request);

    /**
     * Returns one StartKey2GoGenerationResponse rather than a list, so each emission is a single
     * object and the caller has no list to unwrap.
     */
    @POST("generic.asmx")
    Observable<StartKey2GoGenerationResponse> startKeyGeneration(
            @Body StartKey2GoGenerationRequest request);

    /**
     * Polling uses the same single-object response shape as starting generation.
     */
    @POST("generic.asmx")
    Observable<PollKey2GoGenerationStatusResponse> pollKeyGenerationStatus(
           @Body PollKey2GoGenerationStatusRequest request);

    /**
     * Validation also yields one response object, not a list.
     */
    @POST("generic.asmx")
    Observable<ValidateKey2GoLogResponse> validateLog(@Body ValidateKey2GoLogRequest request);
}
