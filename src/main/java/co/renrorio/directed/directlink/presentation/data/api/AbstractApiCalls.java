package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.session.UserSession;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Encapsulates the API calls with token refresh logic.
 * <p>
 * This class is to be extended/contained by the API service architecture.
 */
abstract class AbstractApiCalls {

    private final GetSessionUseCase mGetSessionUseCase;

    private final PerformReLoginUseCase mPerformReLoginUseCase;

    AbstractApiCalls(GetSessionUseCase getSessionUseCase,
                     PerformReLoginUseCase performReLoginUseCase) {
        mGetSessionUseCase = getSessionUseCase;
        mPerformReLoginUseCase = performReLoginUseCase;
    }

    /**
     * Prefix all API calls with this to always get a valid token before making the request.
     */
    protected <T> Observable<T> request(final Observable<T> request) {
        // Each wrapped call first reads the session; nothing is sent until the caller subscribes.
        // An error from either session use case ends the stream without making the request.
        return mGetSessionUseCase.buildUseCaseObservable().flatMap(
                new Func1<Session, Observable<T>>() {

                    @Override
                    public Observable<T> call(final Session session) {
                        // On a valid token, the caller's observable is returned unchanged, so the
                        // API call is subscribed with no extra work.
                        if (!session.tokenNeedsRefreshing()) {
                            // The token is still fine.
                            Timber.v("Token still valid, not refreshing it.");
                            return request;
                        } else {
                            Timber.i("Refreshing user's token because it's now expired (expires at [%s]).", session.getExpirationTime());
                            // The token is expired, login again...
                            return mPerformReLoginUseCase.buildUseCaseObservable()
                                    .concatMap(new Func1<UserSession, Observable<T>>() {
                                        @Override
                                        public Observable<T> call(UserSession userSession) {
                                            // Perform the request once the re-login is done.
                                            return request;
                                        }
                                    });
                        }
                    }
                });
    }

}
