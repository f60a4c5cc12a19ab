/*
 * Sends a request to mark or unmark the injected installation as a favorite and emits the server's
 * success flag. prepare must set the operation type first, and building the observable checks that
 * it was set. The pipeline zips the session and logged-in user into a request, calls the
 * installation API and reduces the list reply to the first entry's success value. A null or empty
 * reply becomes a ServerFailureException error instead of a value.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.installation.UpdateFavoriteInstallationRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.UpdateFavoriteInstallationResponse;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.FavoriteOperationType;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Allows to fave or un-fave an installation.
 */
public class UpdateFavoriteInstallationUseCase extends UseCase<Boolean> {

    private final DirectedApi mDirectedApi;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final GetSessionUseCase mGetSessionUseCase;
    private final Installation mInstallation;
    /**
     * Stays null until prepare runs; it is the only field that prepare sets.
     */
    private FavoriteOperationType mOperationType;

    @Inject
    public UpdateFavoriteInstallationUseCase(DirectedApi directedApi,
                                             GetLoggedInUserUseCase getLoggedInUserUseCase,
                                             GetSessionUseCase getSessionUseCase,
                                             Installation installation,
                                             ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mInstallation = installation;
    }

    /**
     * checkNotNull throws before the assignment, so a null argument leaves any earlier operation
     * type in place.
     */
    public UpdateFavoriteInstallationUseCase prepare(FavoriteOperationType operationType) {
        mOperationType = Preconditions.checkNotNull(operationType,
                "Favorite operation type must be set.");
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // Fails fast with IllegalStateException at build time instead of sending a request that
        // has no operation type.
        Preconditions.checkState(mOperationType != null,
                "Favorite operation type must be set. Did you forget to call prepare?");

        // Zip builds a request only after both the session and the user have emitted, pairing the
        // first of each.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(), this::createRequest)
                .flatMap(mDirectedApi.installation()::updateFavoriteInstallation)
                .flatMap(this::transformResponse);
    }

    /**
     * Only an empty or null reply is an error; a reply whose success flag is false still emits
     * false normally. For replies with flags true and false the method logs once and emits true
     * from the first.
     */
    private Observable<Boolean> transformResponse(
            List<UpdateFavoriteInstallationResponse> updateFavoriteInstallationResponses) {
        if (updateFavoriteInstallationResponses != null &&
                !updateFavoriteInstallationResponses.isEmpty()) {
            if (updateFavoriteInstallationResponses.size() > 1) {
                Timber.d("More than one response, only keeping first.");
            }

            return Observable.just(
                    updateFavoriteInstallationResponses.get(0).isSuccess());
        } else {
            // The debug log is followed by an error that ends the stream.
            Timber.d("The update favorite installation response is empty.");
            return Observable.error(new ServerFailureException());
        }
    }

    /**
     * Parameter order follows the zip sources, session then user, while the request itself takes
     * the user first.
     */
    private UpdateFavoriteInstallationRequest createRequest(Session session, User user) {
        return new UpdateFavoriteInstallationRequest(user, session,
                mInstallation, mOperationType);
    }
}
