/*
 * Shows the pairing help screen and decides where the user goes next. onCreate copies the intent
 * extras into fields, then uses them in three places: the toolbar's up-navigation target, whether
 * the instruction text is replaced, and the extras forwarded to BluetoothPairingActivity when the
 * button is pressed. The CCM flag takes priority over the pair-to flag in navigation. The MAC and
 * name fields stay empty strings unless a MAC extra arrives.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.PairingActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevicesActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices
import co.renrorio.directed.directlink.presentation.databinding.ActivityPairingInstructionsBinding
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import com.google.android.material.appbar.MaterialToolbar
import java.util.Locale
import timber.log.Timber

class PairingInstructionsActivity : AppCompatActivity(), InjectableActivity {
    private lateinit var binding: ActivityPairingInstructionsBinding
    var toolbar: MaterialToolbar? = null
    private val steps: MutableList<Fragment> = mutableListOf()
    private var isDeviceCCm: Boolean = false
    var ds4CCMName: String = ""
    private var fromPairToScreen: Boolean = false
    var ds4CCMMacAddress: String = ""
    var ds4ThMacAddress: String = ""
    var ds4ThName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPairingInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         *  To determine whether peripheral device is DS4TH or DS4CCM
         * */
        if(intent.getStringExtra("extra_property_name") !=null && intent.getStringExtra("extra_property_name") == "DS4CCM"){
            isDeviceCCm = true
            Timber.d("TAG ---->>>>Pairing Instruction got CCM ${isDeviceCCm}")
        }

        if (intent.getBooleanExtra("extra_from_pair_to", false)) {
            fromPairToScreen = true
           Timber.d("TAG ---->>>>Pairing Instruction got Pairing screen ${fromPairToScreen}")
        }

        if (intent.hasExtra("extra_mac_address")) {
            // Once hasExtra sees a MAC, both this value and the device name must be non-null
            // strings, or the !! throws a NullPointerException.
            ds4CCMMacAddress = intent.getStringExtra("extra_mac_address")!!.toString()
            ds4CCMName = intent.getStringExtra("extra_device_name")!!.toString()
            Timber.d("TAG HELP Ds4TH got CCM mac : $ds4CCMMacAddress name $ds4CCMName")
        }

        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        // Locale.ROOT keeps the uppercasing the same on every device locale instead of following
        // locale-specific case rules.
        supportActionBar?.title = getString(R.string.help_how_to_pairing).uppercase(Locale.ROOT)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // The branches are checked in order. If both isDeviceCCm and fromPairToScreen are true,
        // the CCM branch wins and SearchPeripheralDevices opens. Only the PairingActivity branch
        // finishes this screen; the other two leave it on the back stack.
        toolbar?.setNavigationOnClickListener{
            if (isDeviceCCm) {
                startActivity(Intent(this, SearchPeripheralDevices::class.java))
            } else if (fromPairToScreen) {
                startActivity(Intent(this,
                    PairingActivity::class.java).apply {
                    // These extras carry the MAC and name read in onCreate, or empty strings when
                    // no MAC extra was passed.
                    putExtra("extra_mac_address", ds4CCMMacAddress)
                    putExtra("extra_device_name", ds4CCMName)
                })
                finish()
            } else {
                startActivity(Intent(this, SearchDs4ThDevicesActivity::class.java))
            }
        }

        // For CCM devices the layout's default instruction text is replaced; other devices keep
        // it.
        if(isDeviceCCm) {
            binding.pairingInstruction.text = getString(R.string.scan_peripherals_help_message_8812)
        }


        binding.pairingInstructionsButton.setOnClickListener {
            /**
             *  Select respective DS4 for Bluetooth pairing instructions
             * */

            Timber.e("::: Implementation of Pairing Instructions....Is CCM $isDeviceCCm")

            startActivity(Intent(this, BluetoothPairingActivity::class.java).apply {
                // This key now carries a Boolean, not the String this screen reads under the same
                // key, so the receiver must read it as a boolean.
                putExtra("extra_property_name", isDeviceCCm)
                putExtra("extra_from_pair_to", fromPairToScreen)
                putExtra("extra_mac_address", ds4CCMMacAddress)
                putExtra("extra_device_name", ds4CCMName)
            })
            // Finishing here means Back from the Bluetooth pairing screen does not return to these
            // instructions.
            finish()
        }
    }


}
