/*
 * Shows the solution categories for a vehicle as a list and passes user actions to its presenter.
 * In onCreate it injects itself from the host's VehicleComponent. In onViewCreated it builds the
 * list adapter and then attaches itself to the presenter. From then on the presenter drives it
 * through the view interface: it fills the list, shows the empty state, or opens the products
 * screen. A click on a row goes from the adapter to presenter.onSolutionCategoryClicked, and the
 * presenter may call back into navigateToSolutionResults.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category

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
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter.SolutionCategoryListAdapter
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import java.util.LinkedHashMap

import javax.inject.Inject

/**
 * Fragment that shows the solution categories found for a vehicle.
 */
class SearchSolutionCategoriesFragment : LoadDataBaseFragment<SearchSolutionCategoriesPresenter>(),
        SearchSolutionCategoriesView {

    // Dependencies
    @Inject
    override lateinit var presenter: SearchSolutionCategoriesPresenter

    // Views
    @BindView(R.id.solution_categories_recycler_view)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    // Members
    private var mResultsAdapter: SolutionCategoryListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads the presenter; the !! throws if
        // the host provides no VehicleComponent.
        getComponent(VehicleComponent::class.java)!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_solution_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This has to run before the presenter attaches. On a recreated view the presenter calls
        // updateSolutionCategories at once, and that call dereferences mResultsAdapter with !!.
        setUpRecyclerView()

        presenter.onViewCreated(this)
    }

    // region SearchSolutionCategoriesView

    override fun updateSolutionCategories(categories: List<Solution.Category>) {
        // Replaces the adapter's items, then switches the screen from the loading state to the
        // list.
        mResultsAdapter!!.setElements(categories)
        showContentView()
    }

    override fun navigateToSolutionResults(vehicle: Vehicle, firmwaresBySolution: LinkedHashMap<Solution, List<Firmware>>) {
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                // Hands the products screen both the ordered solution-to-firmware map for the
                // clicked category and the vehicle; the navigator from navigate must not be null.
                return navigator!!.gotoSearchSolutionProductsActivity()
                        .firmwaresBySolution(firmwaresBySolution)
                        .vehicle(vehicle)
                        .build()
            }
        })
    }

    override fun configureEmptyList(textView: TextView?) {
        // Fills the empty-state label by inserting the solutions wording into the generic
        // empty-list title format.
        textView!!.text = getString(R.string.empty_list_title, getString(R.string.empty_list_solutions))
    }

    // endregion SearchSolutionCategoriesView

    /**
     * Configures the [RecyclerView] used to show the solution categories.
     */
    private fun setUpRecyclerView() {
        // Each row click forwards its category to the presenter, which looks up that category's
        // solutions and decides whether to navigate.
        mResultsAdapter = SolutionCategoryListAdapter { category -> presenter.onSolutionCategoryClicked(category) }

        // Lets RecyclerView skip resizing itself when items change.
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.layoutManager = LinearLayoutManager(context())
        mRecyclerView!!.adapter = mResultsAdapter
    }
}
