/*
 * Fetches one previous installation from the server by its id. prepare stores the id.
 * buildUseCaseObservable then takes the session, wraps it with the id into a request, calls the
 * installation endpoint, and emits the first element of the returned list. If prepare was not
 * called, building fails with IllegalStateException. A null or empty list becomes a
 * PreviousInstallationNotFoundException error, and extra entries are logged and dropped.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchPreviousInstallationRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.exception.installation.PreviousInstallationNotFoundException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetPreviousInstallationUseCase extends UseCase<PreviousInstallationResponse> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    /**
     * Stored as a boxed Integer so that null means not prepared. Unlike a -1 marker, this accepts
     * every int value as an id.
     */
    private Integer mPreviousInstallationId;

    @Inject
    public GetPreviousInstallationUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * Prepares the use case's parameters
     *
     * @return this use case
     */
    public GetPreviousInstallationUseCase prepare(int previousInstallationId) {
        // Autoboxes the int, so after this call the field is no longer null and the precondition
        // passes for any value, including 0 and negative numbers.
        mPreviousInstallationId = previousInstallationId;
        return this;
    }

    @Override
    protected Observable<PreviousInstallationResponse> buildUseCaseObservable() {
        // Guava's checkState throws IllegalStateException when the observable is built, before any
        // session lookup or request.
        Preconditions.checkState(mPreviousInstallationId != null, "Previous installation id must be set, did you call prepare?");

        // The session use case's observable is composed directly into this chain, so the session
        // must be available before the request is built.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchPreviousInstallationRequest)
                .flatMap(mDirectedApi.installation()::fetchPreviousInstallation)
                .flatMap(this::transformResponse);
    }

    private FetchPreviousInstallationRequest createFetchPreviousInstallationRequest(Session session) {
        // Reads the id when the session arrives, so the id from the last prepare call made before
        // that point is sent.
        return new FetchPreviousInstallationRequest(session, mPreviousInstallationId);
    }

    private Observable<PreviousInstallationResponse> transformResponse(List<PreviousInstallationResponse> responses) {
        if ((responses == null) || (responses.isEmpty())) {
            // Logs the requested id before turning an empty result into an error the subscriber
            // receives.
            Timber.d("Did not find any previous installation for id [%d].", mPreviousInstallationId);
            return Observable.error(new PreviousInstallationNotFoundException());
        }

        if (responses.size() > 1) {
            // Only a warning is written; the remaining entries are ignored.
            Timber.w("More than one previous installation returned, keeping first one only.");
        }

        // With responses [A, B], subscribers receive A and then completion.
        return Observable.just(responses.get(0));
    }
}
