/*
 * Hosts the firmware feature configuration screen. On first creation it places a new firmware
 * configuration fragment in the container. It returns the installation component it is given, so
 * the fragment is injected from that component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationFirmwareConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {
    /**
     * Key for the wrapped list of chosen firmware features in the result Intent; the receiving
     * side must unwrap the list under this same key.
     */
    public static final String EXTRA_FIRMWARE_FEATURES_SELECTION = "ConfigurationDataBus";
    public static final int REQUEST_CODE = 206;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment manager restores the existing fragment, so adding one
        // again would leave two in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationFirmwareConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        // Hands back the installation component unchanged, which is what the fragment's
        // getComponent lookup then finds.
        return installationComponent;
    }
}
