/*
 * Hosts the convenience feature configuration screen. On first creation it adds the feature list
 * fragment, and for injection it returns the InstallationComponent it is given. The fragment uses
 * REQUEST_CODE and the extra key when it returns its result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationConvenienceConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {

    public static final int REQUEST_CODE = 201;

    public static final String EXTRA_CONVENIENCE_FEATURES_SELECTION = "ConfigurationFeatureConvenience";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation. On recreation the framework restores the fragment already
        // in the container, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationConvenienceConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
