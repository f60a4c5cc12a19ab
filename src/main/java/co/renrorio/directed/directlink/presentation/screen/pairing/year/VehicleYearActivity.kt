/*
 * Shows the vehicle-year step of pairing. The activity reads the PairingScreenTarget extra, builds
 * a PairingComponent around it and hosts VehicleYearFragment, which injects itself from that
 * component. Extra injection, component creation and fragment insertion must happen in that order,
 * because the component needs the target and the fragment needs the component.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year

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

import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra

class VehicleYearActivity : BaseInstallationActivity<PairingComponent>() {
    @InjectExtra("pairingScreenTarget")
    lateinit var mPairingScreenTarget: PairingScreenTarget


    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are injected before super.onCreate so the lateinit target is set before any
        // base-class setup runs; reading it unset would throw
        // UninitializedPropertyAccessException.
        Dart.inject(this)
        super.onCreate(savedInstanceState)

        // A fragment is added only on first creation, because on recreation the FragmentManager
        // restores the existing one and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = VehicleYearFragment()
            addFragment(R.id.activity_fragment_container, fragment)
        }
    }

    /**
     * Passes the injected target into PairingModule so that pairing dependencies, such as the
     * fragment's presenter, can receive it.
     */
    override fun createComponent(applicationComponent: ApplicationComponent, installationComponent: InstallationComponent, activityModule: ActivityModule): PairingComponent =
            DaggerPairingComponent.builder()
                    .installationComponent(installationComponent)
                    .activityModule(activityModule)
                    .pairingModule(PairingModule(pairingScreenTarget = mPairingScreenTarget))
                    .build()

}
