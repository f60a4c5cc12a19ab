/*
 * Shows a vehicle's firmwares as one list grouped into digital and analog sections, and forwards
 * user actions to VehicleFirmwaresPresenter. The pairing target arrives in the arguments and the
 * presenter is injected in onCreate. The list adapter must exist before presenter.onViewCreated
 * runs, because the presenter answers through updateVehicleFirmwares or showEmptyView. A tap
 * passes the firmware and target to the presenter, which calls back to open a PDF, move to system
 * type selection, or finish the activity with a result intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter.VehicleFirmwareListAdapter
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import javax.inject.Inject
import org.parceler.Parcels

/** Fragment listing firmwares available for a given vehicle. */
class VehicleFirmwaresFragment : LoadDataBaseFragment<VehicleFirmwaresPresenter>(), VehicleFirmwaresView {

    @BindView(R.id.vehicle_firmwares_list) @JvmField var mFirmwaresRecyclerView: RecyclerView? = null

    private var mVehicleFirmwareListAdapter: VehicleFirmwareListAdapter? = null

    /**
     * Read from the arguments in onCreate; stays null when no arguments were set.
     */
    private var mTarget: PairingScreenTarget? = null

    @Inject override lateinit var presenter: VehicleFirmwaresPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mTarget = arguments?.getSerializable(EXTRA_PAIRING_SCREEN_TARGET) as PairingScreenTarget?
        }
        // Injection runs after the arguments are read, so presenter is set before onViewCreated
        // uses it.
        getComponent(InstallationComponent::class.java)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vehicle_firmwares, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the presenter may push firmwares into the adapter right away, so the
        // adapter is created first.
        setUpFirmwareRecyclerView()
        presenter.onViewCreated(this)
    }

    private fun setUpFirmwareRecyclerView() {
        mFirmwaresRecyclerView!!.layoutManager = LinearLayoutManager(context())
        // Each tapped firmware is sent together with the target taken from the arguments.
        mVehicleFirmwareListAdapter = VehicleFirmwareListAdapter ({ firmware -> presenter.onVehicleFirmwareClicked(firmware!!, mTarget!!) })
        mFirmwaresRecyclerView!!.adapter = mVehicleFirmwareListAdapter
    }

    override fun navigateToSystemTypeSelection(installation: Installation, vehicle: Vehicle) {
        navigate {
            it!!.gotoInstallationSystemTypeActivity().build()
        }
    }

    /**
     * callingActivity is non-null only when the activity was started for a result. This decides
     * between returning a result and navigating onward.
     */
    override fun isOpenForResult(): Boolean = requireActivity().callingActivity != null

    override fun finishWithResult(firmwareSelection: FirmwareSelection?, configurationFeatures: List<ConfigurationFeature>) {
        requireActivity().setResult(VehicleFirmwaresActivity.RESULT_CODE, createFirmwareResult(firmwareSelection, configurationFeatures))
        requireActivity().finish()
    }

    override fun openWiringInstructionsPdf(url: String) {
        navigate {
            it!!.gotoPdfViewerActivity().PdfUrl(url).build()
        }
    }

    /**
     * Both values are wrapped with Parceler under the activity's extra keys, so the caller reads
     * them back with Parcels.unwrap.
     */
    private fun createFirmwareResult(firmwareSelection: FirmwareSelection?, configurationFeatures: List<ConfigurationFeature>): Intent {
        return Intent()
                .putExtra(VehicleFirmwaresActivity.EXTRA_FIRMWARE_SELECTION, Parcels.wrap(firmwareSelection))
                .putExtra(VehicleFirmwaresActivity.EXTRA_CONFIGURATION_FEATURES, Parcels.wrap(configurationFeatures))
    }

    /**
     * Splits firmwares by isAnalog, keeping their order, then puts each non-empty group under its
     * string header. Example: [D1, A1, D2] gives [digital header, D1, D2, analog header, A1]. With
     * no analog firmwares, only the digital header and its items appear. The adapter therefore
     * receives a mix of String headers and Firmware items.
     */
    override fun updateVehicleFirmwares(firmwares: List<Firmware>) {
        val digitalFirmwares = ArrayList<Firmware>()
        val analogFirmwares = ArrayList<Firmware>()
        for (firmware in firmwares) {
            if (firmware.isAnalog) {
                analogFirmwares.add(firmware)
            } else {
                digitalFirmwares.add(firmware)
            }
        }

        val elements = ArrayList<Any>()
        if (digitalFirmwares.size > 0) {
            elements.add(getString(R.string.digital))
            elements.addAll(digitalFirmwares)
        }
        if (analogFirmwares.size > 0) {
            elements.add(getString(R.string.analog))
            elements.addAll(analogFirmwares)
        }
        mVehicleFirmwareListAdapter!!.setElements(elements)
        showContentView()
    }

    override fun configureEmptyList(textView: TextView?) {
        textView!!.text = getString(R.string.empty_list_title, getString(R.string.empty_list_firmwares))
    }

    /**
     * "features" is the tag the presenter uses while fetching configuration features. Any tag
     * other than it and "default" is reported through ErrorReporter and still gets the default
     * setup.
     */
    override fun configureLoadingDialog(tag: String, dialog: MaterialDialog?) {
        when (tag) {
            "features" -> configureLoadFeaturesLoadingDialog(dialog)
            "default" -> super.configureLoadingDialog(tag, dialog)
            else -> {
                ErrorReporter.illegalState(javaClass, "Don't know how to configure dialog tag [%s].", tag)
                super.configureLoadingDialog(tag, dialog)
            }
        }
    }

    private fun configureLoadFeaturesLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setContent(R.string.vehicle_firmwares_fetch_features_loading)
    }

    companion object {

        /**
         * Same key that the activity's intent builder uses for the target.
         */
        private val EXTRA_PAIRING_SCREEN_TARGET = "pairingScreenTarget"

        /**
         * The target is stored as Serializable and read back with getSerializable in onCreate.
         */
        fun newInstance(target: PairingScreenTarget): VehicleFirmwaresFragment {
            val args = Bundle()
            val fragment = VehicleFirmwaresFragment()
            args.putSerializable(EXTRA_PAIRING_SCREEN_TARGET, target)
            fragment.arguments = args
            return fragment
        }
    }
}
