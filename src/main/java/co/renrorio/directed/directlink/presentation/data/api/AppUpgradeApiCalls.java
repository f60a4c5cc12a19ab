/*
 * Wraps an AppUpgradeApi so the upgrade fetch runs only after the shared session check in
 * AbstractApiCalls.request. That check logs in again first when the token needs refreshing. The
 * class implements the same interface as its delegate, so callers can use either one
 * interchangeably.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.app.version.FetchAppUpgradeVersionRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.app.version.AppUpgradeResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

/**
 * API calls for app upgrades.
 */
public class AppUpgradeApiCalls extends AbstractApiCalls implements AppUpgradeApi {

    private final AppUpgradeApi mAppUpgradeApiApi;

    public AppUpgradeApiCalls(GetSessionUseCase getSessionUseCase,
                              PerformReLoginUseCase performReLoginUseCase,
                              AppUpgradeApi appUpgradeApiApi) {
        super(getSessionUseCase, performReLoginUseCase);
        mAppUpgradeApiApi = appUpgradeApiApi;
    }

    @Override
    public Observable<List<AppUpgradeResponse>> fetchAppUpgrade(@Body FetchAppUpgradeVersionRequest fetchAppUpgradeVersionRequest) {
        // The delegate's observable is built here, before any session check, but request
        // subscribes to it only inside flatMap, after the session (and any re-login) has emitted.
        return request(mAppUpgradeApiApi.fetchAppUpgrade(fetchAppUpgradeVersionRequest));
    }
}
