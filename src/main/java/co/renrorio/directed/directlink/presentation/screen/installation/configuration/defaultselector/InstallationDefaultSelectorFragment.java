/*
 * Lists the possible values of one configuration feature and returns the one the user taps. The
 * feature arrives Parceler-wrapped in the fragment arguments through newInstance, and onCreate
 * unwraps it and injects the presenter. onViewCreated builds the adapter, hands the presenter this
 * view and then asks it to push the values and the previous selection back through the
 * InstallationDefaultSelectorView methods. A tap goes to the presenter, which calls
 * finishWithResult to set the activity result and close the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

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
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter.InstallationDefaultSelectorListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationDefaultSelectorFragment extends BaseFragment<InstallationDefaultSelectorPresenter> implements InstallationDefaultSelectorView {

    @BindView(R.id.installation_default_value_selector)
    RecyclerView mRecyclerView;

    /**
     * Key for the arguments bundle. It is separate from the activity's intent extra of the same
     * name.
     */
    private static final String EXTRA_CONFIGURATION_FEATURE = "configurationFeature";

    @Inject
    InstallationDefaultSelectorPresenter mPresenter;

    private InstallationDefaultSelectorListAdapter mInstallationDefaultSelectorListAdapter;

    private ConfigurationFeature mConfigurationFeature;

    /**
     * Use this instead of the bare constructor so the feature is in the arguments. The framework
     * reapplies the arguments when it recreates the fragment.
     */
    public static InstallationDefaultSelectorFragment newInstance(ConfigurationFeature configurationFeature) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CONFIGURATION_FEATURE, Parcels.wrap(configurationFeature));
        final InstallationDefaultSelectorFragment fragment = new InstallationDefaultSelectorFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    public InstallationDefaultSelectorFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the feature stays null, and setSeletctions would then fail when it
        // reads the feature's values.
        if (bundle != null) {

            mConfigurationFeature = Parcels.unwrap(bundle.getParcelable(EXTRA_CONFIGURATION_FEATURE));
        }
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_default_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The adapter must exist before setSelectionValues and
        // setPreviousSelection reach it. setSeletctions reaches this view through the presenter,
        // so onViewCreated has to come first.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
        mPresenter.setSeletctions(mConfigurationFeature);
    }

    @Override
    protected InstallationDefaultSelectorPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Taps go straight to the presenter bound here. mPresenter must already be injected,
        // because the method reference reads it at this point.
        mInstallationDefaultSelectorListAdapter = new InstallationDefaultSelectorListAdapter(mPresenter::onValueClicked);
        mRecyclerView.setAdapter(mInstallationDefaultSelectorListAdapter);
    }

    @Override
    public void setSelectionValues(List<ConfigurationValue> values) {
        mInstallationDefaultSelectorListAdapter.setElements(values);
    }

    @Override
    public void finishWithResult(ConfigurationValue configurationValue) {
        // Passes REQUEST_CODE as the result code, with the chosen value Parceler-wrapped under
        // EXTRA_DEFAULT_SELECTION.
        getActivity().setResult(InstallationDefaultSelectorActivity.REQUEST_CODE, createDefaultSelectorResult(configurationValue));
        getActivity().finish();
    }

    @Override
    public void setPreviousSelection(int previousSelection) {
        mInstallationDefaultSelectorListAdapter.setCurrentlySelectedValue(previousSelection);
    }

    private Intent createDefaultSelectorResult(ConfigurationValue configurationFeature) {

        Intent intent = new Intent();
        intent.putExtra(InstallationDefaultSelectorActivity.EXTRA_DEFAULT_SELECTION, Parcels.wrap(configurationFeature));
        return intent;
    }
}
