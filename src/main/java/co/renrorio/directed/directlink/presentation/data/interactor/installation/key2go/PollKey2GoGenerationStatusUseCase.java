/*
 * Asks the server for the progress of one Key2Go key-generation job and turns the reply into a
 * PollKey2GoProgress value or an error. The caller must call prepare with the key type and job id.
 * The vehicle's kit id comes from the Vehicle injected at construction. On each build, the chain
 * gets a session, builds a PollKey2GoGenerationStatusRequest, calls pollKeyGenerationStatus, and
 * maps the response through transformResponse. One status request is made per session emitted, so
 * polling again means building and subscribing again.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.key2go.PollKey2GoGenerationStatusRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go.PollKey2GoGenerationStatusResponse;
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

public class PollKey2GoGenerationStatusUseCase extends UseCase<PollKey2GoProgress> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    /**
     * Fixed at construction. Its kit id is read each time a request is created, not stored
     * separately.
     */
    private Vehicle mVehicle;

    /**
     * Set by prepare and checked in buildUseCaseObservable. They stay set across builds, so later
     * polls for the same job only need a new build.
     */
    private Key2GoKeyType mKey2GoKeyType;
    private String mJobId;

    @Inject
    public PollKey2GoGenerationStatusUseCase(GetSessionUseCase getSessionUseCase,
                                             DirectedApi directedApi,
                                             Vehicle vehicle,
                                             PostExecutionThread postExecutionThread,
                                             ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    /**
     * A null argument throws NullPointerException. If the job id is null, the key type has already
     * been replaced, because the fields are assigned in order. The method returns this for
     * chaining.
     */
    public PollKey2GoGenerationStatusUseCase prepare(Key2GoKeyType key2GoKeyType, String jobId) {
        mKey2GoKeyType = Preconditions.checkNotNull(key2GoKeyType, "Key2Go key type must be set.");
        mJobId = Preconditions.checkNotNull(jobId, "Job id must be set.");
        return this;
    }

    @Override
    protected Observable<PollKey2GoProgress> buildUseCaseObservable() {
        // Fails fast with IllegalStateException at build time, before any session or network work,
        // if prepare was never called.
        Preconditions.checkState(mKey2GoKeyType != null, "Key2Go key type must be set, did you call prepare?");
        Preconditions.checkState(mJobId != null, "Job id must be set, did you call prepare?");

        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createPollKey2GoGenerationStatus)
                .flatMap(mDirectedApi.key2go()::pollKeyGenerationStatus)
                .flatMap(this::transformResponse);
    }

    /**
     * Combines the session, the prepared values and the vehicle's kit id into one request.
     */
    private PollKey2GoGenerationStatusRequest createPollKey2GoGenerationStatus(Session session) {
        return new PollKey2GoGenerationStatusRequest(session, mKey2GoKeyType, mJobId, mVehicle.getKitId());
    }

    /**
     * The checks run in a fixed order. A null response gives ServerFailureException. A failure
     * flag is checked before the status, so a failed response that also reports RUNNING still
     * errors. TIMEOUT errors with the same ServerKey2GoFailureException as a failure. WAITING and
     * RUNNING emit progress, and anything else counts as completion.
     */
    private Observable<PollKey2GoProgress> transformResponse(PollKey2GoGenerationStatusResponse response) {
        if (response == null) {
            Timber.e("Poll key2Go generation status response is null.");
            return Observable.error(new ServerFailureException());
        }

        if (response.hasFailed()) {
            Timber.e("Poll key2Go generation status failed with failure type [%s].", response.getFailureType());
            return Observable.error(new ServerKey2GoFailureException(response.getMessage(), response.getDetails()));
        }

        if (response.getStatus() == PollKey2GoGenerationStatusResponse.Status.TIMEOUT) {
            Timber.e("Poll key2Go generation status timeout.");
            return Observable.error(new ServerKey2GoFailureException(response.getMessage(), response.getDetails()));
        }

        if (response.getStatus() == PollKey2GoGenerationStatusResponse.Status.WAITING) {
            Timber.d("Poll key2Go generation status is still waiting in queue position [%d].", response.getQueuePosition());
            // The queue position is shifted by one before being reported, so a server value of 0
            // becomes 1 and a value of 4 becomes 5.
            return Observable.just(PollKey2GoProgress.waitingInQueue(response.getQueuePosition() + 1));
        }

        if (response.getStatus() == PollKey2GoGenerationStatusResponse.Status.RUNNING) {
            double completionPercentage = response.getCompletionPercentage();
            // The format logs three decimals, so 42.5 is logged as 42.500. The value itself is
            // passed on unscaled.
            Timber.d("Poll key2Go generation status is computing, completed at [%.3f].", completionPercentage);
            return Observable.just(PollKey2GoProgress.computingKey(completionPercentage));
        }

        // Any other status means the key generation is completed
        return Observable.just(PollKey2GoProgress.completed(response.getKey()));
    }
}
