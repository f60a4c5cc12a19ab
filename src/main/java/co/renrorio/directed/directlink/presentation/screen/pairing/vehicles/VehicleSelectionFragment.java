/*
 * Shows the list of candidate vehicles and carries out the navigation the presenter chooses. The
 * fragment is injected from the activity's VehicleSelectionComponent. It builds the RecyclerView
 * and adapter, then hands itself to the presenter, which pushes the vehicle list back through
 * updateVehicleSelectionList. Row clicks go to the presenter's onVehicleClicked, and the presenter
 * answers by calling one of the navigate methods. The fragment instance is retained, so the
 * presenter and adapter fields outlive a configuration change.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSelectionComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.adapter.VehicleSelectionListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

public class VehicleSelectionFragment extends BaseFragment<VehicleSelectionPresenter> implements VehicleSelectionView {

    @BindView(R.id.vehicle_selection_list)
    RecyclerView mVehicleSelectionList;

    @Inject
    VehicleSelectionPresenter mPresenter;

    private VehicleSelectionListAdapter mVehicleSelectionListAdapter;

    public VehicleSelectionFragment() {
        super();
        // A retained instance is not recreated on configuration changes. onCreate, and so the
        // injection, therefore runs once for the fragment's lifetime, while the view and the list
        // are rebuilt each time.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish here, before onViewCreated uses mPresenter.
        getComponent(VehicleSelectionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to exist before the presenter is attached, because the presenter's
        // onViewCreated immediately calls updateVehicleSelectionList.
        setUpVehicleSelectionList();

        mPresenter.onViewCreated(this);
    }

    @Override
    protected VehicleSelectionPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpVehicleSelectionList() {
        mVehicleSelectionList.setLayoutManager(new LinearLayoutManager(context()));
        // Each row click is forwarded straight to the presenter with the clicked vehicle.
        mVehicleSelectionListAdapter = new VehicleSelectionListAdapter(mPresenter::onVehicleClicked);
        mVehicleSelectionList.setAdapter(mVehicleSelectionListAdapter);
    }

    @Override
    public void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget pairingScreenTarget) {
        ((AndroidApplication)getActivity().getApplication()).initInstallationComponent(vehicle);
        // The installation component is set up with the selected vehicle before the screen is
        // left. The pairing screen target is passed on to the firmware screen.
        navigate(state -> state.gotoVehicleFirmwaresActivity().pairingScreenTarget(pairingScreenTarget).build());
    }

    @Override
    public void navigateToInstallationMainMenu(Vehicle vehicle) {
        ((AndroidApplication)getActivity().getApplication()).initInstallationComponent(vehicle);
        // Like the wiring path, this sets up the installation component first, but it passes no
        // extras to the main menu.
        navigate(state -> state.gotoInstallationMainMenuActivity().build());
    }

    @Override
    public void navigateToDirectWire(Vehicle vehicle) {
        // Unlike the two paths above, the vehicle travels as an intent extra and no installation
        // component is set up.
        navigate(state -> state.gotoDirectWireActivity().vehicle(vehicle).build());
    }

    @Override
    public void navigateToSolutionResult(Vehicle vehicle) {
        navigate(state -> state.gotoSearchSolutionCategoriesActivity().vehicle(vehicle).build());
    }

    @Override
    public void updateVehicleSelectionList(List<Vehicle> vehicles) {
        // The adapter replaces its rows with the given list.
        mVehicleSelectionListAdapter.setElements(vehicles);
    }
}
