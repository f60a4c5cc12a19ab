/*
 * Fetches the list of Key2Go key types from the remote API for the current session. The session
 * observable from GetSessionUseCase is mapped into a FetchKey2GoKeyTypesRequest, and each request
 * is flat-mapped into the API's fetchKeyTypes call. This means no request is sent until a session
 * is emitted. The executor and post-execution thread are only passed to the UseCase base
 * constructor.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.FetchKey2GoKeyTypesRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetKey2GoKeyTypesUseCase extends UseCase<List<Key2GoKeyType>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    @Inject
    public GetKey2GoKeyTypesUseCase(GetSessionUseCase getSessionUseCase,
                                    DirectedApi directedApi,
                                    PostExecutionThread postExecutionThread,
                                    ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    @Override
    protected Observable<List<Key2GoKeyType>> buildUseCaseObservable() {
        // Builds the session observable directly instead of executing the session use case, so the
        // lookup becomes part of this chain. A session error reaches the subscriber, and no fetch
        // is made.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchKey2GoTypesRequest)
                .flatMap(mDirectedApi.key2go()::fetchKeyTypes);
    }

    /**
     * Wraps the session into the request body. The method is kept as a method reference target so
     * the chain reads as a pipeline.
     */
    private FetchKey2GoKeyTypesRequest createFetchKey2GoTypesRequest(Session session) {
        return new FetchKey2GoKeyTypesRequest(session);
    }
}
