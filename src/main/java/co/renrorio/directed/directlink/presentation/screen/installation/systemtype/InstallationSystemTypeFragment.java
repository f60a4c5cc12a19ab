/*
 * Shows the three system type choices for an installation and forwards each tap, together with the
 * screen target, to the injected presenter. The target comes from the arguments set in newInstance
 * and is read in onCreate, which also injects mPresenter before onViewCreated hands this view to
 * it. The presenter then calls back through the view methods. filterSystemTypes shows or hides the
 * security-only option, and the two navigate methods hand builders for the next screen to
 * navigate. finishWithResult sets the activity result with RESULT_CODE and Parceler-wrapped extras
 * before finishing. Loading dialogs tagged FEATURES_LOADING_TAG get a feature-fetching message.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationSystemTypeFragment extends LoadDataBaseFragment<InstallationSystemTypePresenter>
        implements InstallationSystemTypeView {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";

    /**
     * Screen target passed to every click handler; NORMAL when the fragment has no arguments, and
     * null if newInstance was given null.
     */
    private InstallationScreenTarget mTarget;
    @Inject InstallationSystemTypePresenter mPresenter;
    @BindView(R.id.installation_system_type_security_system) MenuItem mSecurityOption;

    /**
     * Creates a new instance of this fragment with the correct arguments
     *
     * @param target the screen the installation flow returns to
     * @return a new instance of this fragment
     */
    public static InstallationSystemTypeFragment newInstance(InstallationScreenTarget target) {
        Bundle args = new Bundle();
        InstallationSystemTypeFragment fragment = new InstallationSystemTypeFragment();
        // Stored as Serializable, so onCreate must read it with getSerializable and cast it back
        // to InstallationScreenTarget.
        args.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    public InstallationSystemTypeFragment() {
        // Retained across configuration changes, so the injected presenter and mTarget survive
        // rotation instead of being rebuilt.
        setRetainInstance(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mTarget = arguments != null?
                (InstallationScreenTarget) arguments.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET) :
                InstallationScreenTarget.NORMAL;
        // Injection has to happen here, before onViewCreated uses mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_system_type, container, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter calls filterSystemTypes straight away, so mSecurityOption must already be
        // bound at this point.
        mPresenter.onViewCreated(this);
    }

    @OnClick(R.id.installation_system_type_remote_start) public void onSysTypeRsClick() {
        mPresenter.onRemoteStartClicked(mTarget);
    }

    @OnClick(R.id.installation_system_type_security_system) public void onSysTypeSSClick() {
        mPresenter.onSecuritySystemClicked(mTarget);
    }

    @OnClick(R.id.installation_system_type_remote_start_security) public void onRSStartClick() {
        mPresenter.onRemoteStartSecurityClicked(mTarget);
    }

    /**
     * {@inheritDoc}
     */
    @Override protected InstallationSystemTypePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void finishWithResult(SystemType systemType,
            List<ConfigurationFeature> configurationFeatures) {
        // Uses RESULT_CODE rather than a standard result value, so the caller must check for that
        // code before reading EXTRA_SYSTEM_TYPE and EXTRA_CONFIGURATION_FEATURES.
        getActivity().setResult(InstallationSystemTypeActivity.RESULT_CODE,
                createSystemTypeResult(systemType, configurationFeatures));
        getActivity().finish();
    }

    @Override public void navigateToTransmission(final Installation installation, final Vehicle vehicle) {
        // The lambda builds the vehicle transmission screen's intent from the builder object that
        // navigate supplies.
        navigate((target) -> target.gotoVehicleTransmissionActivity().build());
    }

    @Override public void navigateToSmartStart(final Installation installation, final Vehicle vehicle) {
        // Same as navigateToTransmission, but builds the smart start screen's intent.
        navigate((target) -> target.gotoInstallationSmartStartActivity().build());
    }

    private Intent createSystemTypeResult(SystemType systemType, List<ConfigurationFeature> configurationFeatures) {
        // Both values are wrapped with Parcels.wrap, so the receiver needs Parcels.unwrap on each
        // extra.
        return new Intent()
                .putExtra(InstallationSystemTypeActivity.EXTRA_SYSTEM_TYPE, Parcels.wrap(systemType))
                .putExtra(InstallationSystemTypeActivity.EXTRA_CONFIGURATION_FEATURES, Parcels.wrap(configurationFeatures));
    }

    /**
     * {@inheritDoc}
     */
    @Override protected void configureLoadingDialog(String tag, MaterialDialog loadingDialog) {
        // Three cases are handled. The features tag gets its own message and skips the base setup,
        // and "default" goes straight to the base setup. Any other tag is first passed to
        // ErrorReporter.illegalArgument and then, if that returns, to the base setup.
        if (InstallationSystemTypeView.FEATURES_LOADING_TAG.equals(tag)) {
            configureLoadFeaturesLoadingDialog(loadingDialog);
            return;
        } else if (!"default".equals(tag)) {
            ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
        }
        super.configureLoadingDialog(tag, loadingDialog);
    }

    private void configureLoadFeaturesLoadingDialog(MaterialDialog loadingDialog) {
        loadingDialog.setContent(R.string.installation_system_type_fetch_features_loading);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void filterSystemTypes(Installation installation) {
        // The security-only option stays visible only when the firmware supports security only and
        // the installation is either new or has a manual transmission. Example: security-only
        // firmware, a non-new installation and an automatic transmission give GONE.
        if(installation.getFirmwareSelection().supportSecurityOnly()) {
            if (installation.getType() == Installation.Type.NEW || installation.getVehicleTransmission() == VehicleTransmission.MANUAL) {
                mSecurityOption.setVisibility(View.VISIBLE);
                return;
            }
        }
        mSecurityOption.setVisibility(View.GONE);
    }
}
