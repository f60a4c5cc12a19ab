/*
 * Wraps a ChatUrlApi so fetchChatUrl passes through AbstractApiCalls.request, which holds the call
 * until the current session is read and, if its token needs refreshing, a re-login completes.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.other.FetchChatUrlRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import rx.Observable;

public class ChatUrlApiCalls extends AbstractApiCalls implements ChatUrlApi {
    private final ChatUrlApi mChatUrlApi;

    public ChatUrlApiCalls(GetSessionUseCase getSessionUseCase, PerformReLoginUseCase performReLoginUseCase, ChatUrlApi chatUrlApi) {
        super(getSessionUseCase, performReLoginUseCase);
        mChatUrlApi = chatUrlApi;
    }

    @Override
    public Observable<List<ChatUrlResponse>> fetchChatUrl(FetchChatUrlRequest fetchChatUrlRequest) {
        // If the session or re-login observable errors, the chat URL request is never subscribed
        // and the error reaches the caller.
        return request(mChatUrlApi.fetchChatUrl(fetchChatUrlRequest));
    }
}
