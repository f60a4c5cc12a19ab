/*
 * Shows an installation's data bus features as a list and returns the edited features to the
 * calling activity. The presenter is injected in onCreate. The list is built in onViewCreated
 * before the presenter receives the view, and slider and value edits in the adapter go straight to
 * the presenter. In finishWithResult the adapter's items update the features, which are then
 * wrapped into the result Intent before the activity finishes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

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

/**
 * A {@link BaseFeatureConfigurationFragment}
 * subclass.
 *
 * @see BaseFeatureConfigurationFragment
 */
public class InstallationDataBusConfigurationFeatureFragment extends BaseFeatureConfigurationFragment<InstallationDataBusConfigurationFeaturePresenter> {


    /**
     * Package-visible rather than private so the members injector can assign it directly.
     */
    @Inject
    InstallationDataBusConfigurationFeaturePresenter mPresenter;

    InstallationConfigurationFeatureListAdapter mResultsAdapter;
    @BindView(R.id.configuration_feature_list) RecyclerView mRecyclerView;

    public InstallationDataBusConfigurationFeatureFragment() {
        // Retained across configuration changes, so the injected presenter and the adapter survive
        // with the fragment instead of being rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which uses mPresenter both to build the
        // adapter and to attach the view.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setNavigationBarTitle(R.string.installation_features_configuration_data_bus);
        // Runs last, so getAdapter and getRecyclerView already return set values if the presenter
        // calls them.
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
        // The list starts empty. Slider moves and value choices are forwarded to the presenter
        // through method references.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(), new ArrayList<>(), mPresenter::sliderFeatureChanged, mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Rows added to the list animate in over 1000 milliseconds.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationDataBusConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        // The adapter's items are turned back from their displayable form and, together with the
        // features, passed to Configurations, which updates selected value indices from what is
        // shown on screen.
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()), configurationFeatures);
        // The activity's REQUEST_CODE is passed as the result code, so the caller compares the
        // result code with that constant.
        getActivity().setResult(InstallationDataBusConfigurationFeatureActivity.REQUEST_CODE, createDataBusConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    private Intent createDataBusConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        // Parcels.wrap makes the list Parcelable so it can travel in the Intent; the receiver
        // unwraps it under the same key.
        return new Intent().putExtra(InstallationDataBusConfigurationFeatureActivity.EXTRA_DATABUS_FEATURES_SELECTION, Parcels.wrap(configurationFeatures));
    }
}
