/*
 * Hosts InstallationSmartStartFragment, passing it the screen target read from the launching
 * Intent, and reuses the shared installation component as its own. It also names the result code
 * and the extra key that the fragment uses when it returns the chosen ports to a calling activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationSmartStartActivity extends BaseInstallationActivity<InstallationComponent> {
    public static final String EXTRA_PORTS = "InstallationSmartStartActivity.Ports";
    public static final int RESULT_CODE = RESULT_OK;
    /**
     * Stays NORMAL when the Intent carries no "screenTarget" extra.
     */
    @Nullable @InjectExtra("screenTarget")
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, InstallationSmartStartFragment.newInstance(mInstallationScreenTarget));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return installationComponent;
    }
}
