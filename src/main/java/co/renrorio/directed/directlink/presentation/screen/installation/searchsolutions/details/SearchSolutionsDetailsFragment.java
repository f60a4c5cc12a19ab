/*
 * Shows the details of one firmware solution: a horizontal list of supported feature images, a
 * summary text, a title and an optional tharness section. In onCreate the fragment injects its
 * presenter from the activity's VehicleSolutionComponent. In onViewCreated it sets up the list
 * adapter and only then hands itself to the presenter. The presenter pushes data back through the
 * view setters and asks for navigation to the revision history, the application guide or a PDF.
 * Button clicks are forwarded to the presenter unchanged.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.adapter.SupportedFeaturesAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

public class SearchSolutionsDetailsFragment extends LoadDataBaseFragment<SearchSolutionsDetailsPresenter> implements SearchSolutionsDetailsView {

    @BindView(R.id.solution_details_features) RecyclerView mRecyclerView;
    @BindView(R.id.firmware_summary_description) TextView mFirmwareSummaryDescription;
    /**
     * This id comes from a different R class than the other bindings.
     */
    @BindView(com.norlera.android.directlink.retrax.R.id.navigation_bar) NavigationBar mNavigationBar;
    @BindView(R.id.search_solutions_install_optional_tharness_name) TextView mSearchSolutionOptionalTharness;
    @BindView(R.id.search_solutions_install_tharness) LinearLayout mLayoutTharness;

    @Inject SearchSolutionsDetailsPresenter mPresenter;

    /**
     * Created in setUpRecyclerView; calling setSupportedFeatures before that would hit a null
     * adapter.
     */
    private SupportedFeaturesAdapter mInstallationDefaultSelectorListAdapter;

    public SearchSolutionsDetailsFragment() {
        // The fragment instance is retained across configuration changes, so the injected
        // presenter and the adapter survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses mPresenter. The hosting activity has to
        // provide a VehicleSolutionComponent.
        getComponent(VehicleSolutionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_solutions_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the presenter receives the view, because the presenter may
        // call setSupportedFeatures right away, and that call needs the adapter.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected SearchSolutionsDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.revision_history) public void onRevisionClick(){
        mPresenter.onRevisionHistoryClicked();
    }

    @OnClick(R.id.search_solutions_application_guide) public void onAppGuideClick(){
        mPresenter.onApplicationGuideClicked();
    }

    @OnClick(R.id.search_solutions_install_guide) public void onInstallGuideClick(){
        mPresenter.onInstallGuideClicked();
    }


    private void setUpRecyclerView() {
        // The list is horizontal and not reversed, so features scroll sideways in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mInstallationDefaultSelectorListAdapter = new SupportedFeaturesAdapter();
        mRecyclerView.setAdapter(mInstallationDefaultSelectorListAdapter);
    }

    @Override
    public void setSupportedFeatures(final List<SupportedFeatureImage> supportedFeatures) {
        mInstallationDefaultSelectorListAdapter.setElements(supportedFeatures);
    }

    /**
     * firmwareSummary must be non-null; its value becomes the description text.
     */
    @Override public void setFirmwareSummary(FirmwareSummary firmwareSummary) {
        mFirmwareSummaryDescription.setText(firmwareSummary.getValue());
    }

    @Override public void setToolbarTitle(String name) {
        mNavigationBar.setTitle(name);
    }

    @Override public void navigateToRevisionHistory(Firmware firmware) {
        // navigate receives a builder state; each chain here picks a target activity, sets its
        // extras and builds the intent.
        navigate(state -> state.gotoFirmwareRevisionHistoryActivity()
                .firmware(firmware)
                .build());
    }

    @Override public void navigateToApplicationGuide(Vehicle vehicle, Firmware firmware) {
        navigate(state -> state.gotoSearchSolutionsApplicationGuideActivity()
                .firmware(firmware)
                .vehicle(vehicle)
                .build());
    }

    @Override
    public void navigateToPdfViewer(String url) {
        navigate(state -> state.gotoPdfViewerActivity()
                .PdfUrl(url)
                .build());
    }

    /**
     * Passing true shows both the container and the name. Passing false hides only the container
     * and leaves the name view's visibility as it was. A null Boolean throws NullPointerException
     * when it is unboxed.
     */
    @Override public void setTharnessVisible(Boolean isVisble) {
        if (isVisble) {
            mLayoutTharness.setVisibility(View.VISIBLE);
            mSearchSolutionOptionalTharness.setVisibility(View.VISIBLE);
        } else {
            mLayoutTharness.setVisibility(View.GONE);
        }
    }

    @Override public void setTharnessName(String names) {
        mSearchSolutionOptionalTharness.setText(names);
    }
}
