/*
 * Hosts the other-features screen. On first creation it adds
 * InstallationOtherFeaturesSelectorFragment to the fragment container, and it hands back the
 * installation component it is given instead of building a new one.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationOtherFeaturesSelectorActivity extends BaseFeatureConfigurationActivity {

    /**
     * Also used as the result code when the fragment finishes, with the selection stored under
     * EXTRA_OTHER_FEATURES_SELECTION.
     */
    public static final int REQUEST_CODE = 204;
    public static final String EXTRA_OTHER_FEATURES_SELECTION = "ConfigurationOtherFeatures";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the existing fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationOtherFeaturesSelectorFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
