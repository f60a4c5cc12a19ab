/*
 * Runs the vehicle scanning screen, a pull-to-refresh list of Bluetooth vehicle descriptors that
 * the presenter fills through the VehicleScanningView callbacks this fragment implements. onCreate
 * injects the presenter from the ScanningComponent. onViewCreated builds the adapter and refresh
 * listener before passing the view to the presenter, so later callbacks can dereference
 * mResultsAdapter and the bound views. User actions go back to the presenter: item taps, pull to
 * refresh, permission results and accepting the ignition warning. The presenter then drives list
 * changes, dialogs and navigation. Loading dialogs are set up by tag, and unknown tags are
 * reported before falling back to the default setup.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleFromDeviceUseCase
import co.renrorio.directed.directlink.presentation.internal.di.components.ScanningComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.VehicleScanningListAdapter
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivity
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import javax.inject.Inject

class VehicleScanningFragment : LoadDataBaseFragment<VehicleScanningPresenter>(), VehicleScanningView {
    @Inject
    override lateinit var presenter: VehicleScanningPresenter

    @JvmField
    @BindView(R.id.swipeRefreshLayout)
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.scan_results)
    var mRecyclerView: RecyclerView? = null
    var mResultsAdapter: VehicleScanningListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which calls the lateinit presenter and would
        // otherwise throw.
        getComponent(ScanningComponent::class.java)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vehicle_scanning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        // This comes last because presenter callbacks such as addVehicles and clearRefreshingState
        // use mResultsAdapter and mSwipeRefreshLayout with !!.
        presenter.onViewCreated(this)
    }

    private fun setupRecyclerView() {
        // The list starts empty, and items arrive only through the add, update and remove
        // callbacks below.
        mResultsAdapter = VehicleScanningListAdapter(activity, ArrayList())
        // The click passes the row view, and its adapter position is looked up at click time, so
        // it stays correct after inserts and removals.
        mResultsAdapter!!.setOnClickListener { view ->
            val position = mRecyclerView!!.getChildAdapterPosition(view)
            presenter.onItemClicked(mResultsAdapter!!.getItemAtPosition(position))
        }
        mRecyclerView!!.layoutManager = LinearLayoutManager(context())
        mRecyclerView!!.adapter = mResultsAdapter
    }

    private fun setupSwipeRefresh() {
        // The spinner stays visible until the presenter calls clearRefreshingState.
        mSwipeRefreshLayout!!.setOnRefreshListener { presenter.onScanRefresh() }
    }

    override fun askScanningPermission() {
        // The permission result goes to exactly one of the two presenter callbacks, allowed or
        // denied.
        requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
            { presenter.onScanningPermissionAllowed() }, { presenter.onScanningPermissionDenied() })
    }

    override fun addVehicles(vehicleDescriptors: Iterable<VehicleDescriptor>) {
        mResultsAdapter!!.addItems(vehicleDescriptors)
    }

    override fun addOrUpdateVehicle(vehicleDescriptor: VehicleDescriptor) {
        // The adapter decides whether this descriptor replaces an existing row or is appended.
        mResultsAdapter!!.addOrUpdateItem(vehicleDescriptor)
    }

    override fun clearAll() {
        mResultsAdapter!!.clearItems()
    }

    override fun clearRefreshingState() {
        mSwipeRefreshLayout!!.isRefreshing = false
    }

    override fun createGetVehicleFromDeviceUseCase(): GetVehicleFromDeviceUseCase {
        // The use case comes from the same ScanningComponent that injected the presenter.
        return getComponent(ScanningComponent::class.java)!!.vehicleFromDeviceUseCase
    }

    override fun finish() {
        requireActivity().finish()
    }

    override fun showBluetoothDisabledMessage() {
        showToastMessage(R.string.vehicle_scanning_bluetooth_disabled)
    }

    override fun isBluetoothEnabled(): Boolean {
        val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // This returns false both when the device has no Bluetooth adapter and when the adapter is
        // switched off.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled()
    }

    override fun navigateToInstallationMainMenu(vehicle: Vehicle) {
        (requireActivity().application as AndroidApplication).initInstallationComponent(vehicle)
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoInstallationMainMenuActivity().build()
            }
        })
    }

    override fun navigateToVehicleVinScanner(vehicle: Vehicle, pairingScreenTarget: PairingScreenTarget) {
        val intent = Intent(
            activity,
            VehicleIdentificationOptionsActivity::class.java
        )
        // The target goes into the intent as its enum name string, under the key extra_target.
        intent.putExtra(
            "extra_target",
            pairingScreenTarget.name
        )
        startActivity(intent)
    }

    override fun navigateToBleDebug(vehicle: Vehicle) {
    }

    override fun removeVehicle(deviceDescriptor: NgmmDeviceDescriptor) {
        mResultsAdapter!!.removeItem(deviceDescriptor)
    }

    override fun configureLoadingDialog(tag: String, dialog: MaterialDialog?) {
        // Tags are matched as full strings of the form "interface <view class>.<suffix>", for
        // example one ending ".scanning" selects the scanning dialog. Any other tag falls to the
        // else branch.
        when (tag) {
            "interface co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningView.scanning" -> configureScanningLoadingDialog(dialog)
            "interface co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningView.extracting" -> configureExtractingLoadingDialog(dialog)
            else -> {
                // "default" is expected and is not reported. Every other unknown tag is reported,
                // and all of them, "default" included, get the base configuration.
                if ("default" != tag) {
                    ErrorReporter.illegalArgument(
                        javaClass,
                        "Don't know how to configure loading dialog for tag [%s].", tag
                    )
                }
                super.configureLoadingDialog(tag, dialog)
            }
        }
    }

    private fun configureScanningLoadingDialog(dialog: MaterialDialog?) {
        // Callers pass a non-null dialog for known tags, and !! throws if it is null.
        dialog!!.setTitle(R.string.vehicle_scanning_progress_dialog_scanning_title)
        dialog.setContent(getString(R.string.vehicle_scanning_turn_on_ignition))
    }

    private fun configureExtractingLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setTitle(R.string.vehicle_scanning_progress_dialog_extracting_title)
        dialog.setContent(getString(R.string.vehicle_scanning_progress_dialog_extracting_message))
    }

    override fun showTurnIgnitionOffWarningDialog() {
        val dialog = TurnIgnitionOffDialogFragment()
        dialog.setTargetFragment(this, 0)
        dialog.show(requireFragmentManager(), "TurnIgnitionOffDialogFragment")
    }

    /**
     * This is the public entry point that passes the user's acceptance of the ignition-off warning
     * to the presenter.
     */
    fun turnIgnitionOffDialogAccepted() {
        presenter.onTurnOffIgnitionAccepted()
    }
}
