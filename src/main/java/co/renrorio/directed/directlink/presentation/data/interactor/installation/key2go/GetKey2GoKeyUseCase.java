/*
 * Fetches a single Key2Go key from the remote API for a key type and a log string chosen by the
 * caller. The caller first calls prepare to store both values. The chain then gets a session,
 * builds a FetchKey2GoKeyRequest from the session and the stored values, calls fetchKey, and
 * reduces the returned list to an Optional.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.FetchKey2GoKeyRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKey;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetKey2GoKeyUseCase extends UseCase<Optional<Key2GoKey>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    /**
     * The key type and log are mutable state shared between prepare and the request builder. They
     * are read only when a session is mapped into a request, so the values from the latest prepare
     * call are the ones sent.
     */
    private Key2GoKeyType mKey2GoKeyType;
    private String mKey2GoLog;

    @Inject
    public GetKey2GoKeyUseCase(GetSessionUseCase getSessionUseCase,
                               DirectedApi directedApi,
                               PostExecutionThread postExecutionThread,
                               ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * A null argument throws NullPointerException with the given message. Because the fields are
     * assigned in order, a null key2GoLog fails after the key type has already been replaced. The
     * method returns this so it can be chained before execution.
     */
    public GetKey2GoKeyUseCase prepare(Key2GoKeyType key2GoKeyType, String key2GoLog) {
        mKey2GoKeyType = Preconditions.checkNotNull(key2GoKeyType, "Key2GoKeyType must be set");
        mKey2GoLog = Preconditions.checkNotNull(key2GoLog, "Key2GoLog must be set.");
        return this;
    }

    @Override
    protected Observable<Optional<Key2GoKey>> buildUseCaseObservable() {
        // The pipeline is session, then request, then API list, then Optional.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchKey2GoTypesRequest)
                .flatMap(mDirectedApi.key2go()::fetchKey)
                .map(this::extractSingleKey);
    }

    private FetchKey2GoKeyRequest createFetchKey2GoTypesRequest(Session session) {
        return new FetchKey2GoKeyRequest(session, mKey2GoKeyType, mKey2GoLog);
    }

    /**
     * Reduces the server's list to at most one key. A null or empty list gives Optional.absent().
     * One key is returned without logging. For three keys, the code logs "There were [3] key
     * returned" and keeps keys.get(0).
     */
    private Optional<Key2GoKey> extractSingleKey(List<Key2GoKey> keys) {
        if (keys != null && !keys.isEmpty()) {
            if (keys.size() > 1) {
                Timber.d("There were [%d] key returned, keeping first one only.", keys.size());
            }
            return Optional.of(keys.get(0));
        }

        return Optional.absent();
    }
}
