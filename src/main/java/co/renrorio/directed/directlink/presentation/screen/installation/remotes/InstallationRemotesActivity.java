/*
 * Hosts the remote selection screen in the installation flow. On first creation it adds an
 * InstallationRemotesFragment to the fragment container and passes it the screen target from the
 * "screenTarget" intent extra. When the activity is recreated, the saved state brings the fragment
 * back instead, so it is not added twice. The activity reuses the installation component it is
 * given.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationRemotesActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * Key under which the chosen remote is put into the result intent.
     */
    public static final String EXTRA_REMOTE = "InstallationRemotesActivity.Remote";

    /**
     * Result code passed to setResult, together with that intent, when a remote is chosen.
     */
    public static final int RESULT_CODE = 14;

    @Nullable @InjectExtra("screenTarget")
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container,
                    InstallationRemotesFragment.newInstance(mInstallationScreenTarget));
        }
    }


    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
            InstallationComponent installationComponent, ActivityModule activityModule) {
        // The activity adds no module of its own, so the given installation component is returned
        // unchanged.
        return installationComponent;
    }
}
