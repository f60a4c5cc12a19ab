/*
 * Hosts the security feature list screen. On first creation it places the list fragment into the
 * container, and for injection it passes the installation-wide component through unchanged instead
 * of building one of its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationSecurityConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {

    /**
     * Serves both as the request code that launches this screen and as the result code it returns,
     * so the caller checks 200 in both places.
     */
    public static final int REQUEST_CODE = 200;

    public static final String EXTRA_SECURITY_FEATURES_SELECTION = "ConfigurationFeatureSecurity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the fragment manager has restored the fragment, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationSecurityConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
