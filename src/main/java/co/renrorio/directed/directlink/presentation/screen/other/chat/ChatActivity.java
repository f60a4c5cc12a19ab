/*
 * Hosts the chat screen. It adds ChatFragment on first creation and builds an OtherComponent from
 * only the application component and the activity module. Unlike the news detail screen, it reads
 * no intent extras, so nothing must be filled in before createComponent runs.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class ChatActivity extends BaseActivity<OtherComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the previous ChatFragment,
        // and adding another would duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new ChatFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected OtherComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerOtherComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }

}
