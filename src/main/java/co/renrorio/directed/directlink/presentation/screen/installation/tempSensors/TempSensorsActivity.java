/*
 * Hosts the temperature sensor step of the installation flow. It receives a screen target extra,
 * which is NORMAL unless set, and places a TempSensorsFragment built with that target in the
 * fragment container. It injects from its parent's installation component instead of creating its
 * own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class TempSensorsActivity extends
        BaseInstallationActivity<InstallationComponent> {

    /**
     * Result code the fragment passes to setResult when the screen was opened with a target other
     * than NORMAL.
     */
    public static final int RESULT_CODE = 81;
    /**
     * Key under which the fragment puts the chosen selection, wrapped with Parcels, in the result
     * Intent.
     */
    public static final String EXTRA_TEMPSENSE_VALUE = "TempSensorsActivity.tempSenseValue";

    @Nullable @InjectExtra("screenTarget")
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation. After recreation the fragment manager
        // already holds it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(
                    R.id.activity_fragment_container,
                    TempSensorsFragment.newInstance(mInstallationScreenTarget));
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent parentComponent, ActivityModule activityModule) {
        // Returns the parent component as is, so this screen injects from the same graph as its
        // parent. The application component and activity module are not used.
        return parentComponent;
    }

}
