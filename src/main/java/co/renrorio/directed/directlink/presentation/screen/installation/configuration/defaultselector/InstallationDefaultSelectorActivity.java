/*
 * Hosts the default value selector. It reads the Parceler-wrapped ConfigurationFeature from its
 * start intent, passes it into a new InstallationDefaultSelectorFragment on first creation, and
 * returns the InstallationComponent it is given for injection. The fragment returns the chosen
 * value under EXTRA_DEFAULT_SELECTION, with REQUEST_CODE as the result code.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.os.Bundle;
import android.os.Parcelable;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

import org.parceler.Parcels;

public class InstallationDefaultSelectorActivity extends BaseFeatureConfigurationActivity {

    public static final int REQUEST_CODE = 250;

    public static final String EXTRA_CONFIGURATION_FEATURE = "configurationFeature";

    public static final String EXTRA_DEFAULT_SELECTION = "ConfigurationFeatureDefaultValueSelector";

    ConfigurationFeature mConfigurationFeature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the extra before super.onCreate and before the fragment is built, so
        // mConfigurationFeature is already set when newInstance receives it.
        getExtraFromIntent();
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the restored fragment keeps its own
        // arguments, and adding another would duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, InstallationDefaultSelectorFragment.newInstance(mConfigurationFeature));
        }

    }

    private void getExtraFromIntent() {
        Parcelable parcelable = getIntent().getParcelableExtra(EXTRA_CONFIGURATION_FEATURE);
        mConfigurationFeature = Parcels.unwrap(parcelable);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
