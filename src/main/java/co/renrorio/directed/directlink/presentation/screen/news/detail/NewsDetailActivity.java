/*
 * Hosts the news detail screen. It takes a News from its intent, builds a per-screen NewsComponent
 * that can supply that News through NewsModule, and adds NewsDetailFragment as its content. mNews
 * must already be filled when createComponent runs, or NewsModule receives null and every News
 * injected downstream is null.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerNewsComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.NewsComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;
import com.f2prateek.dart.InjectExtra;

public class NewsDetailActivity extends BaseActivity<NewsComponent> {

    /**
     * Keyed by "news", matching the extra written by NewsDetailActivity$$IntentBuilder.
     */
    @InjectExtra("news")
    News mNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new NewsDetailFragment());
        }
    }

    @Override
    protected NewsComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerNewsComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .newsModule(new NewsModule(mNews))
                .build();
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

}
