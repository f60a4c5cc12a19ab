/*
 * Fetches temperature sensor data from the installation API using the current session. The build
 * maps each session emitted into a FetchTempSensorsRequest and flat-maps it into the API call, so
 * there is one call per session. No prepare step is needed, because the request is built from the
 * session alone.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.FetchTempSensorsRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class GetTempSensorsUseCase extends UseCase<ArrayList<TempSensorsResponse>> {

    private final GetSessionUseCase      mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi            mDirectedApi;
    private final Vehicle                mVehicle;
    private final Installation          mInstallation;

    @Inject
    public GetTempSensorsUseCase(GetSessionUseCase getSessionUseCase,
                            GetLoggedInUserUseCase getLoggedInUserUseCase,
                            DirectedApi directedApi,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            Vehicle vehicle, Installation installation) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
        mInstallation = installation;
    }

    @Override protected Observable<ArrayList<TempSensorsResponse>> buildUseCaseObservable() {
        // installation() is evaluated once, when the chain is built. If the session stream
        // completes without emitting, no request is sent and the observable completes empty; a
        // session error passes straight through.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchTemSensorsRequest)
                .flatMap(mDirectedApi.installation()::fetchTempSensors);
    }

    /**
     * The map step calls this once for each session emission. The request holds only that session.
     */
    private FetchTempSensorsRequest createFetchTemSensorsRequest(Session session) {
        return new FetchTempSensorsRequest(session);
    }
}
