/*
 * Hosts the vehicle selection screen. It receives the current vehicle, the candidate list and the
 * pairing screen target as intent extras. Those three values go into VehicleSelectionModule when
 * the screen's Dagger component is built, which is how the presenter gets them. On a first launch
 * it adds VehicleSelectionFragment to the fragment container, and the fragment then draws its
 * dependencies from that component.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSelectionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PersistentConnectionAware;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSelectionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;
import com.f2prateek.dart.InjectExtra;

public class VehicleSelectionActivity extends BaseActivity<VehicleSelectionComponent> implements PersistentConnectionAware {

    @InjectExtra("vehicle")
    Vehicle mVehicle;

    @InjectExtra("vehicles")
    List<Vehicle> mVehicles;

    @InjectExtra("pairingScreenTarget")
    PairingScreenTarget mPairingScreenTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is recreated, the fragment manager restores the fragment that already
        // exists. Adding a new one without this check would stack a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleSelectionFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        // Injects this activity from the application-wide component, separate from the screen
        // component built below.
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleSelectionComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        // The module is built from the injected extra fields, so they must already be filled when
        // this runs. Otherwise the presenter would receive null values.
        return DaggerVehicleSelectionComponent
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleSelectionModule(new VehicleSelectionModule(mVehicle, mVehicles, mPairingScreenTarget))
                .build();
    }
}
