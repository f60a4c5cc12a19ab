/*
 * Base activity for feature configuration screens. It runs initializeDart before the base
 * onCreate.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public abstract class BaseFeatureConfigurationActivity
        extends BaseInstallationActivity<InstallationComponent>
        implements ManualExtraInjectionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets is ready when the base class's onCreate
        // runs.
        initializeDart();

        super.onCreate(savedInstanceState);
    }
}
