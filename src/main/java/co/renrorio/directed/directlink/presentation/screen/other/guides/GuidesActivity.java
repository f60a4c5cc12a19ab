/*
 * Hosts the guides screen. It builds the per-activity dependency component from the application
 * component and shows a GuidesFragment in its fragment container.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class GuidesActivity extends BaseActivity<OtherComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new GuidesFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected OtherComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerOtherComponent
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }

}
