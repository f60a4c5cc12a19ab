/*
 * Wraps a NewsApi so the latest-news call goes through the inherited request(...) helper, set up
 * by the constructor with the session and re-login use cases; the request object reaches the
 * wrapped instance unchanged.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.news.FetchLatestNewsRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.news.NewsResponse;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public class NewsApiCalls extends AbstractApiCalls implements NewsApi {

    /**
     * Final and assigned once in the constructor; a null value fails only when fetchLatestNews is
     * first called.
     */
    private final NewsApi mNewsApi;

    public NewsApiCalls(GetSessionUseCase getSessionUseCase,
            PerformReLoginUseCase performReLoginUseCase, NewsApi newsApi) {
        // --- inheritance
        super(getSessionUseCase, performReLoginUseCase);

        // --- this API
        mNewsApi = newsApi;
    }

    /**
     * Returns request(...) applied to the delegate's Observable, so whatever that helper adds,
     * such as session handling, lives in AbstractApiCalls and not here.
     */
    @Override
    public Observable<List<NewsResponse>> fetchLatestNews(@Body FetchLatestNewsRequest request) {
        return request(mNewsApi.fetchLatestNews(request));
    }
}
