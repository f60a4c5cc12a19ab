/*
 * Hosts the data bus feature configuration screen. On first creation it puts a new configuration
 * fragment in the container. It hands the installation component it receives straight back, so
 * that component is the one that serves injection for this screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationDataBusConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {
    /**
     * Key for the wrapped list of chosen data bus features in the result Intent; the caller reads
     * the list back under this same key.
     */
    public static final String EXTRA_DATABUS_FEATURES_SELECTION = "ConfigurationDataBus";
    public static final int REQUEST_CODE = 205;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager already re-adds the fragment, so adding here as
        // well would put a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationDataBusConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        // Returns the installation component unchanged, so the fragment's getComponent lookup
        // resolves to it.
        return installationComponent;
    }
}
