/*
 * Shows the solutions found for a vehicle as a list and turns the presenter's decisions into
 * navigation. It takes its presenter from the host activity's component in onCreate, builds the
 * list in onViewCreated, and then hands itself to the presenter as the view. The presenter calls
 * back with updateSolutions or one of the two navigate methods. List taps flow back to the
 * presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter.SolutionProductListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Presents to the user the list of solution products.
 */
public class SearchSolutionProductsFragment extends LoadDataBaseFragment<SearchSolutionProductsPresenter> implements SearchSolutionProductsView {

    @Inject SearchSolutionProductsPresenter mPresenter;
    @BindView(R.id.solution_result_recycler_view) RecyclerView mRecyclerView;
    private SolutionProductListAdapter mResultsAdapter;

    public SearchSolutionProductsFragment() {
        // A retained instance survives configuration changes. onCreate and its injection therefore
        // run once, while onCreateView and onViewCreated run again for each new view, rebuilding
        // the adapter and resending the solutions.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated reads mPresenter.
        getComponent(VehicleSolutionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_solution_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The presenter's onViewCreated calls updateSolutions straight away,
        // and that call needs the mResultsAdapter that this call creates.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected SearchSolutionProductsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateSolutions(List<Solution> solutions) {
        mResultsAdapter.setElements(solutions);
        showContentView();
    }

    @Override
    public void navigateToSolutionVersionSelection(List<Firmware> firmwares, Vehicle vehicle) {
        navigate(state -> state.gotoSearchSolutionVersionSelectionActivity()
                               .firmwares(Parcels.wrap(firmwares))
                               .vehicle(vehicle)
                               .build());
    }

    @Override
    public void navigateToSolutionDetails(Firmware firmware, Vehicle vehicle) {
        navigate(state -> state.gotoSearchSolutionsDetailsActivity()
                               .firmware(firmware)
                               .vehicle(vehicle)
                               .build());
    }

    @Override
    protected void configureEmptyList(TextView textView) {
        // The empty-list text is the title template with the solutions label inserted as its
        // argument.
        textView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_solutions)));
    }

    private void setUpRecyclerView() {
        mResultsAdapter = new SolutionProductListAdapter(solution -> getPresenter().onSolutionClicked(solution));
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it can
        // skip laying itself out again.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mResultsAdapter);
    }
}
