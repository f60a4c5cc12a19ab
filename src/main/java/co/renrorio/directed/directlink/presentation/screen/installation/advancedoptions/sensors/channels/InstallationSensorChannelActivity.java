/*
 * Hosts InstallationSensorChannelFragment and passes activity results on to it. It reuses the
 * parent InstallationComponent as its own component rather than building a child component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Hosts the list of sensor channels in the installation advanced options flow.
 */
@SuppressWarnings("unused")
public class InstallationSensorChannelActivity extends BaseInstallationActivity<InstallationComponent> {

    public static final String TAG = "InstallationSensorChannelActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment under TAG, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(TAG, R.id.activity_fragment_container, new InstallationSensorChannelFragment());
        }
    }

    /**
     * Hands every result to the fragment registered under TAG, which is where the adjusted channel
     * is read. If no fragment has that tag, the result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if(fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Returns the parent unchanged, so this screen shares the installation component instead of
     * creating its own. The application component and the module argument are not used.
     */
    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent parent, ActivityModule module) {
        return parent;
    }
}
