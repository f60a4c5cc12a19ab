/*
 * Lists the lock-start options of an installation and, once one is picked, either moves the setup
 * flow forward or returns the installation to a calling activity. The injected presenter fills the
 * list through setLockStartItems when the view is created and receives item clicks through the
 * adapter. It then calls finishWithResult, which chooses the next step. The fragment instance is
 * retained across configuration changes, so its fields, including the injected presenter, outlive
 * activity re-creation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.adapter.InstallationLockStartListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationLockStartFragment extends BaseFragment<InstallationLockStartPresenter> implements InstallationLockStartView {

    @BindView(R.id.lock_start_values_list)
    RecyclerView mLockStartRecyclerView;

    @Inject
    InstallationLockStartPresenter mPresenter;
    private InstallationLockStartListAdapter mInstallationLockStartListAdapter;
    private boolean mTemperatureSensorCompatible;

    /**
     * With a retained instance, onCreate runs only once, so injection happens once and the same
     * presenter serves every re-created view.
     */
    public InstallationLockStartFragment() {
        // Required empty public constructor.
        setRetainInstance(true);
    }

    /**
     * Meaningful only after finishWithResult has run; until then it is false.
     */
    public boolean isTemperatureSensorSupported() {
        return mTemperatureSensorCompatible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before onViewCreated, because that method uses mPresenter.
        @SuppressWarnings("unchecked")
        final InstallationComponent installationComponent = getComponent(InstallationComponent.class);
        installationComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_installation_lock_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter starts, because the presenter's
        // onViewCreated pushes items straight into it through setLockStartItems.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationLockStartPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpRecyclerView() {
        mLockStartRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

        // Item clicks go straight to the presenter, which records the choice and then calls
        // finishWithResult.
        mInstallationLockStartListAdapter = new InstallationLockStartListAdapter(mPresenter::onLockStartOptionClicked);
        mLockStartRecyclerView.setAdapter(mInstallationLockStartListAdapter);
    }

    @Override
    public void finishWithResult(Installation installation, Vehicle vehicle) {
        // Cached so isTemperatureSensorSupported reflects the installation passed in most
        // recently.
        mTemperatureSensorCompatible = installation.isTemperatureSensorCompatible();
        // With no calling activity the screen is a normal step of the flow, so it navigates
        // onward. Otherwise it was started for a result, so it hands the installation back to the
        // caller and closes.
        if (getActivity().getCallingActivity() == null) {
            if (isTemperatureSensorSupported()) {
                navigateToTempSensorsSelection(installation, vehicle);
            } else {
                navigateToRemoteBrandSelection();
            }
        } else {
            getActivity().setResult(65, createLockStartResult(installation));
            getActivity().finish();
        }
    }

    public void navigateToRemoteBrandSelection() {
        navigate(state -> state
                .gotoInstallationRemoteBrandsActivity()
                .build());
    }

    @Override
    public void setLockStartItems(List<ConfigurationValue> configurationValues) {
        mInstallationLockStartListAdapter.setElements(configurationValues);
    }

    private Intent createLockStartResult(Installation installation) {
        // The installation is wrapped with Parceler under this key, and the receiving activity has
        // to read the same key to get it back.
        return new Intent().putExtra("InstallationLockStartActivity.LockStart", Parcels.wrap(installation));
    }

    public void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle) {
        navigate(state -> state
                .gotoTempSensorsActivity()
                .build());
    }
}
