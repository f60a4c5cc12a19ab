/*
 * Shows the temperature sensor choices for an installation and records the one the user taps.
 * After injection in onCreate, onViewCreated asks the presenter to load the choices. The presenter
 * calls back finishWithResult, which stores the list and only then builds the RecyclerView. A tap
 * writes the selection into the injected Installation. For the NORMAL target it then navigates to
 * remote brand selection; otherwise it returns the selection to the calling activity as a result
 * and finishes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.presentation.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter.ItemClickListener;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter.TempSensorAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class TempSensorsFragment extends BaseFragment<TempSensorsPresenter>
    implements TempSensorsView {

    private static final String EXTRA_INSTALLATION_SCREEN_TARGET =
        "installationScreenTarget";
    @BindView(R.id.textViewCurrent)
    TextView mTempSensorsCurrentView;
    @BindView(R.id.imageViewCircle)
    ImageView mTempSensorsTopCircle;
    @BindView(R.id.temp_sensors_values_list)
    RecyclerView mTempSensorsView;
    @Inject
    TempSensorsPresenter mPresenter;
    @Inject
    Installation mInstallation;
    @Inject
    Vehicle mVehicle;
    private InstallationScreenTarget mTarget;
    private ArrayList<TempSensorsResponse> mValuesSensors = new ArrayList<>();

    /**
     * Retaining the instance keeps mTarget and the loaded list across configuration changes
     * instead of rebuilding the fragment.
     */
    public TempSensorsFragment() {
        setRetainInstance(true);
    }

    /**
     * Stores the target as a Serializable argument so it survives recreation; onCreate reads it
     * back under the same key.
     */
    public static TempSensorsFragment newInstance(final InstallationScreenTarget target) {
        Bundle arguments = new Bundle();
        TempSensorsFragment fragment = new TempSensorsFragment();
        arguments.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, target);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the target is NORMAL. With arguments but no stored target, mTarget is
        // null, and tempSenseValueSelected then takes the result branch just as for any target
        // other than NORMAL.
        mTarget = arguments != null
            ? (InstallationScreenTarget) arguments.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET)
            : InstallationScreenTarget.NORMAL;
        InstallationComponent component = this.getComponent(InstallationComponent.class);
        // When no InstallationComponent is available, the fields stay unset. onViewCreated and
        // setUpRecyclerView rely on mPresenter and mInstallation being assigned here.
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_temp_sensors, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the load; the list appears only when the presenter later calls finishWithResult.
        this.mPresenter.onViewCreated(this);
    }

    @Override
    protected TempSensorsPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpRecyclerView() {
        mTempSensorsTopCircle.setImageResource(R.drawable.ic_temperature);
        // INVISIBLE hides the current selection text but keeps its space in the layout; the text
        // is still filled in below.
        mTempSensorsCurrentView.setVisibility(View.INVISIBLE);

        // Requires the Installation to already hold a selection, because name() is called on it.
        mTempSensorsCurrentView.setText(getString(R.string.installation_overview_tempsensor_selected,
                mInstallation.getTempSenseSelection().name()));

        ItemClickListener listener =
            (view, position) -> {
                // Each row maps to the selection its server value names (0 none, 1 two-wire,
                // 2 shock).
                tempSenseValueSelected(TempSensorSelection.fromId((byte) mValuesSensors.get(position).getmValueDecimal()));
            };

        // The adapter wraps the list as it is now; each finishWithResult builds a new adapter
        // around the new list.
        TempSensorAdapter recyclerViewAdapter = new TempSensorAdapter(mValuesSensors, listener,
                mInstallation);
        mTempSensorsView.setAdapter(recyclerViewAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context());
        mTempSensorsView.setLayoutManager(layoutManager);

        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // can skip relayout.
        mTempSensorsView.setHasFixedSize(true);
    }

    private void tempSenseValueSelected(final TempSensorSelection tempSensorSelection) {
        // Written before either branch, so the Installation holds the choice whether the flow
        // moves on or returns.
        mInstallation.setValueOfTempSensorSelection(tempSensorSelection);
        Timber.d("TEMP setting value %s", tempSensorSelection);
        if (mTarget == InstallationScreenTarget.NORMAL) {
            navigateToRemoteBrandSelection(mInstallation, mVehicle);
        } else {
            // Opened from the overview: the selection goes back to it with result code 81.
            getActivity().setResult(TempSensorsActivity.RESULT_CODE, new Intent()
                .putExtra(TempSensorsActivity.EXTRA_TEMPSENSE_VALUE, Parcels.wrap(tempSensorSelection)));
            getActivity().finish();
        }
    }

    @Override
    public void finishWithResult(ArrayList<TempSensorsResponse> tempSensorsResponses) {
        // Replaces the list rather than appending to it, so a second delivery rebuilds the screen
        // from the new list alone.
        mValuesSensors = tempSensorsResponses;
        setUpRecyclerView();
    }

    @Override
    public void navigateToSmartStart(Installation installation, Vehicle vehicle) {
        // Both navigate methods ignore their arguments; the state builder call alone picks the
        // next screen.
        navigate((state) -> state.gotoInstallationSmartStartActivity().build());
    }

    @Override
    public void navigateToRemoteBrandSelection(Installation installation, Vehicle vehicle) {
        navigate((state) -> state.gotoInstallationRemoteBrandsActivity().build());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(final String message) {

    }

    @Override
    public void hideLoading() {
    }

}
