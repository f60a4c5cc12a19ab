/*
 * Wraps an ExceptionApi so reportException goes through AbstractApiCalls.request. The session is
 * read first and, when its token needs refreshing, a re-login runs before the report is sent.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.core.ReportErrorRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.core.ReportErrorResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public class ExceptionApiCalls extends AbstractApiCalls implements ExceptionApi {

    private final ExceptionApi mExceptionApi;

    public ExceptionApiCalls(GetSessionUseCase getSessionUseCase,
                             PerformReLoginUseCase performReLoginUseCase,
                             ExceptionApi exceptionApi) {
        super(getSessionUseCase, performReLoginUseCase);
        mExceptionApi = exceptionApi;
    }

    @Override
    public Observable<List<ReportErrorResponse>> reportException(@Body ReportErrorRequest reportErrorRequest) {
        // If the session lookup or re-login fails, the report is never sent and the error is
        // emitted to the subscriber instead.
        return request(mExceptionApi.reportException(reportErrorRequest));
    }

}
