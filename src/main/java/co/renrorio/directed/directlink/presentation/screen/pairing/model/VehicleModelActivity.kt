/*
 * Hosts VehicleModelFragment for the vehicle-model step of pairing and builds the PairingComponent
 * that the fragment injects from. createComponent reads mPairingScreenTarget, which is a lateinit
 * field, so onCreate assigns it before calling super.onCreate. The fragment is then added only
 * when there is no saved state.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model

import android.os.Bundle
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPairingComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity

class VehicleModelActivity : BaseInstallationActivity<PairingComponent>() {

    lateinit var mPairingScreenTarget: PairingScreenTarget

    override fun onCreate(savedInstanceState: Bundle?) {
        // If AndroidApplication.isRetrax() returns true, the target is VIEW_WIRING_INSTRUCTIONS;
        // otherwise it is VEHICLE_SELECTED. PairingModule receives this value in createComponent.
        mPairingScreenTarget = if (AndroidApplication.isRetrax()) PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS else PairingScreenTarget.VEHICLE_SELECTED
        super.onCreate(savedInstanceState)
        // On a restore the fragment manager re-attaches the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, VehicleModelFragment())
        }
    }

    override fun createComponent(applicationComponent: ApplicationComponent, installationComponent: InstallationComponent, activityModule: ActivityModule): PairingComponent {
        return DaggerPairingComponent.builder()
                .installationComponent(installationComponent)
                .activityModule(activityModule)
                .pairingModule(PairingModule(mPairingScreenTarget))
                .build()
    }
}
