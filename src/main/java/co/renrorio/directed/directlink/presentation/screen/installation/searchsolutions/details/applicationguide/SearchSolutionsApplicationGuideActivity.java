/*
 * Hosts the application guide screen. It reads the vehicle and firmware passed in its launch
 * Intent, hands both to VehicleSolutionModule when it builds its dependency component, and places
 * the guide fragment in its container.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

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

/**
 * Displays the application guide web page.
 */
public class SearchSolutionsApplicationGuideActivity extends BaseActivity<VehicleSolutionComponent> {

    /**
     * Filled from the "vehicle" extra that the intent builder puts in. Only createComponent reads
     * it.
     */
    @InjectExtra("vehicle")
    Vehicle mVehicle;
    @InjectExtra("firmware")
    Firmware mFirmware;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores the fragment it already had, so adding it again would stack a second copy.
        if (null == savedInstanceState) {
            addFragment(R.id.activity_fragment_container, new SearchSolutionsApplicationGuideFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // Reads mVehicle and mFirmware, so the extras must already be injected when BaseActivity
        // calls this. If they are not, the fields keep their default null and the module receives
        // null.
        return DaggerVehicleSolutionComponent.builder()
                                             .applicationComponent(applicationComponent)
                                             .activityModule(activityModule)
                                             .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, mFirmware))
                                             .build();
    }
}
