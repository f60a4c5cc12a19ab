/*
 * Hosts the VIN scanner fragment in landscape and builds the pairing dependency component around a
 * pairing target. onCreate fixes the target from the "extra_target" extra, falling back to
 * DIRECTWIRE, before calling super.onCreate. It then adds the fragment on first creation and asks
 * for camera permission. A refused permission or a failed request shows a toast and closes the
 * screen.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPairingComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity

import com.tbruyelle.rxpermissions.RxPermissions

import timber.log.Timber

class VehicleVinScannerActivity : BaseInstallationActivity<PairingComponent>() {

    private var pairingScreenTarget: PairingScreenTarget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The target is set before super.onCreate so it is already in place if the base class
        // builds the component during creation, where pairingScreenTarget!! would throw on null.
        val hasExtra = intent.hasExtra("extra_target")
        if (hasExtra) {
            val target: String =
                intent.getStringExtra("extra_target")!!
            pairingScreenTarget = PairingScreenTarget.from(target)
            Timber.d("PAIRING SCREEN %s", pairingScreenTarget?.name)
        } else {
            pairingScreenTarget = PairingScreenTarget.DIRECTWIRE
            Timber.d("PAIRING SCREEN ELSE %s", pairingScreenTarget?.name)
        }
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container,
                VehicleVinScannerFragment()
            )
        }

        // The request runs on every creation; a granted result only logs, leaving the fragment to
        // use the camera.
        RxPermissions.getInstance(this)
            .request(Manifest.permission.CAMERA)
            .subscribe(
                { granted ->
                    if (granted) {
                        Timber.d("%s Permission Granted", Manifest.permission.CAMERA)
                    } else {
                        handlePermissionDenied()
                    }
                }
            ) { throwable ->
                handlePermissionDenied(throwable)
            }
    }



    override fun createComponent(
        applicationComponent: ApplicationComponent,
        installationComponent: InstallationComponent,
        activityModule: ActivityModule
    ): PairingComponent {
        // The pairing module is built with the target onCreate read from the intent.
        return DaggerPairingComponent.builder()
                .installationComponent(installationComponent)
                .activityModule(activityModule)
                .pairingModule(
                    PairingModule(pairingScreenTarget!!)
                )
                .build()
    }

    private fun handlePermissionDenied() {
        Toast.makeText(
            this,
            R.string.vehicle_vin_scanner_permissions_error_camera,
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Logs the error with its stack trace, then takes the same toast-and-finish path as a refusal.
     */
    private fun handlePermissionDenied(throwable: Throwable) {
        Timber.e(
            throwable,
            "An exception occurred while granting permission."
        )
        handlePermissionDenied()
    }

    /**
     * Always asks for landscape, whatever the device's current orientation.
     */
    override fun getPreferredOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
