/*
 * Checks a Key2Go log with the server before generation and emits true when the server accepts it.
 * prepare stores the key type and log, and building the observable then fetches the session, wraps
 * it with those values into a validation request, sends it and maps the response. Failures become
 * errors. A missing response gives ServerFailureException, and a failed one gives an exception
 * chosen by failure type, so subscribers can tell a log that was not found from other server
 * failures.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.ValidateKey2GoLogRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go.ValidateKey2GoLogResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.ServerKey2GoFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * This use case validates the user entered key2go log for key2go generation.
 */
public class ValidateKey2GoLogUseCase extends UseCase<Boolean> {
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    private Key2GoKeyType mKey2GoKeyType;
    private String mKey2GoLog;

    @Inject
    public ValidateKey2GoLogUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi,
                                    PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * The key type is stored before the log is checked, so a null log throws NullPointerException
     * with the new key type already kept. Returns this so execution can be chained.
     */
    public ValidateKey2GoLogUseCase prepare(Key2GoKeyType key2GoKeyType, String key2GoLog) {
        mKey2GoKeyType = Preconditions.checkNotNull(key2GoKeyType, "Key2Go key type must be set.");
        mKey2GoLog = Preconditions.checkNotNull(key2GoLog, "Key2Go log must be set.");
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // Checked at build time, so a use case that was never prepared throws
        // IllegalStateException here instead of sending a request.
        Preconditions.checkState(mKey2GoKeyType != null, "Key2Go key type must be set, did you call prepare?");
        Preconditions.checkState(mKey2GoLog != null, "Key2Go log must be set, did you call prepare?");

        // key2go() is evaluated once, when the bound method reference is created, not for each
        // emitted request.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createValidateKey2GoLogRequest)
                .flatMap(mDirectedApi.key2go()::validateLog)
                .flatMap(this::transformResponse);
    }

    private ValidateKey2GoLogRequest createValidateKey2GoLogRequest(Session session) {
        return new ValidateKey2GoLogRequest(session, mKey2GoKeyType, mKey2GoLog);
    }

    /**
     * Only true is ever emitted; a rejected log arrives as an error, never as false.
     */
    private Observable<Boolean> transformResponse(ValidateKey2GoLogResponse response) {
        if (response == null) {
            Timber.e("Validate Key2Go log response is null.");
            return Observable.error(new ServerFailureException());
        } else if (response.hasFailed()) {
            Timber.e("Validate Key2Go log failed with failure type [%s].", response.getFailureType());
            return Observable.error(createExceptionFromResponse(response));
        } else {
            return Observable.just(true);
        }
    }

    private ServerKey2GoFailureException createExceptionFromResponse(ValidateKey2GoLogResponse response) {
        switch (response.getFailureType()) {
            // LOG_NOT_FOUND gets its own exception type, which the method's return type shows to
            // be a ServerKey2GoFailureException, so callers that catch the broader type still
            // receive it.
            case LOG_NOT_FOUND:
                return new ServerKey2GoInvalidLogFailureException(response.getMessage(), response.getDetails());
            case ACCESS_DENIED:
            case KEY_TYPE_NOT_FOUND:
            case SERVER_ERROR:
                return new ServerKey2GoFailureException(response.getMessage(), response.getDetails());
            // A failure type not listed above throws IllegalStateException from inside
            // transformResponse instead of returning an exception to emit.
            default:
                throw new IllegalStateException("All cases should be covered by switch case, cannot happen.");
        }
    }
}
