/*
 * Hosts InstallationMainMenuFragment in an installation-scoped activity and forwards back presses
 * to it. On first creation it builds the fragment, gives it mForcedVehicle wrapped with Parcels
 * under "forcedVehicle", and adds it to the container. After recreation it finds the fragment the
 * framework restored instead. The installation component is reused as is.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu

import android.os.Bundle

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import org.parceler.Parcels

class InstallationMainMenuActivity : BaseInstallationActivity<InstallationComponent>() {

    private var mFragment: InstallationMainMenuFragment? = null
    var mForcedVehicle: Vehicle = Vehicle()
    companion object {
        const val REQUEST_CODE = 45
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null saved state means first launch; on recreation the fragment manager has already
        // restored the fragment, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            mFragment = InstallationMainMenuFragment()
            mForcedVehicle?.let {
                mFragment!!.arguments = Bundle().apply { putParcelable("forcedVehicle", Parcels.wrap(mForcedVehicle)) }
            }
            this.addFragment(R.id.activity_fragment_container, mFragment!!)
        } else {
            // The as? cast leaves mFragment null if the container holds another fragment type, and
            // back presses then fall through to default handling.
            mFragment = supportFragmentManager.findFragmentById(R.id.activity_fragment_container) as? InstallationMainMenuFragment
        }
    }

    override fun createComponent(applicationComponent: ApplicationComponent,
                                 installationComponent: InstallationComponent,
                                 activityModule: ActivityModule): InstallationComponent {
        // Returns the shared installation component unchanged, so this screen uses the
        // installation-scoped bindings.
        return installationComponent
    }

    override fun onBackPressed() {
        // The fragment consumes the press only when it returns true; false or a missing fragment
        // falls back to the activity's default behaviour.
        if (mFragment?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }
}
