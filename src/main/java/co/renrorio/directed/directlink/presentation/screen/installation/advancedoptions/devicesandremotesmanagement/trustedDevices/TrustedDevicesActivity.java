/*
 * On a fresh start, the screen adds InstallationDevicesAndRemotesManagementFragment, whose pager
 * holds the trusted devices page and the remotes page. It passes on the installation component it
 * receives. That is the component type the remotes page asks for when it injects itself.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.InstallationDevicesAndRemotesManagementFragment;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Hosts the devices and remotes management (trusted devices and remotes pages) in the
 * installation scope.
 */
public class TrustedDevicesActivity extends BaseInstallationActivity<InstallationComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where the FragmentManager brings back the earlier fragment;
        // adding it again would put two copies in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationDevicesAndRemotesManagementFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
            InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
