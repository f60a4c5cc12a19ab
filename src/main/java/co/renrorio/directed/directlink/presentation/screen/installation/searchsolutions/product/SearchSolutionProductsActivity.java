/*
 * Hosts the solution products screen. It receives the vehicle and a map from each solution to its
 * firmware list through its launch Intent, builds a dependency component from them, and places the
 * products fragment in its container. The fragment then takes this component to inject its
 * presenter, which receives the vehicle and the solution-to-firmware mapping as constructor
 * arguments.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.LinkedHashMap;
import java.util.List;
import com.f2prateek.dart.InjectExtra;

public class SearchSolutionProductsActivity extends BaseActivity<VehicleSolutionComponent> {

    @InjectExtra("firmwaresBySolution")
    LinkedHashMap<Solution, List<Firmware>> mFirmwaresBySolution;
    @InjectExtra("vehicle")
    Vehicle mVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager already restores the fragment. Since
        // that fragment retains its instance, the same fragment object comes back.
        if (null == savedInstanceState) {
            addFragment(R.id.activity_fragment_container, new SearchSolutionProductsFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // Uses the fields filled from the extras, so they must be set before BaseActivity calls
        // this. If they are not, the module receives null.
        return DaggerVehicleSolutionComponent.builder()
                                             .applicationComponent(applicationComponent)
                                             .activityModule(activityModule)
                                             .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, mFirmwaresBySolution))
                                             .build();
    }
}
