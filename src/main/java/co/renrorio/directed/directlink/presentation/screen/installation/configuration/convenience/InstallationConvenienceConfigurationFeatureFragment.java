/*
 * Shows the convenience features as a list and returns the user's choices to the calling activity.
 * onCreate injects the presenter. onViewCreated builds the adapter, wires it to presenter
 * callbacks and then hands the presenter this view. The presenter later calls finishWithResult,
 * which writes the selected indices into the given features, wraps them into the result intent and
 * closes the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Configurations;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationConvenienceConfigurationFeatureFragment extends BaseFeatureConfigurationFragment<InstallationConvenienceConfigurationFeaturePresenter> {

    @BindView(R.id.configuration_feature_list)
    RecyclerView mRecyclerView;

    InstallationConfigurationFeatureListAdapter mResultsAdapter;

    @Inject
    InstallationConvenienceConfigurationFeaturePresenter mPresenter;

    /**
     * Kept across configuration changes, so the injected presenter and the adapter survive
     * activity recreation.
     */
    public InstallationConvenienceConfigurationFeatureFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated. The adapter's callbacks are method references on
        // mPresenter, which read the field when they are created and would throw if it were still
        // null.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before the presenter gets the view, so getAdapter and getRecyclerView already
        // return live objects by then.
        setupRecyclerView();
        setNavigationBarTitle(R.string.installation_convenience_features_title);
        mPresenter.onViewCreated(this);
    }

    @Override
    public InstallationConfigurationFeatureListAdapter getAdapter() {
        return mResultsAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void setupRecyclerView() {
        // Starts with an empty list. Slider moves and value selections go to the presenter bound
        // at this point.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(
                getActivity(), new ArrayList<>(), mPresenter::sliderFeatureChanged, mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Added items animate over 1000 ms, which is one second.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationConvenienceConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        // Converts the adapter's current displayable items back to feature models and passes them,
        // with the given list, to the update. This runs before the list is wrapped, so anything it
        // changes in that list ends up in the result.
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()), configurationFeatures);
        getActivity().setResult(InstallationConvenienceConfigurationFeatureActivity.REQUEST_CODE, createConvenienceConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    private Intent createConvenienceConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        Intent intent = new Intent();
        // Parceler wraps the list so it can travel as a Parcelable extra under
        // EXTRA_CONVENIENCE_FEATURES_SELECTION. The receiver has to unwrap it with Parcels.unwrap.
        intent.putExtra(InstallationConvenienceConfigurationFeatureActivity.EXTRA_CONVENIENCE_FEATURES_SELECTION, Parcels.wrap(configurationFeatures));
        return intent;
    }
}
