/*
 * Holds the News supplied by the screen's component and pushes it to the view once the view is
 * created, so the view never needs to know where the News came from.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

@PerActivity
public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {
    private final News mNews;

    @Inject
    public NewsDetailPresenter(News news) {
        mNews = news;
    }

    @Override
    public void onViewCreated(NewsDetailView view) {
        super.onViewCreated(view);
        getView().setNews(mNews);
    }
}
