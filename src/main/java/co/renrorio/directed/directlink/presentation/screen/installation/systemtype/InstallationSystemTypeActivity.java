/*
 * Hosts the system type step of the installation flow. It reads the screen target from the
 * "screenTarget" extra, falling back to NORMAL, and on a first creation adds an
 * InstallationSystemTypeFragment built with that target. The fragment later ends this activity
 * with RESULT_CODE and a result intent under the two extra keys declared here.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationSystemTypeActivity extends BaseInstallationActivity<InstallationComponent> {
    /**
     * Result extra key for the chosen system type, which the fragment wraps with Parcels.wrap.
     */
    public static final String EXTRA_SYSTEM_TYPE =
            "InstallationSystemTypeActivity.SystemType";
    /**
     * Result extra key for the fetched configuration feature list, also wrapped with Parcels.wrap.
     */
    public static final String EXTRA_CONFIGURATION_FEATURES =
            "InstallationSystemTypeActivity.ConfigurationFeatures";
    /**
     * Result code the fragment passes to setResult when it returns a system type and features, so
     * callers must compare against this constant.
     */
    public static final int RESULT_CODE = 71;

    @Nullable @InjectExtra("screenTarget")
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    /**
     * {@inheritDoc}
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, InstallationSystemTypeFragment
                    .newInstance(mInstallationScreenTarget));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override protected InstallationComponent createComponent(
            ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        // Returns the installation component from the base class unchanged, so the fragment's
        // getComponent(InstallationComponent.class) injects from that shared component.
        return installationComponent;
    }
}
