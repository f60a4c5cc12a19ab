/*
 * Hosts the solution details screen for one vehicle and firmware. Both values arrive as intent
 * extras. createComponent passes them into a VehicleSolutionModule, so the component built for
 * this activity carries them.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.f2prateek.dart.InjectExtra;

public class SearchSolutionsDetailsActivity extends BaseActivity<VehicleSolutionComponent> {

    @InjectExtra("vehicle")
    Vehicle mVehicle;
    @InjectExtra("firmware")
    Firmware mFirmware;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a first launch. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new SearchSolutionsDetailsFragment());
        }
    }

    @Override
    protected void inject(final ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent parentComponent, ActivityModule activityModule) {
        // Reads mVehicle and mFirmware, so the extras must already be injected when this runs;
        // otherwise the module receives whatever the fields hold at that moment.
        return DaggerVehicleSolutionComponent.builder()
                .applicationComponent(parentComponent)
                .activityModule(activityModule)
                .vehicleSolutionModule(new VehicleSolutionModule(mVehicle,mFirmware))
                .build();
    }
}
