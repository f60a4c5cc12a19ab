/*
 * Hosts the vehicle scanning screen. It reads a scanning target and a pairing target from its
 * launch extras, adds a VehicleScanningFragment to its container, and builds a ScanningComponent
 * whose ScanningModule carries both targets to the objects it provides.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.os.Bundle;

import androidx.annotation.Nullable;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerScanningComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.ScanningComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;
import com.f2prateek.dart.InjectExtra;

public class VehicleScanningActivity extends BaseActivity<ScanningComponent> {

    @InjectExtra("screenTarget")
    ScanningScreenTarget mScreenTarget;

    @Nullable
    @InjectExtra("pairingTarget")
    PairingScreenTarget mPairingScreenTarget = PairingScreenTarget.VEHICLE_SELECTED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleScanningFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected ScanningComponent createComponent(ApplicationComponent appComponent, ActivityModule activityModule) {
        return DaggerScanningComponent.builder()
                .applicationComponent(appComponent)
                .activityModule(activityModule)
                .scanningModule(new ScanningModule(mScreenTarget, mPairingScreenTarget))
                .build();
    }
}
