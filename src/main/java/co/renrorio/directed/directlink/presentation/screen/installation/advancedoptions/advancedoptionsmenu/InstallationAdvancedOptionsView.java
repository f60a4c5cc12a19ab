/*
 * Contract between the advanced options presenter and its screen: three navigation callbacks that
 * receive the installation and the vehicle, plus a call that reveals the sensors entry.
 * showLoading and context, which the presenter also calls, can only come from LoadDataView.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public interface InstallationAdvancedOptionsView extends LoadDataView {
  void navigateToVirtualCluster(Installation installation, Vehicle vehicle);

  void navigateToSensorsChannelsSelection(Installation installation, Vehicle vehicle);

  void navigateToDevicesAndRemotesManagement(Installation installation, Vehicle vehicle);

  void showSensorsMenuItem();
}
