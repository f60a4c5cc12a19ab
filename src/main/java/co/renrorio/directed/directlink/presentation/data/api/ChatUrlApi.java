/*
 * Declares the chat URL fetch as a Retrofit call that POSTs the request as the body to the same
 * relative path the other API interfaces use.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.other.FetchChatUrlRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.other.ChatUrlResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ChatUrlApi {
    @POST("generic.asmx")
    Observable<List<ChatUrlResponse>> fetchChatUrl(@Body FetchChatUrlRequest fetchChatUrlRequest);
}
