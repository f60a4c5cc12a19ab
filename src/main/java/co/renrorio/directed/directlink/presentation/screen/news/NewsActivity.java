/*
 * Hosts the news fragment and builds the OtherComponent that the fragment injects from, combining
 * the application component with this activity's module. The activity itself is injected directly
 * from the application component.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

/**
 * Hosts NewsFragment, which injects itself from the OtherComponent built here.
 */
public class NewsActivity extends BaseActivity<OtherComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already gets its fragment back from the fragment manager, so only a
        // first start adds one.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new NewsFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected OtherComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // Each call builds a new component, so objects scoped to it, such as the @PerActivity
        // NewsPresenter, are not shared with other activities.
        return DaggerOtherComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }

}
