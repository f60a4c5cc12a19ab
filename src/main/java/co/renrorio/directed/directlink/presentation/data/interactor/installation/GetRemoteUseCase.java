/*
 * Fetches remote details for the remote id fixed at construction, using both the current session
 * and the logged-in user. The session and user streams are combined pairwise into one request,
 * which is sent through the installation API. The whole chain is resubscribed once if any step
 * fails. No prepare call is needed, because the only parameter is a final field.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.GetRemoteRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.GetRemoteResponse;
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

public class GetRemoteUseCase extends UseCase<List<GetRemoteResponse>> {

    private final GetSessionUseCase     mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi            mDirectedApi;
    /**
     * Set once in the constructor, so every request from this instance carries the same id.
     */
    private final int mRemoteId;

    @Inject
    public GetRemoteUseCase(GetSessionUseCase getSessionUseCase,
                            GetLoggedInUserUseCase getLoggedInUserUseCase,
                            DirectedApi directedApi,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            int remoteId) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mRemoteId = remoteId;
    }

    @Override protected Observable<List<GetRemoteResponse>> buildUseCaseObservable() {
        // zip pairs the n-th session with the n-th user, so a request is built only when both have
        // emitted; if either completes with no value, no request is made. retry(1) resubscribes
        // from the top after a first error, so the session and user are fetched again. A second
        // error is passed on to the subscriber.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                              mGetLoggedInUserUseCase.buildUseCaseObservable(),
                              this::createRequest)
                .flatMap(mDirectedApi.installation()::fetchGetRemote).retry(1);
    }

    private GetRemoteRequest createRequest(Session session, User user) {
        // The user goes before the session here, the reverse of the order in which zip supplies
        // them.
        return new GetRemoteRequest(user, session, mRemoteId);
    }
}
