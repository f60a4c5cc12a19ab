/*
 * Builds a stream that fetches one chat response for the current user and session.
 * buildUseCaseObservable pairs the session and the logged-in user from two other use cases, turns
 * the pair into a FetchChatUrlRequest, sends it through the chat URL API and reduces the returned
 * list to a single ChatUrlResponse. A null or empty list ends the stream with a
 * ServerFailureException instead of an empty result.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.other;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.other.FetchChatUrlRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible for giving a chat url to parse
 */

public class GetChatUrlUseCase extends UseCase<ChatUrlResponse> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    private Session mSession;
    private User mUser;

    @Inject
    public GetChatUrlUseCase(GetSessionUseCase getSessionUseCase,
                             GetLoggedInUserUseCase getLoggedInUserUseCase,
                             DirectedApi directedApi,
                             ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mGetSessionUseCase = getSessionUseCase;
        this.mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        this.mDirectedApi = directedApi;
    }

    @Override
    public Observable<ChatUrlResponse> buildUseCaseObservable() {
        // zip waits for one session and one user and hands them over in that order, matching the
        // (Session, User) parameters of createFetchChatUrlRequest; if either source finishes
        // without emitting, no request is sent. The receiver chatUrlApi() is evaluated once, when
        // this observable is built, not for each item.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(), this::createFetchChatUrlRequest)
                .flatMap(mDirectedApi.chatUrlApi()::fetchChatUrl)
                .flatMap(this::transformResponse);
    }


    /**
     * The order is swapped here because the request constructor takes the user first.
     */
    private FetchChatUrlRequest createFetchChatUrlRequest(Session session, User user) {

        return new FetchChatUrlRequest(user, session);
    }


    /**
     * Only the first element is used, so for a list of three responses the second and third are
     * dropped.
     */
    private Observable<ChatUrlResponse> transformResponse(List<ChatUrlResponse> responses) {
        return (responses == null || responses.isEmpty())
                ? Observable.error(new ServerFailureException())
                : Observable.just(extractUrl(responses.get(0)));
    }

    /**
     * Returns a new ChatUrlResponse, and only the html and url of the given response are copied
     * over.
     */
    private ChatUrlResponse extractUrl(ChatUrlResponse chatUrlResponse) {
        ChatUrlResponse copy = new ChatUrlResponse();
        copy.setHtml(chatUrlResponse.getHtml());
        copy.setmUrl(chatUrlResponse.getmUrl());
        return copy;
    }
}
