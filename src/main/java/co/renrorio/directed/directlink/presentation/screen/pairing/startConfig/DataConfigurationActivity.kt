/*
 * Hosts the data configuration screen. It sets up the top toolbar as the action bar, and on first
 * creation it places the configuration fragment in the container under the back-stack name
 * "first". Toolbar navigation opens the start-configuration screen. The back button either
 * finishes the activity or pops back to the "first" entry. Installation state comes from the
 * shared instance, and the view model is created on demand.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ActivityDataConfigurationBinding
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments.DataConfigurationFragment
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.DataConfigurationViewModel

class DataConfigurationActivity  : AbstractActivity() {

    override val contentView: Int
        get() = R.layout.activity_data_configuration

    private lateinit var binding: ActivityDataConfigurationBinding
    /**
     * Created on first access and scoped to this activity, so the same view model survives
     * configuration changes.
     */
    private val configurationViewModel by lazy {
        ViewModelProvider(this)[DataConfigurationViewModel::class.java]
    }

    /**
     * Reads Installation.shared on every access, so after Installation.reset() this returns the
     * new instance rather than a stale one.
     */
    val installation: Installation
        get() = Installation.shared

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = findViewById(R.id.navigation_top_bar)

        setSupportActionBar(toolbar)

        supportActionBar?.title = getString(R.string.configuration).uppercase()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // Launches the start configuration screen as a new activity; this code does not finish the
        // current one.
        toolbar?.setNavigationOnClickListener {
            startActivity(Intent(this, StartConfigurationActivity::class.java))
        }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {

                add(
                    R.id.fragment_container,
                    DataConfigurationFragment::class.java,
                    null,
                    "config"
                )

                setReorderingAllowed(true)
                // Naming this entry "first" is what lets onBackPressed pop back to it by name.
                addToBackStack("first")
            }
        }
    }

    override fun onBackPressed() {
        // Only the "first" entry left means the first fragment is shown: back leaves the screen.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            // Flag 0 pops every entry above "first" but keeps "first" itself, so the user lands on
            // the first fragment.
            supportFragmentManager.popBackStack("first", 0)
        }
    }

}
