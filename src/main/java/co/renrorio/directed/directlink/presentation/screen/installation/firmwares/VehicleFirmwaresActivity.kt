/*
 * Hosts the vehicle firmware list. The target extra injected under "pairingScreenTarget" is passed
 * on to VehicleFirmwaresFragment, and the companion's keys and result code describe what that
 * fragment returns to a caller.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares

import android.os.Bundle
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity
import com.f2prateek.dart.InjectExtra

/** Activity listing firmwares available for a vehicle. */
class VehicleFirmwaresActivity : BaseInstallationActivity<InstallationComponent>() {

    @InjectExtra("pairingScreenTarget") lateinit var mPairingScreenTarget: PairingScreenTarget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a saved state the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // The fragment receives the target passed in the intent.
            addFragment(R.id.activity_fragment_container, VehicleFirmwaresFragment.newInstance(mPairingScreenTarget))
        }
    }

    /**
     * Reuses the installation component it is handed instead of building a new one.
     */
    override fun createComponent(
        applicationComponent: ApplicationComponent,
        installationComponent: InstallationComponent,
        activityModule: ActivityModule
    ): InstallationComponent = installationComponent

    companion object {

        const val EXTRA_FIRMWARE_SELECTION = "vehicleFirmwareId"

        const val EXTRA_CONFIGURATION_FEATURES = "configurationFeatures"

        /**
         * The fragment passes this to setResult in place of a standard result code.
         */
        const val RESULT_CODE = 88
    }
}
