/*
 * Runs a continuous barcode scanner for vehicle VINs and passes each decoded value to the injected
 * presenter, which decides where the flow goes next. In every onResume the scanner is configured
 * to decode Code 39 and Code 128, and then started. The presenter stops and restarts decoding
 * through pause and resume, and later calls one of the navigate methods. Each navigate method
 * builds its target intent from the Henson navigator inside an IntentBuilder handed to navigate.
 * Injection in onCreate has to happen before onViewCreated, where the presenter is given this
 * view.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import butterknife.BindView
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import javax.inject.Inject

class VehicleVinScannerFragment : LoadDataBaseFragment<VehicleVinScannerPresenter>(), VehicleVinScannerView {

    /**
     * Set by injection in onCreate, so it cannot be used before that call.
     */
    @Inject
    override lateinit var presenter: VehicleVinScannerPresenter
    @BindView(R.id.barcode_scanner)
    lateinit var mScannerView: DecoratedBarcodeView
    @BindView(R.id.flash_light_button)
    lateinit var mFlashlightButton: ImageButton
    /**
     * Registered again on every setupScanner call; possible result points are ignored and only
     * full decodes are acted on.
     */
    private val mCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }

        override fun barcodeResult(result: BarcodeResult) {
            // Results without text are dropped, so the presenter only ever receives a non-null
            // String.
            if (result.text == null) return

            presenter.processScanResult(result.text, result.barcodeFormat)
        }
    }

    init {
        // Keeps this fragment instance, with its injected presenter, across activity re-creation
        // on configuration changes.
        retainInstance = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated uses the lateinit presenter; reversing the
        // order would throw on first access.
        getComponent(PairingComponent::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vehicle_vin_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
    }

    override fun onResume() {
        super.onResume()
        // The decoder factory and callback are set first, so the scanner starts with both in
        // place.
        setupScanner()
        resume()
    }

    /**
     * The presenter also calls this to restart decoding after a failed or empty lookup.
     */
    override fun resume() {
        mScannerView.resume()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun pause() {
        mScannerView.pause()
    }

    private fun setupScanner() {
        // Code 128 is decoded as well, but the presenter accepts only Code 39, so such scans end
        // in the wrong-format message.
        val formats = listOf(BarcodeFormat.CODE_39, BarcodeFormat.CODE_128)
        mScannerView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        // Scanner settings come from the host activity's intent, and the status text is then
        // cleared.
        mScannerView.initializeFromIntent(requireActivity().intent)
        mScannerView.setStatusText("")
        mScannerView.decodeContinuous(mCallback)
    }

    override fun navigateToInstallationMainMenu(vehicle: Vehicle?) {
        (requireActivity().application as AndroidApplication).initInstallationComponent(vehicle!!)
        navigate(object : BaseFragment.IntentBuilder{
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoInstallationMainMenuActivity().build()
            }
        })
    }

    override fun navigateToWiringInstructionsFirmwareSelection(vehicle: Vehicle?, pairingScreenTarget: PairingScreenTarget?) {
        // Only the pairing target goes into the intent, and it must be non-null or the builder
        // throws.
        navigate(object : BaseFragment.IntentBuilder{
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoVehicleFirmwaresActivity()
                        .pairingScreenTarget(pairingScreenTarget!!)
                        .build()
            }
        })
    }

    @OnClick(R.id.flash_light_button)
    fun setFlashlight() {
        // The button's selected flag is the only record of the torch state: it is flipped first,
        // then read to choose on or off.
        mFlashlightButton.isSelected = !mFlashlightButton.isSelected
        if (mFlashlightButton.isSelected) {
            mScannerView.setTorchOn()
        } else {
            mScannerView.setTorchOff()
        }
    }

    override fun showWrongBarCodeFormatError(barcodeValue: String?, barcodeFormat: String?) {
        showToastMessage(R.string.vehicle_vin_scanner_wrong_barcode_format, barcodeValue.orEmpty(), barcodeFormat.orEmpty())
    }

    override fun navigateToDirectWire(vehicle: Vehicle?) {
        navigate(object : BaseFragment.IntentBuilder{
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                // The vehicle is passed as is and may be null, unlike navigateToSolutionResult,
                // which requires it.
                return navigator!!.gotoDirectWireActivity().vehicle(vehicle).build()
            }
        })
    }

    override fun navigateToSolutionResult(vehicle: Vehicle?) {
        navigate(object : BaseFragment.IntentBuilder{
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoSearchSolutionCategoriesActivity().vehicle(vehicle!!).build()
            }
        })
    }

    override fun navigateToVehicleSelection(vehicle: Vehicle?, vehicles: List<Vehicle>?, pairingScreenTarget: PairingScreenTarget?) {
        navigate(object : BaseFragment.IntentBuilder{
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                // All three values are passed through unchanged and may be null.
                return navigator!!.gotoVehicleSelectionActivity()
                        .pairingScreenTarget(pairingScreenTarget)
                        .vehicle(vehicle)
                        .vehicles(vehicles)
                        .build()
            }
        })
    }

    override fun configureLoadingDialog(tag: String, dialog: MaterialDialog?) {
        // The tag is not examined, so every loading dialog from this fragment gets the same title
        // and message; the dialog must not be null.
        dialog!!.setTitle(R.string.vehicle_vin_scanner_fetching_title)
        dialog.setContent(getString(R.string.vehicle_vin_scanner_fetching_message))
    }

    @OnClick(R.id.close_button)
    fun close() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }
}
