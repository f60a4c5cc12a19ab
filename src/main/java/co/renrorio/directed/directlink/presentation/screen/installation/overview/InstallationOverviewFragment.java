/*
 * Shows a read-only summary of one installation's settings and lets the user change each one on
 * its own sub-screen. Every row tap goes to the presenter. The navigate, show, fill and visibility
 * methods implement InstallationOverviewView, the view this fragment passes to the presenter in
 * onViewCreated, and are how the presenter drives the screen. Sub-screens are opened for a result
 * under one shared request code. When one returns, onActivityResult picks a handler by result
 * code, unwraps the Parceler-wrapped extra and passes the value back to the presenter. The
 * presenter is injected in onCreate and first used in onViewCreated, so injection must come first.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.f2prateek.dart.Dart;
import com.ixsafen.voxxware.ble.ngmm.SystemType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.functions.Action0;

import timber.log.Timber;

public class InstallationOverviewFragment extends LoadDataBaseFragment<InstallationOverviewPresenter> implements InstallationOverviewView {

    /**
     * Request code shared by every sub-screen opened for a result, so requestCode cannot tell
     * results apart; onActivityResult only logs it and switches on resultCode instead.
     */
    private static final int REQUEST_BACK_TO_OVERVIEW = 49;

    /**
     * Extra keys looked up by exact string in the returned intents. SELECTED_PORTS holds a
     * primitive byte array, while every other key holds a Parceler-wrapped object read through
     * unwrap.
     */
    private static final String SELECTED_PORTS = "InstallationSmartStartActivity.Ports";
    private static final String SELECTED_REMOTE = "InstallationRemotesActivity.Remote";
    private static final String SELECTED_LOCKSTART = "InstallationLockStartActivity.LockStart";
    private static final String SELECTED_SYSTEM_TYPE = "InstallationSystemTypeActivity.SystemType";
    private static final String SYSTEM_TYPE_CONFIG_FEATURES = "InstallationSystemTypeActivity.ConfigurationFeatures";
    private static final String TEMPSENSE_SELECTION = "TempSensorsActivity.tempSenseValue";
    private static final String SELECTED_FIRMWARE_ID = "vehicleFirmwareId";
    private static final String CONFIGURATION_FEATURES = "configurationFeatures";
    private static final String SELECTED_VEHICLE_TRANSMISSION = "VehicleTransmissionActivity.vehicleTransmission";
    private static final String SELECTED_REMOTE_BRAND = "InstallationRemoteBrandsActivity.RemoteBrand";

    /**
     * Assigned by the members injector during onCreate and null before that, so no click handler
     * or view callback may run earlier.
     */
    @Inject InstallationOverviewPresenter mPresenter;

    @BindView(R.id.installation_overview_firmware_textview) TextView mFirmwareVersionTextView;
    @BindView(R.id.installation_overview_system_type_textview) TextView mSystemTypeTextView;
    /**
     * Outer container of the transmission row. updateTransmissionRowVisibility hides this whole
     * block, while setTransmissionRow only dims and disables the inner clickable row.
     */
    @BindView(R.id.transmissionMainRow) LinearLayout mTransmissionMainRow;
    @BindView(R.id.installation_overview_transmission_row) ConstraintLayout mTransmissionRow;
    @BindView(R.id.installation_overview_transmission_textview) TextView mTransmissionTypeTextView;
    @BindView(R.id.installation_overview_transmission_label) TextView mTransmissionTypeLabel;
    @BindView(R.id.installation_overview_lockstart_row) ConstraintLayout mLockStartRow;
    @BindView(R.id.installation_overview_lockstart_textview) TextView mLockStartTextView;
    @BindView(R.id.installation_overview_smartstart_textview) TextView mSmartStartTextView;
    @BindView(R.id.installation_overview_remote_selection_row) ConstraintLayout mRemoteTypeRow;
    @BindView(R.id.installation_overview_remote_selection_textview) TextView mRemoteTypeTextView;
    @BindView(R.id.installation_overview_remote_brand_textview) TextView mRemoteBrandTypeTextView;
    @BindView(R.id.installation_overview_tempsense_row) ConstraintLayout mTempSenseRow;
    @BindView(R.id.installation_overview_tempsense_textview) TextView mTempSensorSelectedTextView;

    public InstallationOverviewFragment() {
        // Keeps this fragment instance, and with it the injected presenter, across configuration
        // changes such as rotation instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this view to the presenter only after the base class has handled the new view, so
        // later presenter calls can reach the bound rows.
        mPresenter.onViewCreated(this);
    }

    @OnClick(R.id.primary_installation_overview_firmware_row) public void onInstOverFwClick() {
        mPresenter.onFirmwareRowClicked();
    }

    @OnClick(R.id.installation_overview_lockstart_row) public void onOvLockStartClick() {
        mPresenter.onLockStartRowClicked();
    }

    @OnClick(R.id.installation_overview_remote_brand_row) public void onOverRemoteBrandClick() {
        mPresenter.onRemoteBrandRowClicked();
    }

    @OnClick(R.id.installation_overview_remote_selection_row) public void onOverRemoteSelClick() {
        mPresenter.onRemoteSelectionRowClicked();
    }

    @OnClick(R.id.installation_overview_smartstart_row) public void onOverSmartStartClick() {
        mPresenter.onSmartStartRowClicked();
    }

    @OnClick(R.id.installation_overview_system_type_row) public void onOverSystemTypeClick() {
        mPresenter.onSystemTypeRowClicked();
    }

    /**
     * setTransmissionRow may replace or clear this binding, so whether a tap reaches the presenter
     * depends on the last fillConfigurationValues call.
     */
    @OnClick(R.id.installation_overview_transmission_row) public void onOverTransClick() {
        mPresenter.onTransmissionRowClicked();
    }

    @OnClick(R.id.installation_overview_features_row) public void onOverFeaturesClick() {
        mPresenter.onFeaturesConfigurationClicked();

    }

    @OnClick(R.id.installation_overview_save_button) public void onOverSaveClick() {
        mPresenter.onSaveClicked();
    }

    @OnClick(R.id.installation_overview_tempsense_row) public void onOverTempClick() {
        mPresenter.onTempSensorRowClicked();
    }

    @Override
    protected InstallationOverviewPresenter getPresenter() {
        // Gives the base class and the warning dialogs access to the injected presenter.
        return mPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d("Processing activity result with request code [%d] and result code [%d].", requestCode, resultCode);

        // With no intent there is nothing to unwrap, so the result goes to the base class and
        // handling stops. Results that carry data are handled below and never reach super.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }

        // Each case checks its own extra before reading it, and a result code not listed here is
        // ignored without any effect.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The ports arrive as a primitive byte array and are boxed one by one into a list,
                // e.g. {1, 5} becomes [1, 5], the form the presenter and getPortsDisplayText work
                // with.
                if (hasSelectedPorts(resultCode, data)) {
                    ArrayList<Byte> ports = new ArrayList<>();
                    byte[] selectedPorts = data.getByteArrayExtra(SELECTED_PORTS);
                    for (byte port : selectedPorts) {
                        ports.add(port);
                    }
                    mPresenter.onPortsChanged(ports);
                }
                break;
            case InstallationRemotesActivity.RESULT_CODE:
                if (hasSelectedRemote(resultCode, data)) {
                    Remote remote = unwrap(data, SELECTED_REMOTE);
                    mPresenter.onRemoteChanged(remote);
                }
                break;
            // The lock-start case matches on the result code alone and unwraps the extra without
            // first checking that it is present.
            case 65:
                if (hasSelectedLockStart(resultCode)) {
                    Installation installation = unwrap(data, SELECTED_LOCKSTART);
                    mPresenter.onLockStartChanged(installation);
                }
                break;
            case InstallationSystemTypeActivity.RESULT_CODE:
                if (hasSelectedSystemType(resultCode, data)) {
                    SystemType systemType = unwrap(data, SELECTED_SYSTEM_TYPE);
                    // Both the system type and its feature list travel in the same intent and are
                    // passed together in one presenter call.
                    List configFeatures = unwrap(data, SYSTEM_TYPE_CONFIG_FEATURES);
                    mPresenter.onSystemTypeChanged(systemType, configFeatures);
                }
                break;
            case TempSensorsActivity.RESULT_CODE:
                if (hasSelectedTempSensor(resultCode, data)) {
                    TempSensorSelection tempSenseSelection = unwrap(data, TEMPSENSE_SELECTION);
                    mPresenter.onTempSensorsChanged(tempSenseSelection);
                }
                break;
            case VehicleFirmwaresActivity.RESULT_CODE:
                if (hasSelectedFirmware(resultCode, data)) {
                    FirmwareSelection firmwareSelection = unwrap(data, SELECTED_FIRMWARE_ID);
                    List configurationFeatures = unwrap(data, CONFIGURATION_FEATURES);
                    mPresenter.onFirmwareChanged(firmwareSelection, configurationFeatures);
                }
                break;
            case 91:
                if (hasSelectedVehicleTransmission(resultCode, data)) {
                    VehicleTransmission vehicleTransmission = unwrap(data, SELECTED_VEHICLE_TRANSMISSION);
                    mPresenter.onVehicleTransmissionChanged(vehicleTransmission);
                }
                break;
            case 97:
                if (hasSelectedRemoteBrand(resultCode, data)) {
                    RemoteBrand remoteBrand = unwrap(data, SELECTED_REMOTE_BRAND);
                    mPresenter.onRemoteBrandChanged(remoteBrand);
                }
                break;
        }
    }

    /**
     * Reads the extra with Dart, casts it to Parcelable and lets Parceler return the wrapped
     * object. T is inferred from the assignment target, so a type mismatch only shows up as a
     * ClassCastException where the result is assigned.
     */
    private <T> T unwrap(Intent data, String key) {
        Bundle extras = data.getExtras();
        Parcelable wrapped = (Parcelable) Dart.get(extras, key);
        return Parcels.unwrap(wrapped);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, the click handlers and getPresenter, which all
        // use mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // manager.
        return inflater.inflate(R.layout.fragment_installation_overview, container, false);
    }

    /**
     * Each check repeats its case's result code and requires that case's extra, so a result
     * without the expected key is dropped silently.
     */
    private boolean hasSelectedFirmware(int resultCode, Intent data) {
        return resultCode == VehicleFirmwaresActivity.RESULT_CODE && data.hasExtra(SELECTED_FIRMWARE_ID);
    }

    private boolean hasSelectedRemoteBrand(int resultCode, Intent data) {
        return resultCode == 97 && data.hasExtra(SELECTED_REMOTE_BRAND);
    }

    private boolean hasSelectedRemote(int resultCode, Intent data) {
        return resultCode == InstallationRemotesActivity.RESULT_CODE && data.hasExtra(SELECTED_REMOTE);
    }

    private boolean hasSelectedSystemType(int resultCode, Intent data) {
        return resultCode == InstallationSystemTypeActivity.RESULT_CODE && data.hasExtra(SELECTED_SYSTEM_TYPE);
    }

    private boolean hasSelectedVehicleTransmission(int resultCode, Intent data) {
        return resultCode == 91 && data.hasExtra(SELECTED_VEHICLE_TRANSMISSION);
    }

    private boolean hasSelectedTempSensor(int resultCode, Intent data) {
        return resultCode == TempSensorsActivity.RESULT_CODE && data.hasExtra(TEMPSENSE_SELECTION);
    }

    private boolean hasSelectedPorts(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data.hasExtra(SELECTED_PORTS);
    }

    @Override
    public void fillConfigurationValues(Installation installation) {
        // The display-name helpers throw IllegalArgumentException for any transmission or system
        // type they do not map, which aborts the rest of the fill, so the rows below would not be
        // updated.
        mFirmwareVersionTextView.setText(installation.getFirmwareSelection().getName());
        mTransmissionTypeTextView.setText(getVehicleTransmissionDisplayNameId(installation.getVehicleTransmission()));
        mSystemTypeTextView.setText(getSystemTypeDisplayNameId(installation.getSystemType()));
        mLockStartTextView.setText(getLockStartText(installation));
        mSmartStartTextView.setText(getPortsDisplayText(installation.getPorts()));
        // A missing remote or remote brand shows the shared not-set string rather than a name.
        if (installation.getRemote() == null) {
            mRemoteTypeTextView.setText(R.string.not_set);
        } else {
            mRemoteTypeTextView.setText(installation.getRemote().getName());
        }
        if (installation.getRemoteBrand() == null) {
            mRemoteBrandTypeTextView.setText(R.string.not_set);
        } else {
            mRemoteBrandTypeTextView.setText(installation.getRemoteBrand().getName());
        }

        // The temperature sensor row is hidden when the installation is incompatible, and shown
        // again once it becomes compatible.
        if (installation.isTemperatureSensorCompatible()) {
            mTempSensorSelectedTextView.setText(getTempSensorDisplayNameId(installation.getTempSenseSelection()));
            mTempSensorSelectedTextView.setVisibility(View.VISIBLE);
            mTempSenseRow.setVisibility(View.VISIBLE);
        } else {
            mTempSensorSelectedTextView.setVisibility(View.GONE);
            mTempSenseRow.setVisibility(View.GONE);
        }

        // The transmission row is editable only for a new installation whose system type is not
        // security-only. For example, a new REMOTE_START installation enables it, while any edit,
        // or a SECURITY_SYSTEM installation, disables it.
        boolean enableTransmissionRow = !installation.isEdit() && installation.getSystemType() != SystemType.SECURITY_SYSTEM;
        setTransmissionRow(enableTransmissionRow);
    }

    private void setTransmissionRow(boolean enabled) {
        if (enabled) {
            mTransmissionRow.setOnClickListener(view -> mPresenter.onTransmissionRowClicked());
            mTransmissionRow.setBackgroundColor(Color.TRANSPARENT);
            mTransmissionTypeTextView.setAlpha(1.0f);
            mTransmissionTypeLabel.setAlpha(1.0f);

        } else {
            mTransmissionRow.setOnClickListener(null);
            mTransmissionRow.setBackgroundColor(ContextCompat.getColor(context(), R.color.item_overview_disabled_foreground));
            mTransmissionTypeTextView.setAlpha(0.5f);
            mTransmissionTypeLabel.setAlpha(0.5f);
        }
    }

    /**
     * Builds one labelled line per port slot. The first port gets the [W] prefix and names values
     * 1, 2 and 5; the second gets the [B] prefix and names 2 and 5; any later entries are ignored.
     * For [1, 5] the result is "[W] - " plus the smart-start string, a newline, then "[B] - " plus
     * the third-party-bypass string. An empty list gives an empty string, and an unmapped value
     * leaves just its prefix.
     */
    private String getPortsDisplayText(ArrayList<Byte> ports) {
        String smartStartText = "";

        if (ports.size() > 0) {
            smartStartText += "[W] - ";

            switch (ports.get(0)) {
                case 1:
                    smartStartText += getString(R.string.directed_smart_start);
                    break;
                case 2:
                    smartStartText += getString(R.string.control_center);
                    break;
                case 5:
                    smartStartText += getString(R.string.third_party_bypass);
                    break;
            }
        }

        if (ports.size() > 1) {
            // After the first block the text is never empty, so any list of two or more ports gets
            // the newline separator.
            if(!smartStartText.isEmpty()) {
                smartStartText += "\n";
            }
            smartStartText += "[B] - ";
            switch (ports.get(1)) {
                case 2:
                    smartStartText += getString(R.string.control_center);
                    break;
                case 5:
                    smartStartText += getString(R.string.third_party_bypass);
                    break;
            }
        }

        return smartStartText;
    }

    @Override
    public void finish() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void navigateToFeaturesConfiguration() {
        // The overview activity finishes right after starting the features screen, so going back
        // from there does not return to this summary.
        navigate(state -> state.gotoInstallationFeaturesConfigurationActivity().build());
        getActivity().finish();
    }

    @Override
    public void navigateToFirmware() {
        // All for-result launches below use the same request code; their results differ only by
        // result code and extra key.
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoVehicleFirmwaresActivity().pairingScreenTarget(PairingScreenTarget.VEHICLE_SELECTED).build());
    }

    @Override
    public void navigateToLockStart() {
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoInstallationLockStartActivity().build());
    }

    @Override
    public void navigateToRemoteBrand() {
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoInstallationRemoteBrandsActivity().build());
    }

    @Override
    public void navigateToRemoteSelection(Installation installation) {
        // Without a chosen brand this opens brand selection instead of the remote list. That
        // result comes back through the remote-brand case, not the remotes case.
        if (installation.getRemoteBrand() == null) {
            navigateToRemoteBrand();
        } else
            navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoInstallationRemotesActivity().screenTarget(InstallationScreenTarget.OVERVIEW).build());
    }

    @Override
    public void navigateToSmartStart() {
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoInstallationSmartStartActivity().screenTarget(InstallationScreenTarget.OVERVIEW).build());
    }

    @Override
    public void navigateToTransmission() {
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoVehicleTransmissionActivity().build());
    }

    @Override
    public void navigateToTempSensorSelection() {
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoTempSensorsActivity().screenTarget(InstallationScreenTarget.OVERVIEW).build());
    }

    @Override
    public void navigateToWriteInstallation() {
        // Unlike the row screens, the write screen is opened without expecting a result and this
        // activity stays open.
        navigate(state -> state.gotoWriteInstallationActivity().build());
    }

    @Override
    public void showControlOptionRequired() {
        // The dialog is not cancelable, so only OK closes it, and closing it calls nothing back on
        // the presenter.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.control_option_required_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (d, i) -> {
                    d.dismiss();
                })
                .show();
    }

    @Override
    public void showControlOptionRequiredSecurityOnly() {
        // Same behaviour as showControlOptionRequired, with the security-only message.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.control_option_required_message_security_only)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (d, i) -> {
                    d.dismiss();
                })
                .show();
    }

    @Override
    public void showFirmwareChangeWarning() {
        // Each warning defers the change until the user confirms, by passing the presenter's
        // matching continue method as the callback.
        showWarningDialog(R.string.installation_overview_firmware_warning,
                getPresenter()::onFirmwareChangeWarningContinueClicked);
    }

    @Override
    public void showSystemTypeChangeWarning() {
        showWarningDialog(R.string.installation_overview_system_type_warning,
                getPresenter()::onSystemTypeChangeWarningContinueClicked);
    }

    @Override
    public void showPortChangeWarning() {
        showWarningDialog(R.string.installation_overview_port_warning,
                getPresenter()::onPortChangeWarningContinueClicked);
    }

    /**
     * Continue invokes the given callback. Cancel, the back key or a tap outside only dismiss the
     * dialog, with no presenter call.
     */
    private void showWarningDialog(@StringRes int messageTextId, Action0 onContinueClicked) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.installation_overview_warning_alert_title)
                .setMessage(getString(messageTextId))
                .setPositiveButton(getString(R.string.continue_word), (dialog, which) -> onContinueClicked.call())
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show();
    }

    @Override
    public void navigateToSystemType() {
        navigateForResult(REQUEST_BACK_TO_OVERVIEW, state -> state.gotoInstallationSystemTypeActivity().screenTarget(InstallationScreenTarget.OVERVIEW).build());
    }

    @Override
    public void updateLockStartRowVisibility(int visibility) {
        // Takes a View visibility constant, such as View.GONE, straight from the presenter.
        mLockStartRow.setVisibility(visibility);
    }

    @Override
    public void updateTransmissionRowVisibility(int visibility) {
        mTransmissionMainRow.setVisibility(visibility);
    }

    @StringRes
    private int getVehicleTransmissionDisplayNameId(VehicleTransmission vehicleTransmission) {
        // Only AUTOMATIC and MANUAL have labels. Any other value, including null, throws, which
        // aborts fillConfigurationValues.
        if (vehicleTransmission == VehicleTransmission.AUTOMATIC) {
            return R.string.vehicle_transmission_automatic;
        } else if (vehicleTransmission == VehicleTransmission.MANUAL) {
            return R.string.vehicle_transmission_manual;
        } else {
            throw new IllegalArgumentException(String.format("Don't know how to display vehicle transmission [%s].", vehicleTransmission));
        }
    }

    @StringRes
    private int getSystemTypeDisplayNameId(SystemType systemType) {
        // NONE and NOT_SET map to different strings. Any unlisted value or null throws.
        if (systemType == SystemType.NONE) {
            return R.string.none;
        } else if (systemType == SystemType.REMOTE_START) {
            return R.string.installation_system_type_remote_start;
        } else if (systemType == SystemType.SECURITY_SYSTEM) {
            return R.string.installation_system_type_security_system;
        } else if (systemType == SystemType.REMOTE_START_SECURITY) {
            return R.string.installation_system_type_remote_start_security;
        } else if (systemType == SystemType.NOT_SET) {
            return R.string.not_set;
        } else {
            throw new IllegalArgumentException(String.format("Don't know how to display system type [%s].", systemType));
        }
    }

    @StringRes
    private int getTempSensorDisplayNameId(TempSensorSelection tempSensorSelected) {
        // Only called when the installation is temperature-sensor compatible. Any selection other
        // than these three, or null, throws.
        if (tempSensorSelected == TempSensorSelection.NONE) {
            return R.string.temp_sensor_none;
        } else if (tempSensorSelected == TempSensorSelection.TWOWIRE) {
            return R.string.temp_sensor_two_wire;
        } else if (tempSensorSelected == TempSensorSelection.SHOCK) {
            return R.string.temp_sensor_shock;
        } else {
            throw new IllegalArgumentException(String.format("Don't know how to display temp sensor selected [%s].", tempSensorSelected));
        }
    }

    /**
     * Scans the configurations for features in the three-x lock-start category and returns the
     * public name of the value whose index equals the selected index. For example, a selected
     * index of 2 picks the value whose index is 2, not necessarily the third in the list. A
     * feature with no matching value lets the scan go on to later features. If nothing matches,
     * the row shows the off string.
     */
    private String getLockStartText(Installation installation) {
        for (ConfigurationFeature configurationFeature : installation.getConfigurations()) {
            if (configurationFeature.getCategoryId() == FeatureCategory.THREE_X_LOCK_START.getId()) {
                for (ConfigurationValue configurationValue : configurationFeature.getValues()) {
                    if (configurationValue.getIndex() == configurationFeature.getSelectedValueIndex()) {
                        return configurationValue.getPublicName();
                    }
                }
            }
        }
        return getContext().getString(R.string.off);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are checked again every time the screen returns to the foreground, including after
        // a sub-screen closes.
        mPresenter.validateRows();
    }

    private boolean hasSelectedLockStart(int resultCode){
        // Unlike the other checks, this one looks only at the result code and not at the extra.
        return resultCode == 65;
    }
}
