/*
 * Hosts the firmware solution version screen. It receives a vehicle and a Parcels-wrapped firmware
 * list as intent extras and builds a VehicleSolutionComponent from them. It adds the
 * SearchSolutionVersionSelectionFragment, which later injects itself from that component.
 * createComponent reads both extra fields, so they must already be set when it is called.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.os.Bundle;
import android.os.Parcelable;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import org.parceler.Parcels;
import com.f2prateek.dart.InjectExtra;

public class SearchSolutionVersionSelectionActivity extends BaseActivity<VehicleSolutionComponent> {

    /**
     * The extra names here must match the keys the intent builder writes, "vehicle" and
     * "firmwares".
     */
    @InjectExtra("vehicle")
    Vehicle mVehicle;
    @InjectExtra("firmwares")
    Parcelable mFirmwares;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container,
                new SearchSolutionVersionSelectionFragment());
        }
    }

    @Override protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent applicationComponent,
        ActivityModule activityModule) {
        // Parcels.unwrap's result is passed on as a raw, unchecked List. The firmwares extra must
        // therefore wrap a list of Firmware, or later element access fails with a cast error.
        return DaggerVehicleSolutionComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .vehicleSolutionModule(new VehicleSolutionModule(mVehicle, (List) Parcels.unwrap(mFirmwares)))
            .build();
    }
}
