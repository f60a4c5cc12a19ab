/*
 * Hosts the update screen: on first creation it puts an UpdateFragment in the fragment container,
 * builds a CoreComponent for the screen from the application component and an activity module, and
 * can ignore back presses while a flag is off. The flag is changed only through setBackEnabled.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

/**
 * Activity hosting the update screen.
 */
public class UpdateActivity extends BaseActivity<CoreComponent> {

    /**
     * Starts true, so back works normally until setBackEnabled(false) is called; the field is
     * private and not saved, so a recreated activity starts with back enabled again.
     */
    private boolean mIsBackButtonEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on first creation; after a restore the FragmentManager brings
        // back the existing fragment, and adding here as well would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new UpdateFragment());
        }

    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // Joins the application-wide graph with this activity's module, so the screen's objects
        // can use both.
        return DaggerCoreComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }

    @Override
    public void onBackPressed() {
        // While disabled the press is dropped entirely: nothing is popped from the back stack and
        // the activity does not finish.
        if (!mIsBackButtonEnabled) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Allows for the back button to be programmatically disabled
     *
     * @param isEnabled - true if back enabled, false otherwise
     */
    public void setBackEnabled(boolean isEnabled) {
        mIsBackButtonEnabled = isEnabled;
    }
}
