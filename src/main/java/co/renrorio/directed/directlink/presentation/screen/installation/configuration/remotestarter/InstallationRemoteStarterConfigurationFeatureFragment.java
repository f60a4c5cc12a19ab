/*
 * Shows the remote starter configuration features as a list and returns the selection to the
 * hosting activity. The presenter is injected in onCreate. onViewCreated builds the adapter,
 * wiring its slider and value callbacks to the presenter, and then passes the view to the
 * presenter. finishWithResult turns the adapter's current items back into feature models and hands
 * them with the incoming list to a static Configurations helper. It then wraps the incoming list
 * with Parceler as the activity result and finishes the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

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

public class InstallationRemoteStarterConfigurationFeatureFragment
  extends BaseFeatureConfigurationFragment<InstallationRemoteStarterConfigurationFeaturePresenter> {

    @Inject
    InstallationRemoteStarterConfigurationFeaturePresenter mPresenter;

    @BindView(R.id.configuration_feature_list)
    RecyclerView mRecyclerView;

    /**
     * Assigned in setupRecyclerView, so getAdapter returns null until onViewCreated has run;
     * finishWithResult depends on it being set.
     */
    InstallationConfigurationFeatureListAdapter mResultsAdapter;

    public InstallationRemoteStarterConfigurationFeatureFragment() {
        // A retained instance survives activity recreation, so the injected presenter and adapter
        // are kept rather than rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, because setupRecyclerView takes method
        // references on mPresenter; a null field there would throw.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_configuration_feature_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created first so that mResultsAdapter is non-null before the presenter
        // receives the view and can reach getAdapter.
        setupRecyclerView();

        setNavigationBarTitle(R.string.installation_features_configuration_remote_starter);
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
        // The list starts empty. The two method references send each row's slider changes and
        // value picks straight to the presenter.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(), new ArrayList<>(),
                                                                          mPresenter::sliderFeatureChanged,
                                                                          mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Rows added to the list animate in over 1000 ms.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationRemoteStarterConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        // Converts the rows now held by the adapter back into ConfigurationFeature models, so the
        // list reflects what the screen shows at this moment.
        final List<ConfigurationFeature> updateList = DisplayableConfigurationFeature.fromDisplayableItems(
                getAdapter().getItems());

        // This runs before the result Intent is built, so any change the helper makes to
        // configurationFeatures is part of what gets wrapped below.
        Configurations.updateInstallationModelSelectedValueIndices(updateList, configurationFeatures);

        // The result code is REQUEST_CODE rather than RESULT_OK, so a caller checking resultCode
        // sees 202.
        getActivity().setResult(InstallationRemoteStarterConfigurationFeatureActivity.REQUEST_CODE,
                createConvenienceConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    private Intent createConvenienceConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        // Parcels.wrap makes the list Parcelable so it fits in the Intent; the receiver reads it
        // back with Parcels.unwrap under the same key.
        return new Intent()
                .putExtra(InstallationRemoteStarterConfigurationFeatureActivity.EXTRA_REMOTE_STARTER_FEATURES_SELECTION,
                        Parcels.wrap(configurationFeatures));
    }
}
