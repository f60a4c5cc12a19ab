/*
 * Shows the vehicle makes as a grid and passes user actions to VehicleMakePresenter. After
 * injection in onCreate and layout inflation, onViewCreated builds the grid and adapter, hands the
 * fragment to the presenter and configures the toolbar. The presenter then calls back through
 * VehicleMakeView: updateVehicleMakes fills the adapter and shows content, configureEmptyList
 * words the empty state, and navigateToVehicleModel opens the model step. Tapping a tile goes to
 * the presenter's onVehicleMakeClicked, which in turn navigates.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter.VehicleMakeListAdapter
import co.renrorio.directed.directlink.presentation.util.Dimensions
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.norlera.android.directlink.retrax.R
import com.google.android.material.appbar.MaterialToolbar
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMake

import javax.inject.Inject
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes.DTMakes

class VehicleMakeFragment : LoadDataBaseFragment<VehicleMakePresenter>(), VehicleMakeView {
    @Inject
    override lateinit var presenter: VehicleMakePresenter
    @Inject
    @JvmField
    var mVehicle: Vehicle? = null
    /**
     * Created in setUpVehicleMakeGrid; updateVehicleMakes dereferences it with !!, so that method
     * must not be called before onViewCreated.
     */
    private var mVehicleMakeListAdapter: VehicleMakeListAdapter? = null
    @BindView(co.renrorio.directed.directlink.presentation.R.id.vehicle_makes_list)
    @JvmField
    var mVehicleMakesList: RecyclerView? = null

    @BindView(co.renrorio.directed.directlink.presentation.R.id.navigation_top_bar)
    @JvmField
    var toolbarTop: MaterialToolbar? = null

    @BindView(R.id.imageViewLogoTop)
    @JvmField
    var headerLogo: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onViewCreated uses presenter; the !! throws if the
        // host activity provides no PairingComponent.
        getComponent(PairingComponent::class.java)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(co.renrorio.directed.directlink.presentation.R.layout.fragment_vehicle_makes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpVehicleMakeGrid(view)
        // Called after the grid is set up because the presenter may call updateVehicleMakes right
        // away, and that call needs the adapter.
        presenter.onViewCreated(this)
        (activity as AppCompatActivity?)?.setSupportActionBar(toolbarTop)
        headerLogo?.visibility = View.INVISIBLE;
        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(co.renrorio.directed.directlink.presentation.R.string.vehicle_identification_short)
        (activity as AppCompatActivity?)?.supportActionBar?.subtitle = getString(co.renrorio.directed.directlink.presentation.R.string.empty_list_makes)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowTitleEnabled(true);

        // The toolbar's up arrow opens the year step with target SEARCH_SOLUTIONS instead of just
        // finishing this screen.
        toolbarTop?.setNavigationOnClickListener{
            startActivity(Henson.with(requireContext())
                .gotoVehicleYearActivity()
                .pairingScreenTarget(PairingScreenTarget.SEARCH_SOLUTIONS)
                .build())
        }
    }

    override fun setupNavigationBar(navigationBar: NavigationBar) {
        super.setupNavigationBar(navigationBar)
        navigationBar.setTitle(co.renrorio.directed.directlink.presentation.R.string.vehicle_make_title)
    }

    /**
     * Set up the vehicle make grid.
     */
    private fun setUpVehicleMakeGrid(view: View) {
        val context = context()
        view.setBackgroundColor(ContextCompat.getColor(context!!, co.renrorio.directed.directlink.presentation.R.color.very_light_gray))
        // The column count is how many fixed-width items fit across the screen, found by integer
        // division: a 1080 px width and a 320 px item width give 3 columns, and the remainder is
        // dropped.
        val numColumns = Dimensions.getWidth() /
            resources.getDimensionPixelSize(co.renrorio.directed.directlink.presentation.R.dimen.grid_menu_item_width)
        mVehicleMakesList!!.layoutManager = GridLayoutManager(context(), numColumns)
        // The adapter hands back its DTMakes item, and only its id and name are carried into the
        // VehicleMake sent to the presenter.
        mVehicleMakeListAdapter = VehicleMakeListAdapter { presenter.onVehicleMakeClicked(VehicleMake(it.vehicleMakeID, it.vehicleMakeName)) }
        mVehicleMakesList!!.adapter = mVehicleMakeListAdapter
    }

    override fun navigateToVehicleModel(pairingScreenTarget: PairingScreenTarget?, vehicle: Vehicle?) {
        navigate(object : BaseFragment.IntentBuilder {
            // Only the pairing target becomes an extra; navigate supplies the navigator, which
            // must not be null.
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoVehicleModelActivity()
                        .pairingScreenTarget(pairingScreenTarget)
                        .build()
            }
        })
    }

    override fun updateVehicleMakes(vehicleMakes: List<VehicleMake>) {
        // The adapter holds DTMakes items, so each VehicleMake is mapped by id and name before the
        // content view replaces the loading state.
        mVehicleMakeListAdapter!!.setElements(vehicleMakes.map { DTMakes(it.id, it.name) })
        showContentView()
    }

    override fun configureEmptyList(textView: TextView?) {
        // The empty message fills the empty_list_title format with the makes label.
        textView!!.text = getString(co.renrorio.directed.directlink.presentation.R.string.empty_list_title,
            getString(co.renrorio.directed.directlink.presentation.R.string.empty_list_makes))
    }
}
