/*
 * Declares a single Retrofit endpoint that POSTs a FetchLatestNewsRequest to generic.asmx and
 * emits the parsed NewsResponse list through an rx Observable.
 */
package co.renrorio.directed.directlink.presentation.data.api;

import co.renrorio.directed.directlink.presentation.data.api.request.news.FetchLatestNewsRequest;
import co.renrorio.directed.directlink.presentation.data.api.response.news.NewsResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface NewsApi {

    @POST("generic.asmx")
    Observable<List<NewsResponse>>  fetchLatestNews(@Body FetchLatestNewsRequest request);
}
