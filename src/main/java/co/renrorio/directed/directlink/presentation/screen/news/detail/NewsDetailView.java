/*
 * Contract the news detail presenter uses to hand its single News to the screen for display.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.view.View;

public interface NewsDetailView extends View {
    void setNews(News news);
}
