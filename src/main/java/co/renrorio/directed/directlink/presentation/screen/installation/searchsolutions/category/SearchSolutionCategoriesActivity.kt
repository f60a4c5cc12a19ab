/*
 * Hosts the solution categories screen for a single vehicle. It reads the vehicle from the
 * launching intent, builds a VehicleComponent around it so the fragment and presenter can be
 * injected with that vehicle, and adds the categories fragment the first time it is created.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category

import android.os.Bundle

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.f2prateek.dart.InjectExtra

class SearchSolutionCategoriesActivity : BaseActivity<VehicleComponent>() {

    /**
     * Filled from the "vehicle" extra; as a lateinit it throws if read before that injection has
     * run.
     */
    @InjectExtra("vehicle")
    lateinit var mVehicle: Vehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on a fresh start keeps the container from holding two copies.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, SearchSolutionCategoriesFragment())
        }
    }

    override fun inject(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Reads mVehicle, so the extras must already be injected when BaseActivity calls this;
     * VehicleModule then supplies that vehicle to everything injected from this component.
     */
    override fun createComponent(applicationComponent: ApplicationComponent, activityModule: ActivityModule): VehicleComponent {
        return DaggerVehicleComponent.builder().applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .vehicleModule(VehicleModule(mVehicle))
                .build()
    }
}
