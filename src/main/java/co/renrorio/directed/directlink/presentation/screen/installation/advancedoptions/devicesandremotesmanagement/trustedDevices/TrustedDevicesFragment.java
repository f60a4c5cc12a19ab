/*
 * Shows the module's trusted devices in a RecyclerView and lets the user delete entries or start
 * pairing a new phone. The injected presenter loads the list once the view exists and pushes it
 * back through updateWhiteListResults, which sorts it and rebuilds the adapter; an empty result
 * toggles a no-paired-phone text instead. A deletion is confirmed in a dialog, then sent to the
 * presenter by the device's real index while the local row is removed by its displayed index.
 * Pressing add asks the presenter for pairing mode, which later opens a self-closing waiting
 * dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors.ItemClickListener;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors.TrustedDevicesRecycleView;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.ixsafen.voxxware.ble.whitelist.TrustedDevice;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

public class TrustedDevicesFragment extends LoadDataBaseFragment<TrustedDevicesPresenter> implements TrustedDevicesView {

    /**
     * The pairing wait dialog stays up for 60 * 1000 = 60000 ms, one minute; the 1000 ms ticks
     * only write a debug log.
     */
    private static final long COUNT_DOWN_TIMER_LENGTH_MILLISECONDS = 60 * 1000;
    private static final long COUNT_DOWN_TIMER_TICK_INTERVAL_MILLISECONDS = 1000;

    @Inject
    TrustedDevicesPresenter mPresenter;

    @BindView(R.id.installation_advanced_options_trusted_phone_no_paired_text)
    TextView mNoPairedPhoneText;

    @BindView(R.id.device_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.imageViewDelDevice)
    ImageView mDeviceDelete;

    /**
     * Rows shown by the adapter; the field is replaced by the presenter's collection on each
     * update and shrunk in place when a row is deleted.
     */
    private ArrayList<TrustedDevice> mValuesDevices = new ArrayList<>();

    public TrustedDevicesFragment() {
        super();
        // Retaining the instance keeps the fragment, with its injected presenter and list, across
        // configuration changes instead of recreating it.
        this.setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields marked @Inject, including the presenter, are filled here, so getPresenter returns
        // null before onCreate runs.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trusted_devices, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start loading the list of phones.
        getPresenter().onViewCreated(this);
    }

    @Override
    protected TrustedDevicesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Puts the module in pairing mode so a new phone can pair.
     */
    @Optional
    @OnClick(R.id.add_new_device_button)
    void onAddNewDeviceClick() {
        mPresenter.onAddNewDevice();
    }


    /**
     * Builds a fresh adapter over the current mValuesDevices and installs it with a vertical
     * LinearLayoutManager; it runs after every list change instead of notifying the old adapter.
     */
    public void setupRecycleview(){

        // Only taps on the delete icon react; the adapter reports both the displayed and the real
        // position, and isPeripheral picks which confirmation text is shown.
        ItemClickListener listener = (view, position, realPosition, isPeripheral) -> {
            final int id = view.getId();

            if (id == R.id.imageViewDelDevice) {

                if (isPeripheral) {

                    displayPeripheralDeleteDialog(position, realPosition);
                } else {

                    displayDeleteDialog(position, realPosition);
                }
            }
        };

        TrustedDevicesRecycleView mAdapter = new TrustedDevicesRecycleView(getContext(),mValuesDevices, listener);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * Update the current whiteList results list.
     *
     * @param whiteListResults The new WhiteListResults list to display.
     */
    @Override
    public void updateWhiteListResults(TrustedDevices whiteListResults) {
        mValuesDevices = whiteListResults.getFullCollection();

        //sorts the list alphabetically, with "DEI" named devices moved towards the bottom
        Collections.sort(mValuesDevices, (trustedDevice, other) -> {
            // When exactly one of the two names starts with DEI, that one sorts after the other.
            if(trustedDevice.getName().startsWith("DEI") != other.getName().startsWith("DEI")){
                return trustedDevice.getName().startsWith("DEI") ? 1 : -1;
            }
            return trustedDevice.getName().compareTo(other.getName());
        });

        setupRecycleview();
    }

    public void deleteFromList(int mPosition){

        // Removes by displayed index, which matches the sorted order the adapter shows; an index
        // outside the list throws IndexOutOfBoundsException.
        mValuesDevices.remove(mPosition);
        setupRecycleview();
    }


    /**
     * Display the empty phones message to the user.
     */
    @Override
    public void displayEmptyPhoneMessage() {
        setEmptyPhoneMessageVisibility(true);
    }

    private void setEmptyPhoneMessageVisibility(boolean display) {
        mNoPairedPhoneText.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissEmptyPhoneMessage() {
        setEmptyPhoneMessageVisibility(false);
    }

    /**
     * Display a dialog to the user to wait for pairing mode on the device.
     */
    @Override
    public void showUserPairingDelayDialog() {
        // Display an alert dialog.
        final AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.installation_trusted_devices_pair_new_dialog_title)
                .setMessage(R.string.installation_trusted_devices_pair_new_dialog_message)
                .create();

        alert.show();

        // Dismiss the alert once the timer runs out.
        new CountDownTimer(COUNT_DOWN_TIMER_LENGTH_MILLISECONDS, COUNT_DOWN_TIMER_TICK_INTERVAL_MILLISECONDS) {

            @Override
            public void onTick(long millisLeft) {
                Timber.d("Dialog will dismiss in [%d] ms.", millisLeft);
            }

            @Override
            public void onFinish() {
                alert.dismiss();
            }
        }.start();
    }

    public void displayDeleteDialog(int mPosition, int mRealPosition) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.installation_trusted_devices_delete_dialog_title).setMessage(R.string.installation_trusted_devices_delete_dialog_message);
        dialogBuilder.setPositiveButton("Yes", (dialog, which) -> {
            // The presenter gets the real position to delete on the module, while the local list
            // drops the displayed row at once, before the presenter's reload replaces the list.
            mPresenter.onPhoneDelete(mRealPosition);
            deleteFromList(mPosition);
        });

        dialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        dialogBuilder.show();
    }


    /**
     * Same flow as displayDeleteDialog with peripheral-specific title and message; removal still
     * goes through the presenter's onPhoneDelete.
     */
    public void displayPeripheralDeleteDialog(int mPosition, int realPosition) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.installation_trusted_peripheral_devices_delete_dialog_title).setMessage(R.string.installation_trusted_peripheral_devices_delete_dialog_msg);
        dialogBuilder.setPositiveButton("Yes", (dialog, which) -> {
            mPresenter.onPhoneDelete(realPosition);
            deleteFromList(mPosition);
        });

        dialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        dialogBuilder.show();

    }

}
