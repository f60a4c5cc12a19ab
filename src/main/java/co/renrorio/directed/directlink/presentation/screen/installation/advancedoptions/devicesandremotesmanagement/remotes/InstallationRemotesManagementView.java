package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

/**
 * The remotes page of the devices and remotes management: the primary remote and three
 * secondary ones.
 */
public interface InstallationRemotesManagementView extends LoadDataView {

    void updatePairedRemotes(TrustedDevices pairedRemotes);
}
