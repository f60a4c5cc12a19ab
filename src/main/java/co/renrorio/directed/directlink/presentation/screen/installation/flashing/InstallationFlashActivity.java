/*
 * Hosts the flash-progress fragment within the installation flow and gates the system back button
 * on a flag that the fragment sets through its BackNavigator callback. The fragment decides when
 * leaving is allowed, and the activity only obeys the latest value it was given.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Activity that takes care of holding the InstallationFlashFragment.
 */
public class InstallationFlashActivity extends BaseInstallationActivity<InstallationComponent> implements
        InstallationFlashFragment.BackNavigator {


    /**
     * Returns the parent installation component as is, without building a new one from the
     * activity module.
     */
    @Override
    protected InstallationComponent createComponent(ApplicationComponent appComponent,
                                                    InstallationComponent parentComponent,
                                                    ActivityModule activityModule) {
        // Activity only needs to use the installation component
        // here.
        return parentComponent;
    }

    /**
     * Starts false, so back presses are ignored from the start until the fragment calls
     * setBackEnabled(true).
     */
    private boolean mIsBackButtonEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate over it.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationFlashFragment());
        }
    }

    @Override
    public void onBackPressed() {
        if (!mIsBackButtonEnabled) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void setBackEnabled(boolean isEnabled) {
        mIsBackButtonEnabled = isEnabled;
    }
}
