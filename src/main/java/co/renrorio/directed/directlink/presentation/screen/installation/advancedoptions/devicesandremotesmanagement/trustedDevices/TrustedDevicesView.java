/*
 * Contract the presenter uses to drive the trusted devices screen: the view supplies a Context,
 * receives the loaded device list, toggles the empty message and shows the pairing wait dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

public interface TrustedDevicesView extends LoadDataView {

    @Override
    Context context();

    void updateWhiteListResults(TrustedDevices whiteListResults);

    void displayEmptyPhoneMessage();

    void dismissEmptyPhoneMessage();

    void showUserPairingDelayDialog();
}
