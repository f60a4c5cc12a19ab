/*
 * Hosts the lock start fragment in the installation flow. onCreate calls the base setup and then
 * adds one fragment, but only on a first start. The component hook returns the installation
 * component it receives, unchanged.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Hosts InstallationLockStartFragment. Its result comes back with code 65 under "InstallationLockStartActivity.LockStart".
 */
public class InstallationLockStartActivity extends BaseInstallationActivity<InstallationComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already has its fragment back from saved state, so the add is
        // skipped to avoid two stacked copies.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationLockStartFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
            InstallationComponent installationComponent, ActivityModule activityModule) {
        // Keeps this screen on the same component instance that the other installation activities
        // shown here return.
        return installationComponent;
    }
}
