/*
 * Requests the first page of previous installations for the current vehicle's product from the
 * backend. buildUseCaseObservable() waits for a session and the logged-in user and pairs them
 * through createFetchPreviousInstallationsRequest() into one request. That request also carries
 * the vehicle product and fixed paging values, and it is sent to the installation endpoint of
 * DirectedApi. The thread executor and post-execution thread are handed only to the UseCase base
 * class.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.ListPreviousInstallationsRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case {@link UseCase} for listing previous installations.
 *
 */
public class ListPreviousInstallationsUseCase extends UseCase<List<PreviousInstallationResultResponse>> {

    /**
     * Paging is fixed: only page 1 is ever requested, with a row count of 250, so this use case
     * never asks for rows beyond that first page.
     */
    private static final int PAGE_INDEX = 1;
    private static final int ROW_COUNT_PER_PAGE = 250;

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    private final Vehicle mVehicle;

    @Inject
    public ListPreviousInstallationsUseCase(final GetSessionUseCase getSessionUseCase,
                                            final GetLoggedInUserUseCase getLoggedInUserUseCase,
                                            final DirectedApi directedApi,
                                            final ThreadExecutor threadExecutor,
                                            final PostExecutionThread postExecutionThread,
                                            final Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    /**
     * zip pairs the nth session with the nth user, so one request is built per pair. If either
     * source completes without emitting, no request is made and the result completes empty. An
     * error from either source or from the API call ends the stream with that error.
     */
    @Override
    protected Observable<List<PreviousInstallationResultResponse>> buildUseCaseObservable() {
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                              mGetLoggedInUserUseCase.buildUseCaseObservable(),
                              this::createFetchPreviousInstallationsRequest)
                         .flatMap(mDirectedApi.installation()::listPreviousInstallations);
    }

    /**
     * Reads the vehicle's product when each session and user pair arrives, not at construction
     * time, and combines it with the user, the session and the two paging constants.
     */
    private ListPreviousInstallationsRequest createFetchPreviousInstallationsRequest(final Session session,
                                                                                     final User user) {
        return new ListPreviousInstallationsRequest(user,
                                                    session,
                                                    mVehicle.getProduct(),
                                                    PAGE_INDEX,
                                                    ROW_COUNT_PER_PAGE);
    }

}
