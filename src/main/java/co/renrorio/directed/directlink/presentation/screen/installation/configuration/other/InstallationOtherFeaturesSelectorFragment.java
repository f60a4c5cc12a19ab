/*
 * Lets the user open one of three feature screens (data bus, firmware, input/output) and folds the
 * features each returns into the installation held by the presenter. A click handler calls the
 * presenter, which calls back a navigateTo method that starts the screen for a result.
 * onActivityResult then unwraps the returned feature list and passes it to
 * mPresenter.onFeaturesChanged. finishWithResult sends a feature list back to the hosting
 * activity's caller and closes the activity. The presenter is injected in onCreate and attached in
 * onViewCreated, so it must exist before any click or result arrives.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;

import com.f2prateek.dart.Dart;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationOtherFeaturesSelectorFragment extends BaseFeatureConfigurationFragment<InstallationOtherFeaturesSelectorPresenter> implements InstallationOtherFeaturesSelectorView {

    // Request codes of the feature screens; each screen also returns its own code as result code.
    private static final int INPUT_OUTPUT_REQUEST_CODE = 203;
    private static final int DATA_BUS_REQUEST_CODE = 205;
    private static final int FIRMWARE_REQUEST_CODE = 206;

    /**
     * Keys under which the feature screens put their Parcels-wrapped feature list in the result
     * Intent.
     */
    private static final String EXTRA_INPUT_OUTPUT_SELECTION = "ConfigurationInputOutput";
    private static final String EXTRA_DATA_BUS_SELECTION = "ConfigurationDataBus";

    @Inject
    InstallationOtherFeaturesSelectorPresenter mPresenter;

    public InstallationOtherFeaturesSelectorFragment() {
        // Keeps the fragment instance across configuration changes, so the mPresenter field
        // survives rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which uses mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_features_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
    }

    @OnClick(R.id.databus_configuration_card_item)
    public void onConfigureClick() {
        mPresenter.dataBusClicked();
    }

    @OnClick(R.id.firmware_configuration_card_item)
    public void onVFwConfigClick() {
        mPresenter.firmwareClicked();
    }

    @OnClick(R.id.input_output_configuration_card_item)
    public void onOutConfigClick() {
        mPresenter.inputOutputClicked();
    }

    @Override
    @SuppressWarnings("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d("Processing activity result with request code [%d] and result code [%d].",
                requestCode, resultCode);
        // With no data there is nothing to unwrap, so the result goes straight to the base class
        // with a null Intent, whatever the request code.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }

        // A result is applied only when its request code, its result code and the expected extra
        // all match. For example, request 205 with result 205 and the data-bus extra updates the
        // features, while result code 0 (RESULT_CANCELED) falls through without any change.
        switch (requestCode) {
            case INPUT_OUTPUT_REQUEST_CODE:
                if(hasUpdatedInputOutputFeatures(resultCode, data))
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), EXTRA_INPUT_OUTPUT_SELECTION)));
                break;
            case DATA_BUS_REQUEST_CODE:
                if(hasUpdatedDataBusFeatures(resultCode, data))
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), EXTRA_DATA_BUS_SELECTION)));
                break;
            case FIRMWARE_REQUEST_CODE:
                if(hasUpdatedFirmwareFeatures(resultCode, data))
                    mPresenter.onFeaturesChanged(Parcels.unwrap((Parcelable) Dart.get(data.getExtras(), EXTRA_DATA_BUS_SELECTION)));
                break;
            default:
                // Request codes other than the three handled here go to the base class unchanged.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean hasUpdatedInputOutputFeatures(int resultCode, Intent data) {
        // True only when the screen answered with this same code and put the selection extra, so
        // the Dart.get call that follows has a value to read.
        return resultCode == INPUT_OUTPUT_REQUEST_CODE &&
                data.hasExtra(EXTRA_INPUT_OUTPUT_SELECTION);
    }

    private boolean hasUpdatedDataBusFeatures(int resultCode, Intent data) {
        return resultCode == DATA_BUS_REQUEST_CODE &&
                data.hasExtra(EXTRA_DATA_BUS_SELECTION);
    }

    private boolean hasUpdatedFirmwareFeatures(int resultCode, Intent data) {
        return resultCode == FIRMWARE_REQUEST_CODE &&
                data.hasExtra(EXTRA_DATA_BUS_SELECTION);
    }


    @Override
    public void navigateToDataBus(Installation installation, Vehicle vehicle) {
        // Starting with DATA_BUS_REQUEST_CODE routes the answer to the data-bus case of
        // onActivityResult; the other two navigate methods pair the same way.
        navigateForResult(DATA_BUS_REQUEST_CODE, state -> state
                .gotoInstallationDataBusConfigurationFeatureActivity()
                .build());
    }

    @Override
    public void navigateToFirmware(Installation installation, Vehicle vehicle) {
        navigateForResult(FIRMWARE_REQUEST_CODE, state -> state
                .gotoInstallationFirmwareConfigurationFeatureActivity()
                .build());
    }

    @Override
    public void navigateToInputOutput(Installation installation, Vehicle vehicle) {
        navigateForResult(INPUT_OUTPUT_REQUEST_CODE, state -> state
                .gotoInstallationInputOutputConfigurationFeatureActivity()
                .build());
    }

    @Override
    protected InstallationOtherFeaturesSelectorPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishWithResult(List<ConfigurationFeature> configurationFeatures) {
        // Uses the activity's REQUEST_CODE as the result code, so a caller that started it with
        // 204 can check both codes the same way this fragment does.
        getActivity().setResult(InstallationOtherFeaturesSelectorActivity.REQUEST_CODE,
                createOtherFeaturesConfigurationResult(configurationFeatures));
        getActivity().finish();
    }

    private Intent createOtherFeaturesConfigurationResult(List<ConfigurationFeature> configurationFeatures) {
        // Parcels.wrap makes the list Parcelable so it can travel in the Intent; the receiver must
        // unwrap it with Parcels.unwrap.
        return new Intent().putExtra(InstallationOtherFeaturesSelectorActivity.EXTRA_OTHER_FEATURES_SELECTION,
                Parcels.wrap(configurationFeatures));
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public InstallationConfigurationFeatureListAdapter getAdapter() {
        return null;
    }

}
