/*
 * Lets the installer choose what each port carries, either with a single smart start switch or,
 * when the presenter reports third-party support, with radio buttons for the white port and the
 * black ports. The presenter is injected in onCreate, attached in onViewCreated and asked to move
 * on when Next is tapped. finishWithResult then either continues the installation flow or, when
 * the activity was started for a result, returns the ports as a byte array. getPorts and
 * setSelectedPorts convert between the controls and a list of port codes, and radioButtonChanged
 * keeps the two third-party options exclusive.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;

import javax.inject.Inject;

public class InstallationSmartStartFragment extends LoadDataBaseFragment<InstallationSmartStartPresenter> implements
        InstallationSmartStartView {

    private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";
    @Inject InstallationSmartStartPresenter mPresenter;
    @BindView(R.id.portConfigurationScrollView) ScrollView mPortConfigurationScrollView;
    @BindView(R.id.smartStartSwitch) Switch mSmartStartSwitch;
    @BindView(R.id.whitePortIvuRadioButton) RadioButton mWhitePortIvuRadioButton;
    @BindView(R.id.whitePortSmartStartRadioButton) RadioButton mWhitePortSmartStartRadioButton;
    @BindView(R.id.blackPortsIvuRadioButton) RadioButton mBlackPortsIvuRadioButton;
    @BindView(R.id.whitePort3PartyRadioButton) RadioButton mWhitePort3PartyRadioButton;
    @BindView(R.id.smartStartConfigurationLayout) ConstraintLayout mSmartStartConfigurationLayout;
    @BindView(R.id.blackPorts3PartyRadioButton) RadioButton mBlackPorts3PartyRadioButton;
    /**
     * Screen target from the arguments; passed unchanged to the presenter on Next.
     */
    private InstallationScreenTarget mTarget;
    /**
     * Routing flags, set only in finishWithResult when no calling activity waits for a result;
     * they start false.
     */
    public Boolean is3lockCompatible = false;
    public Boolean isDigital = false;
    public Boolean is3rdParty = false;
    public Boolean isTempSenseCompatible = false;
    public Boolean isSecurityOnly = false;
    public Boolean isAnalogOnly = false;


    public static InstallationSmartStartFragment newInstance(InstallationScreenTarget target) {
        Bundle bundle = new Bundle();
        InstallationSmartStartFragment fragment = new InstallationSmartStartFragment();
        // The target travels in the arguments so it comes back with the fragment when it is
        // recreated.
        bundle.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, target);
        fragment.setArguments(bundle);
        return fragment;
    }

    public InstallationSmartStartFragment() {
        super();
        // Keeps this instance, with mTarget, the injected presenter and the routing flags, across
        // configuration changes instead of rebuilding it.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTarget = (InstallationScreenTarget) args.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET);
        } else {
            // Without arguments the screen behaves as NORMAL.
            mTarget = InstallationScreenTarget.NORMAL;
        }
        InstallationComponent installationComponent = getComponent(InstallationComponent.class);
        // Injection fills mPresenter; it is skipped when no InstallationComponent is found.
        if (installationComponent != null) {
            installationComponent.inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_smart_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching comes first so that the toggle update runs with the presenter already bound to
        // this view.
        mPresenter.onViewCreated(this);
        mPresenter.updateSmartStartToggleBasedOnConfig();
        mBlackPorts3PartyRadioButton.setEnabled(mPresenter.is3PartyEnabled());
        mWhitePort3PartyRadioButton.setEnabled(mPresenter.is3PartyEnabled());
        // Third-party support picks the layout: the per-port radio buttons when available,
        // otherwise only the smart start switch; getPorts reads the controls by the same test.
        if (mPresenter.is3PartyEnabled()) {
            mPortConfigurationScrollView.setVisibility(View.VISIBLE);
            mSmartStartConfigurationLayout.setVisibility(View.GONE);
        } else {
            mPortConfigurationScrollView.setVisibility(View.GONE);
            mSmartStartConfigurationLayout.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected InstallationSmartStartPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.smart_start_next_button)
    void nextButtonClicked() {
        mPresenter.gotoNextPage(mTarget);
    }

    @Override
    public void finishWithResult(Installation installation, Vehicle vehicle) {
        // getCallingActivity is null when the activity was not started for a result, so the flow
        // continues forward; otherwise the chosen ports go back to the caller and the activity
        // closes.
        if (getActivity().getCallingActivity() == null) {
            is3lockCompatible = mPresenter.getInstallation().getFirmwareSelection().is3xLockstartCompatible();
            isDigital = installation.getFirmwareSelection().isDigital();
            is3rdParty = mPresenter.is3PartyEnabled();
            isTempSenseCompatible = mPresenter.isTemperatureSensorSupported();
            isSecurityOnly = mPresenter.getInstallation().getSystemType() == SystemType.SECURITY_SYSTEM;
            isAnalogOnly = installation.getFirmwareSelection().isAnalog();
            // Lock start comes next only for a digital, 3x lock start compatible firmware on a
            // system that is not security only; every other case goes to temperature sensor
            // selection. For example, a digital compatible firmware on a SECURITY_SYSTEM goes to
            // temperature sensors.
            if (isDigital && is3lockCompatible && !isSecurityOnly) {
                navigateTo3xLockStart();
            } else {
                navigateToTempSensorsSelection(installation, vehicle);
            }
        } else {
            getActivity().setResult(InstallationSmartStartActivity.RESULT_CODE, useSmartStartResult());
            getActivity().finish();
        }
    }

    @Override
    public ArrayList<Byte> getPorts() {
        // Port codes written into the list; setSelectedPorts matches the same values.
        final byte SMARTSTART = 1;
        final byte IVU = 2;
        final byte THIRD_PARTY = 5;
        ArrayList<Byte> selectedPorts = new ArrayList<>();


        // In third-party mode the white port adds one code for its checked button and the black
        // ports one for theirs; a group with nothing checked adds nothing, so with the closing IVU
        // the list ends with one to three entries.
        if (mPresenter.is3PartyEnabled()) {
            if (mWhitePortIvuRadioButton.isChecked()) {
                selectedPorts.add(IVU);
            } else if (mWhitePortSmartStartRadioButton.isChecked()) {
                selectedPorts.add(SMARTSTART);
            } else if (mWhitePort3PartyRadioButton.isChecked()) {
                selectedPorts.add(THIRD_PARTY);
            }

            if (mBlackPortsIvuRadioButton.isChecked()) {
                selectedPorts.add(IVU);
            } else if (mBlackPorts3PartyRadioButton.isChecked()) {
                selectedPorts.add(THIRD_PARTY);
            }
        } else {
            // Switch mode always yields three entries: on gives [1, 2, 2], off gives [2, 2, 2].
            if (mSmartStartSwitch.isChecked()) {
                selectedPorts.add(SMARTSTART);
            } else {
                selectedPorts.add(IVU);
            }
            selectedPorts.add(IVU); //Port two is always IVU by default
        }
        selectedPorts.add(IVU); //Port three is always IVU by default

        return selectedPorts;
    }

    @Override
    public void setSelectedPorts(ArrayList<Byte> ports) {
        final byte SMARTSTART = 1;
        final byte IVU = 2;
        final byte THIRD_PARTY = 5;
        // Only the first two entries are read: index 0 sets the white port and the switch, index 1
        // the black ports; an empty list changes nothing and a one-entry list leaves the black
        // ports as they are.
        if (!(ports.size() <= 0)) {
            switch (ports.get(0)) {
                case SMARTSTART:
                    mWhitePortSmartStartRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(true);
                    break;
                case IVU:
                    mWhitePortIvuRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(false);
                    break;
                case THIRD_PARTY:
                    mWhitePort3PartyRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(false);
                    break;
                // Any unknown code falls back to IVU with the switch off.
                default:
                    mWhitePortIvuRadioButton.setChecked(true);
                    mSmartStartSwitch.setChecked(false);
                    break;
            }
        }

        if (!(ports.size() <= 1)) {
            switch (ports.get(1)) {
                case IVU:
                    mBlackPortsIvuRadioButton.setChecked(true);
                    break;
                case THIRD_PARTY:
                    mBlackPorts3PartyRadioButton.setChecked(true);
                    break;
                default:
                    mBlackPortsIvuRadioButton.setChecked(true);
                    break;
            }
        }
    }

    @OnCheckedChanged(value = {R.id.whitePortIvuRadioButton, R.id.whitePortSmartStartRadioButton, R.id.blackPortsIvuRadioButton, R.id.whitePort3PartyRadioButton, R.id.blackPorts3PartyRadioButton})
    void radioButtonChanged() {
        // Each third-party button is enabled only while the other one is unchecked and third-party
        // support is on, so a user cannot tap third party into both groups. For example, checking
        // the white third-party button disables the black one until the white one is cleared.
        mBlackPorts3PartyRadioButton.setEnabled((!mWhitePort3PartyRadioButton.isChecked()) && mPresenter.is3PartyEnabled());
        mWhitePort3PartyRadioButton.setEnabled((!mBlackPorts3PartyRadioButton.isChecked()) && mPresenter.is3PartyEnabled());
    }

    @OnClick(R.id.d2dPortsLocation)
    void showPortsLocation() {
        Context context = getContext();
        // A detached fragment has no context, and the tap is then ignored.
        if (context != null) {

            // Inflated with no parent because the dialog supplies its own container.
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_ds4_d2d_ports, null, false);
            Button closeButton = dialogView.findViewById(R.id.close_button);

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setView(dialogView)
                    .create();
            // The lambda refers to alertDialog, so the close listener can only be set after the
            // dialog is built.
            closeButton.setOnClickListener(v -> alertDialog.dismiss());
            alertDialog.show();
        }
    }

    @Override
    public void navigateToRemoteBrandSelection(Installation installation, Vehicle car) {
        navigate(state -> state.gotoInstallationRemoteBrandsActivity().build());
    }

    @Override
    public void navigateToTempSensorsSelection(Installation installation, Vehicle car) {
        navigate(state -> state.gotoTempSensorsActivity().build());
    }

    private Intent useSmartStartResult() {

        ArrayList<Byte> portList = getPorts();
        // Intent extras carry a primitive byte[], so the boxed list is unboxed element by element;
        // [1, 2, 2] becomes {1, 2, 2} under EXTRA_PORTS.
        byte[] portArray = new byte[portList.size()];
        for (int i = 0; i < portList.size(); i++) {
            portArray[i] = portList.get(i);
        }

        return new Intent().putExtra(InstallationSmartStartActivity.EXTRA_PORTS, portArray);
    }

    @Override
    public void navigateTo3xLockStart() {
        navigate(state -> state.gotoInstallationLockStartActivity().build());
    }

    @Override
    protected void configureLoadingDialog(@NonNull String tag, @NonNull MaterialDialog dialog) {
        // Only the "features" load gets its own message; every other tag keeps the base dialog
        // setup.
        if ("features".equals(tag)) {
            configureLoadFeaturesLoadingDialog(dialog);
        } else {
            super.configureLoadingDialog(tag, dialog);
        }
    }

    private void configureLoadFeaturesLoadingDialog(@NonNull MaterialDialog dialog) {
        dialog.setContent(R.string.installation_system_type_fetch_features_loading);
    }
}
