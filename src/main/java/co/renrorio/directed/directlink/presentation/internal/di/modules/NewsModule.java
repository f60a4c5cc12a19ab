/*
 * Hands one News object, given at construction, to the screen that shows it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import dagger.Provides;

/**
 * Provides the news item to show.
 */
@dagger.Module
public class NewsModule {
    private final News mNews;

    public NewsModule(News news) {
        mNews = news;
    }

    @Provides
    @PerActivity
    News provideNews() {
        // No null check here; a null News fails in NewsModule_ProvideNewsFactory instead.
        return mNews;
    }
}
