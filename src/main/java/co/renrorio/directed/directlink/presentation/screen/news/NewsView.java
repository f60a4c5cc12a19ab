package co.renrorio.directed.directlink.presentation.screen.news;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

/**
 * The contract the news presenter uses to show the sectioned news list and open one entry.
 */
public interface NewsView extends LoadDataView, LoadContentView {
    void updateNews(List<DisplayableItem> items);

    void navigateToNewsDetail(News news);
}
