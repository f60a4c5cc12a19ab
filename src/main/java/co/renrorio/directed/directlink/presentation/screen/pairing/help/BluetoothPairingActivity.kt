/*
 * Shows a two-page instruction pager, then starts another screen. onCreate reads launch extras
 * into fields and wires the toolbar. It fills steps before building the adapter, and adds back,
 * next and done handlers that move the pager one page at a time and swap button visibility. The
 * toolbar forwards every extra to one of two search screens. Done instead opens a screen chosen by
 * pairingFrom with a fresh intent. System back is swallowed, so only these two buttons leave.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4ThBleFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevices
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices
import co.renrorio.directed.directlink.presentation.databinding.ActivityBluetoothPairingBinding
import timber.log.Timber

class BluetoothPairingActivity : AppCompatActivity() {

    private var _binding: ActivityBluetoothPairingBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding: ActivityBluetoothPairingBinding get() = _binding!!
    /**
     * Stays CABIN_MODULE when the pairingFrom extra is missing or null, so done then opens
     * SearchDs4ThDevices.
     */
    private var pairingFrom = PairingFromActivity.CABIN_MODULE
    private val steps = mutableListOf<Fragment>()
    /**
     * Set only when extra_mac_address is present; otherwise both stay empty and are still written
     * back by the toolbar handler.
     */
    var ds4CCMMacAddress: String = ""
    var ds4CCMName: String = ""
    private var isDS4Troubleshooting = false
    private var isDeviceCCm = false
    private var fromPairToScreen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBluetoothPairingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navigationTopBar)

        supportActionBar?.title = getString(R.string.pairing_instructions).uppercase()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        if (intent.getBooleanExtra("isDS4Troubleshooting", false)){
            isDS4Troubleshooting = intent.getBooleanExtra("isDS4Troubleshooting", false)
        }
        (intent.getSerializableExtra("pairingFrom") as PairingFromActivity?)?.let {
            pairingFrom = it
        }
        // We got the boolean value in true if its connected to CCM
        if (intent.getBooleanExtra("extra_property_name", false)) {
            isDeviceCCm = true
            Timber.d("Pairing Instruction got CCM $isDeviceCCm")
        }

        if (intent.getBooleanExtra("extra_from_pair_to", false)) {
            fromPairToScreen = true
            Timber.d("Pairing Instruction got pair to screen $fromPairToScreen")

        }
        if (intent.hasExtra("extra_mac_address")) {
            ds4CCMMacAddress =
                intent.getStringExtra("extra_mac_address").toString()
            ds4CCMName =
                intent.getStringExtra("extra_device_name").toString()
            Timber.d("TAG HELP STEPS Ds4TH got CCM mac : ${ds4CCMMacAddress} name ${ds4CCMName}")
        }
        // Writes the gathered values into this activity's own intent first, because the new Intent
        // copies all of its extras, including pairingFrom and isDS4Troubleshooting, to the chosen
        // search screen.
        binding.navigationTopBar.setNavigationOnClickListener {
            intent.putExtra(
                "extra_property_name", if (isDeviceCCm) {
                   "DS4CCM"
                } else "DS4"
            )
            intent.putExtra(
                "extra_mac_address",
                ds4CCMMacAddress
            )
            intent.putExtra(
                "extra_device_name",
                ds4CCMName
            )
            intent.putExtra(
                "extra_from_pair_to",
                fromPairToScreen
            )
            startActivity(
                Intent(
                    this@BluetoothPairingActivity,
                    if (isDS4Troubleshooting)
                        SearchDs4ThDevices::class.java
                    else
                        SearchPeripheralDevices::class.java
                ).putExtras(intent)
            )
            finish()
        }
        // Must run before the adapter is built, since toTypedArray copies the list at that moment
        // and later additions never reach the pager.
        setupSteps()

        binding.stepsPager.adapter = PairingInstructionsFragmentAdapter(this, steps.toTypedArray())
        // Swiping is off so pages change only through the buttons, which keep their visibility in
        // step with currentItem.
        binding.stepsPager.isUserInputEnabled = false
        binding.backButton.isInvisible = true

        binding.backButton.setOnClickListener {
            // With two steps, going from page 1 to 0 hides back, and since 0 is not the last index
            // 1, next shows and done hides.
            binding.stepsPager.currentItem = binding.stepsPager.currentItem - 1

            if (binding.stepsPager.currentItem == 0) {
                it.isInvisible = true
            }

            if (binding.stepsPager.currentItem != binding.stepsPager.adapter?.itemCount?.minus(1)) {
                binding.nextButton.isVisible = true
                binding.doneButton.isInvisible = true
            }
        }

        binding.nextButton.setOnClickListener {
            // From page 0 this moves to 1, which equals itemCount minus 1, so back shows, next
            // hides and done appears.
            binding.stepsPager.currentItem = binding.stepsPager.currentItem + 1

            if (binding.stepsPager.currentItem != 0) {
                binding.backButton.isVisible = true
            }

            if (binding.stepsPager.currentItem == binding.stepsPager.adapter?.itemCount?.minus(1)) {
                it.isInvisible = true
                binding.doneButton.isVisible = true
            }
        }

        binding.doneButton.setOnClickListener {
            // Replaces the activity's intent, so startActivity(intent) below launches the new one
            // with no extras carried over; the when is exhaustive, so a new PairingFromActivity
            // constant needs a branch here.
            setIntent(
                when (pairingFrom) {
                    PairingFromActivity.CABIN_MODULE -> {
                        Intent(this, SearchDs4ThDevices::class.java)
                    }
                    PairingFromActivity.COVER_MODULE -> {
                        Intent(this, SearchPeripheralDevices::class.java)
                    }
                    PairingFromActivity.FIRMWARE_UPDATE -> {
                        Intent(this, Ds4ThBleFirmwareUpdateActivity::class.java)
                    }
                }
            )
            startActivity(intent)
            finish()
        }
    }

    /**
     * Skipping super means the system back button does not close this screen.
     */
    override fun onBackPressed() {
        Timber.d("::: BACK-PRESSED Removed---")

    }

    private fun setupSteps() {
        steps.add(
            PairingInstructionsStepFragment.createFragment(
                PairingInstructionsRepository.getPairingInstructionsFirstScreenSteps()
            )
        )
        steps.add(
            PairingInstructionsStepFragment.createFragment(
                PairingInstructionsRepository.getPairingInstructionsSecondScreenSteps()
            )
        )
    }

}
