/*
 * Shows the shock sensor's channels in a RecyclerView and passes user actions to
 * InstallationSensorChannelPresenter. The presenter is injected in onCreate. onViewCreated then
 * builds the adapter before handing the view to the presenter, which fills the list through
 * updateSensorChannels. Tapping a row reaches the presenter's onSensorClick, which calls back into
 * navigateToSensorAdjustment to open the adjustment screen for a result. The returned channel is
 * unwrapped in onActivityResult and given back to the presenter. Loading dialogs get their title
 * and message according to their tag.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.adapter.SensorChannelsListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationSensorChannelFragment extends LoadDataBaseFragment<InstallationSensorChannelPresenter>
        implements InstallationSensorChannelView {

    @SuppressWarnings("unused")
    @BindView(R.id.installation_sensor_channel_recycler_view)
    RecyclerView mSensorChannelRecyclerView;

    @Inject
    InstallationSensorChannelPresenter mPresenter;

    private SensorChannelsListAdapter mSensorChannelListAdapter;

    /**
     * Retaining the instance keeps the same fragment across configuration changes, and with it the
     * injected presenter and the channel list that presenter has cached.
     */
    public InstallationSensorChannelFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses mPresenter. Because the instance
        // is retained, onCreate runs only once, so the presenter is not replaced on rotation.
        InstallationComponent component = getComponent(InstallationComponent.class);
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_sensor_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before the presenter is attached. On a later attach the
        // presenter calls updateSensorChannels straight away with its cached list.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    private void setUpRecyclerView() {
        mSensorChannelRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Row clicks go directly to the presenter's onSensorClick through a method reference bound
        // to the injected presenter.
        mSensorChannelListAdapter = new SensorChannelsListAdapter(mPresenter::onSensorClick);
        mSensorChannelRecyclerView.setAdapter(mSensorChannelListAdapter);
    }

    @Override
    protected InstallationSensorChannelPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void navigateToSensorAdjustment(Vehicle vehicle, ShockSensor sensor, SensorChannel sensorChannel) {
        // The lambda returns null when the navigation state is null. Otherwise it builds the
        // adjustment screen's intent carrying the chosen channel and the shock sensor. The vehicle
        // argument is not placed in the intent.
        navigateForResult(InstallationSensorAdjustmentActivity.REQUEST_CODE,
                          state -> state != null ? state.gotoInstallationSensorAdjustmentActivity()
                                                             .sensorChannel(sensorChannel)
                                                             .shockSensor(sensor)
                                                             .build() :
                                  null
        );
    }

    @Override
    public void updateSensorChannels(List<SensorChannel> sensorChannels) {
        mSensorChannelListAdapter.setElements(sensorChannels);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Called in fragment");
        // Any result other than RESULT_OK, such as a cancelled adjustment, leaves the list as it
        // was.
        if (resultCode != Activity.RESULT_OK) return;
        // The channel comes back as a Parceler-wrapped extra under the key "sensor channel". The
        // adjustment screen has to use that exact key when it returns a result.
        SensorChannel channel = (SensorChannel) Parcels.unwrap(
                                     data.getParcelableExtra("sensor channel"));

        // The presenter finds the cached channel with the same id and copies only the returned
        // value into it.
        mPresenter.updateSensorChannel(channel);
    }

    @Override
    protected void configureLoadingDialog(String loadingDialogTag, MaterialDialog loadingDialog) {
        // Tags are compared against this view's own constants. The adjustment view's constants of
        // the same name hold different strings, so they would fall through to the default branch.
        if (InstallationSensorChannelView.FETCHING_LOADING_DIALOG.equals(loadingDialogTag)) {
            configureFetchingLoadingDialog(loadingDialog);
        } else if (InstallationSensorChannelView.FINALIZING_LOADING_DIALOG.equals(loadingDialogTag)) {
            configureFinalizingLoadingDialog(loadingDialog);
        } else if (InstallationSensorChannelView.WRITING_LOADING_DIALOG.equals(loadingDialogTag)) {
            configureWritingLoadingDialog(loadingDialog);
        } else {
            // An unknown tag is logged with a freshly created exception so a stack trace is
            // recorded. The base class then configures the dialog in its usual way.
            Timber.e(new IllegalStateException(),
                     "Don't know how to configure dialog for tag [%s], performing default configuration",
                     loadingDialogTag);
            super.configureLoadingDialog(loadingDialogTag, loadingDialog);
        }
    }

    /**
     * Each configurer sets a title and a message from string resources. The three differ only in
     * which resource ids they use.
     */
    private void configureFetchingLoadingDialog(MaterialDialog loadingDialog) {
        loadingDialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_fetching_title));
        loadingDialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_fetching_message));
    }

    private void configureFinalizingLoadingDialog(MaterialDialog loadingDialog) {
        loadingDialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_finalizing_title));
        loadingDialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_finalizing_message));
    }

    private void configureWritingLoadingDialog(MaterialDialog loadingDialog) {
        loadingDialog.setTitle(getString(R.string.installation_advanced_sensors_loading_dialog_writing_title));
        loadingDialog.setContent(getString(R.string.installation_advanced_sensors_loading_dialog_writing_message));
    }
}
