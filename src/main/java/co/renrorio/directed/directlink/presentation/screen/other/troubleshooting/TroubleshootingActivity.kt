/*
 * Shows a titled list of troubleshooting steps for either the cabin module or the cover module,
 * chosen by the boolean "isDS4Trouble" intent extra. onCreate reads that flag before it sets the
 * title, the up-button handler and the adapter, since all three branch on it. The step list comes
 * from TroubleshootingHelper and is passed with the flag to TroubleshootingItemAdapter. Leaving
 * through the up button starts the matching device search screen and finishes this activity.
 */
package co.renrorio.directed.directlink.presentation.screen.other.troubleshooting

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevices
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices
import co.renrorio.directed.directlink.presentation.databinding.ActivityTroubleshootingBinding
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.adapter.TroubleshootingItemAdapter
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.model.TroubleshootingItem

class TroubleshootingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTroubleshootingBinding
    private lateinit var troubleshootingAdapter: TroubleshootingItemAdapter
    /**
     * Defaults to false, so without the extra the screen shows the cover module title and list.
     */
    private var isDS4Troubleshooting : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTroubleshootingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navigationTopBar)
        supportActionBar?.title = "Troubleshooting".uppercase()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // The flag must be set here, before the title and adapter read it; a missing or false
        // extra leaves the default unchanged.
        if(intent.getBooleanExtra("isDS4Trouble", false))
            isDS4Troubleshooting = intent.getBooleanExtra("isDS4Trouble", false)

        binding.navigationTopBar.setNavigationOnClickListener {
            // Up navigation does not just pop the back stack: it opens the search screen for the
            // current mode and then closes this activity.
            startActivity(Intent(this, if (isDS4Troubleshooting) SearchDs4ThDevices::class.java else SearchPeripheralDevices::class.java))
            finish()
        }

        binding.troubleTitle.text = (if (isDS4Troubleshooting) "Cabin module troubleshooting" else "Cover module troubleshooting").uppercase()

        binding.troubleTitle.setTypeface(null, Typeface.BOLD)

        setTroubleshootingAdapter()
    }

    private fun setTroubleshootingAdapter(){
        binding.troubleshootingRecyclerView.adapter = TroubleshootingItemAdapter(this, getTroubleshootingItems(), isDS4Troubleshooting)
        binding.troubleshootingRecyclerView.setHasFixedSize(true)
    }

    /**
     * True mode gives the four DS4 steps; otherwise the ten CCM steps are used.
     */
    private fun getTroubleshootingItems() : List<TroubleshootingItem>{
        return if (isDS4Troubleshooting){
            TroubleshootingHelper.getDS4TroubleshootingList()
        } else{
            TroubleshootingHelper.getCCMTroubleshootingList()
        }
    }
}
