/*
 * Hosts the direct wire screen for one vehicle: the vehicle comes in as an intent extra, is handed
 * to a per-vehicle dependency component, and a DirectWireFragment is placed in the container on
 * first creation.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.f2prateek.dart.InjectExtra;

public class DirectWireActivity extends BaseActivity<VehicleComponent> {

    /**
     * createComponent passes this value into VehicleModule, so it has to be filled before the
     * component is built.
     */
    @InjectExtra("vehicle")
    Vehicle mVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start; after a restore the fragment manager brings back the earlier
        // fragment, and adding one here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new DirectWireFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerVehicleComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleModule(new VehicleModule(mVehicle))
                .build();
    }
}
