/*
 * Hosts the input/output feature configuration screen. On first creation it places the list
 * fragment in the container, and for injection it hands back the installation component it
 * receives unchanged. The fragment later ends this activity with a result keyed by the extra name
 * below.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationInputOutputConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {

    /**
     * Key under which the fragment stores the wrapped list of selected features in the result
     * Intent.
     */
    public static final String EXTRA_INPUT_OUTPUT_FEATURES_SELECTION = "ConfigurationInputOutput";
    /**
     * The fragment passes this value as the result code to setResult, so the receiver sees 203 as
     * resultCode.
     */
    public static final int REQUEST_CODE = 203;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the system restored the activity together with its fragments, so
        // adding another here would stack a second list fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationInputOutputConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent installationComponent,
                                                    ActivityModule activityModule) {
        // Returns the shared installation component as is; no activity-level component is built
        // from the module.
        return installationComponent;
    }
}
