/*
 * Offers two ways to identify the vehicle during pairing: scanning the VIN or entering year and
 * model by hand. onCreate reads an optional pairing target from the "extra_target" extra and sets
 * up the toolbar. The scan button passes that target on to the VIN scanner, while manual entry
 * starts the year screen with fixed ids and no target. The up arrow returns to the menu and closes
 * this screen.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ActivityVehicleIdentificationOptionsBinding
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar

import com.f2prateek.dart.Dart
import com.google.android.material.appbar.MaterialToolbar

import timber.log.Timber

class VehicleIdentificationOptionsActivity : BaseInstallationActivity<InstallationComponent>() {
    @BindView(R.id.main_menu_tab_bar)
    lateinit var tabBar: TabBar

    private lateinit var binding: ActivityVehicleIdentificationOptionsBinding

    var toolbar: MaterialToolbar? = null
    private var pairingScreenTarget: PairingScreenTarget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dart injection runs before super.onCreate, so injected fields are set before the base
        // activity's own setup runs.
        Dart.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleIdentificationOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Without the extra, pairingScreenTarget stays null and the scan button forwards no
        // target.
        if (intent.hasExtra("extra_target")) {
            val target: String =
                intent.getStringExtra("extra_target")!!
            pairingScreenTarget = PairingScreenTarget.from(target)
        }

        // Binding must follow setContentView so the TabBar view exists; tabBar is lateinit and
        // would throw if read before this call.
        ButterKnife.bind(this)
        Timber.d("PARING target is ${pairingScreenTarget?.name}")
        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        binding.imageViewLogoTop.visibility = View.INVISIBLE
        supportActionBar?.setTitle(getString(R.string.vehicle_identification_short))
        supportActionBar?.subtitle = getString(R.string.vehicle_identification_Sub)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        // Up navigation opens the menu and then finishes this activity, so this screen does not
        // stay behind the menu.
        toolbar?.setNavigationOnClickListener(
            View.OnClickListener {
                startActivity(Henson.with(this).gotoMenuActivity().build())
                finish()
            })
        // The tab bar stays in the layout but is hidden on this screen.
        tabBar.setVisibility(View.INVISIBLE)


    }

    @OnClick(R.id.scan_vin_button)
    fun handleScanClick() {
        val intent = Intent(this, VehicleVinScannerActivity::class.java)
        // The target is passed by its enum name under the same key this activity reads, so the
        // scanner can rebuild it with PairingScreenTarget.from.
        pairingScreenTarget?.let { intent.putExtra("extra_target", it.name) }
        startActivity(intent)
    }

    @OnClick(R.id.enter_manually_button)
    fun handleManuallyClick() {
        // The year screen gets fixed product, country and platform ids; the pairing target is not
        // forwarded on this path.
        val intent = Intent(this, YearVehicleActivity::class.java)
        intent.putExtra("productId", 707)
            .putExtra("countryId", 223)
            .putExtra("platformId", 923)

        startActivity(intent)
    }

    private fun setupTabBar(tabBar: TabBar) {
        tabBar.setGuidesNavigation { navigateToGuides() }
        tabBar.setHomeNavigation { navigateToMain() }
        tabBar.setNewsNavigation { navigateToNews() }
        tabBar.setSmartStartNavigation { navigateToSmartStartActivation() }
        tabBar.setChatNavigation { navigateToChat() }
    }

    private fun navigateToGuides() {
        startActivity(
            Henson.with(this)
                .gotoGuidesActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }

    private fun navigateToMain() {
        startActivity(Henson.with(this).gotoMenuActivity().build())
    }

    private fun navigateToNews() {
        startActivity(
            Henson.with(this)
                .gotoNewsActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }

    private fun navigateToSmartStartActivation() {
        startActivity(
            Henson.with(this)
                .gotoSmartStartActivationActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }

    private fun navigateToChat() {
        startActivity(
            Henson.with(this)
                .gotoChatActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }

    override fun createComponent(
        applicationComponent: ApplicationComponent?,
        installationComponent: InstallationComponent?,
        activityModule: ActivityModule?
    ): InstallationComponent {
        // This screen has no component of its own and reuses the installation component; it throws
        // if that component is null.
        return installationComponent!!
    }
}
