/*
 * Lists the vehicle models for the pairing flow and sends the user onward once a model is picked.
 * The fragment injects its presenter from the host's PairingComponent in onCreate. It sets up the
 * list in onViewCreated before calling presenter.onViewCreated, then waits for the presenter
 * either to push models through updateVehicleModels or to call one of the navigate methods. The
 * adapter holds DTModel values, so models are converted to DTModel for display and a clicked row
 * is converted back into a VehicleModel for the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.VehicleModelListAdapter
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleModel
import javax.inject.Inject
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModel

class VehicleModelFragment : LoadDataBaseFragment<VehicleModelPresenter>(), VehicleModelView {

    @JvmField
    @BindView(R.id.vehicle_model_list)
    var mVehicleModelList: RecyclerView? = null

    private var mVehicleModelListAdapter: VehicleModelListAdapter? = null

    @Inject
    override lateinit var presenter: VehicleModelPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before onViewCreated uses presenter; the !! fails if the
        // host activity supplies no PairingComponent.
        getComponent(PairingComponent::class.java)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vehicle_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the presenter starts, because updateVehicleModels
        // dereferences it with !!.
        setUpVehicleModelGrid()
        presenter.onViewCreated(this)
    }

    override fun setupNavigationBar(navigationBar: NavigationBar) {
        super.setupNavigationBar(navigationBar)
        navigationBar.setTitle(R.string.vehicle_model_title)
    }

    private fun setUpVehicleModelGrid() {
        mVehicleModelList!!.setLayoutManager(LinearLayoutManager(context()))
        // A null notes value becomes an empty string in the VehicleModel; the other fields are
        // copied across unchanged.
        mVehicleModelListAdapter = VehicleModelListAdapter { presenter.onVehicleModelClicked(VehicleModel(it.modelName, it.vehicleID, it.notes.orEmpty(), it.popup, it.hasOEMRemoteFunctionality, it.filename)) }
        mVehicleModelList!!.setAdapter(mVehicleModelListAdapter)
    }

    /**
     * navigate is given a builder rather than an intent, so the intent is made from whatever
     * Henson navigator navigate passes in, here carrying the selected vehicle.
     */
    override fun navigateToDirectWire(vehicle: Vehicle) {
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoDirectWireActivity()
                        .vehicle(vehicle)
                        .build()
            }
        })
    }

    override fun navigateToInstallationMainMenu(vehicle: Vehicle) {
        (requireActivity().application as AndroidApplication).initInstallationComponent(vehicle)
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoInstallationMainMenuActivity().build()
            }
        })
    }

    override fun navigateToSolutionResult(vehicle: Vehicle) {
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoSearchSolutionCategoriesActivity()
                        .vehicle(vehicle)
                        .build()
            }
        })
    }

    override fun navigateToWiringInstructionsFirmwareSelection(vehicle: Vehicle, pairingScreenTarget: PairingScreenTarget) {
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoVehicleFirmwaresActivity()
                        .pairingScreenTarget(pairingScreenTarget)
                        .build()
            }
        })
    }

    override fun updateVehicleModels(vehicleModels: List<VehicleModel>) {
        // Converts each VehicleModel into the DTModel the adapter holds, reversing the mapping in
        // setUpVehicleModelGrid, and then replaces the loading view with the list.
        mVehicleModelListAdapter!!.setElements(vehicleModels.map { DTModel(it.name, it.vehicleId, it.note, it.isPopup, it.hasOemRemoteFunctionality(), it.mImageFilename) })
        showContentView()
    }

    override fun configureEmptyList(textView: TextView?) {
        // The empty-list message is built by inserting the models label into the general
        // empty-list string.
        textView!!.text = getString(R.string.empty_list_title, getString(R.string.empty_list_models))
    }
}
