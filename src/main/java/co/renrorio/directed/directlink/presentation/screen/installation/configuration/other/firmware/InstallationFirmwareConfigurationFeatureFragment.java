/*
 * Lists an installation's firmware features and returns the edited features to the calling
 * activity. The presenter is injected in onCreate. The list is built in onViewCreated before the
 * presenter gets the view, and adapter callbacks for slider and value edits go straight to the
 * presenter. In finishWithResult the on-screen items update the features, which are then wrapped
 * into the result Intent before the activity closes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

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
public class InstallationFirmwareConfigurationFeatureFragment extends BaseFeatureConfigurationFragment<InstallationFirmwareConfigurationFeaturePresenter> {


    /**
     * Left package-visible so the members injector in this package can set it directly.
     */
    @Inject
    InstallationFirmwareConfigurationFeaturePresenter mPresenter;

    InstallationConfigurationFeatureListAdapter mResultsAdapter;
    @BindView(R.id.configuration_feature_list) RecyclerView mRecyclerView;

    public InstallationFirmwareConfigurationFeatureFragment() {
        // Retained across configuration changes, so the presenter and adapter live on with the
        // fragment and are not recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which needs mPresenter both for the adapter callbacks and
        // for attaching the view.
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
        setNavigationBarTitle(R.string.installation_features_configuration_firmware);
        // Called after the list and title are set, so the adapter and RecyclerView are ready if
        // the presenter reaches them through this view.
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
        // The list starts empty. Method references pass slider changes and selected value changes
        // on to the presenter.
        mResultsAdapter = new InstallationConfigurationFeatureListAdapter(getActivity(), new ArrayList<>(), mPresenter::sliderFeatureChanged, mPresenter::selectedValueChanged);
        mResultsAdapter.setOnViewGroupItemClickListener(getOnAdapterItemClickListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Rows inserted into the list animate in over 1000 milliseconds.
        mRecyclerView.getItemAnimator().setAddDuration(1000);
        mRecyclerView.setAdapter(mResultsAdapter);
    }

    @Override
    protected InstallationFirmwareConfigurationFeaturePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        // Turns the adapter's items back from their displayable form and gives them, together with
        // the features, to Configurations, which updates selected value indices so the result
        // carries what is shown on screen.
        Configurations.updateInstallationModelSelectedValueIndices(DisplayableConfigurationFeature.fromDisplayableItems(getAdapter().getItems()), configurationFeatures);
        // REQUEST_CODE is used as the result code here, so the caller checks the result code
        // against this constant.
        getActivity().setResult(InstallationFirmwareConfigurationFeatureActivity.REQUEST_CODE, createFirmwareConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    private Intent createFirmwareConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        // Parcels.wrap turns the list into a Parcelable so it fits in the Intent; the receiver
        // unwraps it with the same key.
        return new Intent().putExtra(InstallationFirmwareConfigurationFeatureActivity.EXTRA_FIRMWARE_FEATURES_SELECTION, Parcels.wrap(configurationFeatures));
    }

}
