/*
 * Shows the security configuration features as a list and returns the user's choices to the
 * caller. onCreate injects the presenter. onViewCreated then builds the adapter, whose slider and
 * value callbacks go to the presenter, and hands the fragment to the presenter as its view. On
 * exit, finishWithResult passes the adapter's items and the feature list to
 * Configurations.updateInstallationModelSelectedValueIndices. It then wraps the list into the
 * result intent and finishes the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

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

public class InstallationSecurityConfigurationFeatureFragment
        extends BaseFeatureConfigurationFragment<InstallationSecurityConfigurationFeaturePresenter> {

    @BindView(R.id.configuration_feature_list)
    RecyclerView mRecyclerView;

    @Inject
    InstallationSecurityConfigurationFeaturePresenter mPresenter;

    InstallationConfigurationFeatureListAdapter mResultsAdapter;

    public InstallationSecurityConfigurationFeatureFragment() {
        // Retaining the instance keeps the fragment, and so its injected presenter, alive across
        // activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated dereferences mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter receives the view; otherwise getAdapter
        // would return null if the presenter asks for it.
        setupRecyclerView();
        setNavigationBarTitle(R.string.installation_security_features_title);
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
        // Starts with an empty list. The two method references send each row's slider changes and
        // selected value changes to the presenter.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(),
                new ArrayList<>(),
                mPresenter::sliderFeatureChanged,
                mPresenter::selectedValueChanged);

        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Items added to the list animate in over 1000 ms.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationSecurityConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        // Converts the adapter's current displayable items back to features and passes them
        // together with the supplied list, so the selected value indices are updated before the
        // list is returned.
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()),configurationFeatures);
        // The request code doubles as the result code. The features screen accepts the reply only
        // when the result code is 200 and the selection extra is present.
        getActivity().setResult(InstallationSecurityConfigurationFeatureActivity.REQUEST_CODE, createSecurityConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    /**
     * Parcels wraps the list so it can travel as a Parcelable extra under
     * EXTRA_SECURITY_FEATURES_SELECTION. The caller reverses this with Parcels.unwrap.
     */
    private Intent createSecurityConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        return new Intent().putExtra(InstallationSecurityConfigurationFeatureActivity.EXTRA_SECURITY_FEATURES_SELECTION,
                Parcels.wrap(configurationFeatures));
    }
}
