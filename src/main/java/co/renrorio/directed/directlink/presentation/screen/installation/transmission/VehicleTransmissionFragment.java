/*
 * Asks which transmission the vehicle has and hands the answer to its presenter. Dagger fills the
 * installation and presenter in onCreate, before any view exists. onViewCreated attaches the
 * fragment to the presenter and, if the hosting activity was started for a result, puts the
 * presenter in result mode. Button clicks go to the presenter. It then calls back either
 * finishWithResult, which returns the transmission to the caller, or a navigation method that
 * opens the next installation screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import org.parceler.Parcels;

public class VehicleTransmissionFragment extends BaseFragment<VehicleTransmissionPresenter>
                                         implements VehicleTransmissionView{

    /**
     * Only the automatic button is kept as a field because onResume changes its enabled state; the
     * manual button is bound just for its clicks.
     */
    @BindView(R.id.vehicle_transmission_automatic) Button mAutomaticButton;

    @Inject Installation mInstallation;

    @Inject VehicleTransmissionPresenter mPresenter;

    public VehicleTransmissionFragment() {
        // The fragment instance survives configuration changes, so the injected presenter and its
        // state stay with it.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated and onResume read mPresenter and
        // mInstallation.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_transmission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
        // getCallingActivity is non-null only when the activity was started for a result, the case
        // where the choice must be returned instead of moving on.
        if (getActivity().getCallingActivity() != null) {
            mPresenter.setCalledForResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstallation != null) {
            // Automatic is disabled for a security-system installation and enabled for any other
            // type. This is checked on every resume, so it follows the installation's current
            // type.
            mAutomaticButton.setEnabled(mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM);
        }
    }

    @Override
    public VehicleTransmissionPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.vehicle_transmission_automatic)
    void onAutomaticTransmissionClicked() { mPresenter.automaticTransmissionSelected(); }

    @OnClick(R.id.vehicle_transmission_manual)
    void onManualTransmissionClicked() { mPresenter.manualTransmissionSelected(); }

    @Override
    public void finishWithResult(VehicleTransmission transmission) {
        // Result code 91 and the wrapped transmission go back to the calling activity before this
        // one closes.
        getActivity().setResult(91, createVehicleTransmissionResult(transmission));
        getActivity().finish();
    }

    @Override
    public void navigateToSmartStart(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoInstallationSmartStartActivity()
                                             .build());
    }

    @Override
    public void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoTempSensorsActivity()
                .build());
    }

    /**
     * The caller reads the result under this exact key and has to unwrap the Parceler wrapper to
     * get the VehicleTransmission back.
     */
    private Intent createVehicleTransmissionResult(VehicleTransmission transmission) {
        return new Intent().putExtra("VehicleTransmissionActivity.vehicleTransmission", Parcels.wrap(transmission));
    }
}
