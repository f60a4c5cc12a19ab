/*
 * Fetches the list of remote brands that the server offers for the injected vehicle's product and
 * a chosen system type. Callers must call prepare with the system type before the observable is
 * built. The value is kept in a mutable field and read again each time a request is created. The
 * build chains the session stream into a request and then into the installation API call, so one
 * API call is made for each session emitted.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchRemoteBrandsRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Get all possible remote brands based off vehicle product & system type specified.
 */
public class GetRemoteBrandsUseCase extends UseCase<List<RemoteBrand>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi       mDirectedApi;
    private final Vehicle           mVehicle;

    /**
     * Not final because prepare sets it after injection; it stays null until then.
     */
    private SystemType mSystemType;

    @Inject
    public GetRemoteBrandsUseCase(DirectedApi directedApi,
                                  GetSessionUseCase getSessionUseCase,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mDirectedApi = directedApi;
        mGetSessionUseCase = getSessionUseCase;
        mVehicle = vehicle;
    }

    public GetRemoteBrandsUseCase prepare(SystemType systemType) {
        // A null argument fails here with a NullPointerException rather than later inside the
        // stream. Returning this lets prepare(type) be chained straight into execution.
        mSystemType = Preconditions.checkNotNull(systemType, "System type must be set.");
        return this;
    }

    @Override protected Observable<List<RemoteBrand>> buildUseCaseObservable() {
        // Throws IllegalStateException when prepare was skipped, before the session observable is
        // even built.
        Preconditions.checkState(mSystemType != null,
                                 "System type must be set. Did you forget to call prepare?");
        // The bound method reference calls installation() once, here, when the chain is built, and
        // not for each emission. flatMap then subscribes to one fetch per request.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchRemoteBrandsRequest)
                .flatMap(mDirectedApi.installation()::fetchRemoteBrands);
    }

    private FetchRemoteBrandsRequest createFetchRemoteBrandsRequest(Session session) {
        return new FetchRemoteBrandsRequest(session, mVehicle.getProduct(), mSystemType);
    }
}
