/*
 * Fetches a firmware's revision history from the Directed API. prepare() stores the Firmware.
 * buildUseCaseObservable() pairs the current session with the logged-in user and builds a
 * FetchFirmwareRevisionHistoryRequest from them and the stored firmware. It then flat-maps that
 * request into the API call, which emits the list of revisions.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.device;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.device.FetchFirmwareRevisionHistoryRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwareRevisionHistoryUseCase extends UseCase<List<FirmwareRevision>> {

    private final GetSessionUseCase mGetSessionUseCase;

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    private final DirectedApi mDirectedApi;

    /**
     * Set only by prepare() and read when zip combines its inputs. prepare() must therefore come
     * first, and a later prepare() made before that point changes the request.
     */
    private Firmware mFirmware;

    @Inject
    protected GetFirmwareRevisionHistoryUseCase(GetSessionUseCase getSessionUseCase,
                                                GetLoggedInUserUseCase getLoggedInUserUseCase,
                                                DirectedApi directedApi,
                                                ThreadExecutor threadExecutor,
                                                PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    public GetFirmwareRevisionHistoryUseCase prepare(Firmware firmware) {

        mFirmware = Preconditions.checkNotNull(firmware);

        return this;
    }

    /**
     * mDirectedApi.device() is evaluated once, when this method builds the chain, because a bound
     * method reference captures its receiver at that moment.
     */
    @Override
    protected Observable<List<FirmwareRevision>> buildUseCaseObservable() {

        // zip pairs the first session with the first user. If either Observable completes empty,
        // no request is built and the result completes empty.
        return Observable.zip(
                mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createFetchFirmwareRevisionHistoryRequest)
                .flatMap(mDirectedApi.device()::fetchFirmwareRevisionHistory);
    }

    private FetchFirmwareRevisionHistoryRequest createFetchFirmwareRevisionHistoryRequest(Session session, User user) {

        return new FetchFirmwareRevisionHistoryRequest(user, session, mFirmware);
    }
}
