/*
 * Hosts the feature category screen. It adds its fragment only on first creation, so a restored
 * instance is not duplicated, and it supplies the installation component unchanged for injection.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationFeaturesConfigurationActivity extends BaseFeatureConfigurationActivity {

    /**
     * Differs from the security screen's code of 200, so results for this screen and that one
     * cannot be confused.
     */
    public static final int REQUEST_CODE = 299;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationFeaturesConfigurationFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }

}
