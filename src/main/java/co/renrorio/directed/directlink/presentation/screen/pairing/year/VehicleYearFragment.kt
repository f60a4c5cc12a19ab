/*
 * Shows the vehicle years for pairing as a grid and hands the chosen year to an injected
 * presenter. The fragment injects itself from the host's PairingComponent in onCreate, then builds
 * the grid and its adapter before calling presenter.onViewCreated(this). The presenter answers
 * through the VehicleYearView callbacks: updateVehicleYears fills the grid, configureEmptyList
 * shows the empty state, and navigateToVehicleMake opens the next screen. Years are converted from
 * VehicleYear to DTYear for the adapter and back again when one is tapped.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.VehicleYearListAdapter
import co.renrorio.directed.directlink.presentation.util.Dimensions
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.google.android.material.appbar.MaterialToolbar
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleYear

import javax.inject.Inject

import timber.log.Timber
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year.DTYear

class VehicleYearFragment : LoadDataBaseFragment<VehicleYearPresenter>(), VehicleYearView {
    @JvmField
    @BindView(R.id.vehicle_years_list)
    var mVehicleYearGrid: RecyclerView? = null

    @JvmField
    @BindView(R.id.progressBarFetching)
    var mProgressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.imageViewEmptyYears)
    var emptyYearsImage: ImageView? = null

    @JvmField
    @BindView(com.norlera.android.directlink.retrax.R.id.imageViewLogoTop)
    var headerLogo: ImageView? = null

    @Inject
    override lateinit var presenter: VehicleYearPresenter
    @JvmField
    @BindView(R.id.navigation_top_bar)
    var toolbarTop: MaterialToolbar? = null
    private var mVehicleYearListAdapter: VehicleYearListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component: PairingComponent? = getComponent(PairingComponent::class.java)
        // The `!!` throws if the host provides no PairingComponent. Injection must finish here,
        // before onViewCreated uses the presenter.
        component!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vehicle_years, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid and adapter are set up before the presenter is attached, so the adapter exists
        // if years arrive right away; updateVehicleYears dereferences it with `!!`.
        setUpVehicleYearGrid(view)
        mProgressBar?.visibility = View.INVISIBLE

        presenter.onViewCreated(this)

        // The header logo comes from another module's layout ids and is hidden on this screen.
        headerLogo?.visibility = View.INVISIBLE

        (activity as AppCompatActivity?)?.setSupportActionBar(toolbarTop)

        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(R.string.vehicle_identification_short)
        (activity as AppCompatActivity?)?.supportActionBar?.subtitle = getString(R.string.vehicle_year_subtitle)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowTitleEnabled(true)


        // Up navigation opens the menu activity as a new screen rather than finishing this one.
        toolbarTop?.setNavigationOnClickListener {
            startActivity(Henson.with(requireContext()).gotoMenuActivity().build())
        }
    }

    override fun setupNavigationBar(navigationBar: NavigationBar) {
        super.setupNavigationBar(navigationBar)
        navigationBar.setTitle(R.string.vehicle_year_title)
    }

    private fun setUpVehicleYearGrid(view: View) {
        val context = context()!!
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_gray))

        val widthDp = Dimensions.getWidth()

        // Integer division gives the column count, for example 1080 / 300 = 3. If the width is
        // smaller than one item, the result is 0, and GridLayoutManager rejects a span count below
        // 1.
        var itemsPerRow = widthDp / resources.getDimensionPixelSize(R.dimen.grid_menu_item_width)

        mVehicleYearGrid!!.layoutManager = GridLayoutManager(context(), itemsPerRow)
        // The adapter reports a DTYear, which is rebuilt as a VehicleYear with the same year and
        // supported flag for the presenter.
        mVehicleYearListAdapter = VehicleYearListAdapter { presenter.onVehicleYearSelected(VehicleYear(it.vehicleYear, it.supported)) }
        mVehicleYearGrid!!.adapter = mVehicleYearListAdapter
    }

    override fun navigateToVehicleMake(pairingScreenTarget: PairingScreenTarget?, vehicle: Vehicle) {
        // Only the pairing target is forwarded to the make screen.
        startActivity(Henson.with(requireContext()).gotoVehicleMakeActivity().pairingScreenTarget(pairingScreenTarget).build())
    }

    override fun updateVehicleYears(vehicleYears: List<VehicleYear>) {
        Timber.d("APP update list view ${vehicleYears.size}")
        // Hides the empty-state image whenever a result arrives, even an empty one.
        emptyYearsImage?.visibility = View.INVISIBLE
        // Each VehicleYear's value and supported flag become a DTYear, and the adapter's element
        // list is replaced with them.
        mVehicleYearListAdapter!!.setElements(vehicleYears.map { DTYear(it.value, it.supported) })
        showContentView()
    }

    override fun configureEmptyList(textView: TextView?) {
        // Fills the empty-list title format with the years label; the `!!` throws if no text view
        // is passed.
        textView!!.text = getString(R.string.empty_list_title, getString(R.string.empty_list_years))
        emptyYearsImage?.visibility = View.VISIBLE
    }
}
