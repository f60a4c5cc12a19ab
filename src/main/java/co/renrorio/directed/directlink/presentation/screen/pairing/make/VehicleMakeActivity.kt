/*
 * Hosts the vehicle make selection step of pairing. It creates a PairingComponent whose
 * PairingModule carries the screen target set in onCreate, and it places a VehicleMakeFragment in
 * the fragment container on first launch.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make

import android.os.Bundle

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPairingComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity

class VehicleMakeActivity : BaseInstallationActivity<PairingComponent>() {
    lateinit var mPairingScreenTarget: PairingScreenTarget

    override fun onCreate(savedInstanceState: Bundle?) {
        // mPairingScreenTarget is lateinit and is read by createComponent, so it is assigned
        // before super.onCreate runs any base setup; reading it while unassigned would throw.
        mPairingScreenTarget = PairingScreenTarget.VEHICLE_SELECTED
        super.onCreate(savedInstanceState)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, VehicleMakeFragment())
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
