/*
 * The lock-start presenter drives its screen through this contract: it fills the option list, then
 * after a choice hands over the installation and vehicle so the view can pick the next step.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.View;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

public interface InstallationLockStartView extends View {
    void finishWithResult(Installation installation, Vehicle vehicle);
    void setLockStartItems(List<ConfigurationValue> configurationValues);
}
