/*
 * Hosts the SmartStart activation screen. On first creation it places a
 * SmartStartActivationFragment in the fragment container. It also builds the OtherComponent from
 * the application component and the activity module; the fragment later asks for that component to
 * inject its presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

/**
 * This activity sole purpose is to hold the website used to activate smartstart on the device.
 *
 */
public class SmartStartActivationActivity extends BaseActivity<OtherComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new SmartStartActivationFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected OtherComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // The fragment's onCreate looks this component up through
        // getComponent(OtherComponent.class), so it must be built before the fragment is created.
        return DaggerOtherComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }
}
