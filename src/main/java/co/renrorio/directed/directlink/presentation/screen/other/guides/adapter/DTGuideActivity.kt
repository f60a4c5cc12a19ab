/*
 * Shows the installation-guide screen for the vehicle and firmware held in the shared
 * Installation. It has buttons to open the guide PDF in PDFViewerActivity or to continue to
 * StartConfigurationActivity. onCreate builds the view binding and toolbar first, then reads the
 * "extras_from_guides" flag, which can hide the continue button and show a warning. The toolbar's
 * back arrow starts ModelVehicleActivity and passes the same flag on to it.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentGuidesBinding
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.ModelVehicleActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity

import com.google.android.material.appbar.MaterialToolbar
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase

import java.util.Locale

class DTGuideActivity: AbstractActivity(), InjectableActivity {

    private lateinit var binding: FragmentGuidesBinding
    var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null
    /**
     * This is true only when the starting intent carried extras_from_guides as true. The
     * navigation listener reads it at click time.
     */
    private var fromGuidesClick: Boolean = false
    override val contentView: Int
        get() = R.layout.fragment_guides
    private val installation: Installation
        get() = Installation.shared

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentGuidesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)
        binding.progressBarFetching.visibility = View.INVISIBLE
        val toolbar = findViewById<MaterialToolbar>(R.id.navigation_top_bar)
        this.toolbar = toolbar
        setSupportActionBar(this.toolbar)
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        supportActionBar?.title = getString(R.string.installation_guides).toUpperCase(Locale.ROOT)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        // This must follow the binding inflation, because guides-only mode changes views held in
        // binding.
        getIntentExtras()
        this.toolbar?.setNavigationOnClickListener { view ->
            val intent = Intent(this@DTGuideActivity, ModelVehicleActivity::class.java)
            intent.putExtra("extras_from_guides", fromGuidesClick)
            startActivity(intent)
        }
        // Safe calls mean a missing vehicle or firmware selection passes null to setText instead
        // of throwing.
        binding.vehicleName.setText(installation.vehicle?.getDisplayName())
        binding.firmwareName.setText(installation.firmwareSelection?.getName())
        binding.installationGuide.setText(getString(R.string.Installation_guide))
        binding.installationGuide.setOnClickListener { view ->
            startActivity(
                Intent(
                    this@DTGuideActivity,
                    PDFViewerActivity::class.java
                )
            )
        }
        binding.nextBtn.setOnClickListener { view ->
            startActivity(
                Intent(
                    this@DTGuideActivity,
                    StartConfigurationActivity::class.java
                )
            )
        }
    }

    private fun getIntentExtras() {
        // Without the extra, the flag keeps its default of false and the normal flow, with the
        // next button, is shown.
        if (intent.hasExtra("extras_from_guides")) {
            fromGuidesClick = intent.getBooleanExtra("extras_from_guides", false)
            if (fromGuidesClick) {
                setForGuidesOnly()
            }
        }
    }

    private fun setForGuidesOnly() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.nextBtn.visibility = View.INVISIBLE
        binding.guidesConfigurationWarning.text = getString(R.string.guides_text_warning)
    }

}
