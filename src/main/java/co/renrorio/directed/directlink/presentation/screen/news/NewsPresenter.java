/*
 * Fetches the latest news each time a view is attached and reports one of three outcomes to the
 * view: the item list, an empty view, or an error message. GetLatestNewsSubscriber tracks whether
 * any list arrived, so a stream that ends without items also ends in an error. Taps come back
 * through onNewsClicked to open the detail screen.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.news.GetLatestNewsUseCase;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Loads the latest news (already sorted and split into month sections by the use case) and opens
 * the one the user picks.
 */
@PerActivity
public class NewsPresenter extends LoadDataBasePresenter<NewsView> {

    private final GetLatestNewsUseCase mGetLatestNewsUseCase;

    @Inject
    public NewsPresenter(GetLatestNewsUseCase getLatestNewsUseCase) {
        mGetLatestNewsUseCase = getLatestNewsUseCase;
    }

    @Override
    public void onViewCreated(NewsView view) {
        super.onViewCreated(view);
        // Runs on every onViewCreated with no initialization guard, so a recreated view triggers a
        // fresh fetch.
        showLoading("");
        mGetLatestNewsUseCase.execute(onSubscriber(new GetLatestNewsSubscriber(view.context())));
    }

    public void onNewsClicked(News news) {
        getView().navigateToNewsDetail(news);
    }

    private final class GetLatestNewsSubscriber extends ErrorReportingSubscriber<List<DisplayableItem>> {

        /**
         * Set by onNext. onCompleted reads it to tell a stream that delivered a list from one that
         * finished with nothing.
         */
        private boolean mReceivedItems;

        GetLatestNewsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            // The use case completes empty when the fetch failed.
            hideLoading();
            if (!mReceivedItems) {
                // For example, a stream that completes after emitting an empty list shows only the
                // empty view, while one that completes without emitting shows this error.
                showErrorMessage(new DefaultErrorBundle(new Exception("Fetching the latest news failed.")));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // super.onError reports the failure before loading is hidden and the message is shown.
            super.onError(throwable);
            hideLoading();
            Timber.e(throwable, "An error occurred while fetching the latest news.");
            showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        @Override
        public void onNext(List<DisplayableItem> items) {
            mReceivedItems = true;
            hideLoading();
            if (items.isEmpty()) {
                getView().showEmptyView();
            } else {
                getView().updateNews(items);
            }
        }
    }
}
