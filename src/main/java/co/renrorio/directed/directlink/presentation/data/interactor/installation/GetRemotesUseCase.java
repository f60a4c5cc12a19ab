/*
 * Fetches the list of remotes that match the injected vehicle's product, a remote brand and a
 * system type. prepare must be called with both the brand and the system type before the
 * observable is built. Both are kept in mutable fields that are read each time a request is
 * created. The build zips the session and logged-in user streams, turns each pair into one request
 * and sends it through the installation API.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchRemotesRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRemotesUseCase extends UseCase<List<Remote>> {

    private final GetSessionUseCase     mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi            mDirectedApi;
    private final Vehicle                mVehicle;

    /**
     * Both fields start null and are filled only by prepare, so a freshly injected instance is not
     * ready to build.
     */
    private RemoteBrand mRemoteBrand;
    private SystemType  mSystemType;

    @Inject
    public GetRemotesUseCase(GetSessionUseCase getSessionUseCase,
                             GetLoggedInUserUseCase getLoggedInUserUseCase,
                             DirectedApi directedApi,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    public GetRemotesUseCase prepare(RemoteBrand remoteBrand, SystemType systemType) {
        // The brand is checked first, so when both arguments are null the NullPointerException
        // names the brand. If the brand check fails, the system type keeps its previous value.
        mRemoteBrand = Preconditions.checkNotNull(remoteBrand, "RemoteBrand must be set.");
        mSystemType = Preconditions.checkNotNull(systemType, "SystemType must be set.");
        return this;
    }

    @Override protected Observable<List<Remote>> buildUseCaseObservable() {
        // Both checks run before any stream is built, so a skipped prepare surfaces as an
        // IllegalStateException at build time, not as a failed request.
        Preconditions.checkState(mRemoteBrand != null,
                                 "RemoteBrand must be set, did you forget to call prepare?");
        Preconditions.checkState(mSystemType != null,
                                 "SystemType must be set, did you forget to call prepare?");
        // zip waits for one session and one user before building each request. This chain has no
        // retry, so a first error reaches the subscriber.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                              mGetLoggedInUserUseCase.buildUseCaseObservable(),
                              this::createFetchRemotesRequest)
                .flatMap(mDirectedApi.installation()::fetchRemotes);
    }

    private FetchRemotesRequest createFetchRemotesRequest(Session session, User user) {
        // The brand and system type are read from the fields when each request is created. A
        // prepare call made after the build but before a pair arrives therefore changes what is
        // sent.
        return new FetchRemotesRequest(user,
                                       session,
                                       mVehicle.getProduct(),
                                       mRemoteBrand,
                                       mSystemType);
    }
}
