/*
 * Shows the vehicle's firmware solutions as a clickable list. The fragment injects itself from the
 * activity's VehicleSolutionComponent in onCreate, builds the list in onViewCreated, and only then
 * hands itself to the presenter. The presenter answers with either updateFirmwares or the empty
 * view. A row click goes back to the presenter, which calls navigateToSolutionDetails to open the
 * details screen with the chosen firmware and the vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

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
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.adapter.SolutionFirmwaresListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

public class SearchSolutionVersionSelectionFragment
    extends LoadDataBaseFragment<SearchSolutionVersionSelectionPresenter>
    implements SearchSolutionVersionSelectionView {

    @Inject SearchSolutionVersionSelectionPresenter mPresenter;
    @BindView(R.id.directed_digital_system_recyclerview) RecyclerView mRecyclerView;

    private SolutionFirmwaresListAdapter mResultAdapter;

    public SearchSolutionVersionSelectionFragment() {
        super();
        // A retained fragment is not destroyed and recreated on configuration changes, so onCreate
        // and its injection run only once per instance.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated uses mPresenter.
        getComponent(VehicleSolutionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_solution_version_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the presenter is called, because the presenter immediately
        // calls updateFirmwares, which writes into mResultAdapter.
        setUpRecyclerView();

        mPresenter.onViewCreated(this);
    }

    @Override
    protected SearchSolutionVersionSelectionPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateFirmwares(List<Firmware> firmwares) {
        // The list is filled first and the content view is shown afterwards, so the list already
        // has its rows when it becomes visible.
        mResultAdapter.setElements(firmwares);

        showContentView();
    }

    @Override
    public void navigateToSolutionDetails(Firmware firmware, Vehicle vehicle) {
        // Builds the details screen intent from the navigation state, passing the chosen firmware
        // and the presenter's vehicle.
        navigate(state ->
            state.gotoSearchSolutionsDetailsActivity()
                .firmware(firmware)
                .vehicle(vehicle)
                .build()
        );
    }

    @Override
    protected void configureEmptyList(TextView textView) {
        // The empty-state text is the generic empty-list title formatted with the solution-version
        // label as its argument.
        textView.setText(
            getString(R.string.empty_list_title,
                getString(R.string.empty_list_solution_version)));
    }

    private void setUpRecyclerView() {
        mResultAdapter =
            new SolutionFirmwaresListAdapter(
                firmware -> getPresenter().onItemClicked(firmware)
            );
        // Declares that changes to the list contents do not change the RecyclerView's own size, so
        // it can skip measuring itself again on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mResultAdapter);
    }
}
