/*
 * Shows a vehicle's title and HTML note and lets the user move on to the firmware list. onCreate
 * injects the presenter from the InstallationComponent. onViewCreated then hands the fragment to
 * the presenter, which pushes the title and the decoded note back through updateVehicleTitle and
 * updateVehicleNote. Tapping next calls the presenter, which in turn calls navigateToFirmwareList
 * on this fragment.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

/**
 * Class to represent the view of vehicle's note.
 */

public class VehicleNoteFragment extends BaseFragment<VehicleNotePresenter> implements VehicleNoteView {

    /**
     * Both views are bound as required, so the layout must contain both ids or binding fails.
     */
    @BindView(R.id.vehicle_note_title)
    TextView mVehicleTitleTextView;
    @BindView(R.id.vehicle_note_web)
    WebView mVehicleNoteWebView;

    //region Member Variables
    @Inject VehicleNotePresenter mPresenter;
    //endregion

    //region Constructors
    public VehicleNoteFragment() {
        // The fragment instance, and with it the injected presenter, is kept when the host
        // activity is re-created.
        setRetainInstance(true);
    }
    //endregion

    //region Lifecycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish here, because onViewCreated dereferences mPresenter.
        InstallationComponent component = getComponent(InstallationComponent.class);
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_vehicle_note, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.onViewCreated(this);
    }
    //endregion

    //region Overridden BaseFragment Methods
    @Override
    public VehicleNotePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);
        navigationBar.setTitle(R.string.vehicle_note_title);
    }
    //endregion

    //region VehicleNoteView Methods
    @Override
    public void updateVehicleNote(String vehicleNote) {
        // With a null base URL the WebView uses about:blank as the origin, so relative links in
        // the note do not resolve against any site. The content is declared as UTF-8 HTML.
        mVehicleNoteWebView.loadDataWithBaseURL(null, vehicleNote, "text/html", "UTF-8", null);
    }

    @Override
    public void updateVehicleTitle(String vehicleTitle) {
        mVehicleTitleTextView.setText(vehicleTitle);
    }

    @Override
    public void navigateToFirmwareList(Vehicle vehicle, Installation installation) {
        // Builds the next destination from the current navigation state: the vehicle firmwares
        // activity, with the pairing target set to VEHICLE_SELECTED.
        navigate(state -> {
            return state.gotoVehicleFirmwaresActivity().pairingScreenTarget(PairingScreenTarget.VEHICLE_SELECTED).build();
        });
    }
    //endregion

    //region Primary Action Method
    @OnClick(R.id.fragment_vehicle_note_next)
    public void onNextClicked() {
        // The binding wraps this in a debouncing listener, so quick repeated taps are dropped.
        mPresenter.onNextClicked();
    }
    //endregion
}
