/*
 * Starts Key2Go key generation on the server and emits the job id it returns. A caller first calls
 * prepare with a key type and log, then builds the observable. That chain fetches the session,
 * wraps it with the prepared values and the injected vehicle's kit id into a request, sends it,
 * and maps the response to the job id or an error. The prepared values are mutable fields, so a
 * later prepare replaces them for the next build.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.StartKey2GoGenerationRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go.StartKey2GoGenerationResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.ServerKey2GoFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * This use case starts the key2go generation and emits the generation job id.
 */
public class StartKey2GoGenerationUseCase extends UseCase<String> {
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * The vehicle comes from injection; only its kit id is read, each time a request is built.
     */
    private Vehicle mVehicle;


    private Key2GoKeyType mKey2GoKeyType;
    private String mKey2GoLog;

    @Inject
    public StartKey2GoGenerationUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi, Vehicle vehicle,
                                        PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    /**
     * The key type is stored before the log is checked, so a null log throws NullPointerException
     * after the new key type is already kept. Returns this so the build can be chained.
     */
    public StartKey2GoGenerationUseCase prepare(Key2GoKeyType key2GoKeyType, String key2GoLog) {
        mKey2GoKeyType = Preconditions.checkNotNull(key2GoKeyType, "Key2Go key type must be set.");
        mKey2GoLog = Preconditions.checkNotNull(key2GoLog, "Key2Go log must be set.");
        return this;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // These checks run when the observable is built, not when it is subscribed, and throw
        // IllegalStateException if prepare was never called.
        Preconditions.checkState(mKey2GoKeyType != null, "Key2Go key type must be set, did you call prepare?");
        Preconditions.checkState(mKey2GoLog != null, "Key2Go log must be set, did you call prepare?");

        // The method reference on mDirectedApi.key2go() is bound when the chain is assembled, so
        // key2go() is called once per build rather than once per session.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createValidateKey2GoLogRequest)
                .flatMap(mDirectedApi.key2go()::startKeyGeneration)
                .flatMap(this::transformResponse);
    }

    private StartKey2GoGenerationRequest createValidateKey2GoLogRequest(Session session) {
        return new StartKey2GoGenerationRequest(session, mKey2GoKeyType, mKey2GoLog, mVehicle.getKitId());
    }

    /**
     * There are three outcomes: no response gives ServerFailureException, a failed response gives
     * ServerKey2GoFailureException with its message and details, and otherwise the job id is
     * emitted alone.
     */
    private Observable<String> transformResponse(StartKey2GoGenerationResponse response) {
        if (response == null) {
            Timber.e("Start key2Go generation response is null.");
            return Observable.error(new ServerFailureException());
        } else if (response.hasFailed()) {
            Timber.e("Start key2Go generation failed with failure type [%s].", response.getFailureType());
            return Observable.error(new ServerKey2GoFailureException(response.getMessage(), response.getDetails()));
        } else {
            return Observable.just(response.getJobId());
        }
    }
}
